/*
 * Saves the image at path as JPEG when invoked, putting the adapter's context into a loading state
 * while MyDownloadFileUtils works. Its string callback picks the outcome: "*done*" ends loading,
 * an empty string shows a failure toast, and any other value is taken as the saved file's path,
 * which is media-scanned and confirmed with a toast.
 */
package cn.drarivo.qianhui.ui.video.info

import android.text.TextUtils
import cn.drarivo.qianhui.utils.MyDownloadFileUtils
import cn.drarivo.qianhui.utils.ext.toast
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.utils.ToastUtils

class SaveImageAction(
    private val adapter: MyVideoSelectorTransparentActivity.ImagePagerAdapter,
    private val path: String
) : () -> Unit {
    override fun invoke() {
        adapter.context?.setDownLoading(true)
        adapter.context?.mViewModel?.showLoading()
        MyDownloadFileUtils.saveLocalFile(adapter.context, path, "image/jpeg") {
            try {
                if ("*done*" == it) {
                    adapter.context?.setDownLoading(false)
                    adapter.context?.mViewModel?.endLoading()
                } else if (TextUtils.isEmpty(it)) {
                    adapter.context?.toast("视频保存失败")
                } else {
                    PictureMediaScannerConnection(adapter.context, it)
                    ToastUtils.showToast(adapter.context, "文件成功保存至相册")
                }
            } catch (e: Exception) {
                // a failed callback still ends the loading state below
            } finally {
                // Runs after every callback, so loading also ends after a path, an empty result or
                // an exception; each step is skipped when the context is null.
                adapter.context?.setDownLoading(false)
                adapter.context?.mViewModel?.endLoading()
            }
        }
    }
}
