/*
 * Share callbacks for the pager adapter. Each of the four events, onStart included, ends the host
 * view model's loading state, so loading is dismissed as soon as sharing starts.
 */
package cn.drarivo.qianhui.ui.pic.info

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

internal class ImagePagerShareListener(private val adapter: MyPictureSelectorTransparentActivity.ImagePagerAdapter): UMShareListener {

    override fun onStart(p0: SHARE_MEDIA?) {
        adapter.context?.mViewModel?.endLoading()
    }

    override fun onResult(p0: SHARE_MEDIA?) {
        adapter.context?.mViewModel?.endLoading()

    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        adapter.context?.mViewModel?.endLoading()

    }

    override fun onCancel(p0: SHARE_MEDIA?) {
        adapter.context?.mViewModel?.endLoading()
    }
}
