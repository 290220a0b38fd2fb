package cn.drarivo.qianhui.ui.home.twoPic

import android.content.Intent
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
class CreateFromTwoPicActivityTest {

    @Test
    fun triesTheClothesOnThePerson() {
        PicTools.signIn("13900000816")
        val start = Intent(PicTools.app, CreateFromTwoPicActivity::class.java).putExtra("banner", "CLOTHING_IMAGE")
        val screen = PicTools.open(CreateFromTwoPicActivity::class.java, start) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        val person = PicTools.pick(b.layoutChoosePicBg, "person.png")
        val clothes = PicTools.pick(b.layoutChoosePicBg2, "clothes.png")
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_clothing_image")

        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], person))
        assertTrue(PicTools.isUploadOf(sent.params["twoImageUrl"], clothes))
        assertEquals("newYearImage", sent.params.getString("mode"))
    }
}
