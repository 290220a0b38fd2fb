package cn.drarivo.qianhui.ui.my.pay

import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.my.MeTools
import cn.drarivo.qianhui.ui.my.pay.score.PayScoreActivity
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.module.EventCommon
import com.lx.pay.alipay.AliPayActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PayScoreActivityTest {
    private val backend = MeTools.standIn.backend

    @Test
    fun pointsPacksAndNotesLoadAndPayingNeedsSignInEvenWithTheAgreementTicked() {
        MeTools.signIn("13900001241")
        val screen = Robolectric.buildActivity(PayScoreActivity::class.java).setup().get()
        val b = screen.mBinding
        awaitMain { b.textToast.text.isNotEmpty() }
        assertEquals("10元/100积分", b.textPayPrice.text.toString())
        assertEquals("1. 虚拟商品购买后不支持退款\n2. 积分长期有效", b.textToast.text.toString())

        b.layoutAliPay.performClick()
        b.cbLoginCheck.isChecked = true
        MeTools.signOut()
        val before = backend.requests("/pay/create").size
        b.layoutPayBtn.performClick()
        assertEquals(401, EventBus.getDefault().getStickyEvent(EventCommon::class.java).flag)
        assertEquals(before, backend.requests("/pay/create").size)

        MeTools.signIn("13900001241")
        b.layoutPayBtn.performClick()
        awaitMain { shadowOf(MeTools.app).peekNextStartedActivity() != null }
        assertEquals(AliPayActivity::class.java.name, shadowOf(MeTools.app).nextStartedActivity.component!!.className)
        assertEquals("points-100", backend.last("/pay/create").params.getString("goodsId"))
    }
}
