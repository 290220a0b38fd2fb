/*
 * Saves an image for the activity as a JPEG, wrapping the download helper call with loading and
 * download-flag updates. The path may be null and is passed to the helper unchanged. Each callback
 * string is classed as done, failure or saved path.
 */
package cn.drarivo.qianhui.ui.pic.info

import android.text.TextUtils
import cn.drarivo.qianhui.utils.MyDownloadFileUtils
import cn.drarivo.qianhui.utils.ext.toast
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.utils.ToastUtils

internal class SetupFragmentSaveAction(
    private val activity: MyPictureSelectorTransparentActivity,
    private val path: String?
) : () -> Unit {

    override operator fun invoke() {
        activity.mViewModel?.showLoading()
        activity.setDownLoading(true)
        MyDownloadFileUtils.saveLocalFile(
            activity,
            path,
            "image/jpeg",
        ) {
            try {
                // "*done*" ends loading; an empty string shows the failure toast.
                if ("*done*" == it) {
                    activity.setDownLoading(false)
                    activity.mViewModel?.endLoading()
                } else if (TextUtils.isEmpty(it)) {
                    activity.toast("图片保存失败")
                } else {
                    // Other values are the saved path, which goes to the media scanner before the
                    // success toast.
                    PictureMediaScannerConnection(activity, it)
                    ToastUtils.showToast(activity, "文件成功保存至相册")
                }
            } catch (e: Exception) {
                // save errors are ignored; the loading state is reset below
            } finally {
                // Always clears the download flag and loading after each callback, whichever
                // branch ran or threw.
                activity.setDownLoading(false)
                activity.mViewModel?.endLoading()
            }
        }
    }
}
