/*
 * Robolectric test for the watermark-removal screen. The random-prompt button is visible and fills
 * one of two prompts. A prompt typed with surrounding spaces must then be sent trimmed, together
 * with an http video URL, and history opens at position 1.
 */
package cn.drarivo.qianhui.ui.home.videowater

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
class VideoWaterActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun watermarkRemovalSendsTheVideoAndTheTypedPrompt() {
        ToolScreens.signIn("13900000909")
        val activity = ToolScreens.launch(VideoWaterActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.textEditRandom.visibility)
        b.textEditRandom.performClick()
        assertTrue(b.editText.text.toString(), b.editText.text.toString() in listOf("去掉右下角的标志", "去掉顶部的字幕"))

        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("marked.mp4"))
        // The padding spaces check that the screen trims the prompt before sending it.
        b.editText.setText("  去掉右下角的标志 ")
        b.btnCreate.performClick()
        val sent = ToolScreens.awaitRequest("/ai_video/generate_video_watermark")
        assertEquals("去掉右下角的标志", sent.getString("prompt"))
        assertTrue(sent.getString("videoUrl").startsWith("http"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
