/*
 * Tests the praise screen: the picture is picked as a cropped result, the selector config must
 * hold a crop engine, and the request carries style 1's name with the cropped upload.
 */
package cn.drarivo.qianhui.ui.home.praise

import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.home.PicTools
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PraiseActivityTest {

    @Test
    fun praisesTheSquareCroppedPicture() {
        PicTools.signIn("13900000813")
        val screen = PicTools.open(PraiseActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        // cropped = true asks pick for the cropped file, which is the one isUploadOf must match.
        val cropped = PicTools.pick(b.layoutChoosePicBg, "praise.png", cropped = true)
        val gallery = SelectorProviders.getInstance().selectorConfig
        // Either crop engine suffices; the check fails only when the selector has neither.
        assertTrue("the gallery crops", gallery.cropFileEngine != null || gallery.cropEngine != null)
        PicTools.click(b.recColor, 1)
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_photo_praise_image")

        // Style position 1 is expected to send this name.
        assertEquals("氛围感", sent.params.getString("name"))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], cropped))
    }
}
