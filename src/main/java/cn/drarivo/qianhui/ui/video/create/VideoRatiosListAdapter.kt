/*
 * Binds one aspect-ratio option per list row: it reshapes the row's preview block to the option's
 * ratio string, picks a text label from that string, and shows the selection mark only for the
 * selected option. Each bind clones, edits and reapplies the constraints, so a recycled row takes
 * on the new item's ratio.
 */
package cn.drarivo.qianhui.ui.video.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeVideoCreateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoRatiosListAdapter(layoutId:Int, mData:ArrayList<HomeVideoCreateBean.RatioSelect>) : BaseQuickAdapter<HomeVideoCreateBean.RatioSelect, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: HomeVideoCreateBean.RatioSelect?) {
        var blockView=helper?.itemView?.findViewById<ImageView>(R.id.image_block)
        // Cloning the root's current constraints first means applyTo below changes only the
        // block's settings and leaves the rest of the layout as it was.
        val set=ConstraintSet()
        set.clone(helper?.itemView?.findViewById<ConstraintLayout>(R.id.layout_image_root))
        if(blockView!=null){
            set.constrainPercentWidth(blockView.id,0F)
            set.constrainPercentHeight(blockView.id,0F)
            set.setDimensionRatio(blockView.id,item?.imageRatio)
        }
        set.applyTo(helper?.itemView?.findViewById<ConstraintLayout>(R.id.layout_image_root))
        val textName=helper?.itemView?.findViewById<TextView>(R.id.textName)
        if (textName != null) {
            // Only the exact string "16:9" gets the first label; any other ratio, or a null item,
            // gets the second.
            textName.text = if("16:9".equals(item?.imageRatio)) '横'.toString() +"版" else  '竖'.toString() +"版"
        }
        val imagSelect=helper?.itemView?.findViewById<ImageView>(R.id.image_selected)
        if(imagSelect!=null){
            imagSelect.visibility= if(item?.selected==true) View.VISIBLE else View.GONE
        }
    }
}
