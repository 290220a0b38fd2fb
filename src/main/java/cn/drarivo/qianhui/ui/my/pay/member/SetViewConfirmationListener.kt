/*
 * Handles a confirm button by ticking the dialog's own checkbox, then paying for the first item in
 * allDataList through Alipay or WeChat, regardless of which item is checked.
 */
package cn.drarivo.qianhui.ui.my.pay.member

import cn.drarivo.qianhui.utils.DialogUtil

/**
 * 确定按钮点击监听事件
 */
class SetViewConfirmationListener internal constructor(private val activity: PayMentActivity) :
    DialogUtil.ConfirmationListener {
    override fun confirmationYes(tag: String?, position: Int) {
        activity.mBinding?.dialogCbLoginCheck?.isChecked = true
        val list = activity.allDataList
        // A null or empty list triggers getGoodsList(true) instead, so list[0] is read only when
        // an item exists.
        if (list.isNullOrEmpty()) {
            activity.mViewModel?.getGoodsList(true)
        } else if (activity.isAliPay) {
            activity.mViewModel!!.getALiPayInfo(list[0].goodsId)
        } else {
            activity.mViewModel!!.getWXPayInfo(list[0].goodsId)
        }
    }

    override fun confirmationNo(tag: String?, position: Int) {}
}
