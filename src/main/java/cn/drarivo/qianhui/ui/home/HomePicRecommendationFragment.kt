/*
 * Shows recommended pictures in a two-column grid, fetched page by page through
 * PicRecommendationViewModel. getList(index) requests a page, and results come back through
 * setView: type 1001 carries the page JSON and 1002 carries an error message. Each page is
 * appended to allDataList, which the adapter also displays and the click handlers index by
 * position. The response's next flag decides whether a "view all" footer appears, and that footer
 * posts a sticky EventBus event. Pull-to-refresh resets the index and list before requesting
 * again.
 */
package cn.drarivo.qianhui.ui.home

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.HomePicListBean
import cn.drarivo.qianhui.databinding.FragmentHomeRecommendationPicBinding
import cn.drarivo.qianhui.ui.pic.recommend.PicRecommendationViewModel
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil
import cn.drarivo.qianhui.utils.Utils

import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

class HomePicRecommendationFragment :
    BaseComFragment<PicRecommendationViewModel, FragmentHomeRecommendationPicBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Paging cursor sent to getList. It is 0 for the first page and is replaced by the index
     * returned in each 1001 response.
     */
    private var index = 0L
    private lateinit var adapter: PicRecFragmentListAdapter
    /**
     * Passed to the adapter when it is built. setView appends to this list and then notifies the
     * adapter, and the click handlers read items from it by position.
     */
    private var allDataList = arrayListOf<HomePicListBean.HomePicBean>()

    /**
     * The view model must exist before initView runs, because initView ends by calling
     * mViewModel.getList.
     */
    override fun initParams() {
        VMProviders(PicRecommendationViewModel::class.java)
        initListener()
        initView()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommendation_pic
    }


    private fun initView() {
        val manager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        mBinding?.recCommon?.layoutManager = manager
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        // 是否启用下拉刷新
        mBinding?.recRefreshLayout?.setEnableRefresh(true)
        // 是否启用上拉加载
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // 加载更多
        mBinding?.recRefreshLayout?.autoLoadMore()

        // Each item's name label is a child click target, set up in
        // PicRecFragmentListAdapter.convert.
        adapter = PicRecFragmentListAdapter(R.layout.item_home_fragment_pic_list165l180, allDataList)
        // A name tap posts event 1002 with the item as JSON, then 1005 with "1". Any exception,
        // for example from an out-of-range position, is ignored.
        adapter?.setOnItemChildClickListener{adapter, view, position ->
            when (view?.id) {
                R.id.textName -> {
                    try {
                        EventBus.getDefault().post(EventCommon(1002,
                            JsonUtil.toJson(allDataList[position])))

                        EventBus.getDefault().post(EventCommon(1005, "1"))
                    }catch (e: Exception){}
                }
            }
        }
        // A cell tap opens a fragment preview of that one item, serialized as JSON, starting at
        // preview position 0.
        adapter.setOnItemClickListener{adapter, view, position ->
            try {
                MyPhotoSelectorUtil.create(mContext).setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null).setPreviewPosition(0).setFullScreenModel(false)
                    .setPreviewZoomEffect(false).setPreviewActivity(false)
                    .showFragment(null, JsonUtil.toJson(allDataList[position]), false)
            }catch (e: Exception){}
        }
        mBinding?.recCommon?.adapter = adapter
        // Resets paging so the first request starts from an empty list at index 0.
        index = 0
        allDataList.clear()
        mViewModel?.getList(index)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Receives view-model results by type code, and stops both refresh and load-more spinners in
     * either case.
     */
    @SuppressLint("SetTextI18n")
    override fun setView(type: Int, data: Any) {
        when (type) {
            1001 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    val homePicBean = JsonUtil.toBean(data.toString(), HomePicListBean::class.java)
                    // The next load-more request continues from this server-supplied index, not
                    // from a local count.
                    index = homePicBean.index
                    // When next is true, the footer is rebuilt; when it is false, any existing
                    // footer is removed.
                    if (homePicBean.next) {
                        addFooterView()
                    }else{
                        adapter.removeAllFooterView()
                    }
                    mBinding?.recRefreshLayout?.setEnableLoadMore(false)
                    homePicBean?.let {
                        it.list?.let { it1 ->
                            val startIndex = allDataList.size
                            allDataList.addAll(it1)
                            adapter.notifyItemRangeInserted(if (startIndex < 0) 0 else startIndex, it1.size)
                        }
                    }
                }catch (e: Exception){
                    // Reached when the JSON cannot be parsed into HomePicListBean or a later step
                    // throws. Already-shown rows stay as they are.
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            // Error path: the spinners stop and the message text from the view model is shown as a
            // toast.
            1002 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    ToastUtils.showToast(mContext, data.toString())
                }catch (e: Exception){}
            }
        }
    }

    private fun addFooterView() {
        // Clearing footers first keeps only one footer when several responses arrive with next
        // set.
        adapter.removeAllFooterView()
        // The footer is 50dp high, with 37.5dp margins on each side and 10dp above and below.
        val marginTop = Utils.dp2px(mContext, 10f)
        val marginLR = Utils.dp2px(mContext, 37.5f)
        val footerView = TextView(getContext())
        footerView.text = "查看全部作品"
        val mlp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 50f))
        mlp.setMargins(marginLR, marginTop, marginLR, marginTop)
        footerView.layoutParams = mlp
        footerView.gravity = Gravity.CENTER
        footerView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        footerView.background = mContext.getDrawable(R.drawable.btn_bg_gradient_r50)
        footerView.setOnClickListener{
            // Because the event is sticky, EventBus also delivers it to subscribers that register
            // after it was posted.
            EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeShowPicRecommendationFragment,""))}
        adapter.addFooterView(footerView)
    }

    private fun initListener() {

    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing the list and notifying the adapter before the request removes old rows, so the
        // next 1001 response starts its insertion at position 0.
        index = 0
        allDataList.clear()
        adapter.notifyDataSetChanged()
        mViewModel?.getList(index)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Continues from the index stored by the last 1001 response. No reset happens here.
        mViewModel?.getList(index)
    }

    companion object {
        /**
         * Returns a new fragment on each call. Nothing is cached.
         */
        fun getInstance(): HomePicRecommendationFragment {
            return HomePicRecommendationFragment()
        }
    }
}
