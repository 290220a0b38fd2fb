package cn.drarivo.qianhui.ui.music

import android.os.Looper
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.utils.awaitMain
import com.alibaba.fastjson.JSON
import com.lx.common.ComConfig
import com.lx.common.module.ResultCom
import com.lx.common.net.BaseComObserver
import com.lx.common.net.RetrofitManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A signed-in user of the stand-in, as the sign-in screen leaves the app: token in the headers, Config.isLogin. */
fun signIn(mobile: String, points: Long = 10_000): String {
    ComConfig.setProxy(true)
    val standIn = StandIn.get()
    val token = standIn.backend.signIn(mobile)
    standIn.backend.setPoints(mobile, points)
    ComConfig.setHttpHead(hashMapOf("token" to token))
    Config.token = token
    Config.isLogin = true
    return token
}

/** A task made through the app's network layer as a create screen makes it (POST JSON); its id. */
fun createTask(path: String, params: Map<String, Any?>): String {
    var id: String? = null
    RetrofitManager.getInstance().json("https://api.app-service.example$path", JSON.toJSONString(params),
        object : BaseComObserver<String>(CompositeDisposable(), ResultCom()) {
            override fun onSuccess(o: Any?) { id = o.toString() }
            override fun onFail(code: Int, error: String?) { id = "fail $code $error" }
        })
    awaitMain { id != null }
    return id!!
}

/** Lets the main looper's clock run on (the 3-second polls), then waits for the answers. */
fun runFor(seconds: Long, done: () -> Boolean = { true }) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    awaitMain(done)
}

