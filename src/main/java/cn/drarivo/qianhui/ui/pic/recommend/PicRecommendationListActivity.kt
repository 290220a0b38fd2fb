/*
 * Full-screen host that places a single PicRecommendationFragment in a ViewPager and closes itself
 * when the back image is tapped; start is the entry point that launches it from any Context.
 */
package cn.drarivo.qianhui.ui.pic.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityPicRecommendBinding

import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class PicRecommendationListActivity : BaseComActivity<BaseModel, ActivityPicRecommendBinding>() {
    /**
     * Pages come from the list given at construction, so the pager shows exactly those fragments
     * in order; a null FragmentManager throws on construction.
     */
    class VpAdapter(fm: FragmentManager?,private val data:List<Fragment>) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }
    }
    private var fragments:List<Fragment> = arrayListOf()
    override fun getLayoutId()=R.layout.activity_pic_recommend

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        initPreUI()
        setTitleVisible(View.GONE)
        setTopViewVisible(View.VISIBLE)
        showContent()
        mBinding?.imageBack?.setOnClickListener {
            finish()
        }
    }
    private fun initPreUI() {
        // The fragment instance is built here once and handed to the pager, which returns that
        // same instance from getItem.
        fragments = arrayListOf(
            PicRecommendationFragment.getInstance()
        )
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.adapter = VpAdapter(supportFragmentManager,fragments)
    }


    companion object {
        fun start(context: Context){
          // Started with a plain Intent and no extras, since the screen takes no input.
          context.startActivity(Intent(context, PicRecommendationListActivity::class.java))
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }
}
