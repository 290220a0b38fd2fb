/*
 * Receives the outcome of the first-image permission request. A full grant starts the photo flow
 * through the view model with result type 202, and a partial grant only shows a toast. A denial
 * either shows a toast or, when the refusal is permanent, opens the app's system permission page.
 */
package cn.drarivo.qianhui.ui.video.create

import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.utils.ext.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class VideoCreatePermissionCallbackFirstImage (private val fragment: VideoCreateFragment) : OnPermissionCallback {


    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant stops here, so the photo flow runs only when every requested permission
        // is granted.
        if (!allGranted) {
            toast(fragment, "获取部分权限成功，但部分权限未正常授予")
            return
        }
        // 202 is passed through as the result type; VideoCreatePermissionCallbackSecondImage uses 203 for
        // the same call.
        fragment.mViewModel.takePhotoResultType(fragment.activity as MainActivity, 202)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            toast(fragment, "被永久拒绝授权，请手动授予权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(fragment.mContext, permissions)
        } else {
            toast(fragment, "获取权限失败")
        }
    }
}
