/*
 * Shows the user's picture history as a two-column staggered grid with pull-to-refresh and paged
 * load-more, backed by PicHistoryViewModel, whose outcomes setView handles by flag constant.
 * Paging uses index, a cursor taken from each response's lastIndex; a reset clears allDataList and
 * requests again from index 0. A Runnable posted on recRefreshLayout polls every 3 seconds and,
 * when needRefresh is set, calls refreshList, whose records replace unfinished rows that have the
 * same taskId. Batch mode, switched by changeDeleteType, marks rows deleteAble and lets finished
 * rows be checked for deletion or download.
 */
package cn.drarivo.qianhui.ui.history

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.bean.HomeHistoryPicListBean
import cn.drarivo.qianhui.databinding.FragmentPicHistoryBinding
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

import org.greenrobot.eventbus.Subscribe

/**
 * Implements both refresh-layout listeners itself, so onRefresh and onLoadMore below are what
 * recRefreshLayout calls once initView registers this fragment.
 */
class PicHistoryFragment : BaseComFragment<PicHistoryViewModel, FragmentPicHistoryBinding>(),
        OnRefreshListener, OnLoadMoreListener {

    companion object {

        fun getInstance(): PicHistoryFragment {
            return PicHistoryFragment()
        }
    }

    /**
     * Assigned in initView; setView, onResume and the event handler use it, so they rely on
     * initParams having run first.
     */
    private lateinit var adapter: PicFragmentListAdapter
    /**
     * Paging cursor passed to getList: 0 asks for the first page, otherwise it holds the lastIndex
     * of the last page received.
     */
    private var index = 0L
    /**
     * True while batch mode is on; copied into each incoming record's deleteAble so new and
     * replaced rows match the current mode.
     */
    private var mIsChecking = false
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the pending poll before it
     * is posted again.
     */
    private val checkTask = Runnable { goCheckNeedRefreshTask() }
    /**
     * Set when a loaded or refreshed record has status below 100, or when a refresh fails;
     * goCheckNeedRefreshTask resets it when it sends the request.
     */
    var needRefresh = false
    /**
     * Passed to the adapter as its data; the code changes it in place and then calls the matching
     * notify method.
     */
    var allDataList = ArrayList<HomeHistoryPicListBean.HomeHistoryPicBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_history
    }

    override fun initParams() {
        VMProviders(PicHistoryViewModel::class.java)
        initListener()
        initView()
        // Starts the polling loop; goCheckNeedRefreshTask reschedules itself every 3 seconds
        // while the fragment is resumed, whether or not it sent a request.
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    override fun setView(type: Int, data: Any) {
        when (type) {
            // Ends both the refresh and the load-more spinners, because this branch handles the
            // first page and later pages alike; load-more stays enabled only while the response's
            // next is true.
            PicHistoryViewModel.FLAG_GET_LIST_SUCC -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                val newBean = JsonUtil.toBean(data.toString(), HomeHistoryPicListBean::class.java)
                // The next onLoadMore sends this value back, so pages follow one another by the
                // lastIndex the server returns.
                index = newBean.lastIndex
                mBinding?.recRefreshLayout?.setEnableLoadMore(newBean != null && newBean.next)
                if (newBean != null && newBean.records != null) {
                    for (bean in newBean.records) {
                        bean.deleteAble = mIsChecking
                    }

                    // ss is the old size, where the new rows start; it is 0 only on the first
                    // page, which the polling check below relies on.
                    val ss = allDataList.size
                    allDataList.addAll(newBean.records)
                    adapter.notifyItemRangeInserted(ss, newBean.records.size)

                    // On the first page, keep polling while any task is still unfinished
                    if (ss < 1) {
                        // Example: statuses 100, 40, 100 set needRefresh, and the next 3-second
                        // poll calls refreshList.
                        for (i in allDataList.size - 1 downTo 0) {
                            if (allDataList[i].status < 100) {
                            needRefresh = true
                            }
                        }
                    }

                }

                // The empty view appears only when nothing is loaded, the cursor is still 0 and
                // this page brought no records.
                if (allDataList.isEmpty() && index == 0L && (newBean?.records == null || newBean.records.isEmpty())) {
                    showEmpty()
                } else {
                    showContent()
                }
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            } finally {
                // Refresh is disabled in initView and enabled only after the first list result,
                // success or failure, so pull-to-refresh cannot start before the initial load
                // ends.
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
            }
            PicHistoryViewModel.FLAG_GET_LIST_FAIL -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
                ToastUtils.showToast(mContext, data.toString())
            } catch (e: Exception) {
            }
            PicHistoryViewModel.FLAG_DELETE_SUCC -> try {
                // After a delete the list is reloaded through autoRefresh, which leads to
                // onRefresh and index 0, instead of rows being removed locally.
                mBinding?.recRefreshLayout?.autoRefresh()
                ToastUtils.showToast(mContext, "删除成功")
            } catch (e: Exception) {
            }
            // Only local rows below status 100 are looked up, and for each one every incoming
            // record is scanned; a taskId match replaces the row in place, and incoming records
            // with no match are not added. Example: a local row A at status 50 and an incoming A
            // at 100 is swapped in, and if no incoming record is below 100, needRefresh stays
            // false and polling stays idle.
            PicHistoryViewModel.FLAG_REFRESH_LIST_SUCC -> try {
                val newBean = JsonUtil.toBean(data.toString(), HomeHistoryPicListBean::class.java)
                if (newBean != null && newBean.records != null) {
                    if (allDataList.isNotEmpty() && allDataList.size > 0)
                        for (i in allDataList.size - 1 downTo 0) {
                            if (allDataList[i].status < 100) {
                                for (k in newBean.records.size - 1 downTo 0) {
                                    if (newBean.records[k].status < 100) {
                                        needRefresh = true
                                    }
                                    if (allDataList[i].taskId == newBean.records[k].taskId) {
                                        newBean.records[k].deleteAble = mIsChecking
                                        allDataList.set(i, newBean.records[k])
                                        adapter.notifyItemChanged(i)
                                    }
                                }

                            }
                        }
                }

            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }
            PicHistoryViewModel.FLAG_DELETE_FAIL -> ToastUtils.showToast(mContext, data.toString())
            PicHistoryViewModel.FLAG_REFRESH_LIST_FAIL ->  try {
                // A failed refresh sets the flag again, so the next poll retries.
                needRefresh = true
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }
        }
    }

    private fun initView() {

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Moving items between spans lets the two columns close the gaps left when cell heights
        // change.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        mBinding?.recCommon?.layoutManager = manager
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.autoLoadMore()

        adapter = PicFragmentListAdapter(R.layout.item_home_fragment_pic_list_loading_165l180, allDataList)
        // In batch mode a tap toggles isChecked only for finished rows (status 100 or more);
        // otherwise it opens a preview for the tapped row's taskId.
        adapter.setOnItemClickListener { adapter, view, position ->

            if (mIsChecking) {
                val oneBean = allDataList[position]
                if (oneBean.status >= 100) {
                    oneBean.isChecked = !oneBean.isChecked
                }
                adapter.notifyItemChanged(position)
                return@setOnItemClickListener
            } else {

                MyPhotoSelectorUtil.create(mContext)
                        .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                        .setSelectionData(null)//数据
                        .setPreviewPosition(0)//定位
                        .setFullScreenModel(false)
                        .setPreviewZoomEffect(false)
                        .setPreviewActivity(false)
                        .showFragment(null, allDataList[position].taskId, true)

            }
        }
        mBinding?.recCommon?.adapter = adapter

        // Resets the paging state, so the first getList asks for index 0.
        index = 0
        allDataList.clear()
    }

    /**
     * Both directions clear every isChecked, so entering or leaving batch mode always starts with
     * nothing selected; notifyDataSetChanged then redraws each row with its new deleteAble flag.
     */
    fun changeDeleteType(changeToDelete: Boolean) {

        // With an empty list batch mode cannot be entered, so the button text and bottom bar stay
        // as they are; leaving batch mode still works.
        if (changeToDelete && allDataList.isEmpty()) {
            return
        }
        if (!changeToDelete) {
            mIsChecking = false
            mBinding?.textTopBtn?.setText("批量操作")
            mBinding?.btnBottomLayout?.visibility = View.GONE
            mBinding?.textTopBtnDeleteAll?.visibility = View.GONE
            for (bean in allDataList) {
                bean.deleteAble = false
                bean.isChecked = false
            }

        } else {
            mIsChecking = true
            mBinding?.textTopBtn?.setText("取消")
            mBinding?.btnBottomLayout?.visibility = View.VISIBLE
            mBinding?.textTopBtnDeleteAll?.visibility = View.VISIBLE

            for (bean in allDataList) {
                bean.deleteAble = true
                bean.isChecked = false
            }

        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing on an empty list; after confirmation it calls deleteTasks with true as the
     * second argument, while deleting a selection passes false.
     */
    fun deleteAll() {
        if (allDataList.isEmpty()) {
            return
        }
        DialogUtil.DialogTwoBtn(mContext, "清空", "是否清空所有作品, \n 删除后无法恢复！", object : DialogUtil.ConfirmationListener {
            override fun confirmationYes(tag: String, position: Int) {
                mViewModel?.deleteTasks(arrayOf(""), true)
            }

            override fun confirmationNo(tag: String, position: Int) {

            }
        })
    }

    private fun initListener() {
        mBinding?.imageBack?.setOnClickListener { activity?.finish() }
        mBinding?.textTopBtn?.setOnClickListener {
        }
        mBinding?.btnDelete?.setOnClickListener {
            if (allDataList.isEmpty()){
                toast(this,"无可操作对象")
                return@setOnClickListener
            }
            DialogUtil.DialogTwoBtn(mContext, "删除", "是否确认删除选中的作品，\n删除后无法恢复！", object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String, position: Int) {
                    // Collects the taskIds of checked rows in list order; with nothing checked, an
                    // empty array is still sent.
                    var ss = arrayOf<String>()
                    for (bean in allDataList) {
                        if (bean.isChecked) {
                            ss = ss.plus(bean.taskId)
                        }
                    }
                    mViewModel?.deleteTasks(ss, false)
                }

                override fun confirmationNo(tag: String, position: Int) {

                }
            })

        }
        mBinding?.btnDownload?.setOnClickListener {
            if (allDataList.isEmpty()){
                toast(this,"无可操作对象")
                return@setOnClickListener
            }
            DialogUtil.DialogTwoBtnBlue(mContext, "批量下载", "后台下载,期间请勿关闭软件", object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String, position: Int) {
                    var ss = arrayOf<String>()
                    for (bean in allDataList) {
                        if (bean.isChecked) {
                            ss = ss.plus(bean.taskId)
                        }
                    }
                    // The limit is checked only after the dialog is confirmed: with 11 rows
                    // checked, the toast reports 11 and no download request is made.
                    if (ss.size > 10) {
                        toast(this@PicHistoryFragment," 批量下载最多一次选择10个,当前选择了${ss.size}个")
                    } else {
                        mViewModel?.DownLoadTasks(ss)
                    }

                }

                override fun confirmationNo(tag: String, position: Int) {

                }
            })

        }
        mBinding?.textTopBtnDeleteAll?.setOnClickListener {
        }
    }

    /**
     * Clears needRefresh before requesting, so another refresh runs only if a result again finds
     * unfinished tasks or the request fails; while logged out the flag stays set for a later poll.
     */
    fun goCheckNeedRefreshTask (){
        if (Config.isLogin&&needRefresh){
            needRefresh = false
            mViewModel?.refreshList()
        }
        // Removing before posting keeps at most one check pending, even when this runs while
        // another is queued.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    override fun onPause() {
        // Stops polling while the fragment is paused; onResume posts it again.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)

        val isLogin = Config.isLogin
        // When rows are already shown, resuming updates them in place; when there are none, it
        // loads the first page instead. Both need a login.
        if (isLogin && !allDataList.isEmpty()) {
            mViewModel?.refreshList()
        }
        if (Config.isLogin) {
            if (allDataList.isEmpty()) {
                index = 0
                allDataList.clear()
                adapter.notifyDataSetChanged()
                mViewModel?.getList(index)
            }
        }
    }


    /**
     * Event flag 1006 forces a full reload from index 0, the same steps as onRefresh.
     */
    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event != null && event.flag == 1006) {
            index = 0
            allDataList.clear()
            adapter.notifyDataSetChanged()
            mViewModel?.getList(index)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 0
        allDataList.clear()
        adapter.notifyDataSetChanged()
        mViewModel?.getList(index)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Sends the cursor from the last successful page; setView appends the results.
        mViewModel?.getList(index)
    }
}
