/*
 * Shows the logged-in user's music history as a one-column list and keeps unfinished items current
 * by polling. The view model sends results to setView by numeric flag: 3021 replaces the list,
 * 3024 patches items in place, 3022 shows an error text, 3023 follows a deletion and 3025 asks for
 * another poll. The list, the adapter and the poll all share allDataList, which is changed in
 * place so the adapter keeps the same object. A Runnable posted on the refresh layout reschedules
 * itself every 3 s between onResume and onPause, and it calls refreshList only when needRefresh is
 * set.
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
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.databinding.FragmentVoiceHistoryBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.history.MusicHistoryViewModel
import cn.drarivo.qianhui.ui.music.info.MyMusicSelectorTransparentActivity
import cn.drarivo.qianhui.utils.Utils
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe

class MyMusicHistoryFragment : BaseComFragment<MusicHistoryViewModel, FragmentVoiceHistoryBinding>(),
    OnRefreshListener, OnLoadMoreListener {


    /**
     * [RecyclerView.Adapter] 对象.
     */
    private var adapter: MusicFragmentListAdapter? = null

    /**
     * Holds lastIndex from the latest 3021 result. A value of 0 together with no records marks an
     * empty first page. It is reset to 0 on logout.
     */
    private var index: Long = 0
    /**
     * Chooses what a row tap does. When true, a tap toggles selection; otherwise it opens the
     * item. Its value is also copied into deleteAble on items patched by a poll.
     */
    private var mIsChecking = false
    /**
     * Keeping one Runnable instance lets removeCallbacks cancel the exact pending poll before a
     * new one is posted.
     */
    private val checkTask = Runnable { goCheckNeedRefreshTask() }
    /**
     * Set when any item has status below 100, meaning unfinished. Each poll tick consumes it, so
     * one flag triggers one refreshList call.
     */
    var needRefresh = false
    /**
     * The adapter gets this same list, so it is only cleared and refilled, never reassigned.
     * Otherwise the adapter would keep showing a stale list.
     */
    private var allDataList: ArrayList<HomeHistoryMusicListBean.HomeHistoryMusicBean> = ArrayList()
    override fun getLayoutId(): Int = R.layout.fragment_voice_history

    override fun initParams() {
        VMProviders(MusicHistoryViewModel::class.java)
        initListener()
        initView()
        mBinding?.let {
            // The poll starts once, 3000 ms after setup. goCheckNeedRefreshTask then schedules
            // itself again, so it runs every 3 s while the fragment is resumed, whether or not anything
            // is pending.
            it.recRefreshLayout.postDelayed(checkTask, 3000)
        }
    }

    override fun setView(flag: Int, any: Any) {
        when (flag) {
            3021 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    val bean = JsonUtil.toBean<HomeHistoryMusicListBean>(
                        any.toString(),
                        HomeHistoryMusicListBean::class.java
                    )
                    // The empty-state check further down compares index with 0.
                    index = bean.lastIndex
                    if (bean.next) {
                        addFooterView()
                    } else {
                        adapter?.removeAllFooterView()
                    }
                    if (bean != null && bean.records != null) {
                        // This compares list contents, not identity. The list is rebuilt and
                        // redrawn only when the returned records differ from what is shown.
                        if (allDataList != bean.records) {
                            allDataList!!.clear()
                            allDataList!!.addAll(bean.records)
                            adapter?.notifyDataSetChanged()
                        }
                        // Any item still below status 100 arms the next poll tick. Items at 100 or
                        // above are treated as finished.
                        for (i in allDataList.indices.reversed()) {
                            if (allDataList[i].status < 100) {
                                needRefresh = true
                            }
                        }

                    }
                    if (allDataList.isEmpty() && index == 0L && (bean?.records == null || bean.records.isEmpty())) { //第一次显示数据，数据为空
                        showEmpty()
                    } else {
                        showContent()
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                } finally {
                    // Runs on both success and failure, so pull-to-refresh is available again
                    // after every response.
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                }
            }

            3022 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
                ToastUtils.showToast(mContext, any.toString())
            } catch (e: Exception) {
            }

            3023 -> try {    //删除完成
                // Deletion ends selection mode. autoRefresh then runs onRefresh, which reloads
                // page 0.
                mIsChecking = false
                mBinding?.recRefreshLayout?.autoRefresh()
                ToastUtils.showToast(mContext, "删除成功")
            } catch (e: Exception) {
            }

            3024 -> { //轮询
                try {
                    val bean = JsonUtil.toBean<HomeHistoryMusicListBean>(
                        any.toString(),
                        HomeHistoryMusicListBean::class.java
                    )
                    if (bean != null && bean.records != null) {
                        // Only local items still below 100 are checked, and each one scans every
                        // polled record. Example: local B (taskId 7, status 40) and a polled
                        // record with taskId 7 and status 100. B is replaced and row i is redrawn.
                        // needRefresh is set only if some polled record is still below 100, so the
                        // poll stops once all are done.
                        if (allDataList.isNotEmpty() && allDataList.size > 0) {
                            for (i in allDataList.indices.reversed()) {
                                if (allDataList[i].status >= 100) continue
                                for (l in bean.records.indices.reversed()) {
                                    if (bean.records[l].status < 100) {
                                        needRefresh = true
                                    }
                                    if (allDataList[i].taskId == bean.records[l].taskId) {
                                        // Carries the current selection mode onto the fresh
                                        // record, which replaces the local one.
                                        bean.records[l].deleteAble = mIsChecking
                                        allDataList[i] = bean.records[l]
                                        adapter?.notifyItemChanged(i)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            3025 ->
                try {
                    // Only arms the flag. The next 3 s tick does the actual refreshList.
                    needRefresh = true
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            else -> {}
        }
    }

    private fun initView() {
        // A grid with span 1 lays items out as a single vertical list.
        val gridLayoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false)
        mBinding?.recCommon?.layoutManager = gridLayoutManager
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.setEnableRefresh(true)
        // Load-more stays off. Further items are reached through the footer, which opens
        // HisoryActivity with 2.
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        adapter = MusicFragmentListAdapter(R.layout.item_home_fragment_music_list_loading_1_1, allDataList)
        // In selection mode, only finished items (status 100 or above) can be toggled. The row is
        // redrawn either way.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (mIsChecking) {
                val bean = allDataList[position]
                if (bean.status >= 100) {
                    bean.isChecked = !bean.isChecked
                }
                adapter.notifyItemChanged(position)
            } else {
                val id = allDataList[position].id
                // Opens the selector screen for this item's id, passing true.
                MyMusicSelectorTransparentActivity.start(mContext, id,true)
            }
        }

        mBinding?.recCommon?.adapter = adapter
        // When logged out, no request is made and the empty state is shown.
        if (Config.isLogin) {
            mViewModel?.getList(0)
        } else {
            showEmpty()
        }
    }


    private fun addFooterView() {
        // Removing the old footer first keeps at most one "view all" footer when 3021 arrives
        // repeatedly.
        adapter?.removeAllFooterView()
        val margin = Utils.dp2px(mContext, 10f)
        // The button is 50 dp tall, with 37.5 dp side margins and 10 dp top and bottom margins.
        val margin2 = Utils.dp2px(mContext, 37.5f)
        val view = TextView(context)
        view.text = "查看全部作品"
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            Utils.dp2px(mContext, 50f)
        )
        layoutParams.setMargins(margin2, margin, margin2, margin)
        view.layoutParams = layoutParams
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        view.background = mContext.getDrawable(R.drawable.btn_bg_gradient_r50)
        view.setOnClickListener { v: View? -> HisoryActivity.start(mContext, 2) }
        adapter?.addFooterView(view)
    }

    //轮询获取
    fun goCheckNeedRefreshTask() {
        if (Config.isLogin && needRefresh) {
            // The flag is cleared before the request, so a poll result must set it again to keep
            // polling.
            needRefresh = false
            mViewModel?.refreshList()
        }
        // Removing first stops a second chain from starting if the task is also posted elsewhere,
        // so only one tick stays pending.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }


    override fun onPause() {
        // Stops polling while the fragment is not visible.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the single poll chain. The removal cancels the one posted by initParams if it
        // is still pending.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
        // Each resume reloads page 0. A logout clears the shown list and index.
        if (!Config.isLogin) {
            showEmpty()
            index = 0
            allDataList.clear()
            adapter?.notifyDataSetChanged()
        } else {
            mViewModel?.getList(0)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The footer is dropped here and added again by 3021 only if the response reports next.
        adapter?.removeAllFooterView()

        if (!Config.isLogin) {
            showEmpty()
            index = 0
            allDataList.clear()
            adapter?.notifyDataSetChanged()
        } else {
            // The list is emptied before the request, so the view is blank until 3021 refills it.
            allDataList.clear()
            adapter?.notifyDataSetChanged()
            mViewModel?.getList(0)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {}
    private fun initListener() {}

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event != null) {
            // No event flag is handled yet, so received events have no effect.
            when (event.flag) {
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment on every call.
         */
        fun getInstance(): MyMusicHistoryFragment {
            return MyMusicHistoryFragment()
        }
    }
}
