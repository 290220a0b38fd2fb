/*
 * Shows each suggested lyric tag as "#" followed by the string in the item's text view; a null
 * item would render as "#null".
 */
package cn.drarivo.qianhui.ui.music.lyric

import android.widget.TextView

import cn.drarivo.qianhui.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LyricTextListAdapter(layoutId: Int, mData: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.itemView?.findViewById<TextView>(R.id.text)?.text = "#$item"
    }
}
