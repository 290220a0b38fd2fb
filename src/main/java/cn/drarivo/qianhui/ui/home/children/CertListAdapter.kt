/*
 * Shows each TagSelectBean as a card, with the tag loaded center-cropped into the image and a
 * background plus check mark shown only for selected items. The bean holds the selection, so
 * callers change item.selected and refresh the adapter to redraw it.
 */
package cn.drarivo.qianhui.ui.home.children

import android.view.View
import android.widget.ImageView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.TagSelectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class CertListAdapter(layoutId: Int, mData: ArrayList<TagSelectBean>) :
    BaseQuickAdapter<TagSelectBean, BaseViewHolder>(layoutId, mData) {

    override fun convert(helper: BaseViewHolder?, item: TagSelectBean?) {
        helper?.itemView?.findViewById<ImageView>(R.id.image)
            ?.let { GlideUtil.loadImageCenterCrop(mContext, it, item?.tag,R.drawable.shape_black_round_r10) }
        // The views are hidden with INVISIBLE, so they keep their layout space, and a null item is
        // drawn as unselected.
        helper?.itemView?.findViewById<View>(R.id.card_bg)?.visibility = if (item != null && item.selected) View.VISIBLE else View.INVISIBLE
        helper?.itemView?.findViewById<View>(R.id.card_check)?.visibility = if (item != null && item.selected) View.VISIBLE else View.INVISIBLE
    }
}
