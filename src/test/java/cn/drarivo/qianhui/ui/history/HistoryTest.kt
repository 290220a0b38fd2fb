/*
 * Tests the history screen's song, picture and video pages against StandIn's Backend: paging
 * without duplicates, rows that refresh until their tasks finish, batch delete and delete-all with
 * the failure toast, batch mode after the screen is recreated, and batch download handed on as a
 * sticky EventCommon. Each test signs in with its own phone number, so one test's tasks do not
 * show up in another's lists. Tasks are created straight on the Backend with createTask, and the
 * screen is opened with a "position" extra that picks the page. `pollsToFinish` on the shared
 * backend sets how many status polls a task takes; tests that change it put it back to 2.
 */
package cn.drarivo.qianhui.ui.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.standin.StandIn
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import cn.drarivo.qianhui.ui.music.createTask
import cn.drarivo.qianhui.ui.music.info.MyMusicSelectorTransparentActivity
import cn.drarivo.qianhui.ui.music.runFor
import cn.drarivo.qianhui.ui.music.signIn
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The history screen's song page against the stand-in: paging, rows still generating, deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HistoryTest {
    private val backend = StandIn.get().backend

    /**
     * Signs in, then creates n song tasks titled 歌1…歌n; the ids come back in creation order.
     */
    private fun songs(mobile: String, n: Int): List<String> {
        signIn(mobile)
        return (1..n).map { createTask("/ai_music/generate", mapOf("title" to "歌$it", "prompt" to "词$it")) }
    }

    /**
     * Position 2 opens the song page; single() requires exactly one MusicHistoryFragment. The wait
     * ends once the first page of data has arrived.
     */
    private fun openSongs(): Pair<HisoryActivity, MusicHistoryFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), HisoryActivity::class.java).putExtra("position", 2)
        val activity = Robolectric.buildActivity(HisoryActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MusicHistoryFragment>().single()
        awaitMain { page.allDataList.isNotEmpty() }
        return activity to page
    }

    private fun rows(page: MusicHistoryFragment): RecyclerView = page.requireView().findViewById(R.id.rec_common)

    /**
     * Null when the row at that position is not laid out.
     */
    private fun shown(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.text_prompt)?.text?.toString()

    /**
     * Presses yes on the newest dialog, the confirmation the delete and download buttons open.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirmation_yes).performClick()

    @Test
    fun pagesShowEachSongOnce() {
        backend.pollsToFinish = 1 // done at the first look: no 3-second refresh runs beside the paging
        try {
            val ids = songs("13700000001", 12)
            val (_, page) = openSongs()
            // The first page holds 10 of the 12 songs.
            assertEquals(10, page.allDataList.size)
            assertEquals("歌12", page.allDataList[0].title) // newest first
            val list = rows(page)
            list.scrollToPosition(9)
            runFor(0)
            // Newest first, positions 0–9 hold 歌12 down to 歌3.
            assertEquals("歌3", shown(list, 9))

            page.onLoadMore(page.mBinding!!.recRefreshLayout) // what the refresh layout calls at the bottom
            awaitMain { page.allDataList.size >= 12 }
            // Exactly 12 after the next page arrives: no song appears twice.
            assertEquals(12, page.allDataList.size)
            list.scrollToPosition(11)
            runFor(0)
            for (position in 9..11) assertEquals(page.allDataList[position].title, shown(list, position))
            // Reversed creation order, one id each, confirms newest-first with no duplicates.
            assertEquals(ids.reversed(), page.allDataList.map { it.id })
        } finally {
            // The backend is shared, so the default is restored even if an assertion fails.
            backend.pollsToFinish = 2
        }
    }

    @Test
    fun generatingRowsRefreshEvery3SecondsUntilDone() {
        // Four polls keep the tasks generating when the page opens.
        backend.pollsToFinish = 4
        try {
            songs("13700000004", 2)
            val (_, page) = openSongs()
            val list = rows(page)
            runFor(0)
            // A status under 100 means still generating; 100 means done.
            assertTrue(page.allDataList[0].status < 100)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_loading).visibility)
            val done = { page.allDataList.all { it.status == 100L } }
            // Up to six rounds, each waiting through runFor(3) until the page flags a refresh or
            // every row is done.
            repeat(6) { if (!done()) runFor(3) { page.needRefresh || done() } }
            runFor(0)
            assertTrue(done())
            // The holder is fetched again because a rebind can replace the row's view.
            val shownRow = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(View.GONE, shownRow.findViewById<View>(R.id.tv_loading).visibility)
            assertEquals(View.VISIBLE, shownRow.findViewById<View>(R.id.iv_play).visibility)
        } finally {
            backend.pollsToFinish = 2
        }
    }

    @Test
    fun batchModeDeletesTheChosenSongsThenAllAndShowsWhyADeleteFailed() {
        val ids = songs("13700000002", 3)
        val (activity, page) = openSongs()
        // All songs must be done before rows are used.
        runFor(3) { page.allDataList.all { it.status == 100L } }
        val list = rows(page)
        runFor(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // outside batch mode a row opens its song
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyMusicSelectorTransparentActivity::class.java.name, opened.component!!.className)
        // Position 0 is the newest song, the third one created.
        assertEquals(ids[2], opened.getStringExtra("taskId"))
        // The top button switches batch mode on, which shows the delete button.
        activity.findViewById<View>(R.id.text_top_btn).performClick()
        assertEquals(View.VISIBLE, page.mBinding!!.btnDelete.visibility)
        runFor(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.mBinding!!.btnDelete.performClick()
        confirm()
        awaitMain { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // Deleting row 0 (ids[2]) leaves ids[1] and ids[0] on the Backend.
        assertEquals(listOf(ids[1], ids[0]), backend.tasks("13700000002").map { it.getString("taskId") })
        runFor(2) { page.allDataList.size == 2 }

        activity.findViewById<View>(R.id.text_top_btn).performClick() // leave batch mode
        activity.findViewById<View>(R.id.text_top_btn).performClick() // and enter it again
        runFor(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The now-first song, ids[1], is deleted on the Backend behind the app's back, so the
        // app's delete fails with the not-found toast.
        createTask("/ai_music/delete", mapOf("ids" to listOf(ids[1]), "deleteAll" to false)) // gone elsewhere meanwhile
        page.mBinding!!.btnDelete.performClick()
        confirm()
        awaitMain { ShadowToast.getTextOfLatestToast() == "删除失败，作品不存在" }

        // Delete-all empties the Backend and the page.
        activity.findViewById<View>(R.id.text_top_btn_delete_all).performClick()
        confirm()
        awaitMain { backend.tasks("13700000002").isEmpty() && ShadowToast.getTextOfLatestToast() == "删除成功" }
        awaitMain { page.allDataList.isEmpty() }
        activity.findViewById<View>(R.id.text_top_btn).performClick() // batch mode is left on the empty list
        assertEquals(View.GONE, page.mBinding!!.btnDelete.visibility)
        assertEquals(View.GONE, page.mBinding!!.textTopBtnDeleteAll.visibility)
    }

    @Test
    fun batchModeReachesTheShownPagesAfterTheScreenIsRecreated() {
        songs("13700000005", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), HisoryActivity::class.java).putExtra("position", 2)
        val controller = Robolectric.buildActivity(HisoryActivity::class.java, intent).setup()
        // After recreation, the page found afterwards must still respond to the rebuilt activity's
        // batch button.
        controller.recreate()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<MusicHistoryFragment>().single()
        awaitMain { page.allDataList.isNotEmpty() }
        controller.get().findViewById<View>(R.id.text_top_btn).performClick()
        assertEquals(View.VISIBLE, page.mBinding!!.btnDelete.visibility)
    }

    @Test
    fun chosenPicturesAndVideosGoToTheMainScreensDownloader() {
        signIn("13700000003")
        val pictures = (1..2).map { createTask("/ai_image/generate", mapOf("prompt" to "猫$it")) }
        val video = createTask("/ai_video/generate", mapOf("model" to "v1", "prompt" to "海"))
        // Position 0 opens the picture page; the video page is reached with text_image_video.
        val intent = Intent(RuntimeEnvironment.getApplication(), HisoryActivity::class.java).putExtra("position", 0)
        val activity = Robolectric.buildActivity(HisoryActivity::class.java, intent).setup().get()
        val pics = activity.supportFragmentManager.fragments.filterIsInstance<PicHistoryFragment>().single()
        val videos = activity.supportFragmentManager.fragments.filterIsInstance<VideoHistoryFragment>().single()
        runFor(1) { pics.allDataList.size == 2 && videos.allDataList.size == 1 }
        runFor(3) { pics.allDataList.all { it.status == 100L } && videos.allDataList.all { it.status == 100L } }
        activity.findViewById<View>(R.id.text_top_btn).performClick()
        runFor(0)
        val picRows = pics.requireView().findViewById<RecyclerView>(R.id.rec_common)
        for (position in 0..1) picRows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        pics.mBinding!!.btnDownload.performClick()
        confirm()
        // The chosen URLs arrive as a sticky EventCommon with flag 1026, the event
        // MainActivityTest's download test posts.
        awaitMain { EventBus.getDefault().getStickyEvent(EventCommon::class.java)?.flag == 1026 }
        // Removing it means the video's event is read fresh below.
        val urls = EventBus.getDefault().removeStickyEvent(EventCommon::class.java)!!.str
        // Each picture's URL is its first output, "<id>-0.png".
        for (id in pictures) assertTrue(urls, urls.contains(Backend.mediaUrl("$id-0.png")))

        activity.findViewById<View>(R.id.text_image_video).performClick()
        runFor(0)
        videos.requireView().findViewById<RecyclerView>(R.id.rec_common).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        videos.mBinding!!.btnDownload.performClick()
        confirm()
        // The single chosen video comes through as just its "<id>.mp4" URL.
        assertEquals(Backend.mediaUrl("$video.mp4"), EventBus.getDefault().removeStickyEvent(EventCommon::class.java)!!.str)
    }
}
