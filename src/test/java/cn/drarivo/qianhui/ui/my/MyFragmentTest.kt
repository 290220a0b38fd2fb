/*
 * Hosts MyFragment in a bare AppCompatActivity and checks the signed-in profile, the
 * customer-service button and signing out. Points are set on the backend before the fragment is
 * attached, so its first profile load shows them. The test then taps customer service, opens the
 * abilities child fragment and confirms sign-out through its dialog. Finally it checks Config and
 * the sticky EventBus event.
 */
package cn.drarivo.qianhui.ui.my

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RConfig
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@RConfig(application = BaseApplication::class)
class MyFragmentTest {
    @After
    fun cleanUp() = MeTools.cleanUp()

    @Test
    fun theProfileShowsTheSignedInUserCustomerServiceNeedsWeChatAndSigningOutClearsIt() {
        val phone = "13900001251"
        MeTools.signIn(phone)
        MeTools.standIn.backend.setPoints(phone, 320)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so mBinding exists on the next line.
        val me = MyFragment.instance
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        val b = me.mBinding!!
        // Waits until the points text shows the 320 set above. The name and membership fields are
        // asserted after that.
        awaitMain { b.textCore.text.toString() == "320" }
        assertEquals("用户1251", b.textName.text.toString())
        assertEquals("您还不是会员", b.textNameTap.text.toString())
        assertEquals(View.VISIBLE, b.textCore.visibility)
        assertEquals("开通会员", b.textVipBtn.text.toString())
        assertEquals(View.VISIBLE, b.textVipBtn.visibility)

        // Counts /user/kefu requests before the tap because the backend's log is shared. The tap
        // must add exactly one request, even though the toast then reports that WeChat is missing.
        val asked = MeTools.standIn.backend.requests("/user/kefu").size
        b.imageCustomerService.performClick()       // customer service: WeChat is not installed here
        awaitMain { MeTools.toast() == "请先安装微信客户端" }
        assertEquals(asked + 1, MeTools.standIn.backend.requests("/user/kefu").size)

        b.layoutAbility.performClick()
        // The abilities page is a child fragment, so the test waits until its view exists before
        // using its binding.
        awaitMain { me.childFragmentManager.fragments.any { it is MyAbilitysFragment && it.mBinding != null } }
        val abilities = me.childFragmentManager.fragments.filterIsInstance<MyAbilitysFragment>().single()
        abilities.mBinding!!.layoutLogout.performClick()
        // The yes button is clicked without waiting, so the sign-out dialog must already be
        // showing after the logout click.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.tv_confirmation_yes).performClick()

        assertFalse(Config.isLogin)
        assertEquals("", Config.token)
        // Signing out leaves a sticky EventCommon with flag 402.
        assertEquals(402, EventBus.getDefault().getStickyEvent(EventCommon::class.java).flag)
    }
}
