/*
 * Tests the photo-sing screen: with no song chosen, create sends the first song's name with the
 * uploaded photo and starts HisoryActivity at position 1.
 */
package cn.drarivo.qianhui.ui.home.picsong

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
class SongActivityTest {

    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun photoSingSendsTheFirstSongAndTheUploadedPhoto() {
        ToolScreens.signIn("13900000902")
        val activity = ToolScreens.launch(SongActivity::class.java)
        val b = activity.mBinding!!
        awaitMain { b.layoutContent.visibility == View.VISIBLE }

        // No song is chosen, so the first one is expected in the request.
        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("singer.png"))
        b.btnCreate.performClick()

        val sent = ToolScreens.awaitRequest("/ai_video/generate_photo_sing")
        assertEquals("生日歌", sent.getString("name"))
        // Only the http prefix is checked; the exact upload URL is not compared.
        assertTrue(sent.getString("imageUrl").startsWith("http"))
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
