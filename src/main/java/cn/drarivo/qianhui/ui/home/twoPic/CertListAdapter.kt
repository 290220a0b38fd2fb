/*
 * Binds each TagSelectBean to a grid cell. The tag value is loaded as a center-cropped image, and
 * the background and check-mark overlays show only while the item is selected.
 */
package cn.drarivo.qianhui.ui.home.twoPic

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
        helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
            GlideUtil.loadImageCenterCrop(mContext, it, item?.tag,R.drawable.shape_black_round_r10)
        }
        // INVISIBLE rather than GONE keeps the overlay's space, so selecting a cell does not
        // resize it. A null item counts as unselected.
        helper?.itemView?.findViewById<View>(R.id.card_bg)?.visibility = if(item?.selected == true) View.VISIBLE else View.INVISIBLE
        helper?.itemView?.findViewById<View>(R.id.card_check)?.visibility = if(item?.selected == true) View.VISIBLE else View.INVISIBLE
    }

}
