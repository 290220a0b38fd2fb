package cn.drarivo.qianhui.ui.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.music.createTask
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The history screen's song page against the stand-in: paging, rows still generating, deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HistoryTest {
    private val backend = StandIn.get().backend

    private fun songs(mobile: String, n: Int): List<String> {
        signIn(mobile)
        return (1..n).map { createTask("/ai_music/generate", mapOf("title" to "歌$it", "prompt" to "词$it")) }
    }

    private fun openSongs(): Pair<HisoryActivity, MusicHistoryFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), HisoryActivity::class.java).putExtra("position", 2)
        val activity = Robolectric.buildActivity(HisoryActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MusicHistoryFragment>().single()
        awaitMain { page.allDataList.isNotEmpty() }
        return activity to page
    }

    private fun rows(page: MusicHistoryFragment): RecyclerView = page.requireView().findViewById(R.id.rec_common)

    private fun shown(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.text_prompt)?.text?.toString()

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirmation_yes).performClick()

    @Test
    fun pagesShowEachSongOnceAndGeneratingRowsRefreshUntilDone() {
        backend.pollsToFinish = 4
        val ids = songs("13700000001", 12)
        val (_, page) = openSongs()
        assertEquals(10, page.allDataList.size)
        assertEquals("歌12", page.allDataList[0].title) // newest first
        val list = rows(page)
        runFor(0)
        assertTrue(page.allDataList[0].status < 100)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_loading).visibility)
        list.scrollToPosition(9)
        runFor(0)
        assertEquals("歌3", shown(list, 9))

        page.onLoadMore(page.mBinding!!.recRefreshLayout) // what the refresh layout calls at the bottom
        awaitMain { page.allDataList.size >= 12 }
        assertEquals(12, page.allDataList.size)
        list.scrollToPosition(11)
        runFor(0)
        for (position in 9..11) assertEquals(page.allDataList[position].title, shown(list, position))
        assertEquals(ids.reversed(), page.allDataList.map { it.id })

        list.scrollToPosition(0)
        val done = { page.allDataList.take(10).all { it.status == 100L } }
        repeat(6) { if (!done()) runFor(3) { page.needRefresh || done() } } // the first page is looked at again every 3 s
        runFor(0)
        assertTrue(done())
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_loading).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_play).visibility)
        backend.pollsToFinish = 2
    }

    @Test
    fun batchModeDeletesTheChosenSongsThenAllAndShowsWhyADeleteFailed() {
        val ids = songs("13700000002", 3)
        val (activity, page) = openSongs()
        runFor(3) { page.allDataList.all { it.status == 100L } }
        activity.findViewById<View>(R.id.text_top_btn).performClick()
        assertEquals(View.VISIBLE, page.mBinding!!.btnDelete.visibility)
        val list = rows(page)
        runFor(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.mBinding!!.btnDelete.performClick()
        confirm()
        awaitMain { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals(listOf(ids[1], ids[0]), backend.tasks("13700000002").map { it.getString("taskId") })
        runFor(2) { page.allDataList.size == 2 }

        activity.findViewById<View>(R.id.text_top_btn).performClick() // leave batch mode
        activity.findViewById<View>(R.id.text_top_btn).performClick() // and enter it again
        runFor(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        createTask("/ai_music/delete", mapOf("ids" to listOf(ids[1]), "deleteAll" to false)) // gone elsewhere meanwhile
        page.mBinding!!.btnDelete.performClick()
        confirm()
        awaitMain { ShadowToast.getTextOfLatestToast() == "删除失败，作品不存在" }

        activity.findViewById<View>(R.id.text_top_btn_delete_all).performClick()
        confirm()
        awaitMain { backend.tasks("13700000002").isEmpty() && ShadowToast.getTextOfLatestToast() == "删除成功" }
    }
}
