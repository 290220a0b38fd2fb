/*
 * Confirmation listener that ignores the dialog result, since both yes and no do nothing.
 */
package cn.drarivo.qianhui.ui.home.speech

import cn.drarivo.qianhui.utils.DialogUtil

class SetViewConfirmation : DialogUtil.ConfirmationListener {
    override fun confirmationYes(tag: String?, position: Int) {
    }

    override fun confirmationNo(tag: String?, position: Int) {
    }
}
