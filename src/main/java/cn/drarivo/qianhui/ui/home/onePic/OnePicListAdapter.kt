/*
 * Binds a list of PickerSelectBean items into rows through the BaseQuickAdapter library. Each row
 * has a plain label and a pressed label, both given the same showStr, plus a pressed background
 * image. The item's selected flag decides which of these views is shown.
 */
package cn.drarivo.qianhui.ui.home.onePic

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
        // Both labels are filled on every bind, so a recycled row never shows the previous item's
        // text in whichever label becomes visible.
        holder?.getView<TextView>(R.id.tv_name)?.text = item?.showStr
        holder?.getView<TextView>(R.id.tv_name_press)?.text = item?.showStr
        // A null item or a null selected value counts as unselected, because only an exact true
        // enters this branch; INVISIBLE keeps the hidden views' space, so the row size stays the
        // same when selection changes.
        if (item?.selected == true) {
            //选中
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name)?.visibility = View.INVISIBLE
        } else {
            //未选中
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name)?.visibility = View.VISIBLE
        }
    }
}
