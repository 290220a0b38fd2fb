/*
 * Tests the sticker-video screen's tip flow. The first tap on the picture area shows a tip layer
 * instead of the selector. Ticking the tip and choosing through its button hides the layer and
 * stores the tip preference as false. Create then sends template 1's name and modelId, and
 * HisoryActivity starts with position 1.
 */
package cn.drarivo.qianhui.ui.home.emoji

import android.view.View
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.home.ToolScreens
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.utils.PerferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun stickerVideoShowsTheTipBeforeTheFirstPickAndSendsTheTemplate() {
        ToolScreens.signIn("13900000903")
        val activity = ToolScreens.launch(EmojiActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }
        awaitMain { b.recColor.findViewHolderForAdapterPosition(1) != null }
        b.recColor.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // No file is handed over here; the tap must only reveal layoutToast.
        b.layoutChoosePicBg.performClick()
        assertEquals(View.VISIBLE, b.layoutToast.visibility)
        // Tapping layoutTip ticks the tip, shown by imageTipYes.
        b.layoutTip.performClick()
        assertEquals(View.VISIBLE, b.imageTipYes.visibility)
        // The file is chosen through the button inside the tip layer, not the picture area.
        ToolScreens.choose(b.btnChoosePic, ToolScreens.file("face.png"))
        assertEquals(View.GONE, b.layoutToast.visibility)
        // The read defaults to true, so false proves a value was stored.
        assertFalse(PerferencesUtil.getinstance(activity).getBoolean(Config.sp_show_choose_image_tip, true))

        b.btnCreate.performClick()
        val sent = ToolScreens.awaitRequest("/ai_video/generate_emoji")
        assertEquals("惊讶", sent.getString("name"))
        // Template position 1 is expected to send the name and the modelId emoji-2 together.
        assertEquals("emoji-2", sent.getString("modelId"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
