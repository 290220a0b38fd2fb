/*
 * Handles the permission outcome for CreateFromOnePicActivity: photo capture starts only when
 * every requested permission is granted, while partial grants and denials just show a toast.
 */
package cn.drarivo.qianhui.ui.home.onePic

import android.content.Context
import cn.drarivo.qianhui.utils.ext.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionResultListener(private val createActivity: CreateFromOnePicActivity) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) {
            createActivity.toast("获取部分权限成功，但部分权限未正常授予")
            return
        }
        createActivity.mViewModel.takePhoto(createActivity)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // A permanent denial also opens the app's system permission settings, because asking again
        // in the app cannot succeed.
        if (doNotAskAgain) {
            createActivity.toast("被永久拒绝授权，请手动授予权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(createActivity as Context, permissions)
        } else {
            createActivity.toast("获取权限失败")
        }
    }
}
