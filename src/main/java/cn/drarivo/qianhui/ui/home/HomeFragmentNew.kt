/*
 * Builds the home screen: a horizontal row of tab labels over a ViewPager of
 * HomeFragmentTabFragment pages, plus an optional banner, all driven by one home-list response.
 * initParams requests that list through the view model and starts a five-second poll that asks
 * again while no tabs exist. The response comes back through setView, which parses and stores it
 * and passes it to initPreUI, which fills iconDataList and then builds the pages. iconDataList is
 * shared with the tab adapter, so the checked flag on its entries is the tab highlight. Page
 * changes and this fragment's own pause and resume decide which page's videos play.
 */
package cn.drarivo.qianhui.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.bean.HomeTabsListBean
import cn.drarivo.qianhui.bean.HomeV2ListBean
import cn.drarivo.qianhui.databinding.FragmentHomeNewBinding
import cn.drarivo.qianhui.ui.my.pay.member.PayMentActivity
import cn.drarivo.qianhui.ui.webview.WebActivity
import cn.drarivo.qianhui.utils.OnClickUtils
import com.google.android.material.appbar.AppBarLayout
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class HomeFragmentNew : BaseComFragment<HomeViewModel, FragmentHomeNewBinding>() {


    companion object {
        fun getInstance(): HomeFragmentNew {
            return HomeFragmentNew()
        }
    }

    private var isOpen = false


    /**
     * Recreated by initFragments; each entry's index equals its tab position, which the page
     * listener and onResume compare against the ViewPager's current item.
     */
    private var fragments = ArrayList<HomeFragmentTabFragment>()
    /**
     * Tab labels, one per entry of the response's function list; every adapter instance is given
     * this same list, so the checked flags set here are what the row shows.
     */
    private val iconDataList = arrayListOf<HomeTabsListBean>()
    /**
     * Placeholder until initPreUI replaces it with an adapter attached to recIcons; changeTabTitle
     * notifies whichever instance is current.
     */
    private var iconAdapter: HomeTabRecFragmentListAdapter =
        HomeTabRecFragmentListAdapter(R.layout.fragment_home_new_tab_item, iconDataList)

    override fun initParams() {
        VMProviders(HomeViewModel::class.java)
        initListener()
        mViewModel?.getV2List()
        mBinding?.imageViewText?.setOnClickListener {
            if (Config.isDebug) {
                GSYVideoManager.instance().clearAllDefaultCache(mContext)
            }
        }

        // The first retry check runs five seconds after the initial request.
        mBinding?.viewpager?.postDelayed({
            checkList()
        }, 5000)
    }


    /**
     * Asks for the home list again whenever no tab labels exist, then reschedules itself every
     * five seconds; it keeps rescheduling after the tabs are built, but those later checks do
     * nothing.
     */
    private fun checkList() {
        if (iconDataList.isEmpty() || iconDataList.size < 1) {
            mViewModel?.getV2List()
        }
        mBinding?.viewpager?.postDelayed({
            checkList()
        }, 5000)

    }

    /**
     * Builds the tabs and banner from one response. The guard skips everything once more than one
     * tab exists, so later responses, including any from checkList, do not rebuild the pages; with
     * zero or one existing tab the list is rebuilt from scratch.
     */
    private fun initPreUI(bean: HomeV2ListBean) {

        if (iconDataList.isNotEmpty() && iconDataList.size > 1) return
        iconDataList.clear()
        for (i in 0 until bean.function.size) {
            iconDataList.add(HomeTabsListBean(bean.function[i].name, ""))
        }

        // The banner shows only when both the click URL and the image URL are present; if either
        // is missing, the whole layoutCreate block is hidden.
        if (bean.bannerClickUrl.isNullOrEmpty() || bean.bannerUrl.isNullOrBlank()) {
            mBinding?.layoutCreate?.visibility = View.GONE
        } else {
            mBinding?.layoutCreate?.also {
                it.visibility = View.VISIBLE


                GlideUtil.loadImageContext(
                    mContext,
                    mBinding?.imageCreate,
                    bean.bannerUrl,
                    R.drawable.bg_stroke1_r16
                )


                it.setOnClickListener {
                    WebActivity.start(
                        mContext,
                        bean.bannerClickUrl,
                        bean.bannerTitle ?: "",
                        true
                    )
                }
            }
        }
        // The first tab starts highlighted to match the ViewPager's initial item 0. An empty
        // function list makes this index throw, and the catch in setView reports that as the
        // failure toast.
        iconDataList[0].isChecked = true
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recIcons?.layoutManager = manager
        iconAdapter =
            HomeTabRecFragmentListAdapter(R.layout.fragment_home_new_tab_item, iconDataList)
        mBinding?.recIcons?.adapter = iconAdapter
        // A tap only moves the pager; the highlight then follows from onPageSelected.
        iconAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding?.viewpager?.currentItem = position
        }
        initFragments()
    }

    /**
     * Creates one page fragment per tab and passes it the tab position as its index. With
     * offscreenPageLimit 2, up to two pages on each side stay alive, so off-screen pages must be
     * paused by hand.
     */
    private fun initFragments() {
        fragments = ArrayList()
        for (i in iconDataList.indices) {
            fragments.add(HomeFragmentTabFragment(i))
        }
        mBinding?.viewpager?.offscreenPageLimit = 2
        mBinding?.viewpager?.adapter = MyVpAdapter(childFragmentManager, fragments)

        mBinding?.viewpager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                changeTabTitle(position)
                // Every other page is paused before the selected page resumes and plays. For
                // example, moving from page 0 to page 1 pauses page 0 and every page after page 1,
                // then plays page 1.
                for (f in fragments) {
                    if (f.index != (mBinding?.viewpager?.currentItem ?: 0)) {
                        f.onPause()
                        f.toPause()
                    }
                }
                for (f in fragments) {
                    if (f.index == (mBinding?.viewpager?.currentItem ?: 0)) {
                        f.onResume()
                        f.toPlay()
                    }
                }
            }
        })

    }

    /**
     * Keeps exactly one label checked: clear all, mark the selected position, then redraw the
     * whole row.
     */
    private fun changeTabTitle(position: Int) {
        for (item in iconDataList) {
            item.isChecked = false
        }
        iconDataList[position].isChecked = true
        iconAdapter.notifyDataSetChanged()
    }


    private fun initListener() {
        // The three header buttons are passed to OnClickUtils.viewOnClick before their own click
        // listeners are set below.
        val views = arrayOfNulls<View>(3)

        views[0] = mBinding?.imageRight
        views[1] = mBinding?.imageLeft
        views[2] = mBinding?.imageViewVip

        OnClickUtils.viewOnClick(
            *views
        )


        // Both side images post the same event code 1005; only the payload, "1" or "2", tells them
        // apart.
        mBinding?.imageRight?.setOnClickListener {
            EventBus.getDefault().post(EventCommon(1005, "1"))
        }
        mBinding?.imageLeft?.setOnClickListener {
            EventBus.getDefault().post(EventCommon(1005, "2"))
        }
        mBinding?.imageViewVip?.setOnClickListener {
            // The payment screen opens for anyone who is logged out or not a VIP; for a logged-in
            // VIP the tap does nothing.
            if (!Config.isLogin || !Config.isVip) {
                PayMentActivity.start(mContext)
            }
        }

        // Hide the top bar once the app bar is fully collapsed
        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                mBinding?.llTop?.visibility = View.INVISIBLE

            } else {
                mBinding?.llTop?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Only the page that matches the current item resumes playback; before the tabs are built the
     * list is empty and nothing happens.
     */
    override fun onResume() {
        super.onResume()
        for (f in fragments) {
            if (f.index == (mBinding?.viewpager?.currentItem ?: 0)) {
                f.toPlay()
            }
        }


    }


    /**
     * Pauses every page, not just the visible one.
     */
    override fun onPause() {
        super.onPause()
        for (f in fragments) {
            f.toPause()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_new
    }


    /**
     * Type 1037 carries the home-list JSON: it is parsed, stored raw under home_v2_info, then used
     * to build the UI, and any exception along the way shows the failure toast. Type 1038 only
     * shows that toast.
     */
    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            1037 -> {

                try {
                    val info = JsonUtil.toBean(data.toString(), HomeV2ListBean::class.java)
                    (mViewModel as HomeViewModel).perferencesUtil.saveString("home_v2_info", data.toString())
                    initPreUI(info)
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "获取失败")
                }
            }

            1038 -> {
                ToastUtils.showToast(mContext, "获取失败")
            }

        }
    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {

        event?.also {
            when (it.flag) {
            }
        }

    }

    /**
     * Serves the prebuilt fragment list by position; the FragmentManager must not be null, or the
     * constructor throws.
     */
    class MyVpAdapter(fm: FragmentManager?, private val data: List<Fragment>) :
        FragmentPagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getCount(): Int {
            return data.size
        }
    }


}
