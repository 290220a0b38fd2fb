/*
 * Handles the camera permission result for a SpeechActivity. A full grant starts photo capture
 * through its view model, and any denial shows a toast. A permanent denial also opens the system
 * permission settings.
 */
package cn.drarivo.qianhui.ui.home.speech

import cn.drarivo.qianhui.utils.ext.toast

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class CameraPermissionCallback(private val speechActivity: SpeechActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant only shows a toast and returns, so capture runs only when every
        // requested permission is granted.
        if (!allGranted) {
            speechActivity.toast("获取部分权限成功，但部分权限未正常授予")
            return
        }
        speechActivity.mViewModel?.takePhoto(speechActivity)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            speechActivity.toast("被永久拒绝授权，请手动授予权限")
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(
                            speechActivity.getMContext(), permissions)
        } else {
            speechActivity.toast("获取权限失败")
        }
    }
}
