/*
 * Binds each aspect-ratio option into a row. A ConstraintSet reshapes the preview block to the
 * item's ratio string, the same string is shown as the label, and a mark appears on the chosen
 * option.
 */
package cn.drarivo.qianhui.ui.pic.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomePicCreateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PicRatiosListAdapter(layoutId: Int, mData: ArrayList<HomePicCreateBean.RatioSelect>) : BaseQuickAdapter<HomePicCreateBean.RatioSelect, BaseViewHolder>(layoutId,mData) {


    override fun convert(helper: BaseViewHolder?, item: HomePicCreateBean.RatioSelect?) {
        val imageView=helper?.itemView?.findViewById<ImageView>(R.id.image_block)
        val set = ConstraintSet()
        val constraintLayout=helper?.itemView?.findViewById<ConstraintLayout>(R.id.layout_image_root)
        // Cloning the row's current constraints on every bind keeps the layout's other rules and
        // changes only the block's.
        set.clone(constraintLayout)
        imageView?.let {
            set.constrainPercentWidth(imageView.id,0f)
            set.constrainPercentHeight(imageView.id,0f)
            // The ratio string sets the block's width-to-height proportion, so with "16:9" a block
            // 90 pixels high becomes 160 pixels wide.
            set.setDimensionRatio(imageView.id,item?.imageRatio)

        }
        val constraintLayout1=helper?.itemView?.findViewById<ConstraintLayout>(R.id.layout_image_root)
        // Edits on the set do nothing to the views until they are applied back to the root layout.
        set.applyTo(constraintLayout1);
        val textName=helper?.itemView?.findViewById<TextView>(R.id.textName)
        textName?.text=item?.imageRatio

        val imagSel=helper?.itemView?.findViewById<ImageView>(R.id.image_selected)
        // Unlike the model list's overlays, GONE takes the mark out of the layout when the option
        // is unselected.
        imagSel?.visibility=if (item?.selected==true) View.VISIBLE else View.GONE
    }
}
