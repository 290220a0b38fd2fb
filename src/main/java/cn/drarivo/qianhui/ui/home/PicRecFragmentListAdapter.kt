/*
 * Grid-cell adapter used by HomePicRecommendationFragment. It loads each item's showImage and
 * exposes the name label as a child click target, which the fragment handles by posting EventBus
 * events.
 */
package cn.drarivo.qianhui.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomePicListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class PicRecFragmentListAdapter(layoutId: Int, mData: ArrayList<HomePicListBean.HomePicBean>) :
    BaseQuickAdapter<HomePicListBean.HomePicBean, BaseViewHolder>(layoutId, mData) {


    override fun convert(helper: BaseViewHolder?, item: HomePicListBean.HomePicBean?) {
        helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
            // A null item passes a null image source to GlideUtil, with the rounded shape as
            // placeholder.
            GlideUtil.loadImageContext(mContext, it, item?.showImage, R.drawable.shape_black_round_r10)
        }
        helper?.itemView?.findViewById<TextView>(R.id.textName)?.setVisibility(View.VISIBLE)
        // Routes taps on textName to the fragment's setOnItemChildClickListener, separate from the
        // whole-cell preview click.
        helper?.addOnClickListener(R.id.textName)
    }
}
