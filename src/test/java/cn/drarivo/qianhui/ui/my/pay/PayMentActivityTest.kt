package cn.drarivo.qianhui.ui.my.pay

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.my.MeTools
import cn.drarivo.qianhui.ui.my.pay.member.PayMentActivity
import cn.drarivo.qianhui.utils.awaitMain
import com.alipay.sdk.app.PayTask
import com.lx.common.utils.PerferencesUtil
import com.lx.pay.alipay.AliPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PayMentActivityTest {
    private val backend = MeTools.standIn.backend

    /** Opens the membership screen; the plans load once its video is ready (Robolectric plays none). */
    private fun open(phone: String): PayMentActivity {
        MeTools.signIn(phone)
        PerferencesUtil.getinstance(MeTools.app).saveBoolean("needShowVipPageCoupon", false)
        val screen = Robolectric.buildActivity(PayMentActivity::class.java).setup().get()
        shadowOf(screen.mBinding.videoView).onPreparedListener.onPrepared(MediaPlayer())
        awaitMain { screen.mBinding.textPayPrice.text.toString() == "赠送200积分" }
        return screen
    }

    /** Runs the pay screen the app started, as Android would, until it answers. */
    private fun payScreen() {
        awaitMain { shadowOf(MeTools.app).peekNextStartedActivity() != null }
        val started = shadowOf(MeTools.app).nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, started.component!!.className)
        val pay = Robolectric.buildActivity(AliPayActivity::class.java, started).setup().get()
        awaitMain { pay.isFinishing }
    }

    @Test
    fun aMembershipPaidWithAlipayEndsUnpaidUnlessAlipayAnswersPaid() {
        val phone = "13900001211"
        val screen = open(phone)
        val b = screen.mBinding
        b.layoutAliPay.performClick()
        b.tvLoginXy.performClick()
        b.layoutPayBtn.performClick()
        payScreen()

        val sent = backend.last("/pay/create")
        assertEquals("ALI", sent.params.getString("payWay"))
        assertEquals("vip-week", sent.params.getString("goodsId"))
        assertEquals("支付错误", MeTools.toast())                // EventCommon(444)
        assertFalse(screen.isFinishing)
        assertTrue(backend.orders().none { it.getBooleanValue("paid") })

        PayTask.answerNext("9000")
        b.layoutPayBtn.performClick()
        payScreen()
        assertEquals("支付成功", MeTools.toast())                // EventCommon(333)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun leavingShowsTheOfferWithItsCountdownAndItsAgreementDialogPaysTheFirstPlan() {
        val screen = open("13900001212")
        val b = screen.mBinding
        b.rec.measure(0, 0); b.rec.layout(0, 0, 1000, 400)
        b.rec.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // the second plan
        screen.onBackPressed()
        assertEquals(View.VISIBLE, b.layoutDialog.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("09", b.textMinute.text.toString())
        assertTrue(b.textSecond.text.toString().toInt() in 56..58)

        b.dialogLayoutAliPay.performClick()
        b.dialogBtnCreate.performClick()                 // agreement not ticked: the dialog asks
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirmation_yes).performClick()
        assertTrue(b.dialogCbLoginCheck.isChecked)
        payScreen()
        assertEquals("vip-week", backend.last("/pay/create").params.getString("goodsId"))
    }
}
