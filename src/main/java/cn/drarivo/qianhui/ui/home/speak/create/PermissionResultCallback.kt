/*
 * Reacts to the result of the recording permission request for SpeakCreateFragment. A full grant
 * makes the fragment's sound-recording layout visible. A partial grant or a denial only shows a
 * toast, and a permanent denial also opens the system permission settings page.
 */
package cn.drarivo.qianhui.ui.home.speak.create

import android.view.View

import cn.drarivo.qianhui.utils.ext.toast

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 说一声：权限回调
 */
class PermissionResultCallback(private val fragment: SpeakCreateFragment) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

        // With a partial grant the recording layout is left unchanged, since only allGranted set
        // to true reaches the else branch.
        if (!allGranted) {
            fragment.toast("获取部分权限成功，但部分权限未正常授予")
            return
        } else {
            fragment.mBinding?.layoutSoundRecording?.visibility = View.VISIBLE
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            fragment.toast("被永久拒绝授权，请手动授予权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(fragment.mContext, permissions)
        } else {
            fragment.toast("获取权限失败")
        }
    }
}
