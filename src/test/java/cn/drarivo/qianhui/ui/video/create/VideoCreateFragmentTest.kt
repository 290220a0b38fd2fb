/*
 * Tests the video creation tab, hosted by TabHost.show and signed in as one number against the
 * backend. The first test walks through the input modes, checks the toast each incomplete form
 * gives, and checks that no generate request leaves. The second fills a text-only form, checks the
 * parameters sent and the jump to HisoryActivity. The third creates a landscape task, opens its
 * result screen and checks that recreate sends the prompt and ratio back to the tab. Each test
 * calls open() first, because open() sets the proxy, login flag and token header and waits for
 * layoutContent to show.
 */
package cn.drarivo.qianhui.ui.video.create

import android.content.Intent
import android.os.Looper
import android.view.View
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.TabHost
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.video.info.MyVideoSelectorTransparentActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RConfig(application = BaseApplication::class)
class VideoCreateFragmentTest {
    private val standIn = StandIn.get()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        Config.isLogin = false
    }

    private fun open(): VideoCreateFragment {
        ComConfig.setProxy(true)
        Config.isLogin = true
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn("13900001002")))
        val tab = TabHost.show(VideoCreateFragment())
        awaitMain { tab.mBinding!!.layoutContent.visibility == View.VISIBLE }
        return tab
    }

    @Test
    fun eachModeChecksItsInputsBeforeSending() {
        val tab = open()
        val b = tab.mBinding!!
        // The number of generate requests is taken before any click. It must be unchanged at the
        // end, so every rejection is shown to happen before sending.
        val sent = standIn.backend.requests("/ai_video/generate").size
        // Clicks create and returns the newest toast, which is the form's answer to that click.
        fun create(): String? {
            b.btnCreate.performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(View.VISIBLE, b.layoutChoosePicBg.visibility) // one image is the first mode
        assertEquals("请上传图片", create())
        b.textImageTwo.performClick()
        assertEquals("请上传图片", create())
        // A 1-byte file is enough to give the two-image mode its first picture, which leaves the
        // second missing.
        tab.setView(202, File(app.cacheDir, "first.png").apply { writeBytes(byteArrayOf(1)) }.path)
        assertEquals("请补全图片", create())
        b.textVideoContinue.performClick()
        // Switching to video continuation clears the chosen image, so imageChoose hides again.
        assertEquals(View.GONE, b.imageChoose.visibility) // switching modes drops the chosen media
        assertEquals("请选择视频", create())
        // 11 MB is over the 10 MB limit. The file is refused and videoImagePath stays empty.
        val big = File(app.cacheDir, "big.mp4").apply { writeBytes(ByteArray(11 * 1024 * 1024)) }
        tab.setView(204, big.path)
        assertEquals("视频最大上传10MB", ShadowToast.getTextOfLatestToast())
        assertEquals("", tab.videoImagePath)
        b.textImageNone.performClick()
        // The text is cleared so that text-only mode reaches its missing-description check.
        b.editText.setText("")
        assertEquals("请输入您的文字描述", create())
        assertEquals(sent, standIn.backend.requests("/ai_video/generate").size)
    }

    @Test
    fun generatesAVideoFromText() {
        val tab = open()
        val b = tab.mBinding!!
        // The first tap fetches the prompts. textEditRandom shows again once they have arrived.
        b.textEditRandom.performClick() // no prompts yet: they are fetched
        awaitMain { b.textEditRandom.visibility == View.VISIBLE }
        // Across 12 taps, every filled text must be one of the four prompts served.
        repeat(12) {
            b.textEditRandom.performClick()
            assertTrue(b.editText.text.toString(), b.editText.text.toString() in listOf("湖边的小木屋，清晨，薄雾", "赛博朋克城市夜景，霓虹灯", "雪山下的星空", "水彩风格的猫"))
        }
        b.textImageNone.performClick()
        b.editText.setText("海浪拍打礁石")
        awaitMain { b.recRatios.findViewHolderForAdapterPosition(1) != null }
        // Ratio position 1 is the one sent as R_16_9 below.
        b.recRatios.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        b.btnCreate.performClick()
        awaitMain { standIn.backend.requests("/ai_video/generate").isNotEmpty() }
        val sent = standIn.backend.last("/ai_video/generate").params
        assertEquals("海浪拍打礁石", sent.getString("prompt"))
        assertEquals("R_16_9", sent.getString("v1Ratio"))
        // model and fidelity are not set in this test, so these are the form's defaults.
        assertEquals("标准", sent.getString("model"))
        assertEquals(50, sent.getIntValue("fidelity"))
        // The history screen starts after the generate answer, so the test waits for it.
        awaitMain { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        val history = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(HisoryActivity::class.java.name, history.component!!.className)
        assertEquals(1, history.getIntExtra("position", -1))
    }

    @Test
    fun sameStyleFromALandscapeTextVideoKeepsItsRatio() {
        val tab = open()
        // The class's other tests also create videos under this number, so the count is taken
        // first.
        val before = standIn.backend.tasks("13900001002").size      // the class's other tests make videos too
        VideoCreateViewModel(app).uploadCreate(hashMapOf<String, Any>("prompt" to "海浪", "model" to "标准", "v1Ratio" to "R_16_9", "fidelity" to 50))
        awaitMain { standIn.backend.tasks("13900001002").size > before }
        val intent = Intent(app, MyVideoSelectorTransparentActivity::class.java)
            .putExtra("taskId", standIn.backend.tasks("13900001002")[0].getString("taskId")).putExtra("isMyTask", true)
        val b = Robolectric.buildActivity(MyVideoSelectorTransparentActivity::class.java, intent).setup().get().mBinding!!
        // Each pass moves 3 s of looper time so the timed task request fires. The player shows
        // once the task has finished.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); b.detailPlayer.visibility == View.VISIBLE } // the next look: finished
        b.btnRecreate.performClick()
        awaitMain { tab.mBinding!!.editText.text.toString() == "海浪" }
        // The R_16_9 ratio is carried back into the tab along with the prompt.
        assertEquals("R_16_9", tab.ratiosTag)
    }
}
