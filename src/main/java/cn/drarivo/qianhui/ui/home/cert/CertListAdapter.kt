/*
 * Shows each TagSelectBean as a card: its tag is loaded into the image, center-cropped over a
 * rounded placeholder, and selected items show a background and a check mark. Selection is read
 * only from the bean, so callers set item.selected and refresh to redraw.
 */
package cn.drarivo.qianhui.ui.home.cert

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
        // INVISIBLE rather than GONE keeps each card the same size either way, and a null item
        // counts as unselected.
        helper?.itemView?.findViewById<View>(R.id.card_bg)?.visibility = if (item != null && item.selected) View.VISIBLE else View.INVISIBLE
        helper?.itemView?.findViewById<View>(R.id.card_check)?.visibility = if (item != null && item.selected) View.VISIBLE else View.INVISIBLE
    }
}
