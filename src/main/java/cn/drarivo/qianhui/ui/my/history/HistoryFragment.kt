/*
 * Shows the user's creation history as three swipeable pages (pictures, videos, music) in a
 * ViewPager, with three text buttons acting as the tab headers. initParams builds the page list
 * and wires the pager before calling showContent. Tapping a button moves the pager, and every page
 * change restyles the three buttons through changeTitle. The fragment also receives EventCommon
 * events and, for a history-jump event, opens HisoryActivity on the tab now shown.
 */
package cn.drarivo.qianhui.ui.my.history

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.databinding.FragmentHistoryBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import com.lx.common.base.BaseComFragment
import com.lx.common.base.BaseModel
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.Subscribe

class HistoryFragment:BaseComFragment<BaseModel,FragmentHistoryBinding>() {
    companion object{
        fun getInstance(): HistoryFragment{
            return HistoryFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        initPreUI()
        showContent()
    }

    /**
     * The order of this list fixes the page index: 0 pictures, 1 video, 2 music, which must match
     * the button indices used below and in changeTitle.
     */
    private var fragments=ArrayList<Fragment>()
    private fun initPreUI(){
        fragments= arrayListOf(
            MyPicHistoryFragment.getInstance(),
            MyVideoHistoryFragment.instance,
            MyMusicHistoryFragment.getInstance()
        )
        // With three pages, a limit of 2 keeps every page within reach of the current one, so no
        // history page is destroyed while swiping.
        mBinding!!.viewpager!!.setOffscreenPageLimit(2)
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        mBinding!!.viewpager.adapter=VpAdapter(childFragmentManager,fragments)
        mBinding!!.viewpager.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // This runs for swipes and for the button taps below alike, so the header styling
                // follows the pager from a single place.
                changeTitle(position)
            }
        })

        mBinding?.textImagePic?.setOnClickListener {
            // Passing false jumps without the scroll animation; onPageSelected still fires, so the
            // headers are restyled.
            mBinding?.viewpager?.setCurrentItem(0,false)
        }
        mBinding?.textImageVideo?.setOnClickListener {
            mBinding?.viewpager?.setCurrentItem(1,false)
        }
        mBinding?.textImageMusic?.setOnClickListener {
            mBinding?.viewpager?.setCurrentItem(2,false)
        }

    }


    /**
     * 切换标题栏
     */
    fun changeTitle(position:Int){
        // The selected header gets white text on the gradient background and the other two get
        // grey text on the dark shape; a position outside 0 to 2 leaves all three unchanged.
        when(position){
            0 ->{
                mBinding?.textImagePic?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.textImagePic?.setBackgroundResource(R.drawable.btn_bg_gradient_r5)
                mBinding?.textImageVideo?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageVideo?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)
                mBinding?.textImageMusic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageMusic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)
            }
            1 ->{
                mBinding?.textImagePic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImagePic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)
                mBinding?.textImageVideo?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.textImageVideo?.setBackgroundResource(R.drawable.btn_bg_gradient_r5)
                mBinding?.textImageMusic?.setTextColor(Color.parseColor("#999999"))
                mBinding?.textImageMusic?.setBackgroundResource(R.drawable.shape_black_r5_c181a1d)
            }
            2 ->{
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
     * Returns the same fragment instances held in the list rather than creating new ones; the
     * forced unwrap throws if a null manager is passed.
     */
    class VpAdapter(fm: FragmentManager?, private val data:List<Fragment>) : FragmentPagerAdapter(fm!!){
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }


    /**
     * Only JumpToHistory with a non-null str opens the history screen, on the current tab, or on tab 0
     * once the binding is gone.
     */
    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        // The position falls back to 0 when the binding or pager is null.
        if (event != null && event.flag == EventFlag.JumpToHistory && event.str != null) {
            HisoryActivity.start(mContext,mBinding?.viewpager?.currentItem ?: 0)
        }
    }


}
