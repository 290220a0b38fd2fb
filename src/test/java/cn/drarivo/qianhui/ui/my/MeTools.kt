package cn.drarivo.qianhui.ui.my

import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.standin.StandIn
import com.lx.common.ComConfig
import com.lx.common.utils.PerferencesUtil
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** What the Me tab's tests share: the stand-in, sign-in and out, clean-up. */
object MeTools {
    val standIn: StandIn = StandIn.get()
    val app get() = RuntimeEnvironment.getApplication()

    init {
        ComConfig.setProxy(true)
    }

    /** Signs in as the app does after the code: token in Config, preferences and the headers. */
    fun signIn(phone: String): String {
        val token = standIn.backend.signIn(phone)
        Config.token = token
        Config.isLogin = true
        PerferencesUtil.getinstance(app).saveString("token", token)
        ComConfig.setHttpHead(hashMapOf("token" to token))
        return token
    }

    fun signOut() {
        Config.isLogin = false
        Config.token = ""
        PerferencesUtil.getinstance(app).clear("token")
        ComConfig.setHttpHead(hashMapOf())
        EventBus.getDefault().removeAllStickyEvents()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** After a test: its screens stay registered with EventBus (nothing destroys them), so they go. */
    fun cleanUp() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList()
            .filter { it is android.app.Activity || it is androidx.fragment.app.Fragment }
            .forEach { bus.unregister(it) }
        signOut()
        standIn.backend.pollsToFinish = 2
    }
}
