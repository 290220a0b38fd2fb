/*
 * Handles the answer to the rationale dialog: confirming starts the library's permission request
 * with the saved permissions and callback, and declining does nothing.
 */
package cn.drarivo.qianhui.ui.home.onePic

import android.app.Activity
import cn.drarivo.qianhui.utils.DialogUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment

class PermissionRequestConfirmListener(
    private val activity: Activity,
    private val allPermissions: List<String>,
    private val callback: OnPermissionCallback?
) : DialogUtil.ConfirmationListener {
    override fun confirmationNo(tag: String?, position: Int) {
    }

    override fun confirmationYes(tag: String?, position: Int) {
        // A NoopPermissionInterceptor is passed instead of the rationale interceptor, so this
        // launch does not show the dialog again.
        PermissionFragment.launch(activity, allPermissions, NoopPermissionInterceptor(), callback)
    }
}
