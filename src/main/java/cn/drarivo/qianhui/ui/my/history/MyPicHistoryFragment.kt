/*
 * Shows the signed-in user's image-generation records in a two-column grid and keeps pending ones
 * current by polling. PicHistoryViewModel delivers results through setView, keyed by an integer
 * type. A full list load refills allDataList, which the adapter was built on, and a status update
 * swaps fresh copies of pending records into it. needRefresh marks that some record may still be
 * pending. checkTask runs every 3 seconds and, when that flag is set and the user is logged in,
 * clears it and asks the view model to refresh. The loop is cancelled in onPause and on hide, and
 * restarted in onResume and on show.
 */
package cn.drarivo.qianhui.ui.my.history

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.bean.HomeHistoryPicListBean
import cn.drarivo.qianhui.bean.HomeHistoryPicListBean.HomeHistoryPicBean
import cn.drarivo.qianhui.databinding.FragmentPicHistoryBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.history.PicHistoryViewModel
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
 * 图片生成记录
 */
class MyPicHistoryFragment : BaseComFragment<PicHistoryViewModel, FragmentPicHistoryBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Set by setView when it sees a record below status 100 or when a new task is reported.
     * goCheckNeedRefreshTask reads it and clears it. It is public, so code outside this class can
     * also set it.
     */
    var needRefresh: Boolean = false//是否有任务未完成
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private var allDataList = arrayListOf<HomeHistoryPicBean>()
    /**
     * Taken from lastIndex of each list result and reset to 0 when logged out. It decides the
     * empty view together with the list contents.
     */
    private var index = 0L
    /**
     * When true, item clicks toggle isChecked instead of opening the preview, and status updates
     * copy this value into deleteAble.
     */
    private var mIsChecking: Boolean = false
    private var adapter: MyPicFragmentListAdapter? = null
    /**
     * A single instance is kept so that removeCallbacks can cancel exactly the queued run before a
     * new one is posted.
     */
    private val checkTask = Runnable { goCheckNeedRefreshTask() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_history
    }

    /**
     * VMProviders is called before initView, which calls getList on mViewModel.
     */
    override fun initParams() {
        VMProviders(PicHistoryViewModel::class.java)
        initListener()
        initView()
        // Starts the 3-second polling loop. Each run posts the next one, so the loop continues
        // until the fragment is paused or hidden.
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }


    /**
     * Receives view-model results. The type selects the handler, and data is read as a string
     * through toString, either JSON or a message.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            // 列表加载结果
            1021 -> {
                try {
                    // Both finish calls run, so whichever refresh or load-more indicator is
                    // showing stops.
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    val bean = JsonUtil.toBean(data.toString(), HomeHistoryPicListBean::class.java)
                    index = bean.lastIndex
                    // If more records exist, one footer button linking to the full history
                    // replaces any earlier footer. Otherwise any footer is removed.
                    if (bean.next) {
                        addFooterView()
                    } else {
                        adapter?.removeAllFooterView()
                    }
                    bean?.records?.let {
                        // ArrayList equality compares elements, so an identical result skips the
                        // clear and the full redraw. The pending scan below runs in either case.
                        if (allDataList != it) {
                            allDataList.clear()
                            allDataList.addAll(it)
                            adapter?.notifyDataSetChanged()
                        }
                        // Sets needRefresh if any record is below 100. The flag is never cleared
                        // here; only the polling task clears it.
                        for (i in allDataList.size - 1 downTo 0) {
                            val v = allDataList[i]
                            if (v.status < 100) {
                                needRefresh = true
                            }
                        }
                    }
                    // The empty view appears only when no records are held, the index is 0 and the
                    // response carried no records. For example, lastIndex 5 with no records still
                    // shows the content view.
                    if ((allDataList.isNullOrEmpty() && index == 0L) && (bean?.records.isNullOrEmpty())) {
                        showEmpty()
                    } else {
                        showContent()
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                } finally {
                    // Runs after success or a caught parse error, so pull-to-refresh is always
                    // enabled again.
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                }
            }
            // 请求失败
            1022 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.recRefreshLayout?.setEnableRefresh(true)
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                }
            }
            // 删除成功
            1023 -> {
                try {
                    mIsChecking = false
                    mBinding?.recRefreshLayout?.autoRefresh()
                    ToastUtils.showToast(mContext, "删除成功")
                } catch (e: Exception) {
                }
            }
            // 未完成任务的状态更新
            1024 -> {
                try {
                    val bean = JsonUtil.toBean(data.toString(), HomeHistoryPicListBean::class.java)
                    bean?.records?.let {
                        // Because let is inline, this returns from setView itself. With no local
                        // records there is nothing to update.
                        if (allDataList.isNullOrEmpty()) return
                        if (allDataList.size > 0) {
                            // For each local record below 100, every returned record is checked. A
                            // returned record that is still pending sets needRefresh. One with the
                            // same taskId replaces the local entry, takes deleteAble from
                            // mIsChecking, and its cell is redrawn. Example: local [A:100, B:30]
                            // and returned [B:100] replaces B, and needRefresh stays false.
                            for (i in allDataList.size - 1 downTo 0) {
                                if (allDataList[i].status < 100) {
                                    for (j in it.size - 1 downTo 0) {
                                        if (it[j].status < 100) {
                                            needRefresh = true
                                        }
                                        if (allDataList[i].taskId == it[j].taskId) {
                                            it[j].deleteAble = mIsChecking
                                            allDataList[i] = it[j]
                                            adapter?.notifyItemChanged(i)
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
            // 新任务已创建
            1025 -> {
                try {
                    // Only sets the flag. The next checkTask run, within 3 seconds, issues the
                    // refresh.
                    needRefresh = true
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        val gridLayoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        mBinding?.recCommon?.layoutManager = gridLayoutManager
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.setEnableRefresh(true)
        // Load-more stays off. More records are reached through the footer's full-history button.
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        adapter = MyPicFragmentListAdapter(R.layout.item_home_fragment_pic_list_loading_1l1, allDataList)
        // In selection mode, a click toggles isChecked only for records at status 100 or above and
        // then redraws that cell. Otherwise it opens a preview for the record's taskId.
        adapter!!.setOnItemClickListener { adapter, view1, i ->
            if (mIsChecking) {
                val bean = allDataList[i]
                if (bean.status >= 100) {
                    bean.isChecked = !bean.isChecked
                }
                adapter?.notifyItemChanged(i)
            } else {
                MyPhotoSelectorUtil.create(mContext)
                    .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null)
                    .setPreviewPosition(0)
                    .setFullScreenModel(false)
                    .setPreviewZoomEffect(false)
                    .setPreviewActivity(false)
                    .showFragment(null, allDataList[i].taskId, true)
            }
        }
        mBinding?.recCommon?.adapter = adapter
        // When logged out, no request is made and the empty view is shown.
        if (Config.isLogin) {
            mViewModel?.getList(0)
        } else showEmpty()
    }

    /**
     * 查看全部作品FooterView
     */
    private fun addFooterView() {
        // Removing first means repeated results that report next still leave only one footer.
        adapter?.removeAllFooterView()
        val header = TextView(context)
        // Gives 37.5dp side margins, 10dp vertical margins and a 50dp height.
        val px10 = Utils.dp2px(mContext, 10.0f)
        val px75 = Utils.dp2px(mContext, 37.5f)

        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            Utils.dp2px(mContext, 50.0f)
        )
        lp.setMargins(px75, px10, px75, px10)
        header.setText("查看全部作品")
        header.layoutParams = lp
        header.gravity = Gravity.CENTER
        header.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        header.background = mContext.getDrawable(R.drawable.btn_bg_gradient_r50)
        header.setOnClickListener {
            HisoryActivity.start(mContext, 0)
        }
        adapter?.addFooterView(header)
    }

    /**
     * Clears the footer and the list before reloading from index 0. When logged out it also resets
     * index and shows the empty view without a request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        adapter?.removeAllFooterView()
        if (!Config.isLogin) {
            showEmpty()
            index = 0
            allDataList.clear()
            adapter?.notifyDataSetChanged()
        } else {
            allDataList.clear()
            adapter?.notifyDataSetChanged()
            mViewModel?.getList(0)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Clears needRefresh before the request, so a later pending result or a new task sets it
     * again. Removing any queued run before posting keeps only one run pending.
     */
    fun goCheckNeedRefreshTask() {
        if (Config.isLogin && needRefresh) {
            needRefresh = false
            mViewModel?.refreshList()
        }
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {

    }


    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        event?.flag
    }

    override fun onPause() {
        // Stops polling while paused. onResume posts the loop again.
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        // Posts again only when the fragment is shown and resumed, so a hidden or paused fragment
        // does not poll.
        if (!hidden && isResumed) mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.recRefreshLayout?.removeCallbacks(checkTask)
        // Every resume also reloads the first page when logged in, so returning to this screen
        // rebuilds the list.
        if (!isHidden) mBinding?.recRefreshLayout?.postDelayed(checkTask, 3000)
        if (!Config.isLogin) {
            showEmpty()
            index = 0
            allDataList.clear()
            adapter?.notifyDataSetChanged()
        } else {
            mViewModel?.getList(0)
        }
    }

    companion object {
        fun getInstance(): MyPicHistoryFragment {
            return MyPicHistoryFragment()
        }
    }
}
