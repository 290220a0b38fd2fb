/*
 * Receives the outcome of the video permission request. A full grant calls takeVideo on the view
 * model, and a partial grant only shows a toast. A permanent refusal sends the user to the app's
 * system permission page, while an ordinary refusal shows a toast.
 */
package cn.drarivo.qianhui.ui.video.create

import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.utils.ext.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class VideoCreatePermissionCallbackVideo (private val fragment: VideoCreateFragment) : OnPermissionCallback {


    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) {
            toast(fragment, "获取部分权限成功，但部分权限未正常授予")
            return
        }
        fragment.mViewModel.takeVideo(fragment.activity as MainActivity)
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
