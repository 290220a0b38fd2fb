/*
 * Tests the hair-colour screen: create without a picture raises a toast, and after a pick and
 * colour choice the request carries the colour's code and name with the picture's upload.
 */
package cn.drarivo.qianhui.ui.home.hair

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
class HairActivityTest {

    @Test
    fun triesTheChosenHairColourOnThePicture() {
        PicTools.signIn("13900000811")
        val screen = PicTools.open(HairActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        b.btnCreate.performClick()
        assertEquals("请添加图片", PicTools.toast())

        val picture = PicTools.pick(b.layoutChoosePicBg, "hair.png")
        // Colour position 2 is expected to send the colour code and name asserted below.
        PicTools.click(b.recColor, 2)
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_hair_image")

        assertEquals("#5B7C99", sent.params.getString("color"))
        assertEquals("雾霾蓝", sent.params.getString("name"))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], picture))
    }
}
