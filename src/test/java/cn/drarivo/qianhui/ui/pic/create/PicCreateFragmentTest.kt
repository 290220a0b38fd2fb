/*
 * Exercises the picture-creation tab shown through TabHost against the StandIn backend. It covers
 * loading the tab's options, the sign-in and empty-prompt checks, the parameters sent to
 * /ai_image/generate, and filling the form from EventBus events or another screen. This class does
 * not use MeTools. Instead, each test sets the proxy before and clears isLogin and sticky events
 * after. Signing in only sets Config.isLogin and the token header, and requests are read back from
 * the backend's log.
 */
package cn.drarivo.qianhui.ui.pic.create

import android.content.Intent
import android.os.Looper
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.TabHost
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.pic.info.MyPictureSelectorTransparentActivity
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class PicCreateFragmentTest {
    private val standIn = StandIn.get()

    @Before
    fun pointAtStandIn() {
        // Set before each test, as MeTools does in its init, so it is in place before any screen
        // makes a request.
        ComConfig.setProxy(true)
    }

    @After
    fun signOut() {
        Config.isLogin = false
        EventBus.getDefault().removeAllStickyEvents() // the sign-in request (401) stays with this test
    }

    private fun generated() = standIn.backend.requests("/ai_image/generate")

    @Test
    fun createsPicturesFromThePromptAndOptions() {
        val tab = TabHost.show(PicCreateFragment())
        val b = tab.mBinding!!
        // Waits for two items in the model list and for the random-prompt drawable to be set
        // before any click.
        awaitMain { b.recModule.adapter!!.itemCount == 2 && b.textEditRandom.compoundDrawables[0] != null } // config and random prompts in
        assertEquals("本次消耗10积分", b.btnCreateToast.text.toString())
        b.textEditRandom.performClick() // the stand-in's random prompts
        // The edit text's content is passed as the message, so a failed assertion shows it.
        assertTrue(b.editText.text.toString(), standIn.backend.last("/ai_image/random_prompt") != null && b.editText.text.isNotEmpty())

        b.editText.setText("雪山下的小屋")
        b.btnCreate.performClick() // signed out: the sign-in is asked for, nothing is sent
        assertEquals(401, EventBus.getDefault().getStickyEvent(EventCommon::class.java).flag)
        // Signing in here only sets isLogin and the token header. Config.token and preferences are
        // left untouched, unlike in MeTools.signIn.
        Config.isLogin = true
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn("13900001001")))
        // A prompt of spaces is refused with a toast, so the prompt is trimmed before the empty
        // check, and nothing reaches /ai_image/generate.
        b.editText.setText("  ")
        b.btnCreate.performClick()
        assertEquals("请输入您的文字描述", ShadowToast.getTextOfLatestToast())
        assertTrue(generated().isEmpty())

        b.editText.setText("雪山下的小屋")
        // Row 2 of the ratio list must send the ratio R_4_3.
        b.recRatios.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 4:3
        b.seekbarCount.progress = 2
        b.seekbarFidelity.progress = 60
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "ref.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // setView is called directly with code 202 and a cache file. The preview must show, and
        // the upload must give imageUrl under Backend.FILES followed by uploads/.
        tab.setView(202, photo.path) // the picked photo, as the picker hands it over
        assertEquals(View.VISIBLE, b.imageChoose.visibility)
        b.btnCreate.performClick()
        awaitMain { generated().isNotEmpty() }
        // single() confirms that one click made one request.
        val sent = generated().single().params
        assertEquals("雪山下的小屋", sent.getString("prompt"))
        assertEquals("R_4_3", sent.getString("v1Ratio"))
        assertEquals("通用", sent.getString("modelName")) // the first model, selected from the start
        // count arrives as a string, while fidelity is read as an int.
        assertEquals("2", sent.getString("count"))
        assertEquals(60, sent.getIntValue("fidelity"))
        assertTrue(sent.getString("imageUrl").startsWith(Backend.FILES + "uploads/"))

        // 1006: the form is reset and the history opens on pictures; the cost label is fetched again
        awaitMain { b.editText.text.isEmpty() }
        // The history intent is read from the hosting activity's shadow, and position 0 is the
        // pictures tab.
        val history = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(HisoryActivity::class.java.name, history.component!!.className)
        assertEquals(0, history.getIntExtra("position", -1))
        assertEquals(View.GONE, b.imageChoose.visibility)
        // Reloading the cost label shows up as a new /ai_image/get_image_trial request.
        awaitMain { standIn.backend.requests("/ai_image/get_image_trial").isNotEmpty() }
        // The backend's point balance for this user is 80 after the create.
        assertEquals(80L, standIn.backend.user("13900001001").points)
    }

    @Test
    fun promptBuilderAndSameStyleFillTheForm() {
        val tab = TabHost.show(PicCreateFragment())
        val b = tab.mBinding!!
        awaitMain { b.recModule.adapter!!.itemCount == 2 }
        // Flag 1001 puts its text into the prompt unchanged.
        EventBus.getDefault().post(EventCommon(1001, "水彩,森林")) // from the prompt builder
        assertEquals("水彩,森林", b.editText.text.toString())

        // "make the same" from a recommendation card
        EventBus.getDefault().post(EventCommon(1002, """{"prompt":"赛博朋克城市夜景","modelName":"动漫","ratio":"R_3_4","count":3,"fidelity":70}"""))
        // The JSON fills the prompt, count, fidelity, ratio tag and model name. The test waits on
        // the prompt and reads the rest after it.
        awaitMain { b.editText.text.toString() == "赛博朋克城市夜景" }
        assertEquals(3, b.seekbarCount.progress)
        assertEquals(70, b.seekbarFidelity.progress)
        assertEquals("R_3_4", tab.ratiosTag)
        assertEquals("动漫", tab.modelName)
    }

    @Test
    fun sameStyleFromOnesOwnPictureTakesItsRatio() {
        val tab = TabHost.show(PicCreateFragment())
        // The task is created through a separate PicCreateViewModel, not the form, and is sent
        // with ratio R_16_9.
        Config.isLogin = true
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn("13900001005")))
        PicCreateViewModel(RuntimeEnvironment.getApplication()).uploadCreate(hashMapOf<String, Any>("prompt" to "雪山", "v1Ratio" to "R_16_9", "modelName" to "通用"))
        // The task list grows once the backend has the task. Its taskId and isMyTask = true open
        // the picture screen as one's own picture.
        awaitMain { standIn.backend.tasks("13900001005").isNotEmpty() }
        val intent = Intent(RuntimeEnvironment.getApplication(), MyPictureSelectorTransparentActivity::class.java)
            .putExtra("taskId", standIn.backend.tasks("13900001005")[0].getString("taskId")).putExtra("isMyTask", true)
        val b = Robolectric.buildActivity(MyPictureSelectorTransparentActivity::class.java, intent).setup().get().mBinding!!
        // Each pass advances the main looper by 3 seconds until a status read reports the task
        // finished and the banner shows.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); b.bannerGuideContent.visibility == View.VISIBLE } // the next look: finished
        assertEquals("R_16_9", b.textRatio.text.toString())
        b.btnRecreate.performClick()
        // Recreate sends the task back to the tab. A 200 ms idle lets posted work run before the
        // prompt is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        awaitMain { tab.mBinding!!.editText.text.toString() == "雪山" }
        assertEquals("R_16_9", tab.ratiosTag)
    }

    @Test
    fun sameStyleFromACardSelectsItsRatioRow() {
        val tab = TabHost.show(PicCreateFragment())
        val b = tab.mBinding!!
        awaitMain { b.recRecommendList.findViewHolderForAdapterPosition(1) != null } // the stand-in's 3:4 card
        b.recRecommendList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.textName).performClick()
        // Row 1 of the ratio list must show its selected mark, matching the tag R_3_4.
        awaitMain { b.recRatios.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.image_selected)?.visibility == View.VISIBLE }
        assertEquals("R_3_4", tab.ratiosTag)
    }
}
