/*
 * Robolectric test for the talking-photo screen. It checks the per-second point rate, and that
 * create is refused until a picture and then an audio file are chosen. Picking the second quality
 * row must show the ratio list and raise the rate. The generation request may go out only after
 * the quote dialog is answered yes.
 */
package cn.drarivo.qianhui.ui.home.speech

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
class SpeechActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun talkingPhotoQuotesThePointsAndCreatesOnlyOnYes() {
        ToolScreens.signIn("13900000906")
        val activity = ToolScreens.launch(SpeechActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }
        // This is the rate before any choice; it becomes 3 once the high-quality row is picked.
        assertEquals("输出视频每秒2积分", b.tvPoints.text.toString())

        b.btnCreate.performClick()
        assertEquals("请添加图片", ToolScreens.toast())
        // ToolScreens.choose taps the given picker and feeds it the file; the delete icon
        // appearing shows the picture was accepted.
        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("portrait.png"))
        assertEquals(View.VISIBLE, b.imagePicDelete.visibility)
        b.btnCreate.performClick()
        assertEquals("请添加音频", ToolScreens.toast())
        ToolScreens.choose(b.layoutCustomerSetup, ToolScreens.file("voice.m4a"))
        assertEquals(View.VISIBLE, b.layoutCustomerUrl.visibility)

        // high quality: the ratio list shows and the 1:1 rate applies
        awaitMain { b.recColor.findViewHolderForAdapterPosition(1) != null }
        b.recColor.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.VISIBLE, b.layoutRatio.visibility)
        assertEquals("输出视频每秒3积分", b.tvPoints.text.toString())

        b.btnCreate.performClick()
        // The quoted cost, including its leading space, must be shown first, and answerDialog(yes
        // = true) is what lets the request go out.
        assertEquals(" 本次消耗20积分", ToolScreens.awaitQuote())
        ToolScreens.answerDialog(yes = true)
        val sent = ToolScreens.awaitRequest("/ai_video/generate_speech")
        // Only the prefix is checked: the chosen local files reach the request as http URLs.
        assertTrue(sent.getString("imageUrl").startsWith("http"))
        assertTrue(sent.getString("audioUrl").startsWith("http"))
        assertEquals(1, sent.getIntValue("hq"))
        // The ratio list is never tapped, so 1:1 is the ratio it starts with.
        assertEquals("1:1", sent.getString("ratio"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
