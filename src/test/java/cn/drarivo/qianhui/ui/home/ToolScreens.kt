package cn.drarivo.qianhui.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.utils.awaitMain
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** What the tool screens' tests share: a signed-in user, granted permissions, the picker's answer. */
object ToolScreens {
    val standIn: StandIn = StandIn.get()

    /** Signed in (with the test bindings, see AppScreens) and holding the permissions the tools ask for. */
    fun signIn(mobile: String) {
        cn.drarivo.qianhui.ui.music.signIn(mobile)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    private val open = mutableListOf<ActivityController<*>>()

    /** Starts [screen] as Android does; [closeAll] ends it, so its looping preview stops fetching. */
    fun <T : Activity> launch(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().also { open += it }.get()

    fun closeAll() {
        open.forEach { runCatching { it.pause().stop().destroy() } }
        open.clear()
    }

    /** A local file of [size] bytes, as a camera, gallery or recorder leaves it. */
    fun file(name: String, size: Int = 16): File =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }

    /**
     * Taps [view] to open the picture selector, then hands it [file] as the system picker does.
     * The selector ignores an opening within 600 ms of its last one on the clock, which restarts
     * near 0 for each test while its memory of the last opening does not: both are moved apart.
     */
    fun choose(view: View, file: File) {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        pick(file)
    }

    fun pick(file: File) {
        val media = LocalMedia().apply { path = file.path; realPath = file.path }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the points quote's dialog to show; returns its text. */
    fun awaitQuote(): String {
        var text: String? = null
        awaitMain {
            val dialog = ShadowDialog.getLatestDialog()
            text = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.detail)?.text?.toString()
            text?.contains("本次消耗") == true
        }
        return text!!
    }

    fun answerDialog(yes: Boolean) {
        ShadowDialog.getLatestDialog().findViewById<View>(if (yes) R.id.tv_confirmation_yes else R.id.tv_confirmation_no).performClick()
    }

    /** Waits until [activity] has started [screen]; returns that intent (other starts are skipped). */
    fun awaitStarted(activity: Activity, screen: Class<*>): Intent {
        var found: Intent? = null
        awaitMain {
            found = found ?: generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == screen.name }
            found != null
        }
        return found!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for the stand-in to have received [count] requests on [path]; returns the last one's parameters. */
    fun awaitRequest(path: String, count: Int = 1) = standIn.backend.let { b ->
        awaitMain { b.requests(path).size >= count }
        b.last(path).params
    }
}
