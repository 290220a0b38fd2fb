/*
 * Binds a recommended-video row: the cover at showImage is loaded center-cropped through GlideUtil
 * together with a rounded black shape drawable, and the name text is always made visible.
 */
package cn.drarivo.qianhui.ui.video.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeVideoListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class VideoRecommendListAdapter(layoutId:Int, mData:ArrayList<HomeVideoListBean.HomeVideoBean>) : BaseQuickAdapter<HomeVideoListBean.HomeVideoBean, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: HomeVideoListBean.HomeVideoBean?) {
        helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
            GlideUtil.loadImageCenterCrop(mContext, it,item?.showImage,R.drawable.shape_black_round_r10)
        }
        helper?.itemView?.findViewById<TextView>(R.id.textName)?.visibility=View.VISIBLE
        // Taps on the name go to the adapter's child click listener, so the host handles them with
        // the row position instead of each row holding its own listener.
        helper?.addOnClickListener(R.id.textName)
    }
}
