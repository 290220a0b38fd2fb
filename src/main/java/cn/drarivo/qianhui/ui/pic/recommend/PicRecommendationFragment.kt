/*
 * Shows a paged two-column staggered list of recommended pictures with pull-to-refresh and
 * load-more. The view model's results come back through setView: type 1001 carries a JSON page
 * that is appended to allDataList, the list the adapter is built over, and type 1002 carries a
 * message to show. The index from each page is kept and passed to the next getList call, and
 * refresh resets it to 0 and empties the list first. Taps post EventBus events or open a photo
 * preview of the tapped entry.
 */
package cn.drarivo.qianhui.ui.pic.recommend

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.HomePicListBean
import cn.drarivo.qianhui.databinding.FragmentRecommendationPicBinding
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil

import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

class PicRecommendationFragment :
    BaseComFragment<PicRecommendationViewModel, FragmentRecommendationPicBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    private lateinit var adapter: PicRecFragmentListAdapter
    /**
     * Paging cursor: 0 asks for the first page, and later values are whatever the last successful
     * page returned.
     */
    private var index: Long = 0
    private var allDataList: ArrayList<HomePicListBean.HomePicBean> = ArrayList()

    override fun setView(type: Int, data: Any) {
        when (type) {
            1001 -> {
                try {
                    // Both the refresh and load-more animations are finished before parsing, so
                    // the layout does not stay in a loading state when the data is bad; a parse
                    // failure only shows a toast and leaves the list as it was.
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    val listBean = JsonUtil.toBean(data.toString(), HomePicListBean::class.java)
                    index = listBean.index
                    // Load-more stays available only while the page reports a next page; a missing
                    // flag counts as no more pages.
                    mBinding?.recRefreshLayout?.setEnableLoadMore(listBean?.next ?: false)
                    listBean?.list?.let {
                        // The new rows follow the ones already present: with 10 items the range
                        // starts at 10.
                        val position = allDataList.size
                        allDataList.addAll(it)
                        adapter.notifyItemRangeInserted(position, it.size)
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1002 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                }
            }
            else -> {
            }
        }
    }

    override fun initParams() {
        VMProviders(PicRecommendationViewModel::class.java)
        // Setting up the list is deferred with post, so it runs on the main thread after the
        // current work finishes rather than inside initParams.
        mBinding?.recCommon?.post {
            initView()
            initListener()
        }
        mBinding?.imageBack?.setOnClickListener {
            EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeHidePicRecommendationFragment, ""))
        }
    }

    private fun initView() {
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        mBinding?.recCommon?.layoutManager = layoutManager
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)//刷新加载更多
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.setEnableRefresh(true)
        // Load-more stays off until the first page says there is more.
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.recRefreshLayout?.autoLoadMore()//第一次进入触发自动加载

        adapter = PicRecFragmentListAdapter(R.layout.item_home_fragment_pic_list165l180, allDataList)
        // Tapping the name posts three events in order: the entry as JSON with code 1002, code
        // 1005 with "1", then the sticky event that hides this fragment; any exception is
        // swallowed.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.textName-> {
                    try {
                        EventBus.getDefault().post(
                            EventCommon(
                                1002,
                                JsonUtil.toJson(
                                    allDataList[position]
                                )
                            )
                        )
                        EventBus.getDefault().post(EventCommon(1005,"1"))
                        EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeHidePicRecommendationFragment, ""))
                    } catch (e: Exception) {
                    }
                }
            }

        }
        adapter.setOnItemClickListener { adapter, view, position ->
            try {
                MyPhotoSelectorUtil.create(mContext)
                    .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null)
                    .setPreviewPosition(0)
                    .setFullScreenModel(false) // 是否全屏模式-true 状态栏和导航栏透明化/false 恢复正常
                    .setPreviewZoomEffect(false) // 预览是否显示缩放/透明度动画特效
                    .setPreviewActivity(false) // 是否显示预览页
                    .showFragment(
                        null
                        , JsonUtil.toJson(
                            allDataList[position]
                        )
                        , false
                    )
            } catch (e: Exception) {
            }
        }
        mBinding?.recCommon?.adapter = adapter

        // Starts from a clean cursor and an empty list before asking for the first page.
        index =0
        allDataList.clear()
        mViewModel?.getList(index)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId() = R.layout.fragment_recommendation_pic

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 0
        allDataList.clear()
        // The adapter is told the list is empty before the request, so the next 1001 result
        // inserts its rows from position 0.
        adapter.notifyDataSetChanged()
        mViewModel?.getList(index)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last loaded one, using the index saved from that response.
        mViewModel?.getList(index)
    }

    private fun initListener(){

    }

    companion object {
        fun getInstance(
        ): PicRecommendationFragment {
            return PicRecommendationFragment()
        }
    }
}
