/*
 * Binds each HomePicBean to a grid cell by loading its showImage into the image view and showing
 * the name label. The label is registered as a child click target, so taps on it reach the host's
 * item-child listener instead of the item-click listener.
 */
package cn.drarivo.qianhui.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomePicListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class HomePicRecFragmentListAdapter(layoutId: Int, mData: ArrayList<HomePicListBean.HomePicBean>) :
    BaseQuickAdapter<HomePicListBean.HomePicBean, BaseViewHolder>(layoutId, mData) {


    override fun convert(helper: BaseViewHolder?, item: HomePicListBean.HomePicBean?) {
        helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
            GlideUtil.loadImageContext(mContext, it, item?.showImage, R.drawable.shape_black_round_r10)
        }
        // The label is made visible on every bind, whether the view is new or recycled.
        helper?.itemView?.findViewById<TextView>(R.id.textName)?.setVisibility(View.VISIBLE)
        // Without this registration, setOnItemChildClickListener on the adapter would never fire
        // for taps on textName.
        helper?.addOnClickListener(R.id.textName)
    }
}
