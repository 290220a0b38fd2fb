/*
 * Tests the merge screen. One test checks that both slots must be filled and that each slot maps
 * to its own request field. The other replaces the backend's answer for the config path with an
 * error, then restores it. It then sets the signed-in number's points to 0 and expects the
 * shortage toast with no start of HisoryActivity.
 */
package cn.drarivo.qianhui.ui.home.merge

import android.view.View
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.home.PicTools
import cn.drarivo.qianhui.utils.awaitMain
import okhttp3.mockwebserver.MockResponse
import cn.drarivo.qianhui.ui.history.HisoryActivity
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MergeActivityTest {

    @Test
    fun fusesTheTwoPictures() {
        PicTools.signIn("13900000815")
        val screen = PicTools.open(MergeActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        // Only the second slot is filled first; the picked order does not change which field each
        // upload goes to.
        val second = PicTools.pick(b.layoutChoosePicBg2, "merge2.png")
        b.btnCreate.performClick()
        assertEquals("请补全图片", PicTools.toast())
        val first = PicTools.pick(b.layoutChoosePicBg, "merge1.png")
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_merge")

        assertTrue(PicTools.isUploadOf(sent.params["imageUrl1"], first))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl2"], second))
    }

    @Test
    fun failuresOfTheConfigAndOfTheGeneratorAreShown() {
        PicTools.signIn("13900000819")
        // The config endpoint answers code 500 with a message. The screen must show that message
        // as a toast and keep layoutContent invisible.
        PicTools.standIn.handle("/ai_image/get_merge_config") { MockResponse().setBody("""{"code":500,"message":"配置暂不可用"}""") }
        try {
            val broken = Robolectric.buildActivity(MergeActivity::class.java).setup().get()
            awaitMain { PicTools.toast() == "配置暂不可用" }
            assertEquals(View.INVISIBLE, broken.mBinding.layoutContent.visibility)
        } finally {
            // Passing null restores the normal config answer for the rest of the test, even if a
            // check above fails.
            PicTools.standIn.handle("/ai_image/get_merge_config", null)
        }

        // Points are set for the same number that signed in, so the next create finds none.
        PicTools.standIn.backend.setPoints("13900000819", 0)
        val screen = PicTools.open(MergeActivity::class.java) { it.mBinding.btnCreateToast }
        PicTools.pick(screen.mBinding.layoutChoosePicBg, "m1.png")
        PicTools.pick(screen.mBinding.layoutChoosePicBg2, "m2.png")
        screen.mBinding.btnCreate.performClick()
        awaitMain { PicTools.toast() == "积分不足，请先充值" }
        // Drains every start the screen made, so the check covers all of them and not only the
        // latest one.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.contains(HisoryActivity::class.java.name))
    }
}
