/*
 * Shows a list of strings as rows, writing each one prefixed with "#" into the row's text view.
 */
package cn.drarivo.qianhui.ui.video.create

import android.widget.TextView

import cn.drarivo.qianhui.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TextListAdapter(layoutId: Int, mData: java.util.ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, mData) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A row without R.id.text is skipped silently, and a null item shows as "#null".
        helper?.itemView?.findViewById<TextView?>(R.id.text)?.text ="#"+item
    }

}
