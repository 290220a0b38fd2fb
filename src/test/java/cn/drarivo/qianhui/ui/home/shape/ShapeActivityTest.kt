/*
 * Tests the lip-sync screen, which needs a video and an audio file. After both are chosen, create
 * shows a points quote. Declining it sends nothing. Accepting sends exactly one request carrying
 * both uploads, with extVideo true, and then HisoryActivity starts at position 1.
 */
package cn.drarivo.qianhui.ui.home.shape

import android.view.View
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.home.ToolScreens
import cn.drarivo.qianhui.utils.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShapeActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun lipSyncQuotesThePointsAndCreatesOnlyOnYes() {
        ToolScreens.signIn("13900000910")
        val activity = ToolScreens.launch(ShapeActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }

        // With only the video chosen, create asks for audio.
        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("talk.mp4"))
        b.btnCreate.performClick()
        assertEquals("请添加音频", ToolScreens.toast())
        // The audio file is chosen through layoutCustomerSetup, a second selector entry point.
        ToolScreens.choose(b.layoutCustomerSetup, ToolScreens.file("voice.m4a"))
        awaitMain { b.recRatio.findViewHolderForAdapterPosition(1) != null }
        b.recRatio.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        b.btnCreate.performClick()
        // The quote text keeps its leading space and is compared exactly.
        assertEquals(" 本次消耗20积分", ToolScreens.awaitQuote())
        // No is answered first and yes second. The count of exactly one request below shows the no
        // sent nothing.
        ToolScreens.answerDialog(yes = false)
        b.btnCreate.performClick()
        ToolScreens.awaitQuote()
        ToolScreens.answerDialog(yes = true)

        val sent = ToolScreens.awaitRequest("/ai_video/generate_shape")
        assertEquals(1, ToolScreens.standIn.backend.requests("/ai_video/generate_shape").size)
        assertTrue(sent.getString("videoUrl").startsWith("http"))
        assertTrue(sent.getString("audioUrl").startsWith("http"))
        assertEquals(true, sent.getBoolean("extVideo"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
