/*
 * Runs the photo-dance screen, which ToolScreens launches as Android would and ends again in the
 * @After close. The test waits for the content, toggles mute twice and checks the empty-picture
 * toast. It then picks template 1 and a photo through the selector. It expects one generate
 * request with that template's name and an uploaded URL, followed by a start of HisoryActivity.
 */
package cn.drarivo.qianhui.ui.home.dance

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
class DanceActivityTest {

    /**
     * Ends every launched screen after each test, so its looping preview stops fetching.
     */
    @After
    fun close() = ToolScreens.closeAll()

    @Test
    fun photoDanceSendsTheChosenTemplateAndTheUploadedPhoto() {
        ToolScreens.signIn("13900000901")
        val activity = ToolScreens.launch(DanceActivity::class.java)
        val b = activity.mBinding!!
        // Waiting for layoutContent keeps the checks below from running before the content shows.
        awaitMain { b.layoutContent.visibility == View.VISIBLE }
        assertEquals("本次消耗30积分", b.btnCreateToast.text.toString())
        // Each tap flips the label: first to unmute, then back to mute.
        b.textChange.performClick()
        assertEquals("取消静音", b.textChange.text.toString())
        b.textChange.performClick()
        assertEquals("静音", b.textChange.text.toString())

        b.btnCreate.performClick()
        assertEquals("请添加图片", ToolScreens.toast())

        // Holder 1 stays null until the list has laid out its items, so the test waits for it
        // before clicking.
        awaitMain { b.recColor.findViewHolderForAdapterPosition(1) != null }
        b.recColor.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ToolScreens.choose(b.layoutChoosePicBg, ToolScreens.file("dancer.png"))
        assertEquals(View.VISIBLE, b.imagePicDelete.visibility)

        b.btnCreate.performClick()
        val sent = ToolScreens.awaitRequest("/ai_video/generate_photo_dancing")
        assertEquals("爵士", sent.getString("name"))
        assertTrue(sent.getString("imageUrl").startsWith("http"))
        // The intent to HisoryActivity must carry position 1.
        assertEquals(1, ToolScreens.awaitStarted(activity, HisoryActivity::class.java).getIntExtra("position", -1))
    }
}
