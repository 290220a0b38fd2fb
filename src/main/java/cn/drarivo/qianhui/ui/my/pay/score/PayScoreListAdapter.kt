/*
 * Binds each points package to a grid cell, showing its points and price and choosing the cell
 * background from isChecked.
 */
package cn.drarivo.qianhui.ui.my.pay.score

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.PaymentInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayScoreListAdapter(layoutId: Int, mData: ArrayList<PaymentInfo>) :
    BaseQuickAdapter<PaymentInfo, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: PaymentInfo?) {
        helper?.itemView?.findViewById<TextView>(R.id.text_points)?.text = item?.points
        helper?.itemView?.findViewById<TextView>(R.id.text_price)?.text = "${item?.originalPrice}元"
        // Only the checked package gets the pressed background, so the activity must notify the
        // adapter after moving the flag.
        helper?.itemView?.findViewById<ConstraintLayout>(R.id.imageTopLayout)?.setBackgroundResource(if(item?.isChecked == true) R.mipmap.icon_wechat_item_press else R.mipmap.icon_ali_item)
    }
}
