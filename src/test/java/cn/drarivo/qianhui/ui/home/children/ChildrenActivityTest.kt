/*
 * Checks the child-prediction screen. Create refuses until both parent pictures are picked, the
 * age seekbar clamps low values, and the request carries both uploads with the chosen age and
 * gender.
 */
package cn.drarivo.qianhui.ui.home.children

import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.home.PicTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChildrenActivityTest {

    @Test
    fun predictsAChildFromBothParentsAtTheChosenAgeAndGender() {
        PicTools.signIn("13900000814")
        val screen = PicTools.open(ChildrenActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        // Two toasts tell the states apart: with no picture the screen asks for an upload, and
        // with one of two it asks to complete the pictures.
        b.btnCreate.performClick()
        assertEquals("请上传图片", PicTools.toast())
        val father = PicTools.pick(b.layoutChoosePicBg, "father.png")
        b.btnCreate.performClick()
        assertEquals("请补全图片", PicTools.toast())
        val mother = PicTools.pick(b.layoutChoosePicBg2, "mother.png")

        // Progress 4 reads back as 10, so anything under 10 is raised to 10.
        b.seekbarFidelity.progress = 4
        assertEquals(10, b.seekbarFidelity.progress)    // 10 at least
        b.seekbarFidelity.progress = 35
        assertEquals("35岁", b.tvFidelityNum.text.toString())
        // Position 1 of recColor selects the gender that is sent as 女.
        PicTools.click(b.recColor, 1)
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_children")

        assertTrue(PicTools.isUploadOf(sent.params["imageUrl1"], father))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl2"], mother))
        assertEquals(35, sent.params.getIntValue("age"))
        assertEquals("女", sent.params.getString("gender"))
    }
}
