/*
 * Tests the ID-photo screen through PicTools: each test opens the screen, picks a picture and
 * presses create, then reads what the backend recorded on the generate path. Two tests count the
 * recorded requests before the action, so an unchanged count proves nothing was sent. The
 * review-mode test writes the channel metadata and the shared-preferences value before the screen
 * opens, so both are already in place when it starts.
 */
package cn.drarivo.qianhui.ui.home.cert

import android.content.Context
import android.os.Looper
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.ui.home.PicTools
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CertActivityTest {

    @Test
    fun makesAnIdPhotoFromThePictureAndTheChosenTemplate() {
        PicTools.signIn("13900000801")
        val screen = PicTools.open(CertActivity::class.java) { it.mBinding.btnCreateToast }
        val b = screen.mBinding
        // The cost label is checked before any picture is chosen.
        assertEquals("本次消耗10积分", b.btnCreateToast.text.toString())

        // With no picture chosen, create must only answer with the add-picture toast.
        b.btnCreate.performClick()
        assertEquals("请添加图片", PicTools.toast())

        // The returned value is what isUploadOf later matches against the URL sent as imageUrl.
        val picture = PicTools.pick(b.layoutChoosePicBg, "cert.png")
        PicTools.click(b.recGender, 1)      // 女: her backgrounds and templates replace his
        // Template position 1 of the female list is expected to resolve to cert-f-white-2.png, the
        // URL that modelUrl must equal.
        PicTools.click(b.recModule, 1)
        val template = Backend.mediaUrl("cert-f-white-2.png")

        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_cert_photo")
        assertEquals(template, sent.params.getString("modelUrl"))
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], picture))
    }

    @Test
    fun loggedOutCreateAsksForLoginAndSendsNothing() {
        PicTools.signIn("13900000802")
        val screen = PicTools.open(CertActivity::class.java) { it.mBinding.btnCreateToast }
        PicTools.pick(screen.mBinding.layoutChoosePicBg, "cert2.png")
        // Signing out after the pick leaves a screen that holds a picture but has no session. The
        // count below is taken after that, so only the create tap can change it.
        PicTools.signOut()
        val before = PicTools.standIn.backend.requests("/ai_image/generate_cert_photo").size

        screen.mBinding.btnCreate.performClick()

        // The login prompt is seen as the sticky EventCommon on the default EventBus, with flag
        // 401.
        assertEquals(401, EventBus.getDefault().getStickyEvent(EventCommon::class.java).flag)
        assertEquals(before, PicTools.standIn.backend.requests("/ai_image/generate_cert_photo").size)
    }

    @Test
    fun underReviewThePhotoOwnersConsentIsAskedFirst() {
        PicTools.signIn("13900000803")
        val app = PicTools.app
        // The package metadata and the com_preferences value are both written before open, so the
        // screen starts with them already set.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL_NAME", "OPPO")
        app.getSharedPreferences("com_preferences", Context.MODE_PRIVATE).edit().putInt("isExamineCode", 1312).commit()
        val screen = PicTools.open(CertActivity::class.java) { it.mBinding.btnCreateToast }
        PicTools.pick(screen.mBinding.layoutChoosePicBg, "consent.png")
        val path = "/ai_image/generate_cert_photo"
        val before = PicTools.standIn.backend.requests(path).size

        screen.mBinding.btnCreate.performClick()
        // Declining the consent dialog must send nothing. Idling the main looper lets any work the
        // tap posted run before the count is compared.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirmation_no).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, PicTools.standIn.backend.requests(path).size)

        // The trailing lambda taps yes on the latest dialog, which is the consent dialog, as part
        // of create.
        val sent = PicTools.create(screen, screen.mBinding.btnCreate, path) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirmation_yes).performClick()
        }
        // Neither gender nor template was chosen, so the male default, template 1, is expected.
        assertEquals(Backend.mediaUrl("cert-m-white-1.png"), sent.params.getString("modelUrl"))
    }
}
