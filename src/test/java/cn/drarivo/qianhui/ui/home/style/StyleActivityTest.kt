/*
 * Robolectric test for the restyle screen, driven through the PicTools helpers. It picks a picture
 * and taps the style row at index 1. It then checks that the request to the style path names that
 * style and carries an upload of the picked picture.
 */
package cn.drarivo.qianhui.ui.home.style

import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.home.PicTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StyleActivityTest {

    @Test
    fun restylesThePictureInTheChosenStyle() {
        PicTools.signIn("13900000812")
        val screen = PicTools.open(StyleActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        val picture = PicTools.pick(b.layoutChoosePicBg, "style.png")
        // Row 1 of recColor is the style whose name, 油画, is expected in the request.
        PicTools.click(b.recColor, 1)
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_style_reset_image")

        assertEquals("油画", sent.params.getString("name"))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], picture))
    }
}
