package cn.drarivo.qianhui.ui.home.merge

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
class MergeActivityTest {

    @Test
    fun fusesTheTwoPictures() {
        PicTools.signIn("13900000815")
        val screen = PicTools.open(MergeActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        val second = PicTools.pick(b.layoutChoosePicBg2, "merge2.png")
        b.btnCreate.performClick()
        assertEquals("请补全图片", PicTools.toast())
        val first = PicTools.pick(b.layoutChoosePicBg, "merge1.png")
        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_merge")

        assertTrue(PicTools.isUploadOf(sent.params["imageUrl1"], first))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl2"], second))
    }
}
