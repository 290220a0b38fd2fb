/*
 * Puts a two-button explanation dialog, built with DialogUtil, in front of the recording
 * permission request that the XXPermissions library makes for SpeakCreateFragment. Only when the
 * user confirms does the request go on to PermissionFragment with the original permission list and
 * callback. Declining closes the dialog without any call to the callback.
 */
package cn.drarivo.qianhui.ui.home.speak.create

import android.app.Activity

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.utils.DialogUtil

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragment

/**
 * 说一声权限拦截器
 */
class PermissionInterceptor(private val fragment: SpeakCreateFragment) :
    OnPermissionInterceptor {

    override fun launchPermissionRequest(
        activity: Activity, allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {


        // The message is the app name resource followed by a fixed text explaining the recording
        // request.
        DialogUtil.DialogTwoBtnPermission(
            fragment.mContext, "权限获取",
            fragment.getString(R.string.app_name) + "即将向您获取\n录音权限,\n以完成录制语音操作",
            object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String?, position: Int) {
                    // This passes a new interceptor that has only the interface's default methods,
                    // rather than this object.
                    PermissionFragment.launch(
                        activity, allPermissions, object : OnPermissionInterceptor {},
                        callback
                    )
                }

                override fun confirmationNo(tag: String?, position: Int) {
                }

            },
        )

    }

}
