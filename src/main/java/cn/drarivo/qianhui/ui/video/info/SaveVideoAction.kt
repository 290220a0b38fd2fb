/*
 * Saves the video at path as MP4 when invoked, holding the activity in a loading state while
 * MyDownloadFileUtils works. Its string callback picks the outcome: "*done*" ends loading, an
 * empty string shows a failure toast, and any other value is the saved file's path, which is
 * media-scanned and confirmed with a toast.
 */
package cn.drarivo.qianhui.ui.video.info

import android.content.Context
import android.text.TextUtils
import cn.drarivo.qianhui.utils.MyDownloadFileUtils
import cn.drarivo.qianhui.utils.ext.toast
import com.luck.picture.lib.basic.PictureMediaScannerConnection

class SaveVideoAction(
    private val activity: MyVideoSelectorTransparentActivity,
    // the activity's protected mContext, handed in by the activity
    private val mContext: Context,
    private val path: String
) : () -> Unit {
    override fun invoke() {
        activity.setDownLoading(true)
        activity.mViewModel?.showLoading()
        MyDownloadFileUtils.saveLocalFile(mContext, path, "video/mp4") {
            try {
                if ("*done*" == it) {
                    activity.setDownLoading(false)
                    activity.mViewModel?.endLoading()
                } else if (TextUtils.isEmpty(it)) {
                    mContext.toast("视频保存失败")
                } else {
                    PictureMediaScannerConnection(mContext, it)
                    mContext.toast("文件成功保存至相册")
                }
            } catch (e: Exception) {
                // a failed callback still ends the loading state below
            } finally {
                // Runs after every callback, so loading also ends after a path, an empty result or
                // an exception thrown while handling it.
                activity.setDownLoading(false)
                activity.mViewModel?.endLoading()
            }
        }
    }
}
