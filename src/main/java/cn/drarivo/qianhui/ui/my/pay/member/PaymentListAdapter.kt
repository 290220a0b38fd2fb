/*
 * Binds each PaymentInfo row of the payment list. It fills in the name, price, average price and
 * unit, and shows the struck-through original price and the saving only when price and original
 * price differ. The first row is styled apart from the rest, with a wider 120:114 image area, a
 * visible title and a bold red average price. Checked items get the pressed background and the
 * highlight view.
 */
package cn.drarivo.qianhui.ui.my.pay.member

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.PaymentInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 支付金额列表适配器
 */
class PaymentListAdapter(layoutId: Int, mData: ArrayList<PaymentInfo>) : BaseQuickAdapter<PaymentInfo, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: PaymentInfo?) {
        helper?.itemView?.findViewById<TextView>(R.id.textName)?.text = item?.goodsName
        helper?.itemView?.findViewById<TextView>(R.id.text_price)?.text = item?.price
        val visible = if (item?.price == item?.originalPrice) View.INVISIBLE else View.VISIBLE
        helper?.itemView?.findViewById<TextView>(R.id.text_old_price)?.text = "¥${item?.originalPrice}"
        helper?.itemView?.findViewById<TextView>(R.id.text_old_price)?.visibility = visible
        helper?.itemView?.findViewById<View>(R.id.text_old_price_line)?.visibility = visible
        helper?.itemView?.findViewById<TextView>(R.id.text_price_toast)?.visibility = visible
        // The saving is originalPrice minus price after converting both to Long, with a missing
        // price counting as 0. For example, 198 and 128 give 已优惠70元.
        val l = item?.originalPrice?.toLong()?.minus(item.price?.toLong() ?: 0L)
        helper?.itemView?.findViewById<TextView>(R.id.text_price_toast)?.text = "已优惠${l}元"
        //平均价格
        helper?.itemView?.findViewById<TextView>(R.id.text_avgPrice)?.text = item?.avgPrice
        //平均价格单位
        helper?.itemView?.findViewById<TextView>(R.id.text_price_avgUnit)?.text = "/${item?.avgUnit}"

        // 第一项使用更宽的比例
        val s = if (helper?.absoluteAdapterPosition == 0) "120:114" else "95:114"
        val view: View? = helper?.itemView?.findViewById<ConstraintLayout>(R.id.imageTopLayout)
        val constraintSet = ConstraintSet()
        if (s != constraintSet.getParameters(R.id.imageTopLayout).layout.dimensionRatio) {
            // The set is cloned from the item's root, and the image area's percent width and
            // height are set to zero so only the dimension ratio sizes it. The set is then applied
            // back to the root.
            constraintSet.clone(helper?.itemView?.findViewById<ConstraintLayout>(R.id.root))
            if (view != null) {
                constraintSet.constrainPercentWidth(view.id, 0F)
                constraintSet.constrainPercentHeight(view.id, 0F)
                constraintSet.setDimensionRatio(view.id, s)
            }
            constraintSet.applyTo(helper?.itemView?.findViewById<ConstraintLayout>(R.id.root))
        }

        //标题
        helper?.itemView?.findViewById<View>(R.id.textTitle)?.visibility =
            if (helper?.absoluteAdapterPosition == 0) View.VISIBLE else View.INVISIBLE

        //平均价格
        val rmb: TextView? = helper?.itemView?.findViewById<TextView>(R.id.text_avgPrice)
        if (rmb != null) {
            // Views are recycled, so the else branch must restore normal weight and white text.
            // Otherwise a reused view from row 0 would keep the red bold style.
            if (helper?.absoluteAdapterPosition == 0) {
                rmb.setTypeface(null, Typeface.BOLD)
                rmb.setTextColor(Color.parseColor("#FFFF2000"))
            } else {
                rmb.setTypeface(null, Typeface.NORMAL);
                rmb.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
        }

        // The background and the highlight view follow isChecked, so the adapter must be refreshed
        // after the checked flag changes for the selection to show.
        helper?.itemView?.findViewById<ConstraintLayout>(R.id.imageTopLayout)
            ?.setBackgroundResource(if (item?.isChecked == true) R.mipmap.icon_ali_item_press else R.drawable.bg_stroke1_r15)

        val layout_top_bg = helper?.itemView?.findViewById<View>(R.id.layout_choose_pic_bg)
        layout_top_bg?.visibility = if (item?.isChecked == true) View.VISIBLE else View.INVISIBLE
    }

}
