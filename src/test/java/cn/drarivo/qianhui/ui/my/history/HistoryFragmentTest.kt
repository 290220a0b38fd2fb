/*
 * Checks the history pages under the Me tab: the pictures tab following a task that is still being
 * made, and each tab's view-all footer. Tasks are created by posting straight to the backend with
 * OkHttp and the signed-in token, before HistoryFragment is opened in a bare host activity. Tab
 * fragments are found in childFragmentManager once their binding exists. Their RecyclerView
 * adapters are then read to check rows, repeated reads, footers and the position extra sent to
 * HisoryActivity.
 */
package cn.drarivo.qianhui.ui.my.history

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.bean.HomeHistoryPicListBean
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.ui.my.MeTools
import cn.drarivo.qianhui.utils.awaitMain
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HistoryFragmentTest {
    private val backend = MeTools.standIn.backend

    @After
    fun cleanUp() = MeTools.cleanUp()

    @Test
    fun myPicturesShowTheFirstPageFollowAGeneratingTaskAndOpenTheFullHistory() {
        val token = MeTools.signIn("13900001231")
        // cleanUp resets this to 2. With 10, the test later expects at least 10 history requests
        // before the task's status reaches 100.
        backend.pollsToFinish = 10                     // the page reads its list a few times as it opens
        // a picture being made, asked of the service as a creation screen asks for it
        make(token, "/ai_image/generate", """{"prompt":"一只猫","count":1}""")

        val history = open()
        // The pictures tab is a child fragment, so the test waits for its binding before reading
        // its list.
        awaitMain { history.childFragmentManager.fragments.any { it is MyPicHistoryFragment && it.mBinding != null } }
        val pics = history.childFragmentManager.fragments.filterIsInstance<MyPicHistoryFragment>().single()
        @Suppress("UNCHECKED_CAST")
        val rows = { (pics.mBinding!!.recCommon.adapter as BaseQuickAdapter<HomeHistoryPicListBean.HomeHistoryPicBean, *>).data }
        awaitMain { rows().size == 1 }
        // The single row starts with a status below 100, the value the next wait is looking for.
        assertTrue(rows()[0].status < 100)

        // the page looks again every 3 seconds while a picture is still being made
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); rows()[0].status == 100L }
        // Each 3-second advance of the main looper leads to another history read, so reaching 100
        // with pollsToFinish at 10 takes at least 10 reads.
        assertTrue(backend.requests("/ai_image/history").size >= 10)

        // The fragment answers flag 1011 by starting HisoryActivity. The started intent is read
        // from the application's shadow.
        EventBus.getDefault().post(EventCommon(1011, ""))         // "view all"
        val all = shadowOf(MeTools.app).nextStartedActivity
        assertEquals(HisoryActivity::class.java.name, all.component!!.className)
        assertEquals(0, all.getIntExtra("position", -1))              // the pictures tab
    }

    /**
     * Posts JSON to the backend's host with the token header. The test fails unless the body
     * contains "200". execute() blocks, so the task exists before the next line runs.
     */
    private fun make(token: String, path: String, json: String) =
        OkHttpClient().newCall(Request.Builder().url("https://api.service.example$path").header("token", token)
            .post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { assertTrue(it.body!!.string().contains("200")) }

    private fun open(): HistoryFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val history = HistoryFragment.getInstance()
        // commitNow attaches synchronously, so mBinding and the child fragments can be queried
        // right after it returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        return history
    }

    @Test
    fun viewAllUnderVideosAndSongsOpensTheirOwnHistoryTab() {
        val phone = "13900001232"
        val token = MeTools.signIn(phone)
        // With 10,000 points, every create call below passes make's 200 check.
        backend.setPoints(phone, 10_000)
        // Creates PAGE + 1 videos and PAGE + 1 songs. Each tab's first page holds PAGE of them,
        // and the footer is the extra item.
        repeat(Backend.PAGE + 1) {                                     // more than a page: the footer shows
            make(token, "/ai_video/generate", """{"model":"v1","prompt":"海浪"}""")
            make(token, "/ai_music/generate_aloud", """{"text":"你好"}""")
        }
        val history = open()
        // The view-pager index and the position extra expected from the footer are the same
        // number: 1 for videos, 2 for songs.
        for ((tab, page) in listOf(MyVideoHistoryFragment::class.java to 1, MyMusicHistoryFragment::class.java to 2)) {
            history.mBinding!!.viewpager.setCurrentItem(page, false)
            awaitMain { history.childFragmentManager.fragments.any { tab.isInstance(it) && (it as BaseComFragment<*, *>).mBinding != null } }
            // The tab is cast to BaseComFragment because its binding type differs from tab to tab.
            // The list is then found by the rec_common id they share.
            val list = (history.childFragmentManager.fragments.single { tab.isInstance(it) } as BaseComFragment<*, *>).mBinding!!.root
                .findViewById<RecyclerView>(R.id.rec_common)
            // PAGE + 1 items means PAGE task rows plus the footer at index PAGE.
            awaitMain { list.adapter!!.itemCount == Backend.PAGE + 1 }
            // The footer is off screen until the list scrolls to it. The wait lets RecyclerView
            // bind its view holder.
            list.scrollToPosition(Backend.PAGE)
            awaitMain { list.findViewHolderForAdapterPosition(Backend.PAGE) != null }
            // The footer's first child is the text view that carries the click.
            val footer = (list.findViewHolderForAdapterPosition(Backend.PAGE)!!.itemView as ViewGroup).getChildAt(0) as TextView
            assertEquals("查看全部作品", footer.text.toString())
            footer.performClick()
            assertEquals(page, shadowOf(MeTools.app).nextStartedActivity.getIntExtra("position", -1))
        }
    }
}
