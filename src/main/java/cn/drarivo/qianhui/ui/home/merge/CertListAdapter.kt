/*
 * Binds each TagSelectBean to a card, loading the tag center-cropped into the image with a rounded
 * placeholder and showing a background and a check mark only when the item is selected. Callers
 * change item.selected and refresh the adapter to update the card.
 */
package cn.drarivo.qianhui.ui.home.merge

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
        // Hiding with INVISIBLE keeps the card layout steady, and a null item is treated as not
        // selected.
        helper?.itemView?.findViewById<View>(R.id.card_bg)?.visibility = if (item != null && item.selected) View.VISIBLE else View.INVISIBLE
        helper?.itemView?.findViewById<View>(R.id.card_check)?.visibility = if (item != null && item.selected) View.VISIBLE else View.INVISIBLE
    }
}
