/*
 * Renders a TagSelectBean as a text chip with two stacked labels, a normal one and a pressed one,
 * and picks which one is visible from the item's selected flag.
 */
package cn.drarivo.qianhui.ui.music.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.TagSelectBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MusicTextListAdapter(layoutId: Int, mData: ArrayList<TagSelectBean>) :
        BaseQuickAdapter<TagSelectBean, BaseViewHolder>(layoutId, mData) {
    override fun convert(holder: BaseViewHolder?, item: TagSelectBean?) {
        holder?.getView<TextView>(R.id.tv_name)?.text = item?.tag
        holder?.getView<TextView>(R.id.tv_name_press)?.text = item?.tag
        // A null item falls to the unselected branch. Both labels always get the same text, so
        // only visibility changes between states, and INVISIBLE keeps the chip's size fixed.
        if (item!=null&&item.selected) {
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name)?.visibility = View.INVISIBLE
        } else {
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name)?.visibility = View.VISIBLE
        }
    }
}
