/*
 * Robolectric tests for the SMS-code sign-in screen against the StandIn backend. Each test starts
 * signed out and ends with MeTools.cleanUp, and open() builds a fresh LoginActivity. The main test
 * requests a code, checks the resend countdown and shows that login is blocked until the agreement
 * is ticked. It then signs in with the code the backend issued and checks that the token reaches
 * Config, the preferences and ComConfig's header map. The other tests cover an empty phone, a
 * wrong code and a failing code request, which leave the user signed out and the loading dialog
 * closed.
 */
package cn.drarivo.qianhui.ui.login

import android.os.Looper
import android.view.View
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.my.MeTools
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
import com.lx.common.utils.PerferencesUtil
import com.lx.common.view.CommonLoadDialog
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RConfig(application = BaseApplication::class)
class LoginActivityTest {
    @After
    fun cleanUp() = MeTools.cleanUp()

    /**
     * This backend lets the tests read the code it issued, the requests it received and the users
     * it holds.
     */
    private val backend = MeTools.standIn.backend

    @Before
    fun signedOut() = MeTools.signOut()

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be clicked.
     */
    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun signsInWithTheCodeTheServiceIssued() {
        val phone = "13900001201"
        val screen = open()
        val b = screen.mBinding
        b.loginPhone.setText(phone)
        b.tvLoginGetCode.performClick()
        awaitMain { backend.issuedCode(phone) != null && MeTools.toast() == "发送验证码成功！" }

        // the resend countdown starts two seconds after the code went out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(View.GONE, b.tvLoginGetCode.visibility)
        assertEquals(View.VISIBLE, b.tvLoginGetCodeNum.visibility)
        assertTrue(b.tvLoginGetCodeNum.text.toString().matches(Regex("5\\ds")))

        b.etLoginPhoneCode.setText(backend.issuedCode(phone))
        b.loginButton.performClick()            // agreement not ticked: nothing is sent
        assertTrue(MeTools.toast()!!.startsWith("请阅读并同意"))
        // Filtering by this phone keeps requests for other numbers from affecting the check.
        assertTrue(backend.requests("/login/mobile_code").none { it.params.getString("mobile") == phone })

        // Tapping the agreement text also ticks the checkbox.
        b.tvLoginXy.performClick()
        assertTrue(b.cbLoginCheck.isChecked)
        b.loginButton.performClick()
        awaitMain { screen.isFinishing }
        assertFalse(CommonLoadDialog.loadDialog?.isShowing == true) // the sign-in's loading ended with it

        // The token the backend holds for this user must appear in Config, in the preferences
        // under "token" and in ComConfig's header map.
        val token = backend.user(phone).token
        assertTrue(Config.isLogin)
        assertEquals(token, Config.token)
        assertEquals(token, PerferencesUtil.getinstance(screen).getString("token", ""))
        assertEquals(backend.user(phone).userCode, Config.userCode)
        assertEquals(token, ComConfig.mHeadMap["token"])
    }

    @Test
    fun wrongCodeAndEmptyPhoneTakeTheErrorPaths() {
        val screen = open()
        val b = screen.mBinding
        b.tvLoginGetCode.performClick()          // no phone
        awaitMain { MeTools.toast() == "手机号格式不正确" }
        // The get-code button stays visible, so no countdown started.
        assertEquals(View.VISIBLE, b.tvLoginGetCode.visibility)

        val phone = "13900001202"
        b.loginPhone.setText(phone)
        b.tvLoginGetCode.performClick()
        awaitMain { backend.issuedCode(phone) != null }
        // This picks whichever of the two six-digit codes differs from the issued one: if the
        // backend issued 000000 the test types 111111, otherwise 000000, so the code is always
        // wrong.
        b.etLoginPhoneCode.setText(if (backend.issuedCode(phone) == "000000") "111111" else "000000")
        // Ticking the checkbox directly means only the code check can fail.
        b.cbLoginCheck.isChecked = true
        b.loginButton.performClick()
        awaitMain { MeTools.toast() == "验证码错误" }

        assertFalse(Config.isLogin)
        assertFalse(screen.isFinishing)
        assertEquals("", PerferencesUtil.getinstance(screen).getString("token", ""))
    }

    @Test
    fun aFailedCodeRequestLeavesNoLoading() {
        // Any request to the SMS login path answers HTTP 500, and the finally block removes the
        // override so later requests get the normal handler.
        StandIn.get().handle("/sms/login/") { MockResponse().setResponseCode(500) }
        try {
            val b = open().mBinding
            b.loginPhone.setText("13900001203")
            b.tvLoginGetCode.performClick()
            // A 500 shows as a network-error toast that carries the status code.
            awaitMain { MeTools.toast() == "网络错误(500)" }
            // The dialog must exist but be hidden, and the code button stays visible, so no
            // countdown starts after the failure.
            assertFalse(CommonLoadDialog.loadDialog!!.isShowing)
            assertEquals(View.VISIBLE, b.tvLoginGetCode.visibility)
        } finally {
            StandIn.get().handle("/sms/login/", null)
        }
    }
}
