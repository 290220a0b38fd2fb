/*
 * Robolectric tests for the read-aloud screen. Each test signs in through ToolScreens, launches
 * SpeakActivity and takes the binding of its single SpeakCreateFragment. It then waits until the
 * content layout is visible before touching any view. The first test goes from an empty-text
 * rejection to picking the second female voice and playing its sample through ShadowMediaPlayer.
 * It then checks the body posted to the aloud-generation path and the position extra of the
 * history screen that opens. The second test covers the own-voice branch, where a recording is
 * required and one stopped too early is thrown away.
 */
package cn.drarivo.qianhui.ui.home.speak.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.home.ToolScreens
import cn.drarivo.qianhui.utils.awaitMain
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SpeakActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun readAloudSendsTheTextWithTheChosenVoiceAndOpensTheMusicHistory() {
        ToolScreens.signIn("13900000904")
        val activity = ToolScreens.launch(SpeakActivity::class.java)
        // single() fails the test if the activity holds no SpeakCreateFragment or more than one,
        // so the screen must host exactly one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SpeakCreateFragment>().single()
        val b = fragment.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }

        // With the text box still empty, create must stop at the fill-in-text toast before any
        // voice is checked.
        b.btnCreate.performClick()
        assertEquals("请填写要朗读的内容", ToolScreens.toast())

        b.layoutFemale.performClick()
        assertEquals(View.VISIBLE, b.recFemaleList.visibility)
        // The row at adapter position 1, the second female voice, gets a view holder only after
        // the list is laid out, so the test waits for it before clicking.
        awaitMain { b.recFemaleList.findViewHolderForAdapterPosition(1) != null }
        b.recFemaleList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Selecting the row reveals its play button, and waiting on that visibility confirms the
        // selection took effect before the row is read.
        awaitMain { b.recFemaleList.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.imagePlay)?.visibility == View.VISIBLE }
        val row = b.recFemaleList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("甜美女声", row.findViewById<TextView>(R.id.tv_name_press).text.toString())

        // the voice sample plays, and its button turns to pause
        val sample = Backend.mediaUrl("voice-female-2.mp3")
        // ShadowMediaPlayer needs media info for a data source before it can prepare it;
        // MediaInfo(1000, 0) gives the sample URL a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sample), ShadowMediaPlayer.MediaInfo(1000, 0))
        val play = row.findViewById<ImageView>(R.id.imagePlay)
        play.performClick()
        // The drawable's shadow tells which resource the icon came from, and the pause icon is the
        // visible sign that the sample started.
        awaitMain { shadowOf(play.drawable).createdFromResId == R.mipmap.icon_speak_pause }

        b.editText.setText("今天天气很好")
        b.btnCreate.performClick()
        // awaitRequest waits until the backend has seen a request to this path and returns its
        // parsed body.
        val sent = ToolScreens.awaitRequest("/ai_music/generate_aloud")
        assertEquals("今天天气很好", sent.getString("text"))
        // The test never sets a speed, so "1.0" is the screen's default.
        assertEquals("1.0", sent.getString("speed"))
        // The voice id female-2 matches the sample file voice-female-2.mp3 of the chosen row, and
        // the name is that row's label.
        assertEquals("female-2", sent.getString("voice"))
        assertEquals("甜美女声", sent.getString("name"))
        // The default of -1 makes a missing position extra fail; 2 is the same position
        // MusicCreateTest expects after a song is made.
        assertEquals(2, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }

    @Test
    fun ownVoiceNeedsARecordingAndDropsOneUnderFiveSeconds() {
        ToolScreens.signIn("13900000905")
        val activity = ToolScreens.launch(SpeakActivity::class.java)
        val b = activity.supportFragmentManager.fragments.filterIsInstance<SpeakCreateFragment>().single().mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }
        b.editText.setText("你好")

        b.textImagePureCustomer.performClick()
        assertEquals(View.VISIBLE, b.layoutCustomerUrl.visibility)
        // Deleting the current recording leaves none, which is why create then fails with the
        // please-record toast.
        b.layoutCustomerDelete.performClick()
        b.btnCreate.performClick()
        assertEquals("请录制语音", ToolScreens.toast())

        b.layoutCustomerSetup.performClick()
        assertEquals(View.VISIBLE, b.layoutSoundRecording.visibility)
        // Starting replaces the start control with the stop control.
        b.recordingStart.performClick()
        assertEquals(View.VISIBLE, b.recordingStop.visibility)
        // No looper time passes between start and stop, so the take is under five seconds. The
        // screen toasts that it was cancelled, hides the recording panel and shows the setup entry
        // again.
        b.recordingStop.performClick()
        assertEquals("不足五秒，用户取消录制", ToolScreens.toast())
        assertEquals(View.GONE, b.layoutSoundRecording.visibility)
        assertEquals(View.VISIBLE, b.layoutCustomerSetup.visibility)
    }
}
