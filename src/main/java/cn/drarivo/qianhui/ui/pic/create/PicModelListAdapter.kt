/*
 * Binds each model entry into a list row, showing its cover picture and its name, plus two
 * overlays that appear only for the selected model.
 */
package cn.drarivo.qianhui.ui.pic.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomePicCreateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class PicModelListAdapter(layoutId: Int, mData: ArrayList<HomePicCreateBean.ModelInfoBean>) : BaseQuickAdapter<HomePicCreateBean.ModelInfoBean, BaseViewHolder>(layoutId,mData) {
    override fun convert(helper: BaseViewHolder?, item: HomePicCreateBean.ModelInfoBean?) {
        val view=helper?.itemView?.findViewById<ImageView>(R.id.image)
        view?.let {
            // The cover URL and a rounded placeholder drawable go to the shared image helper,
            // which crops the picture to fill the image view.
            GlideUtil.loadImageCenterCrop(mContext,it,item?.cover,R.drawable.shape_black_round_r10)
        }
        val textName=helper?.itemView?.findViewById<TextView>(R.id.textName)
        textName?.text=item?.name
        val view1=helper?.itemView?.findViewById<View>(R.id.card_bg)
        // A null item or flag counts as unselected; INVISIBLE rather than GONE keeps the overlay's
        // space, so the row does not resize when the selection changes.
        view1?.visibility=if (item?.selected==true)View.VISIBLE else View.INVISIBLE
        val view2=helper?.itemView?.findViewById<View>(R.id.card_check)
        // Uses the same test as the background, so the check mark and background always show or
        // hide together.
        view2?.visibility=if (item?.selected==true)View.VISIBLE else View.INVISIBLE
    }
}
