/*
 * Handles a dialog's confirm button. It ticks the main agreement checkbox, then either reloads the
 * goods list when none is loaded, or requests Alipay or WeChat pay info for the checked item,
 * depending on isAliPay.
 */
package cn.drarivo.qianhui.ui.my.pay.member

import cn.drarivo.qianhui.utils.DialogUtil

/**
 * 确定按钮点击监听事件
 */
class PreUiConfirmationListener internal constructor(private val activity: PayMentActivity) :
    DialogUtil.ConfirmationListener {
    override fun confirmationYes(tag: String?, position: Int) {
        activity.mBinding?.cbLoginCheck?.isChecked = true
        val list = activity.allDataList
        if (list.isNullOrEmpty()) {
            activity.mViewModel?.getGoodsList(true)
        } else {
            // Only the first checked item is paid for. If no item is checked, no request is made.
            for (index in list.indices) {
                if (list[index].isChecked) {
                    if (activity.isAliPay) {
                        activity.mViewModel!!.getALiPayInfo(list[index].goodsId)
                    } else {
                        activity.mViewModel!!.getWXPayInfo(list[index].goodsId)
                    }
                    break
                }
            }
        }
    }

    override fun confirmationNo(tag: String?, position: Int) {}
}
