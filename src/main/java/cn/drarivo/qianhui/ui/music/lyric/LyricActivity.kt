/*
 * Shows LyricCreateFragment in a single-page ViewPager under the base class's top bar, titled
 * "AI写歌", whose left button closes the activity. start opens it with no extras, and initParams
 * sets up the pager before revealing content with showContent.
 */
package cn.drarivo.qianhui.ui.music.lyric

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityLyricCreateBinding

import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class LyricActivity : BaseComActivity<BaseModel, ActivityLyricCreateBinding>() {

    private var fragments = listOf<Fragment>()
    companion object {
        fun start(context: Context) {
            context.startActivity(
                    Intent(context, LyricActivity::class.java)
            )
        }
    }
    /**
     * Same fixed-list pager adapter as the music screen: the count tracks the list, and getItem
     * returns the stored instance for that position.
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
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("AI写歌")
        setLeftListener { finish() }
        showContent()
    }
    private fun initPreUI(){
        var f: Fragment = LyricCreateFragment.getInstance()

        fragments = arrayListOf(f)

        // With only one fragment in the list, this limit keeps that page alive; it would cover two
        // neighbours on each side if more pages were added.
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.adapter = VpAdapter(supportFragmentManager,fragments)
    }
    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lyric_create
    }



}
