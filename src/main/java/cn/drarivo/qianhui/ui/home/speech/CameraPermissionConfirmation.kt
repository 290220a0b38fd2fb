/*
 * Listener for the camera explanation dialog. Confirming launches the real request with the stored
 * activity, permission list and callback. Declining does nothing, so the callback is never called.
 */
package cn.drarivo.qianhui.ui.home.speech

import android.app.Activity

import cn.drarivo.qianhui.utils.DialogUtil

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment

class CameraPermissionConfirmation(private val activity: Activity,
                                   private val allPermissions: List<String>,
                                   private val callback: OnPermissionCallback?) :
                DialogUtil.ConfirmationListener {
    override fun confirmationYes(tag: String?, position: Int) {
        // Passes CameraConfirmedInterceptor rather than CameraPermissionInterceptor, whose request
        // handler only shows this dialog.
        PermissionFragment.launch(activity, allPermissions,
                        CameraConfirmedInterceptor(), callback)
    }

    override fun confirmationNo(tag: String?, position: Int) {
    }
}
