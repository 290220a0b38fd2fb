/*
 * Hosts MusicCreateFragment in a ViewPager inside an activity whose base title bar is hidden, so
 * its own back image is what closes it. initParams builds the pager before calling showContent.
 * start launches the activity with a string extra under the key "data".
 */
package cn.drarivo.qianhui.ui.music.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityMusicCreateBinding

import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class MusicActivity : BaseComActivity<BaseModel, ActivityMusicCreateBinding>() {

    private var mIsChecking =false
    private var fragments = listOf<Fragment>()
    companion object {
        fun start(context: Context,data: String) {
            context.startActivity(
                    Intent(context, MusicActivity::class.java).putExtra("data",data)
            )
        }
    }
    /**
     * Pager adapter over a fixed fragment list. getItem hands back the same stored instance for
     * each position, and the page count follows the list size.
     */
    class VpAdapter(fm: FragmentManager?, private val data: List<Fragment>) : FragmentPagerAdapter(fm!!){
        override fun getCount(): Int = data.size

        override fun getItem(position: Int): Fragment = data[position]

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initParams() {
        initPreUI()
        setTitleVisible(View.GONE)
        showContent()
    }
    private fun initPreUI(){
        var f: Fragment = MusicCreateFragment.getInstance()

        fragments = arrayListOf(f)

        // The fragments list holds one page, so a limit of 2 keeps every page alive instead of
        // letting the pager destroy it.
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.adapter = VpAdapter(supportFragmentManager,fragments)
        mBinding?.imageBack?.setOnClickListener{
            finish()

        }
    }
    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music_create
    }



}
