/*
 * Shows a paged two-column list of history video items and keeps the rows whose status is below
 * 100 up to date. Pages are requested from the view model with getList(index), and the replies
 * come back through setView, keyed by flag. The reply moves the index cursor forward and adds rows
 * to allDataList, which the adapter shares. A Runnable on the refresh layout runs every 3 seconds
 * and calls refreshList whenever needRefresh is set. Batch mode (mIsChecking) lets a click toggle
 * isChecked, and the delete and download buttons then act on the checked rows.
 */
package cn.drarivo.qianhui.ui.history

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.HomeHistoryVideoListBean
import cn.drarivo.qianhui.databinding.FragmentVideoHistoryBinding
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.ext.toast

import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoHistoryFragment : BaseComFragment<VideoHistoryViewModel, FragmentVideoHistoryBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Cursor passed to getList. It is set from bean.lastIndex after each page and reset to 0 for a
     * full reload.
     */
    private var index = 0L
    /**
     * Set when a row is still below status 100 or a refresh failed. goCheckNeedRefreshTask clears
     * it before it calls refreshList, so each setting causes at most one request.
     */
    var needRefresh = false
    /**
     * Batch mode flag. It is copied into deleteAble on rows that arrive later, so pages loaded
     * during batch mode match the rows already shown.
     */
    private var mIsChecking = false
    /**
     * A single Runnable instance, so removeCallbacks can cancel the exact object before it is
     * posted again; this keeps at most one pending check.
     */
    private val checkTask = Runnable { goCheckNeedRefreshTask() }

    private lateinit var adapter: VideoFragmentListAdapter
    /**
     * The adapter is built over this same list, so every change to it must be followed by a notify
     * call.
     */
    @JvmField
    var allDataList = ArrayList<HomeHistoryVideoListBean.HomeHistoryVideoBean>()

    companion object {
        fun getInstance(): VideoHistoryFragment {
            return VideoHistoryFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_history
    }

    override fun initParams() {
        VMProviders(VideoHistoryViewModel::class.java)
        initListener()
        initView()

        // Starts the 3-second polling loop; goCheckNeedRefreshTask reposts itself from then on.
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)

    }

    override fun setView(type: Int, data: Any) {
        when (type) {
            // Reply to getList: stops both spinners, parses the page, stores the next cursor, and
            // keeps load-more enabled only while bean.next is true.
            VideoHistoryViewModel.FLAG_GET_LIST_SUCC -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                val bean = JsonUtil.toBean(data.toString(), HomeHistoryVideoListBean::class.java)
                index = bean.lastIndex
                mBinding?.recRefreshLayout?.setEnableLoadMore(bean != null && bean.next)
                if (bean?.records != null) {
                    // Rows that arrive while batch mode is on get deleteAble set to match it.
                    for (item in bean.records) {
                        item?.deleteAble = mIsChecking
                    }
                    // The new rows start at the old size, which is 0 only on the first page.
                    val old = allDataList.size
                    allDataList.addAll(bean.records)
                    adapter.notifyItemRangeInserted(old, bean.records?.size!!)

                    // Only the first page (old size 0) scans every row. Example: statuses 100, 40,
                    // 100 set needRefresh, so the next poll calls refreshList.
                    if (old < 1) {
                        for (i in allDataList.size - 1 downTo 0) {
                            if (allDataList[i]!!.status < 100) {
                                needRefresh = true
                            }
                        }
                    }
                }
                // The empty view shows only when the list is empty, the cursor is 0 and no records
                // came back; every other case shows the content.
                if (allDataList.isEmpty() && index == 0L) {
                    if (bean?.records == null || bean.records.isEmpty()) {
                        showEmpty()
                    } else {
                        showContent()
                    }
                } else {
                    showContent()
                }

            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            } finally {
                // Pull-to-refresh is turned off in initView and turned back on here once any page
                // reply has been handled.
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
            }
            // Failed page load: stops both spinners, turns refresh back on and shows the message
            // passed in data.
            VideoHistoryViewModel.FLAG_GET_LIST_FAIL -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
                ToastUtils.showToast(mContext, data.toString())
            } catch (e: Exception) {

            }
            // After a delete, autoRefresh triggers onRefresh, which reloads the list from cursor
            // 0.
            VideoHistoryViewModel.FLAG_DELETE_SUCC -> try {
                mBinding?.recRefreshLayout?.autoRefresh()
                ToastUtils.showToast(mContext, "删除成功")
            } catch (e: Exception) {

            }
            // Refresh reply: for each local row below 100, the code looks for a record with the
            // same taskId and puts it in that slot with deleteAble taken from the current mode.
            // Example: local row A at 50 and returned A at 100 means the row is replaced and
            // redrawn, and if no returned record is below 100, needRefresh stays false.
            VideoHistoryViewModel.FLAG_REFRESH_LIST_SUCC -> try {
                val bean = JsonUtil.toBean(data.toString(), HomeHistoryVideoListBean::class.java)
                if (bean?.records != null && bean?.records?.isNotEmpty()!!) {
                    if (allDataList.isNotEmpty()) {
                        for (i in allDataList.size - 1 downTo 0) {
                            if (allDataList[i]!!.status < 100) {
                                for (j in bean.records.size - 1 downTo 0) {
                                    if (bean.records[j].status < 100) {
                                        needRefresh = true
                                    }
                                    if (allDataList[i]!!.taskId == bean.records[j].taskId) {
                                        bean.records[j].deleteAble = mIsChecking
                                        allDataList[i] = bean.records[j]
                                        adapter.notifyItemChanged(i)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }
            VideoHistoryViewModel.FLAG_DELETE_FAIL -> ToastUtils.showToast(mContext, data.toString())
            // A failed refresh sets the flag again, so the next poll retries.
            VideoHistoryViewModel.FLAG_REFRESH_LIST_FAIL -> try {
                needRefresh = true
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }

        }

    }

    private fun initView() {
        // Two vertical columns; the gap strategy lets items move between spans to close gaps.
        val s = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        s.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        mBinding?.recCommon?.layoutManager = s

        // Refresh and load-more start disabled, and autoLoadMore is requested after the listeners
        // are attached.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.autoLoadMore()

        adapter = VideoFragmentListAdapter(R.layout.item_home_fragment_pic_list_loading_165l180, allDataList)
        // In batch mode, a click toggles isChecked only on rows with status 100 or more, but the
        // row is redrawn either way. Outside batch mode, a click opens the preview for the row's
        // taskId.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (mIsChecking) {//多选
                val get = allDataList[position]
                if (get!!.status >= 100) {
                    get!!.isChecked = !get!!.isChecked
                }
                adapter.notifyItemChanged(position)
            } else {
                val mMyPhotoSelectorUtil = MyPhotoSelectorUtil.create(mContext)
                mMyPhotoSelectorUtil.setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                        .setSelectionData(null)
                        .setPreviewPosition(0)
                        .setFullScreenModel(false)
                        .setPreviewZoomEffect(false)
                        .setPreviewActivity(false)
                        .showVideoFragment(null, allDataList.get(position)!!.taskId, true)
            }
        }
        mBinding?.recCommon?.adapter = adapter
        // The cursor and list are reset after the adapter is bound to the list.
        index = 0
        allDataList.clear()
    }

    /**
     * Sets mIsChecking, the top button text, the visibility of the bottom bar and the delete-all
     * button, and each row's deleteAble. Every row changes, so the whole list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeDeleteType(changeToDelete: Boolean) {
        // Batch mode is not entered on an empty list; leaving it still works. Switching mode in
        // either direction unchecks every item.
        if (changeToDelete && allDataList.isEmpty()) {
            return
        }
        if (!changeToDelete) {
            mIsChecking = false
            mBinding?.textTopBtn?.text = "批量操作"
            mBinding?.btnBottomLayout?.visibility = View.GONE
            mBinding?.textTopBtnDeleteAll?.visibility = View.GONE
            for (childListChild in allDataList) {
                childListChild!!.deleteAble = false
                childListChild!!.isChecked = false
            }
        } else {
            mIsChecking = true
            mBinding?.textTopBtn?.text = "取消"
            mBinding?.btnBottomLayout?.visibility = View.VISIBLE
            mBinding?.textTopBtnDeleteAll?.visibility = View.VISIBLE
            for (childListChild in allDataList) {
                childListChild!!.deleteAble = true
                childListChild!!.isChecked = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing on an empty list. On confirmation it calls deleteTasks with true as the second
     * argument, where the selected-rows delete passes false.
     */
    fun deleteAll() {
        if (allDataList.isEmpty()) {
            return
        }
        DialogUtil.DialogTwoBtn(mContext, "清空", "是否清空所有作品, \n 删除后无法恢复！", object : DialogUtil.ConfirmationListener {
            override fun confirmationYes(tag: String?, position: Int) {
                mViewModel?.deleteTasks(arrayOf(""), true)
            }

            override fun confirmationNo(tag: String?, position: Int) {

            }
        })
    }

    private fun initListener() {
        mBinding?.imageBack?.setOnClickListener {
            activity?.finish()
        }
        mBinding?.textTopBtn?.setOnClickListener {
        }
        // The guard checks only for an empty list, so if no row is checked, deleteTasks gets an
        // empty array.
        mBinding?.btnDelete?.setOnClickListener {
            if (allDataList.isEmpty()) {
                toast("无可操作对象")
                return@setOnClickListener
            }
            DialogUtil.DialogTwoBtn(mContext, "删除", "是否确认删除选中的作品，\n删除后无法恢复！", object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String?, position: Int) {
                    var ss: Array<String> = arrayOf()
                    for (bean in allDataList) {
                        if (bean!!.isChecked) {
                            ss += bean.taskId
                        }
                    }
                    mViewModel?.deleteTasks(ss, false)
                }

                override fun confirmationNo(tag: String?, position: Int) {

                }
            })
        }
        // Collects the videoUrl of each checked row. If more than 10 are checked, for example 12,
        // a toast shows the count and nothing is sent; otherwise a sticky MainDownLoad event
        // carries the joined URLs.
        mBinding?.btnDownload?.setOnClickListener {
            if (allDataList.isEmpty()) {
                toast("无可操作对象")
                return@setOnClickListener
            }
            DialogUtil.DialogTwoBtnBlue(mContext, "批量下载", "后台下载,期间请勿关闭软件", object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String?, position: Int) {
                    var ss: Array<String> = arrayOf()
                    val sb = StringBuilder()
                    for (bean in allDataList) {
                        if (bean!!.isChecked) {
                            ss += bean.videoUrl
                            // A comma goes only before the second and later URLs, giving "a,b,c".
                            sb.append(if (sb.isEmpty()) "" else ",").append(bean.videoUrl)
                        }
                    }
                    if (ss.size > 10) {
                        toast(" 批量下载最多一次选择10个,当前选择了" + ss.size + "个")
                    } else {
                        EventBus.getDefault().postSticky(EventCommon(EventFlag.MainDownLoad, sb.toString()))
                    }
                }

                override fun confirmationNo(tag: String?, position: Int) {

                }
            })
        }
        mBinding?.textTopBtnDeleteAll?.setOnClickListener {
        }
    }

    /**
     * 定时检查是否有需要刷新的数据
     */
    fun goCheckNeedRefreshTask() {
        // The request needs login and the flag, but the loop reposts itself after 3 seconds either
        // way; the removal first keeps a single pending callback.
        if (Config.isLogin) {
            if (needRefresh) {
                needRefresh = false
                mViewModel?.refreshList()
            }
        }
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }


    override fun onPause() {
        // Stops the loop while paused; onResume starts it again.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
        // The two checks don't overlap: a non-empty list is refreshed in place, and an empty list
        // is reloaded from its first page.
        if (Config.isLogin) {
            if (allDataList.isNotEmpty()) {
                mViewModel?.refreshList()
            }
        }
        if (Config.isLogin) {
            if (allDataList.isEmpty()) {
                index = 0L
                allDataList.clear()
                adapter.notifyDataSetChanged()
                mViewModel?.getList(index)
            }
        }

    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        // Event flag 1006 resets the cursor and list and requests the first page again.
        if (event != null && event.flag == 1006) {
            index = 0L
            allDataList.clear()
            adapter.notifyDataSetChanged()
            mViewModel?.getList(index)
        }
    }

    /**
     * Clears the list and cursor, so the reply arrives with old size 0 and runs the first-page
     * status scan again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 0L
        allDataList.clear()
        adapter.notifyDataSetChanged();
        mViewModel?.getList(index)
    }

    /**
     * Continues from the cursor stored by the last successful page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel?.getList(index)
    }
}
