/*
 * Binds each recommended picture into a row: its show image is cropped to fill the view, and its
 * name label is shown and made tappable as a child view.
 */
package cn.drarivo.qianhui.ui.pic.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomePicListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class PicRecommendListAdapter(layoutId: Int, mData: ArrayList<HomePicListBean.HomePicBean>) : BaseQuickAdapter<HomePicListBean.HomePicBean, BaseViewHolder>(layoutId,mData) {
    override fun convert(helper: BaseViewHolder?, item: HomePicListBean.HomePicBean?) {
        val view1=helper?.itemView?.findViewById<ImageView>(R.id.image)
        view1?.let { GlideUtil.loadImageCenterCrop(mContext,it,item?.showImage,R.drawable.shape_black_round_r10) }
        val textName=helper?.itemView?.findViewById<TextView>(R.id.textName)

        // Only the label's visibility is set here; its content comes from the layout.
        textName?.visibility=View.VISIBLE
        // A tap on the label goes to the adapter's child-click listener instead of the row's item
        // click.
        helper?.addOnClickListener(R.id.textName)
    }
}
