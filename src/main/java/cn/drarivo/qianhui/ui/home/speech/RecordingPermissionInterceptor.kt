/*
 * Replaces the direct recording permission request with a two-button explanation dialog. The
 * request is launched only when the user confirms, through RecordingPermissionConfirmation, which
 * receives the same activity, permissions and callback.
 */
package cn.drarivo.qianhui.ui.home.speech

import android.app.Activity

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.utils.DialogUtil

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor

class RecordingPermissionInterceptor(private val speechActivity: SpeechActivity) :
                OnPermissionInterceptor {
    override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>,
                                         callback: OnPermissionCallback?) {
        // The dialog is built from speechActivity's context, not from the activity argument.
        DialogUtil.DialogTwoBtnPermission(speechActivity.getMContext(), "权限获取",
                        "${speechActivity.getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                        RecordingPermissionConfirmation(activity, allPermissions, callback))
    }
}
