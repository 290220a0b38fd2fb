/*
 * Checks the file upload done by TakePhotoViewModel.getOssPolicy. A success hands back a URL under
 * the backend's uploads path that serves the same bytes, and a failure reports a message. The
 * upload helper turns the listener into a pair of URL and failure and polls until one of them is
 * set. The tests then expect exactly one of the two to be non-null.
 */
package cn.drarivo.qianhui.ui.pic.create

import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TakePhotoViewModelTest {
    private val standIn = StandIn.get()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStandIn() {
        ComConfig.setProxy(true)
    }

    private fun upload(path: String): Pair<String?, String?> {
        var url: String? = null
        var failure: String? = null
        TakePhotoViewModel(app).getOssPolicy("LX_ASSET_IMAGE", path, object : TakePhotoViewModel.MyUploadListener {
            override fun onSuccess(u: String) { url = u }
            override fun onFail(msg: String) { failure = msg }
        })
        // Either callback ends the wait. If neither is ever called, the wait is not met.
        awaitMain { url != null || failure != null }
        return url to failure
    }

    @Test
    fun uploadsTheLocalFileAndHandsBackItsUrl() {
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn("13900000601")))
        val file = File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }

        val (url, failure) = upload(file.path)

        assertNull(failure)
        // The URL path contains the asset type in lower case: LX_ASSET_IMAGE becomes
        // lx_asset_image. The URL is also the message if the assertion fails.
        assertTrue(url, url!!.startsWith(Backend.FILES + "uploads/lx_asset_image/"))
        // Reading the URL back from the backend gives the same three bytes that were written.
        assertArrayEquals(byteArrayOf(7, 8, 9), standIn.backend.file(url))
    }

    @Test
    fun reportsWhyTheUploadFailed() {
        val file = File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1)) }
        // With a token the backend does not know, the upload fails. The oss_callback count must
        // stay the same, so the confirming step is never reached.
        ComConfig.setHttpHead(hashMapOf("token" to "signed-out"))
        val confirmed = standIn.backend.requests("/upload/oss_callback").size
        val (url, failure) = upload(file.path)
        assertNull(url)
        assertTrue(failure!!.isNotEmpty())
        assertEquals(confirmed, standIn.backend.requests("/upload/oss_callback").size)

        // A path with no file behind it gives no URL and the expected failure message.
        assertEquals(null to "文件不存在", upload(File(app.cacheDir, "none.png").path))
    }
}
