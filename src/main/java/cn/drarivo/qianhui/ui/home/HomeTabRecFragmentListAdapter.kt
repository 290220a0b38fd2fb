/*
 * Binds each HomeTabsListBean to a tab. The same text is written into two overlapping labels, and
 * only one of them is visible depending on isChecked.
 */
package cn.drarivo.qianhui.ui.home

import android.view.View
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeTabsListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeTabRecFragmentListAdapter(layoutId: Int, mData: ArrayList<HomeTabsListBean>) :
    BaseQuickAdapter<HomeTabsListBean, BaseViewHolder>(layoutId, mData) {


    override fun convert(helper: BaseViewHolder?, item: HomeTabsListBean?) {
        helper?.itemView?.findViewById<TextView>(R.id.text)?.text = item?.text
        // A null item or a false isChecked shows the plain label. Only isChecked == true switches
        // to the pressed one.
        helper?.itemView?.findViewById<TextView>(R.id.text)?.visibility = if (item?.isChecked == true) View.GONE else View.VISIBLE

        helper?.itemView?.findViewById<TextView>(R.id.text_press)?.text = item?.text
        // Always the opposite visibility of the plain label, so exactly one of the two labels
        // shows.
        helper?.itemView?.findViewById<TextView>(R.id.text_press)?.visibility = if (item?.isChecked == true) View.VISIBLE else View.GONE
    }
}
