/*
 * Shows image, video and music history as three ViewPager pages, switched by swiping or by three
 * tab labels whose colors follow the selected page. initPreUI builds the page list once, wires the
 * adapter and every click handler, then jumps to the page given in the launch intent. One
 * batch-mode flag, flipped by the top button, is pushed to all three pages and also changes what
 * the back key does.
 */
package cn.drarivo.qianhui.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityPicHistoryBinding
import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class HisoryActivity : BaseComActivity<BaseModel, ActivityPicHistoryBinding>() {

    /**
     * True while batch mode is on; only the top button's handler changes it, and onBackPressed
     * reads it.
     */
    private var mIsChecking = false
    private var fragments: List<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {

        initPreUI()
        setTitleVisible(View.GONE)
        showContent()
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager id>:<position>
     * and reuses them after recreation, so this lookup returns those restored instances.
     */
    private fun findPage(position: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("android:switcher:${mBinding.viewpager.id}:$position")

    private fun initPreUI() {
        // The order must stay pic, video, music, because the casts below index this list by
        // position. Reusing restored fragments keeps these references pointing at the pages
        // actually shown.
        fragments = arrayListOf(
            findPage(0) ?: PicHistoryFragment.getInstance(),
            findPage(1) ?: VideoHistoryFragment.getInstance(),
            findPage(2) ?: MusicHistoryFragment.getInstance()
        )
        // With three pages, a limit of 2 keeps every page alive, so no page is dropped while
        // another is shown.
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.adapter = VpAdapter(supportFragmentManager, fragments)
        mBinding.textTopBtn?.setOnClickListener {
            if (mIsChecking) {
                mIsChecking = false
                mBinding.textTopBtn?.text = "批量操作"
                mBinding.textTopBtnDeleteAll?.visibility = View.GONE
            } else {
                mIsChecking = true
                mBinding.textTopBtn?.text = "取消"
                mBinding.textTopBtnDeleteAll?.visibility = View.VISIBLE
            }

            (fragments[0] as PicHistoryFragment).changeDeleteType(mIsChecking)
            (fragments[1] as VideoHistoryFragment).changeDeleteType(mIsChecking)
            (fragments[2] as MusicHistoryFragment).changeDeleteType(mIsChecking)
        }

        // Only the page being shown is cleared; a currentItem outside 0 to 2 does nothing.
        mBinding.textTopBtnDeleteAll?.setOnClickListener {
            when (mBinding.viewpager.currentItem) {
                0 -> (fragments[0] as PicHistoryFragment).deleteAll()
                1 -> (fragments[1] as VideoHistoryFragment).deleteAll()
                2 -> (fragments[2] as MusicHistoryFragment).deleteAll()
            }
        }

        mBinding.viewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                changeTitle(position)
            }
        })

        // The listener is added first so that a selection caused by this jump restyles the tabs; a
        // missing extra opens the image page.
        mBinding.viewpager.setCurrentItem(intent.getIntExtra("position", 0), false)
        mBinding.imageBack?.setOnClickListener {
            finish()
        }

        mBinding.textImagePic?.setOnClickListener {
            mBinding.viewpager?.setCurrentItem(0, false)
        }
        mBinding.textImageVideo?.setOnClickListener {
            mBinding.viewpager?.setCurrentItem(1, false)
        }

        mBinding.textImageMusic?.setOnClickListener {
            mBinding.viewpager?.setCurrentItem(2, false)
        }
    }

    /**
     * Gives the tab at position white text and the gradient background and greys the other two;
     * for example, position 1 highlights the video tab. Other positions change nothing.
     */
    fun changeTitle(position: Int) {

        when (position) {
            0 -> {
                mBinding?.textImagePic?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.textImagePic?.setBackgroundResource(R.drawable.btn_bg_gradient_r5)

                mBinding?.textImageVideo?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageVideo?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)

                mBinding?.textImageMusic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageMusic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)
            }
            1 -> {
                mBinding?.textImagePic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImagePic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)

                mBinding?.textImageVideo?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.textImageVideo?.setBackgroundResource(R.drawable.btn_bg_gradient_r5)

                mBinding?.textImageMusic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageMusic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)
            }
            2 -> {
                mBinding?.textImagePic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImagePic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)

                mBinding?.textImageVideo?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageVideo?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)

                mBinding?.textImageMusic?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.textImageMusic?.setBackgroundResource(R.drawable.btn_bg_gradient_r5)

            }
        }
    }

    /**
     * Serves pages straight from the given list, so the list's size and order define the pager;
     * the !! throws if no manager is passed.
     */
    class VpAdapter(fm: FragmentManager?, private val data: List<Fragment>) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }
    }

    /**
     * In batch mode the back key only leaves batch mode by replaying the top button's click, which
     * also resets all three pages, and the activity stays open.
     */
    override fun onBackPressed() {
        if (mIsChecking) {
            mBinding?.textTopBtn?.callOnClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }

    companion object {

        /**
         * initPreUI reads position back; 0, 1 and 2 open the image, video and music pages.
         */
        fun start(context: Context, position: Int) {
            val intent = Intent(context, HisoryActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
