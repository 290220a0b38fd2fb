/*
 * Puts the video permission request behind a two-button explanation dialog whose text is the same
 * camera-and-storage wording used by the image interceptors. Yes forwards the activity,
 * permissions and callback unchanged to PermissionFragment.launch. No returns without touching the
 * callback.
 */
package cn.drarivo.qianhui.ui.video.create

import android.app.Activity
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.utils.DialogUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragment

class VideoCreatePermissionRequestVideo (private val fragment: VideoCreateFragment): OnPermissionInterceptor {

        override fun launchPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            callback: OnPermissionCallback?
        ) {
            DialogUtil.DialogTwoBtnPermission(
                fragment.mContext,
                "权限获取",
                fragment.getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限," +
                        "\n以完成图片上传操作",
                object : DialogUtil.ConfirmationListener{
                    override fun confirmationYes(tag: String?, position: Int) {
                        // The default-only interceptor object replaces this one for the actual
                        // launch, and the callback given to this interceptor is passed through as
                        // it is.
                        PermissionFragment.launch(activity, allPermissions, object: OnPermissionInterceptor {}, callback)
                    }

                    override fun confirmationNo(tag: String?, position: Int) {
                    }

                }
            )
        }

}
