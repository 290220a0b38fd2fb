/*
 * Saves the adapter's image path as a JPEG through the download helper, turning on loading and the
 * download flag first. It then handles each string the helper passes back. Every context access is
 * null-safe, so a null context skips that step.
 */
package cn.drarivo.qianhui.ui.pic.info

import android.text.TextUtils
import cn.drarivo.qianhui.utils.MyDownloadFileUtils
import cn.drarivo.qianhui.utils.ext.toast
import com.luck.picture.lib.basic.PictureMediaScannerConnection

internal class ImagePagerAdapterSaveAction(
    private val adapter: MyPictureSelectorTransparentActivity.ImagePagerAdapter,
    private val path: String
) : () -> Unit {

    override operator fun invoke() {
        adapter.context?.mViewModel?.showLoading()
        adapter.context?.setDownLoading(true)
        MyDownloadFileUtils.saveLocalFile(
            adapter.context,
            path,
            "image/jpeg",
        ) {
            try {
                // The literal "*done*" marks completion, an empty string means failure, and any
                // other value is taken as the saved file's path.
                if ("*done*" == it) {
                    adapter.context?.setDownLoading(false)
                    adapter.context?.mViewModel?.endLoading()
                } else if (TextUtils.isEmpty(it)) {
                    adapter.context?.toast("图片保存失败")
                } else {
                    PictureMediaScannerConnection(adapter.context, it)
                    adapter.context?.toast("文件成功保存至相册")
                }
            } catch (e: Exception) {
                // save errors are ignored; the loading state is reset below
            } finally {
                // Runs after every callback value, so loading ends after either toast as well.
                adapter.context?.setDownLoading(false)
                adapter.context?.mViewModel?.endLoading()
            }
        }
    }
}
