/*
 * Shows each PickerSelectBean as a chip with two stacked labels holding the same showStr: a plain
 * one, and a pressed one over a highlight image. The selected flag picks which layer is shown, so
 * callers toggle item.selected and refresh to redraw.
 */
package cn.drarivo.qianhui.ui.home.line

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.PickerSelectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnePicListAdapter(layoutId: Int, mData: ArrayList<PickerSelectBean>) :
    BaseQuickAdapter<PickerSelectBean, BaseViewHolder>(layoutId, mData) {

    override fun convert(holder: BaseViewHolder?, item: PickerSelectBean?) {
        holder?.getView<TextView>(R.id.tv_name)?.text = item?.showStr
        // Both labels get the text on every bind, so a change of state only swaps visibility.
        holder?.getView<TextView>(R.id.tv_name_press)?.text = item?.showStr
        // A null item takes the unselected branch.
        if (item != null && item.selected){
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name)?.visibility = View.INVISIBLE
        }else{
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name)?.visibility = View.VISIBLE
        }
    }
}
