/*
 * Intercepts a permission request and first shows a two-button dialog explaining that camera and
 * storage access are needed to upload an image. The real request starts only after the user
 * confirms.
 */
package cn.drarivo.qianhui.ui.home.onePic

import android.app.Activity
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.utils.DialogUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor

class PermissionRationaleListener(private val createActivity: CreateFromOnePicActivity) :
    OnPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        // The dialog is hosted by createActivity, while the activity, permissions and callback
        // passed in by the library go on for the real launch.
        DialogUtil.DialogTwoBtnPermission(
            createActivity,
            "权限获取",
            "${createActivity.getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
            PermissionRequestConfirmListener(
                activity,
                allPermissions,
                callback
            )
        )
    }
}
