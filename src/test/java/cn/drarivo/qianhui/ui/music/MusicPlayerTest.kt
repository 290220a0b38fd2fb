/*
 * Robolectric tests for the song result screen, MyMusicSelectorTransparentActivity, opened with
 * taskId and isMyTask extras. Tasks are made through the app's own network layer with createTask,
 * and runFor advances the main-looper clock so the screen's polls reach the backend. The backend's
 * pollsToFinish controls how many polls a new task needs before it is done. The first test follows
 * a song from generating through prepared, playing and finished, then steps to the song created
 * before it. The second opens the lyric overlay, copies the lyrics, closes the overlay with back
 * and uses make-same to refill the song form.
 */
package cn.drarivo.qianhui.ui.music

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.music.create.MusicActivity
import cn.drarivo.qianhui.ui.music.info.MyMusicSelectorTransparentActivity
import cn.drarivo.qianhui.ui.music.info.MyPlayer
import cn.drarivo.qianhui.utils.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The song result screen against the stand-in: polling until done, playing, stepping to the next song. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MusicPlayerTest {
    private val backend = StandIn.get().backend

    /**
     * This reads which resource the current drawable came from, to tell the play and pause icons
     * apart.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun aSongPollsUntilDonePlaysToItsEndAndStepsToTheNextSong() {
        // Every data source gets a 2000 ms duration and no preparation delay, so any song URL can
        // be prepared without registering it first.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(2000, 0) }
        signIn("13700000201")
        // The two tasks are made in order; the screen opens on the newer one, and next later leads
        // to the older one.
        val older = createTask("/ai_music/generate", mapOf("title" to "旧歌", "prompt" to "旧的词"))
        val newer = createTask("/ai_music/generate", mapOf("title" to "新歌", "prompt" to "新的词"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MyMusicSelectorTransparentActivity::class.java)
            .putExtra("taskId", newer).putExtra("isMyTask", true)
        val screen = Robolectric.buildActivity(MyMusicSelectorTransparentActivity::class.java, intent).setup().get()
        val player = screen.findViewById<View>(R.id.detail_player)
        val loading = screen.findViewById<TextView>(R.id.tv_loading)
        // Until the task is done the screen shows the generating text and keeps the player hidden.
        awaitMain { loading.visibility == View.VISIBLE }
        assertEquals("生成中", loading.text.toString())
        assertEquals(View.GONE, player.visibility)

        // Three seconds of clock let a poll run, and once the task reports done the player shows
        // with the new title.
        runFor(3) { player.visibility == View.VISIBLE }
        assertEquals("新歌", screen.findViewById<TextView>(R.id.text_song_title).text.toString())
        assertEquals(View.GONE, loading.visibility)
        val play = screen.findViewById<ImageView>(R.id.image_player_btn)
        // One more second lets the player prepare, and it stays on the play icon until tapped.
        runFor(1)
        assertEquals(R.mipmap.icon_music_info_play, icon(play)) // prepared, waiting for the tap
        play.performClick()
        runFor(1)
        assertEquals(R.mipmap.icon_music_info_pause, icon(play))
        // With a 2000 ms duration, the 1 s plus 2 s run after the tap goes past the end of the
        // song, so the icon is back to play.
        runFor(2)
        assertEquals(6, screen.findViewById<MyPlayer>(R.id.detail_player).currentState) // played to its end
        assertEquals(R.mipmap.icon_music_info_play, icon(play))

        // Next switches the title to the older song first, and the player then waits for that
        // task's poll.
        screen.findViewById<View>(R.id.image_player_next).performClick()
        awaitMain { screen.findViewById<TextView>(R.id.text_song_title).text.toString() == "旧歌" }
        runFor(3) { player.visibility == View.VISIBLE }
        assertEquals("旧歌", screen.findViewById<TextView>(R.id.text_song_title).text.toString())
        assertEquals(older, screen.taskId)
    }

    @Test
    fun theLyricsOverlayCopiesTheLyricsAndMakeSameFillsTheSongForm() {
        signIn("13700000202")
        // This task needs only one poll, and the finally block sets the value back to 2 for
        // whatever runs afterwards.
        backend.pollsToFinish = 1
        val id = try {
            createTask("/ai_music/generate", mapOf("title" to "晴天", "prompt" to "刮风这天", "gender" to "男声", "emotion" to "",
                "sect" to "", "instrument" to "", "rhythm" to "慢速", "model" to "标准", "isPureMusic" to false)) // as the song form sends it
        } finally {
            backend.pollsToFinish = 2
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MyMusicSelectorTransparentActivity::class.java)
            .putExtra("taskId", id).putExtra("isMyTask", true)
        val screen = Robolectric.buildActivity(MyMusicSelectorTransparentActivity::class.java, intent).setup().get()
        val overlay = screen.findViewById<View>(R.id.layout_dialog_lyric)
        // No clock is advanced here: with pollsToFinish at 1 the task is already finished when the
        // screen polls.
        awaitMain { screen.findViewById<View>(R.id.detail_player).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.layout_lyric).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)
        // The overlay's type line shows the task's parameters, here the rhythm 慢速.
        assertTrue(screen.findViewById<TextView>(R.id.text_lyric_type).text.contains("节奏:慢速"))
        screen.findViewById<View>(R.id.btn_lyric_copy).performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        // Copy puts the lyric text sent with the task on the system clipboard.
        assertEquals("刮风这天", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Back while the overlay is open only hides the overlay.
        screen.onBackPressed()
        assertEquals(View.GONE, overlay.visibility)

        // Make-same starts MusicActivity with this task's data, and this screen is finishing once
        // the form is built.
        screen.findViewById<View>(R.id.layout_recreate).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MusicActivity::class.java.name, started.component!!.className)
        val song = Robolectric.buildActivity(MusicActivity::class.java, started).setup().get()
        awaitMain { song.findViewById<View>(R.id.layout_content)?.visibility == View.VISIBLE }
        // One second of looper time lets the song form take in the title and lyrics it was given.
        runFor(1)
        assertTrue(screen.isFinishing)
        assertEquals("晴天", song.findViewById<TextView>(R.id.editTitleText).text.toString())
        assertEquals("刮风这天", song.findViewById<TextView>(R.id.editText).text.toString())
    }
}
