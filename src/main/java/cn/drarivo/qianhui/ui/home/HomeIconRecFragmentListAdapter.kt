/*
 * Binds each HomeIconListBean to a row by loading its icon into the image view, with a rounded
 * black shape as placeholder, and writing its text into the text view.
 */
package cn.drarivo.qianhui.ui.home

import android.widget.ImageView
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeIconListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class HomeIconRecFragmentListAdapter(layoutId: Int, mData: ArrayList<HomeIconListBean>) :
    BaseQuickAdapter<HomeIconListBean, BaseViewHolder>(layoutId, mData) {


    override fun convert(helper: BaseViewHolder?, item: HomeIconListBean?) {
        helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
            // If the item or its icon is null, 0 is passed to GlideUtil as the image source.
            GlideUtil.loadImageContext(mContext, it, item?.icon ?: 0, R.drawable.shape_black_round_r10)
        }
        helper?.itemView?.findViewById<TextView>(R.id.text)?.text = item?.text
    }
}
