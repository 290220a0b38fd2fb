/*
 * Follows the same flow as the first-image callback, but a full grant starts the photo flow with
 * result type 203. A partial grant only shows a toast, and a permanent refusal opens the app's
 * system permission page.
 */
package cn.drarivo.qianhui.ui.video.create

import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.utils.ext.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class VideoCreatePermissionCallbackSecondImage (private val fragment: VideoCreateFragment) : OnPermissionCallback {


    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) {
            toast(fragment, "获取部分权限成功，但部分权限未正常授予")
            return
        }
        // Same call as VideoCreatePermissionCallbackFirstImage but with result type 203 instead of 202.
        fragment.mViewModel.takePhotoResultType(fragment.activity as MainActivity, 203)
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
