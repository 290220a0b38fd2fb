/*
 * Shows the user's video history in a two-column grid and keeps entries that are still processing
 * up to date. Full lists arrive through setView and replace allDataList wholesale, while partial
 * updates are merged into it by taskId. Any entry with status below 100 sets needRefresh. A
 * self-reposting Runnable on the refresh layout checks that flag every three seconds and asks the
 * view model to refresh. Pull-to-refresh, onResume and a delete result all lead back to
 * getList(0), and onPause stops the polling chain.
 */
package cn.drarivo.qianhui.ui.my.history

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.bean.HomeHistoryVideoListBean
import cn.drarivo.qianhui.databinding.FragmentMyVideoHistoryBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.history.VideoHistoryViewModel
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil
import cn.drarivo.qianhui.utils.Utils
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as its own refresh and load-more listener, but load-more stays disabled and onLoadMore
 * has no body.
 */
class MyVideoHistoryFragment : BaseComFragment<VideoHistoryViewModel, FragmentMyVideoHistoryBinding?>(), OnRefreshListener, OnLoadMoreListener {
    private var adapter: MyVideoFragmentListAdapter? = null
    /**
     * Last index reported by the server. A non-zero value keeps the content view shown even when
     * the list is empty, and the logged-out paths reset it to 0.
     */
    private var index: Long = 0
    /**
     * While true, taps toggle selection instead of opening the preview, and merged updates copy
     * this value into deleteAble. Branch 2023 sets it back to false.
     */
    private var mIsChecking = false
    /**
     * Kept in one field so removeCallbacks can match this exact Runnable and cancel the pending
     * tick.
     */
    private val checkTask = Runnable { goCheckNeedRefreshTask() }
    /**
     * Set when any entry has status below 100, or by branch 2025. The polling tick clears it
     * before calling refreshList, so each tick sends at most one request.
     */
    var needRefresh = false

    /**
     * Backing list handed to the adapter, and every change to it is followed by a notify call so
     * the grid redraws.
     */
    private val allDataList = ArrayList<HomeHistoryVideoListBean.HomeHistoryVideoBean>()

    companion object {
        // Builds a new fragment on every access rather than caching one.
        val instance: MyVideoHistoryFragment
            get() = MyVideoHistoryFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_video_history
    }

    override fun initParams() {
        // Must run before initView, which calls mViewModel.getList for the first load.
        VMProviders(VideoHistoryViewModel::class.java)
        initListener()
        initView()
        //延迟三秒 启动任务，一直请求接口保证最多三秒必须刷新列表
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    /**
     * Handles results from the view model, with one branch per type code.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            2021 -> {
                try {
                    try {
                        // Both spinners are stopped first, so they end even if parsing below
                        // throws.
                        mBinding?.recRefreshLayout?.finishRefresh()
                        mBinding?.recRefreshLayout?.finishLoadMore()
                        val responseBean = JsonUtil.toBean(data.toString(), HomeHistoryVideoListBean::class.java)
                        index = responseBean.lastIndex
                        // The footer link appears only when the reply sets next. addFooterView
                        // removes any old footer first, so the footer never doubles.
                        if (responseBean.next) {
                            addFooterView()
                        } else {
                            adapter?.removeAllFooterView()
                        }
                        if (responseBean != null && responseBean.records != null) {
                            // This is a structural list comparison, so an identical reply skips
                            // the clear and the full redraw.
                            if (allDataList != responseBean.records) {
                                allDataList!!.clear()
                                allDataList!!.addAll(responseBean.records)
                                adapter?.notifyDataSetChanged()
                            }
                            // Sets needRefresh if any row is below status 100. For example,
                            // statuses 100 and 40 set it, and the polling tick then fetches again
                            // within three seconds.
                            for (i in allDataList!!.indices.reversed()) {
                                if (allDataList!![i].status < 100) {
                                    needRefresh = true
                                }
                            }
                        }
                        // Content shows if rows exist or index is non-zero. Only an empty list
                        // with index 0 gives the empty view.
                        if (!allDataList!!.isEmpty() || index != 0L) {
                            showContent()
                        } else if (responseBean?.records == null || responseBean.records.isEmpty()) {
                            showEmpty()
                        } else {
                            showContent()
                        }
                    } catch (e: Exception) {
                        ToastUtils.showToast(mContext, "数据错误")
                    }
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                } catch (throwable: Throwable) {
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                    throw throwable
                }
            }
            // Ends both spinners, re-enables refresh and shows the text carried in data as a
            // toast.
            2022 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
                ToastUtils.showToast(mContext, data.toString())
            } catch (e: Exception) {

            }
            2023 -> try {
                mIsChecking = false
                // autoRefresh runs the onRefresh listener, which reloads page 0 after selection
                // mode is left.
                mBinding?.recRefreshLayout?.autoRefresh()
                ToastUtils.showToast(mContext, "删除成功")
            } catch (e: Exception) {

            }
            // Only local rows still below 100 are matched against the reply by taskId; each match
            // is replaced in place and redrawn with notifyItemChanged. needRefresh is set if any
            // returned record is below 100, but that is checked only while some local row is
            // pending.
            2024 -> try {
                val responseBean = JsonUtil.toBean(data.toString(), HomeHistoryVideoListBean::class.java)
                if (responseBean != null && responseBean.records != null) {
                    if (!allDataList.isEmpty()) {
                        for (n in allDataList!!.indices.reversed()) {
                            if (allDataList!![n].status < 100) {
                                for (i in responseBean.records.indices.reversed()) {
                                    if (responseBean.records[i].status < 100) {
                                        needRefresh = true
                                    }
                                    if (allDataList!![n].taskId == responseBean.records[i].taskId) {
                                        // Gives the replacement row the current selection-mode
                                        // flag, so it matches the rows around it.
                                        responseBean.records[i].deleteAble = mIsChecking
                                        allDataList!![n] = responseBean.records[i]
                                        adapter?.notifyItemChanged(n)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }
            2025 -> try {
                // Only raises the flag, and the next polling tick sends the request.
                needRefresh = true
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }
            else -> {
            }
        }
    }


    /**
     * 初始化view
     *
     */
    private fun initView() {
        val layoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        mBinding?.recCommon?.layoutManager = layoutManager
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.setEnableRefresh(true)
        // Load-more is switched off, so the footer link is the only way shown here to reach more
        // records.
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        adapter = MyVideoFragmentListAdapter(R.layout.item_home_fragment_pic_list_loading_1l1, allDataList)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (mIsChecking) {
                val data = allDataList!![position]
                // Only finished entries, with status 100 or more, can be selected, but the row is
                // redrawn either way.
                if (data.status >= 100) {
                    data.isChecked = !data.isChecked
                }
                adapter?.notifyItemChanged(position)
            } else {
                // Outside selection mode, a tap opens the video preview for that row's taskId.
                MyPhotoSelectorUtil.create(mContext)
                    .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null)
                    .setPreviewPosition(0)
                    .setFullScreenModel(false)
                    .setPreviewZoomEffect(false)
                    .setPreviewActivity(false)
                    .showVideoFragment(null, allDataList!![position].taskId, true)
            }
        }
        mBinding?.recCommon?.adapter = adapter

