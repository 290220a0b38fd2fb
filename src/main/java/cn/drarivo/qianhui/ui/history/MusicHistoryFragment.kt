/*
 * Shows a paged list of history music records inside a pull-to-refresh layout. It asks the view
 * model for data and gets the results back in setView, keyed by result flags. allDataList is the
 * same list the adapter displays, so the code follows changes to it with adapter notify calls. A
 * Runnable posted every 3 seconds calls refreshList while needRefresh is set, and refreshed
 * records replace unfinished rows that share their taskId. changeDeleteType switches a selection
 * mode in which rows can be checked, and selected or all items can be deleted after a confirmation
 * dialog.
 */
package cn.drarivo.qianhui.ui.history

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.databinding.FragmentVoiceHistoryBinding
import cn.drarivo.qianhui.ui.music.info.MyMusicSelectorTransparentActivity
import cn.drarivo.qianhui.ui.my.history.MusicFragmentListAdapter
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

class MusicHistoryFragment : BaseComFragment<MusicHistoryViewModel, FragmentVoiceHistoryBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Paging cursor sent to getList: 0 asks for the first page, and after each successful load it
     * takes the page's lastIndex.
     */
    private var index = 0L
    private lateinit var adapter: MusicFragmentListAdapter
    /**
     * True while selection mode is on; newly loaded or refreshed records copy it into deleteAble
     * so they match the rows already shown.
     */
    private var mIsChecking = false
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending post before a new one
     * is made, leaving at most one check queued.
     */
    private val checkTask = Runnable { goCheckNeedRefreshTask() }
    /**
     * Set when a loaded record has status below 100 or a refresh fails; goCheckNeedRefreshTask
     * reads it and clears it.
     */
    var needRefresh = false
    /**
     * The adapter is built on this exact instance, so it is changed in place and never reassigned.
     */
    var allDataList = ArrayList<HomeHistoryMusicListBean.HomeHistoryMusicBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_history
    }

    companion object {
        fun getInstance(): MusicHistoryFragment {
            return MusicHistoryFragment()
        }
    }

    override fun initParams() {
        VMProviders(MusicHistoryViewModel::class.java)
        initListener()
        initView()
        // Starts the polling loop 3 seconds after setup.
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    /**
     * On success flags, data is a JSON string parsed into HomeHistoryMusicListBean; on failure
     * flags, its text is shown as a toast.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            MusicHistoryViewModel.FLAG_GET_LIST_SUCC -> {
                try {
                    try {
                        // Both indicators are finished because one response path serves both
                        // pull-to-refresh and load-more.
                        mBinding?.recRefreshLayout?.finishRefresh()
                        mBinding?.recRefreshLayout?.finishLoadMore()
                        val homeMusicListBean =
                            JsonUtil.toBean(
                                data.toString(),
                                HomeHistoryMusicListBean::class.java
                            )
                        index = homeMusicListBean.lastIndex
                        // Load-more stays on only while the server marks another page with next.
                        mBinding?.recRefreshLayout?.setEnableLoadMore(homeMusicListBean != null && homeMusicListBean.next)
                        homeMusicListBean?.let {
                            homeMusicListBean.records?.let { it1 ->
                                for (i in it1){
                                    i.deleteAble = mIsChecking
                                }
                                val mar: List<HomeHistoryMusicListBean.HomeHistoryMusicBean> = it1
                                // The old size is taken before addAll so the inserted range starts
                                // at the old end: with 20 rows and 10 new ones, rows 20 to 29 are
                                // announced.
                                val startPos = allDataList.size
                                allDataList.addAll(it1)
                                adapter.notifyItemRangeInserted(startPos, mar.size)

                                // On the first page, poll again while any task is still unfinished
                                if (startPos < 1) {
                                    for (ei in (allDataList.size - 1) downTo 0) {
                                        if (allDataList[ei].status < 100) {
                                            needRefresh = true
                                        }
                                    }
                                }
                            }
                        }

                        // The empty view appears only when nothing has loaded and the returned
                        // cursor is 0; any loaded row shows the content view.
                        if (allDataList.isEmpty() && index == 0L) {
                            if (homeMusicListBean?.records.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                showContent()
                            }
                        } else {
                            showContent()
                        }

                    } catch (e: Exception) {
                        ToastUtils.showToast(mContext, "数据错误")
                    }
                } finally {
                    // Pull-to-refresh is turned off in initView and turned back on here even if
                    // parsing threw.
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                }
            }
            MusicHistoryViewModel.FLAG_GET_LIST_FAIL -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                }
            }
            MusicHistoryViewModel.FLAG_DELETE_SUCC -> {
                try {
                    // autoRefresh ends up in onRefresh, which reloads the list from index 0 after
                    // a deletion.
                    mBinding?.recRefreshLayout?.autoRefresh()
                    ToastUtils.showToast(mContext, "删除成功")
                } catch (e: Exception) {
                }
            }
            // Only local rows with status below 100 are matched against the fetched records by
            // taskId, each match replacing its row and notifying it. For example, local row 3 with
            // status 50 and taskId T becomes the fetched T record with status 100. needRefresh is
            // set again only while some fetched record is still below 100.
            MusicHistoryViewModel.FLAG_REFRESH_LIST_SUCC -> {
                try {
                    val homeMusicListBean =
                        JsonUtil.toBean(
                            data.toString(),
                            HomeHistoryMusicListBean::class.java
                        )
                    homeMusicListBean?.let {
                        homeMusicListBean.records?.let { it1 ->
                            if (allDataList.isNotEmpty() && allDataList.size > 0) {
                                for (ei in (allDataList.size - 1) downTo 0) {
                                    if (allDataList[ei].status < 100) {
                                        for (ej in (it1.size - 1) downTo 0) {
                                            if (it1[ej].status < 100) {
                                                needRefresh = true
                                            }
                                            if (allDataList[ei].taskId == it1[ej].taskId) {
                                                it1[ej].deleteAble = mIsChecking
                                                allDataList[ei] = it1[ej]
                                                adapter.notifyItemChanged(ei)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            MusicHistoryViewModel.FLAG_DELETE_FAIL -> ToastUtils.showToast(mContext, data.toString())
            MusicHistoryViewModel.FLAG_REFRESH_LIST_FAIL -> {
                try {
                    // A failed refresh sets the flag again so the next 3-second tick retries.
                    needRefresh = true
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
        }
    }

    private fun initView() {
        val layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        // A single vertical column; the gap strategy lets the layout move items between spans when
        // gaps appear.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        mBinding?.recCommon?.layoutManager = layoutManager
        // Both gestures start off; the first list response turns them back on.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.autoLoadMore()
        adapter = MusicFragmentListAdapter(
            R.layout.item_home_fragment_music_list_loading_1_1,
            allDataList
        )
        // In selection mode a tap toggles isChecked, but only for records with status 100 or more.
        // Outside it, the tap opens MyMusicSelectorTransparentActivity with the record id.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (mIsChecking) {
                val musicBean = allDataList[position]
                if (musicBean.status >= 100) {
                    musicBean.isChecked = !musicBean.isChecked
                }
                adapter.notifyItemChanged(position)
            } else {
                val musicId = allDataList[position].id
                MyMusicSelectorTransparentActivity.start(mContext, musicId, true)
            }
        }
        mBinding?.recCommon?.adapter = adapter
        index = 0
        allDataList.clear()
    }

    fun changeDeleteType(changeToDelete: Boolean) {
        // Selection mode cannot be entered while the list is empty; leaving it resets deleteAble
        // and isChecked on every row.
        if (changeToDelete && allDataList.isEmpty()) return
        if (!changeToDelete) {
            mIsChecking = false
            mBinding?.textTopBtn?.text = "批量操作"
            mBinding?.btnDelete?.visibility = View.GONE
            mBinding?.textTopBtnDeleteAll?.visibility = View.GONE
            for (musicBean in allDataList) {
                musicBean.deleteAble = false
                musicBean.isChecked = false
            }
        } else {
            mIsChecking = true
            mBinding?.textTopBtn?.text = "取消"
            mBinding?.btnDelete?.visibility = View.VISIBLE
            mBinding?.textTopBtnDeleteAll?.visibility = View.VISIBLE
            for (musicBean in allDataList) {
                musicBean.deleteAble = true
                musicBean.isChecked = false
            }
        }
        // A full notify, since the flags of every row changed.
        adapter.notifyDataSetChanged()
    }

    fun deleteAll() {
        if (allDataList.isEmpty()) return
        DialogUtil.DialogTwoBtn(
            mContext,
            "清空",
            "是否清空所有作品, \n 删除后无法恢复！",
            object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String?, position: Int) {
                    // Passes true as the second argument, where the selected-items path below
                    // passes false.
                    mViewModel?.deleteTasks(arrayOf(""), true)
                }

                override fun confirmationNo(tag: String?, position: Int) {
                }
            })
    }

    private fun initListener() {
        mBinding?.imageBack?.setOnClickListener { activity?.finish() }
        mBinding?.textTopBtn?.setOnClickListener {
        }
        mBinding?.btnDelete?.setOnClickListener {
            if (allDataList.isEmpty()) {
                toast("无可操作对象")
                return@setOnClickListener
            }
            DialogUtil.DialogTwoBtn(
                mContext,
                "删除",
                "是否确认删除选中的作品，\n删除后无法恢复！",
                object : DialogUtil.ConfirmationListener {
                    override fun confirmationYes(tag: String?, position: Int) {
                        // Gathers the ids of checked records; if none are checked, an empty array
                        // is sent.
                        var ss = arrayOf<String>()
                        for (musicBean in allDataList) {
                            if (musicBean.isChecked) ss += musicBean.id
                        }
                        mViewModel?.deleteTasks(ss, false)
                    }

                    override fun confirmationNo(tag: String?, position: Int) {

                    }
                })

        }
        mBinding?.textTopBtnDeleteAll?.setOnClickListener {
        }
    }

    /**
     * Refreshes only when logged in and flagged, then always reschedules itself; if the binding or
     * layout is null, nothing is posted and the loop stops. It also stops while the fragment is
     * paused.
     */
    fun goCheckNeedRefreshTask() {
        if (Config.isLogin && needRefresh) {
            needRefresh = false
            mViewModel?.refreshList()
        }
        // Removing before posting keeps a single pending check even when this runs alongside
        // onResume's post.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }


    override fun onPause() {
        // Stops polling while paused; onResume posts the task again.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
        // When logged in, existing rows are refreshed in place; with no rows, the first page is
        // loaded from index 0.
        if (Config.isLogin) {
            if (allDataList.isNotEmpty()) {
                mViewModel?.refreshList()
            }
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

    @Subscribe
    fun onEventMainThread(eventBus: EventCommon?) {
        if (eventBus != null && eventBus.flag == 1006) {
            // An EventCommon with flag 1006 resets the cursor, clears the rows and notifies the
            // adapter before requesting the first page, so stale rows never sit next to new ones.
            index = 0
            allDataList.clear()
            adapter.notifyDataSetChanged()
            mViewModel?.getList(index)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets the cursor and list in the same way as onResume and the event handler before
        // fetching the first page.
        index = 0
        allDataList.clear()
        adapter.notifyDataSetChanged()
        mViewModel?.getList(index)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Continues from the cursor saved from the last successful page.
        mViewModel?.getList(index)
    }
}
