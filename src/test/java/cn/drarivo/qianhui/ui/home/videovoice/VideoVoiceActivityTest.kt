/*
 * Robolectric test for the video dubbing screen. Create is refused without a video, and an 11 MB
 * file is rejected by the 10 MB limit and leaves no video. A normal clip is then accepted and the
 * random button fills the prompt from a fixed list. That exact prompt goes out with an http video
 * URL.
 */
package cn.drarivo.qianhui.ui.home.videovoice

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
class VideoVoiceActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun dubbingNeedsAVideoUnder10MbAndSendsItWithARandomPrompt() {
        ToolScreens.signIn("13900000907")
        val activity = ToolScreens.launch(VideoVoiceActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }

        b.btnCreate.performClick()
        assertEquals("请添加视频", ToolScreens.toast())
        // 11 * 1024 * 1024 bytes is 11 MB, just over the limit, and the delete icon staying GONE
        // shows nothing was kept.
        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("long.mp4", 11 * 1024 * 1024))
        assertEquals("视频最大上传10MB", ToolScreens.toast())
        assertEquals(View.GONE, b.imagePicDelete.visibility)

        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("clip.mp4"))
        assertEquals(View.VISIBLE, b.imagePicDelete.visibility)
        b.textEditRandom.performClick()
        val prompt = b.editText.text.toString()
        // Any of the three prompts passes because the pick is random, and the message argument
        // shows the actual prompt on failure.
        assertTrue(prompt, prompt in listOf("欢快", "温柔", "激昂"))

        b.btnCreate.performClick()
        val sent = ToolScreens.awaitRequest("/ai_video/generate_video_voice")
        assertEquals(prompt, sent.getString("prompt"))
        assertTrue(sent.getString("videoUrl").startsWith("http"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
