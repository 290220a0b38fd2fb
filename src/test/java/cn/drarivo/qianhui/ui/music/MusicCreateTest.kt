/*
 * Robolectric tests for the song form and the AI lyric screen under MainApplication, using the
 * signIn and runFor helpers and StandIn's request log. openSongScreen builds MusicActivity, waits
 * for its content and runs pending main-looper work. tap then clicks the one visible row whose
 * name matches. The tests cover a full song request with two emotions, and short lyrics that are
 * expanded through the lyric endpoint after a confirm dialog instead of being sent. They also
 * cover a topic from LyricActivity filling the song form, and a lyric failure message shown as a
 * toast.
 */
package cn.drarivo.qianhui.ui.music

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.create.MusicActivity
import cn.drarivo.qianhui.ui.music.lyric.LyricActivity
import cn.drarivo.qianhui.utils.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The song screen and the AI lyric screen against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MusicCreateTest {
    private val backend = StandIn.get().backend
    private val app = RuntimeEnvironment.getApplication()

    private fun openSongScreen(): MusicActivity {
        val screen = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        awaitMain { screen.findViewById<View>(R.id.layout_content)?.visibility == View.VISIBLE }
        // runFor(0) runs tasks already due on the main looper without moving the clock, so rows
        // added after the content appeared are present when tap looks for them.
        runFor(0)
        return screen
    }

    /**
     * Only attached children are searched, so the tag must be on screen, and single() fails if no
     * row or several rows carry the name.
     */
    private fun tap(screen: MusicActivity, list: Int, tag: String) {
        val rows = screen.findViewById<RecyclerView>(list)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text.toString() == tag }
        row.performClick()
    }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun aSongIsMadeWithItsTagsRhythmIncludedAndTheSongHistoryOpens() {
        signIn("13700000101")
        val screen = openSongScreen()
        tap(screen, R.id.rec_gender_list, "女声")
        tap(screen, R.id.rec_emotion_list, "欢快")
        tap(screen, R.id.rec_emotion_list, "浪漫")
        tap(screen, R.id.rec_rhythm_list, "快速")
        screen.findViewById<EditText>(R.id.editTitleText).setText("夏天")
        screen.findViewById<EditText>(R.id.editText).setText("夏天的风吹过海面，我们在沙滩上唱着歌，一直唱到太阳落山")
        // The lyrics are 27 characters long: eight, a comma, nine, a comma and eight. The counter
        // shows that against the 1000 limit.
        assertEquals("27/1000", text(screen, R.id.text_edit_num))
        // Counting the requests first means the wait below is for one new request even if the log
        // already holds earlier ones.
        val made = backend.requests("/ai_music/generate").size
        screen.findViewById<View>(R.id.btn_create).performClick()
        runFor(0) { backend.requests("/ai_music/generate").size > made }
        val sent = backend.last("/ai_music/generate")!!.params
        assertEquals("夏天", sent.getString("title"))
        assertEquals("女声", sent.getString("gender"))
        // The two emotion taps are both kept and joined by a comma.
        assertEquals("欢快,浪漫", sent.getString("emotion"))
        assertEquals("快速", sent.getString("rhythm"))
        // Categories the test never touches go out empty, while model is sent as 标准 and
        // isPureMusic as false.
        assertEquals("", sent.getString("sect"))
        assertEquals("标准", sent.getString("model"))
        assertFalse(sent.getBooleanValue("isPureMusic"))
        // Exactly one task for this user shows that one click made one task.
        awaitMain { backend.tasks("13700000101").size == 1 }

        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HisoryActivity::class.java.name, next.component!!.className)
        // A default of 0 makes a missing extra fail; the song form opens history at position 2.
        assertEquals(2, next.getIntExtra("position", 0))
        assertEquals("", text(screen, R.id.editTitleText)) // the form starts over
    }

    @Test
    fun shortLyricsAreExpandedByAiIntoTheForm() {
        signIn("13700000102")
        val screen = openSongScreen()
        screen.findViewById<EditText>(R.id.editTitleText).setText("雨")
        screen.findViewById<EditText>(R.id.editText).setText("下雨天")
        screen.findViewById<View>(R.id.btn_create).performClick()
        // The latest dialog is the one create raised, and its yes button sends the typed lyrics as
        // the lyric prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirmation_yes).performClick()
        awaitMain { text(screen, R.id.editTitleText) == "下雨天" }
        // The expanded lyrics start with a verse tag line followed by the prompt.
        assertTrue(text(screen, R.id.editText).startsWith("[主歌]\n下雨天"))
        assertEquals("下雨天", backend.last("/ai_music/lyric")!!.params.getString("prompt"))
        // No song request with the original title was made.
        assertTrue(backend.requests("/ai_music/generate").none { it.params.getString("title") == "雨" })
    }

    @Test
    fun aiLyricsFromATopicFillTheSongForm() {
        signIn("13700000103")
        val song = openSongScreen()
        // Robolectric records the started intent instead of launching it, so the test builds
        // LyricActivity from that intent.
        song.findViewById<View>(R.id.image_magic).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LyricActivity::class.java.name, started.component!!.className)
        val lyric = Robolectric.buildActivity(LyricActivity::class.java, started).setup().get()
        awaitMain { lyric.findViewById<View>(R.id.rec_text_list).visibility == View.VISIBLE }
        runFor(0)
        lyric.findViewById<View>(R.id.btn_create).performClick()
        // Create with an empty lyric box shows the enter-lyrics toast.
        assertEquals("请输入歌词", ShadowToast.getTextOfLatestToast())

        val topics = lyric.findViewById<RecyclerView>(R.id.rec_text_list)
        // Topic rows show a leading #, and tapping a row puts the topic into the edit box without
        // it.
        assertEquals("#一首关于夏天的歌", (topics.getChildAt(0).findViewById<TextView>(R.id.text)).text.toString())
        topics.getChildAt(0).performClick()
        assertEquals("一首关于夏天的歌", text(lyric, R.id.editText))
        lyric.findViewById<View>(R.id.btn_create).performClick()
        // Creating finishes LyricActivity, and the song screen built earlier then shows the topic
        // as its title and in its lyrics.
        awaitMain { lyric.isFinishing }
        assertEquals("一首关于夏天的歌", text(song, R.id.editTitleText))
        assertTrue(text(song, R.id.editText).contains("一首关于夏天的歌"))
    }

    @Test
    fun aFailedLyricRequestShowsWhy() {
        signIn("13700000104")
        // The lyric path answers HTTP 200 with a code-500 JSON body, whose message becomes the
        // toast; the finally block removes the override.
        StandIn.get().handle("/ai_music/lyric") { okhttp3.mockwebserver.MockResponse().setBody("{\"code\":500,\"message\":\"歌词生成繁忙\"}") }
        try {
            val lyric = Robolectric.buildActivity(LyricActivity::class.java).setup().get()
            awaitMain { lyric.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
            lyric.findViewById<EditText>(R.id.editText).setText("海")
            lyric.findViewById<View>(R.id.btn_create).performClick()
            awaitMain { ShadowToast.getTextOfLatestToast() == "歌词生成繁忙" }
            // The lyric screen stays open after the failure.
            assertFalse(lyric.isFinishing)
        } finally {
            StandIn.get().handle("/ai_music/lyric", null)
        }
    }
}
