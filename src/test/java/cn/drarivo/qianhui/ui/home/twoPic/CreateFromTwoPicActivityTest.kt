/*
 * Robolectric tests for the two-picture screen started with the CLOTHING_IMAGE banner extra. One
 * test picks a person picture and a clothes picture through the two pickers. The clothing request
 * must then carry uploads of both as imageUrl and twoImageUrl, with mode newYearImage. The other
 * test fills both pictures from an EventBus EventCommon that carries their URLs. It checks that
 * the request sends those URLs unchanged.
 */
package cn.drarivo.qianhui.ui.home.twoPic

import android.content.Intent
import android.os.Looper
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.ui.home.PicTools
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // The mode is asserted as the screen sends it and is not derived from the banner extra.
        assertEquals("newYearImage", sent.params.getString("mode"))
    }

    @Test
    fun makeSameRefillsBothPictures() {
        PicTools.signIn("13900000818")
        val start = Intent(PicTools.app, CreateFromTwoPicActivity::class.java).putExtra("banner", "CLOTHING_IMAGE")
        val screen = PicTools.open(CreateFromTwoPicActivity::class.java, start) { it.mBinding.btnCreateToast }
        val person = Backend.mediaUrl("person.png")
        val clothes = Backend.mediaUrl("clothes.png")
        // The JSON uses inImageUrl and modeUrl, which must come out as imageUrl and twoImageUrl in
        // the request below.
        EventBus.getDefault().post(EventCommon(1015, """{"inImageUrl":"$person","modeUrl":"$clothes"}"""))
        // Idling runs whatever the event's handling left on the main looper before create is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = PicTools.create(screen, screen.mBinding.btnCreate, "/ai_image/generate_clothing_image")
        // URLs that are already remote are sent as they are.
        assertEquals(person, sent.params.getString("imageUrl"))
        assertEquals(clothes, sent.params.getString("twoImageUrl"))
    }
}
