/*
 * Robolectric test for the video upscale screen. Once its content shows, a clip is chosen and
 * create is tapped. The request to the HD path must carry an http video URL and no prompt key, and
 * the history screen must then open at position 1.
 */
package cn.drarivo.qianhui.ui.home.videohd

import android.view.View
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.home.ToolScreens
import cn.drarivo.qianhui.utils.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoHDActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun upscalingLoadsItsConfigAndSendsTheVideoWithoutAPrompt() {
        ToolScreens.signIn("13900000908")
        val activity = ToolScreens.launch(VideoHDActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }

        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("clip.mp4"))
        b.btnCreate.performClick()
        val sent = ToolScreens.awaitRequest("/ai_video/generate_video_hd")
        assertTrue(sent.getString("videoUrl").startsWith("http"))
        // containsKey rather than an empty value: the upscale request must have no prompt field at
        // all.
        assertFalse(sent.containsKey("prompt"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
