/*
 * Tests the video result screen on a task created through VideoCreateViewModel with a first image.
 * The backend's pollsToFinish is raised to 3, so the screen first shows the running state and the
 * right icon refuses. Advancing the looper's clock lets further task requests finish the task. The
 * test then saves the video to the movies folder and the task's picture to the pictures folder,
 * and picks HD from the edit dialog. signOut resets the login flag and pollsToFinish after each
 * test.
 */
package cn.drarivo.qianhui.ui.video.info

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
import cn.drarivo.qianhui.ui.home.videohd.VideoHDActivity
import cn.drarivo.qianhui.ui.video.create.VideoCreateViewModel
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RConfig(application = BaseApplication::class)
class MyVideoSelectorTransparentActivityTest {
    private val standIn = StandIn.get()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        Config.isLogin = false
        standIn.backend.pollsToFinish = 2
    }

    @Test
    fun pollsTheTaskUntilDoneThenSavesAndEditsTheVideo() {
        ComConfig.setProxy(true)
        Config.isLogin = true
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn("13900001004")))
        val before = standIn.backend.tasks("13900001004").size     // a rerun finds the last run's task
        standIn.backend.pollsToFinish = 3                          // a look the client sends twice leaves it running
        // oneImageUrl points at first.png, the picture later saved under that name.
        VideoCreateViewModel(app).uploadCreate(hashMapOf<String, Any>("prompt" to "海浪", "model" to "标准", "v1Ratio" to "R_16_9", "fidelity" to 50, "oneImageUrl" to Backend.mediaUrl("first.png")))
        awaitMain { standIn.backend.tasks("13900001004").size > before }
        val taskId = standIn.backend.tasks("13900001004")[0].getString("taskId")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val intent = Intent(app, MyVideoSelectorTransparentActivity::class.java).putExtra("taskId", taskId).putExtra("isMyTask", true)
        val screen = Robolectric.buildActivity(MyVideoSelectorTransparentActivity::class.java, intent).setup().get()
        val b = screen.mBinding!!
        // getDataBean becomes non-null once the first task answer has arrived.
        awaitMain { screen.getDataBean() != null }
        assertEquals("海浪", b.textContext.text.toString())
        // The player stays hidden while the task runs.
        assertEquals(View.GONE, b.detailPlayer.visibility) // still running
        screen.mBaseBinding.mIvRight.performClick()
        assertEquals("任务未完成，请稍后再试", ShadowToast.getTextOfLatestToast())

        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); b.detailPlayer.visibility == View.VISIBLE } // the next looks
        // With pollsToFinish 3, at least three task requests are needed before the player shows.
        assertTrue(standIn.backend.requests("/ai_video/task/$taskId").size >= 3)

        b.imageDownload.performClick()
        awaitMain { !screen.isDownLoading && ShadowToast.getTextOfLatestToast() == "文件成功保存至相册" }
        // The video is saved in the public movies folder as taskId.mp4.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "$taskId.mp4")
        assertTrue(saved.path, saved.length() > 0)

        b.imageChangeLink.performClick() // the task's own picture, saved as a picture
        // The wait covers both the viewpager showing and its page holding its own download button.
        awaitMain { b.viewpager.visibility == View.VISIBLE && b.viewpager.findViewById<View>(R.id.image_download) != null }
        b.imageDownload.performClick()
        // The picture keeps the served file's name in the public pictures folder.
        awaitMain { !screen.isDownLoading && File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "first.png").exists() }

        b.btnRecreateToVideo.performClick() // continue editing: HD
        // The edit dialog is the latest dialog shown, and its HD item starts VideoHDActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imageVideoHD).performClick()
        assertEquals(VideoHDActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
