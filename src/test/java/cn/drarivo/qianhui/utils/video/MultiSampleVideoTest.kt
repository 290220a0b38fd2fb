/*
 * Tests that two MultiSampleVideo rows sharing one playTag but holding different playPosition
 * values play at the same time, and that CustomManager.clearAllVideo returns both to the normal
 * state. ShadowMediaPlayer is given a 3000 ms entry for each resource URL so both players can
 * prepare under Robolectric.
 */
package cn.drarivo.qianhui.utils.video

import android.app.Activity
import android.net.Uri
import android.os.Looper
import cn.drarivo.qianhui.utils.video.manager.CustomManager
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiSampleVideoTest {

    @Test
    fun listPreviewsPlaySideBySideUntilAllAreCleared() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = (0..1).map { position ->
            val url = "android.resource://${activity.packageName}/preview$position"
            // MediaInfo(3000, 0) gives a 3 s duration with no preparation delay. A data source
            // without an entry cannot be prepared by the shadow player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(3000, 0))
            MultiSampleVideo(activity).apply {
                // Both rows share this tag, and each gets its own position.
                playTag = "HomeFragmentTabListAdapter0"
                playPosition = position
                setUp(url, false, "视频")
                startPlayLogic()
            }
        }
        // Idling lets both players prepare and reach the playing state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, GSYBaseVideoPlayer.CURRENT_STATE_PLAYING), rows.map { it.currentState })

        CustomManager.clearAllVideo()
        // clearAllVideo resets every row, so both end in CURRENT_STATE_NORMAL.
        assertEquals(listOf(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, GSYBaseVideoPlayer.CURRENT_STATE_NORMAL), rows.map { it.currentState })
    }
}
