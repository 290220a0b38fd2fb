/*
 * Checks that MyNotificationReceiver turns a broadcast with flag 1007 and a path into an
 * EventCommon carrying both. Main subscribes separately so the test can register and unregister it
 * around the broadcast.
 */
package cn.drarivo.qianhui.utils

import android.content.Intent
import android.os.Looper
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyNotificationReceiverTest {
    class Main {
        val seen = mutableListOf<String>()
        @Subscribe
        fun onEvent(event: EventCommon) { seen.add("${event.flag} ${event.str}") }
    }

    @Test
    fun tappingTheFinishedDownloadHandsTheApkToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = Main()
        EventBus.getDefault().register(main)
        // An explicit intent to the receiver class carries the flag and the apk path as extras.
        app.sendBroadcast(Intent(app, MyNotificationReceiver::class.java).putExtra("flag", 1007).putExtra("path", "/cache/qianhuiAppUpdate.apk"))
        // Idling runs the broadcast delivery and the event post on the main looper before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(main)
        assertEquals(listOf("1007 /cache/qianhuiAppUpdate.apk"), main.seen)
    }
}
