package cn.drarivo.qianhui.ui.my

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.databinding.*
import cn.drarivo.qianhui.standin.StandIn
import com.lx.common.ComConfig
import com.lx.common.utils.PerferencesUtil
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** What the Me tab's tests share: the stand-in, sign-in and out, the screens' bindings. */
object MeTools {
    val standIn: StandIn = StandIn.get()
    val app = RuntimeEnvironment.getApplication()

    init {
        ComConfig.setProxy(true)
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (mapper.get(null) as MergedDataBinderMapper).addMapper(Bindings)
    }

    /**
     * The app's own mapper (cn.drarivo.qianhui.DataBinderMapperImpl) waits under pending/ for every
     * area's binding classes; until it lands, these screens' bindings are mapped here, as it maps them.
     */
    private object Bindings : DataBinderMapper() {
        private val layouts = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
            R.layout.activity_login to ::ActivityLoginBindingImpl,
            R.layout.activity_pay_member to ::ActivityPayMemberBindingImpl,
            R.layout.activity_pay_score to ::ActivityPayScoreBindingImpl,
            R.layout.activity_user_score to ::ActivityUserScoreBindingImpl,
            R.layout.activity_user_feedback to ::ActivityUserFeedbackBindingImpl,
            R.layout.activity_user_delete_account to ::ActivityUserDeleteAccountBindingImpl,
            R.layout.activity_user_about_us to ::ActivityUserAboutUsBindingImpl,
            R.layout.activity_user_permission to ::ActivityUserPermissionBindingImpl,
            R.layout.activity_app_webview to ::ActivityAppWebviewBindingImpl,
            R.layout.activity_test to ::ActivityTestBindingImpl,
            R.layout.fragment_history to ::FragmentHistoryBindingImpl,
            R.layout.fragment_pic_history to ::FragmentPicHistoryBindingImpl,
            R.layout.fragment_my_video_history to ::FragmentMyVideoHistoryBindingImpl,
            R.layout.fragment_voice_history to ::FragmentVoiceHistoryBindingImpl)
        private val tags = layouts.keys.associateBy { "layout/" + app.resources.getResourceEntryName(it) + "_0" }

        override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int) = layouts[layoutId]?.invoke(c, view)
        override fun getDataBinder(c: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = tags[tag] ?: 0
        override fun convertBrIdToString(id: Int): String? = null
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
}
