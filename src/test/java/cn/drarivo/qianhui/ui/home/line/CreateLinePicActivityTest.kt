/*
 * Tests line-art colouring: picking option 1 of recPick reveals a second slot for a reference
 * picture. The request then carries both uploads with type "2".
 */
package cn.drarivo.qianhui.ui.home.line

import android.view.View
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
class CreateLinePicActivityTest {

    @Test
    fun coloursTheLineArtAfterTheReferencePicture() {
        PicTools.signIn("13900000817")
        val screen = PicTools.open(CreateLinePicActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        b.btnCreate.performClick()
        assertEquals("请添加图片", PicTools.toast())
        val lines = PicTools.pick(b.layoutChoosePicBg, "lines.png")
        // The second slot is hidden until this option is chosen, so the reference picture can only
        // be picked after it.
        PicTools.click(b.recPick, 1)
        assertEquals(View.VISIBLE, b.layoutSecondPic.visibility)
        val refer = PicTools.pick(b.layoutChoosePicBg2, "refer.png")
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_line_image")

        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], lines))
        // The reference option sends type "2". The EXTRACT_LINE tool on the one-picture screen
        // sends "1".
        assertEquals("2", sent.params.getString("type"))
        assertTrue(PicTools.isUploadOf(sent.params["referImageUrl"], refer))
    }
}