        // A logged-out user gets the empty view and no request is sent.
        if (Config.isLogin) {
            mViewModel?.getList(0)
        } else {
            showEmpty()
        }
    }

    private fun addFooterView() {
        // Removing the old footer first keeps exactly one footer after repeated calls.
        adapter?.removeAllFooterView()
        // Sizes are converted from dp: 10dp above and below, 37.5dp on each side, and 50dp tall.
        val topMargin = Utils.dp2px(mContext, 10f)
        val leftMargin = Utils.dp2px(mContext, 37.5f)
        val footerView = TextView(context)
        footerView.text = "查看全部作品"
        val commonLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            Utils.dp2px(mContext, 50f)
        )
        commonLayoutParams.setMargins(
            leftMargin,
            topMargin, leftMargin, topMargin
        )
        footerView.layoutParams = commonLayoutParams
        footerView.gravity = Gravity.CENTER
        footerView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        footerView.background = mContext.getDrawable(R.drawable.btn_bg_gradient_r50)
        // Opens HisoryActivity with the argument 1.
        footerView.setOnClickListener { v: View? -> HisoryActivity.start(mContext, 1) }
        adapter?.addFooterView(footerView)
    }

    private fun initListener() {}
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Rows and footer are cleared at once, so stale entries don't show while page 0 loads.
        // When logged out, index is also reset and the empty view is shown.
        adapter?.removeAllFooterView()
        if (!Config.isLogin) {
            showEmpty()
            index = 0
            allDataList?.clear()
            adapter?.notifyDataSetChanged()
        } else {
            allDataList?.clear()
            adapter?.notifyDataSetChanged()
            mViewModel?.getList(0)
        }
    }

    /**
     * Runs every 3 seconds through postDelayed on the refresh layout. The chain stops while the
     * fragment is paused, and once mBinding or the layout is null. A request is sent only while logged in and needRefresh is
     * set.
     */
    fun goCheckNeedRefreshTask() {
        if (Config.isLogin && (needRefresh)) {
            needRefresh = false
            mViewModel?.refreshList()
        }
        //延迟三秒 启动任务，一直请求接口保证最多三秒必须刷新列表
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    override fun onPause() {
        // Cancels the pending tick so polling stops while the fragment is paused, and onResume
        // starts it again.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling and reloads page 0 on every resume. The removeCallbacks also drops the
        // tick posted in initParams, so two chains never run together.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
        if (!Config.isLogin) {
            showEmpty()
            index = 0
            allDataList?.clear()
            adapter?.notifyDataSetChanged()
        } else {
            mViewModel?.getList(0)
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event != null) {
            // The when block has no branches, so every event is ignored.
            when (event.flag) {
            }
        }
    }
}
