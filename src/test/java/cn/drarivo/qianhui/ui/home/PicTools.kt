package cn.drarivo.qianhui.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.standin.Backend
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.AppBindings
import cn.drarivo.qianhui.utils.awaitMain
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.lx.common.ComConfig
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** What the picture tools' tests share: sign-in, the gallery's answer, the stand-in's requests. */
object PicTools {
    val standIn: StandIn = StandIn.get()
    val app get() = RuntimeEnvironment.getApplication()

    init {
        AppBindings.install()
    }

    fun signIn(phone: String) {
        ComConfig.setProxy(true)
        ComConfig.setHttpHead(hashMapOf("token" to standIn.backend.signIn(phone)))
        Config.isLogin = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    fun signOut() {
        Config.isLogin = false
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Opens the screen and waits for its config (the create button shows the cost). */
    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls), costShown: (A) -> View): A {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        awaitMain { costShown(activity).visibility == View.VISIBLE }
        return activity
    }

    /** Answers the gallery PictureSelector opened, as it would: one picture, a real PNG file. */
    fun answerGallery(name: String, cropped: Boolean = false): String {
        val file = File(app.cacheDir, name)
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }
        if (cropped) media.apply { realPath = "/gallery/$name"; cutPath = file.path; isCut = true; compressPath = file.path; isCompressed = true }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        shadowOf(Looper.getMainLooper()).idle()
        return file.path
    }

    /** Picks a picture through a slot: the slot asks for permission (granted), then the gallery answers. */
    /** PictureSelector ignores an opening within 600 ms of the last (on the test's clock). */
    fun galleryReady() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    fun pick(slot: View, name: String, cropped: Boolean = false): String {
        galleryReady()
        slot.performClick()
        return answerGallery(name, cropped)
    }

    fun click(list: RecyclerView, position: Int) {
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Presses create; waits for the generate request and for the history screen to open. */
    fun create(activity: Activity, button: View, generatePath: String, confirm: () -> Unit = {}): Backend.Seen {
        val before = standIn.backend.requests(generatePath).size
        button.performClick()
        confirm()
        val shadow = shadowOf(activity)
        var history: Intent? = null
        awaitMain {
            while (history == null) {
                val next = shadow.nextStartedActivity ?: break
                if (next.component?.className == HisoryActivity::class.java.name) history = next
            }
            history != null
        }
        return standIn.backend.requests(generatePath).drop(before).single()
    }

    /** Whether a URL the app sent is the upload of that local file. */
    fun isUploadOf(url: Any?, path: String): Boolean =
        url.toString().startsWith(Backend.FILES + "uploads/") && standIn.backend.file(url.toString())?.contentEquals(File(path).readBytes()) == true

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
