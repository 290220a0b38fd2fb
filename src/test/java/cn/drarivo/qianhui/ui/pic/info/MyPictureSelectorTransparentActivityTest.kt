/*
 * Robolectric tests for the picture result screen, run against the backend from StandIn.get(). The
 * first test signs a number in and creates a picture task through PicCreateViewModel. It then
 * opens the screen on that task's id and drives the main looper with awaitMain until repeated task
 * requests turn the loading view into a two-page banner, and saves the shown page to the public
 * pictures folder. The second test passes a JSON card as the taskId extra with isMyTask false. It
 * checks the fields filled from the card, and that the recreate button starts MainActivity and
 * posts EventCommon events. Login state and the backend's pollsToFinish outlive a test, so signOut
 * restores both after each one.
 */
package cn.drarivo.qianhui.ui.pic.info

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.ui.pic.create.PicCreateViewModel
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RConfig
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RConfig(application = BaseApplication::class)
class MyPictureSelectorTransparentActivityTest {
    private val standIn = StandIn.get()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects every EventCommon delivered while this instance is registered. Only the second test
     * registers it, so the list stays empty during the first.
     */
    private val posted = mutableListOf<EventCommon>()

    @Subscribe
    fun onEvent(event: EventCommon) {
        posted.add(event)
    }

    @After
    fun signOut() {
        Config.isLogin = false
        standIn.backend.pollsToFinish = 2
    }

    @Test
    fun pollsTheTaskUntilDoneThenSavesThePicture() {
        // setProxy(true) comes before any request is made; MyDownloadFileUtilsTest's
        // pointAtStandIn makes the same call.
        ComConfig.setProxy(true)
        Config.isLogin = true
        // The token from signIn goes out as a request header, so the task created next is listed
        // under this number.
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn("13900001003")))
        val before = standIn.backend.tasks("13900001003").size     // a rerun finds the last run's task
        standIn.backend.pollsToFinish = 3                          // a look the client sends twice leaves it running
        PicCreateViewModel(app).uploadCreate(hashMapOf<String, Any>("prompt" to "雪山", "count" to "2", "v1Ratio" to "R_1_1", "modelName" to "通用"))
        // Creation answers asynchronously. Waiting for the count to pass before, rather than to
        // reach a fixed size, keeps the test valid when earlier tasks remain.
        awaitMain { standIn.backend.tasks("13900001003").size > before }
        // Index 0 is taken as the task just created, so the list is assumed to put the newest
        // first.
        val taskId = standIn.backend.tasks("13900001003")[0].getString("taskId")
        // Storage permissions are granted up front, ahead of the save near the end of the test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val intent = Intent(app, MyPictureSelectorTransparentActivity::class.java).putExtra("taskId", taskId).putExtra("isMyTask", true)
        // setup() runs the screen through create, start and resume, which is when its first task
        // request goes out.
        val screen = Robolectric.buildActivity(MyPictureSelectorTransparentActivity::class.java, intent).setup().get()
        val b = screen.mBinding!!
        awaitMain { b.textContext.text.toString() == "雪山" }   // the first answer
        assertEquals(View.VISIBLE, b.tvLoading.visibility) // still running
        screen.mBaseBinding.mIvRight.performClick()
        // While the task still runs, the right icon answers only with this toast.
        assertEquals("任务未完成，请稍后再试", ShadowToast.getTextOfLatestToast())

        // Each pass moves the main looper's clock 3 s ahead so timed re-requests of the task fire.
        // With pollsToFinish 3 the banner shows only after at least a third request, which the
        // next line asserts.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); b.bannerGuideContent.visibility == View.VISIBLE } // the next looks
        assertTrue(standIn.backend.requests("/ai_image/task/$taskId").size >= 3)
        assertEquals(2, b.bannerGuideContent.itemCount)
        // The counter reads current page over total, counting from 1: the first of 2 pages gives
        // 1/2.
        assertEquals("1/2", b.countNumber.text.toString())

        b.imageDownload.performClick() // saves the page shown
        // isDownLoading is waited on together with the success toast, so the file check below runs
        // only after the save has ended.
        awaitMain { !screen.isDownLoading && ShadowToast.getTextOfLatestToast() == "文件成功保存至相册" }
        // The first page, index 0, is saved as taskId-0.png.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$taskId-0.png")
        assertTrue(saved.path, saved.length() > 0)
    }

    @Test
    fun sameStyleFillsThePictureTabsForm() {
        EventBus.getDefault().register(this)
        // The card carries a prompt, an imageRatio and a showImage URL. The whole JSON string goes
        // in the taskId extra.
        val card = """{"prompt":"雪山下的星空","imageRatio":"R_16_9","showImage":"${Backend.mediaUrl("rec-3.png")}"}"""
        val intent = Intent(app, MyPictureSelectorTransparentActivity::class.java).putExtra("taskId", card).putExtra("isMyTask", false)
        val screen = Robolectric.buildActivity(MyPictureSelectorTransparentActivity::class.java, intent).setup().get()
        val b = screen.mBinding!!
        assertEquals("雪山下的星空", b.textContext.text.toString())
        // The ratio tag R_16_9 is shown as 16:9.
        assertEquals("16:9", b.textRatio.text.toString())
        assertEquals("制作同款", b.btnRecreate.text.toString())

        b.btnRecreate.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // 200 ms of looper time lets posts queued on the main looper run before the events are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Events with flag 1017 are left out. The rest must arrive in this order: flag 1005 with
        // "1", then flag 1002 carrying the card string unchanged.
        assertEquals(listOf(1005 to "1", 1002 to card), posted.filter { it.flag != 1017 }.map { it.flag to it.str })
        EventBus.getDefault().unregister(this)
        // Sticky events posted here are removed so they do not reach subscribers registered in
        // later tests.
        EventBus.getDefault().removeAllStickyEvents()
    }
}
