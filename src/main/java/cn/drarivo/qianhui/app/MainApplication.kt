/*
 * Sets up the application when the process starts: it registers the picture-selector host, tracks
 * activities, loads preferences, builds the common config with global HTTP headers, picks the
 * Exo-based video player and cache, and starts the speech SDK. It also provides the CameraX config
 * and a video cache proxy that is built the first time it is asked for. Static helpers in the
 * companion pass through to BaseApplication's activity stack. Preferences are read once in
 * onCreate, so the header values are captured at startup.
 */
package cn.drarivo.qianhui.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.utils.MyFileNameGenerator
import cn.drarivo.qianhui.utils.Util

import com.danikula.videocache.HttpProxyCacheServer
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.lx.common.ComConfig
import com.lx.common.InitializationConfig
import com.lx.common.pic.utils.PictureSelectorEngineImp
import com.lx.common.utils.LogUtils
import com.lx.common.utils.PerferencesUtil
import com.lx.common.view.refresh.RefreshFooter
import com.lx.common.view.refresh.RefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.altemex.cloud.SpeechUtility

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class MainApplication : BaseApplication(), IApp, CameraXConfig.Provider {
    /**
     * This is an instance field, not a static one. context() returns null until onCreate has
     * assigned it on this object.
     */
    var INSTANCE: MainApplication? = null
    override fun context(): MainApplication? {
        return INSTANCE
    }

    public override fun onCreate() {
        // It is set before super.onCreate(), so code reached from that call or later that asks
        // context() gets this instance.
        INSTANCE = this
        super.onCreate()
        PictureAppMaster.getInstance().app = this
        registerActivityListener()
        // Kept in the companion, so the instance is shared. The header map below reads it.
        perferencesUtil = PerferencesUtil.getinstance(this)
        val config = InitializationConfig.builder(this)
            .setDEBUG(Config.isDebug)
            .setHaveProxy(true)
            .setAppName("lx")
            .setUmeng("YOUR_UMENG_APP_KEY", Util.getAppChannel(this), "")
            .build()
        LogUtils.setLevel(Log.ASSERT)
        ComConfig.setInitializationConfig(config)
        //全局
        val map: MutableMap<String, String> = HashMap()
        map["device"] = "ANDROID"
        map["app"] = "AI"
        map["version"] = "1.3.12"
        map["channel"] = Util.getAppChannel(this)
        map["token"] = perferencesUtil?.getString("token", Config.token) ?: ""
        map["oaId"] = perferencesUtil?.getString("oaid", "") ?: ""
        map["imei"] = perferencesUtil?.getString("imei", "") ?: ""
        ComConfig.setHttpHead(map)
        //播放器
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // A throwaway instance is created only to get its class; ExoPlayerCacheManager::class.java
        // would give the same result.
        CacheFactory.setCacheManager(ExoPlayerCacheManager().javaClass)
        //语音
        initSpeech()
    }

    private fun initSpeech() {
        // createUtility must run before getUtility() so the parameters below have a utility to go
        // to.
        SpeechUtility.createUtility(this)
        SpeechUtility.getUtility().setParameter("asr_app_key", "YOUR_ASR_APP_KEY")
        SpeechUtility.getUtility().setParameter("asr_secret_key", "YOUR_ASR_SECRET_KEY")
        SpeechUtility.setLogLevel(Log.INFO)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR).build()
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        return PictureSelectorEngineImp()
    }

    private var proxy: HttpProxyCacheServer? = null

    /**
     * 1024*1024*1024 = 1,073,741,824 is worked out as an Int, which is below Int.MAX_VALUE, and
     * then widened to Long.
     */
    private fun newProxy(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .maxCacheSize((1024 * 1024 * 1024).toLong())       // 1 Gb for cache
            .fileNameGenerator(MyFileNameGenerator())
            .build()
    }

    /**
     * 统计Activity的Count
     */
    var count = 0

    fun registerActivityListener() {
        // registerActivityLifecycleCallbacks first appeared in API 14.
        if (Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    pushActivity(activity)
                }

                override fun onActivityStarted(activity: Activity) {
                    // The post-increment compares the old value, so the branch runs only for the
                    // first started activity.
                    if (count++ == 0) {
                        //从切换到前台
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                    // The pre-decrement compares the new value, so the branch runs when the last
                    // started activity stops.
                    if (--count == 0) {
                        //由前向后台
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {
                    // An activity is popped only if the stack holds it, so activities that were
                    // never pushed are ignored.
                    if (mActivitys != null && !mActivitys.isEmpty() && mActivitys.contains(
                            activity
                        )
                    ) {
                        popActivity(activity)
                    }
                }
            })
        }
    }

    companion object {
        private var perferencesUtil: PerferencesUtil? = null

        /**
         * The single proxy is stored on the application object, so it is built on the first call
         * and reused after that. The cast throws if applicationContext is not a MainApplication.
         */
        fun getProxy(context: Context): HttpProxyCacheServer {
            val app = context.applicationContext as MainApplication

            return (app.proxy ?: app.newProxy(context).also { app.proxy = it })
        }

        /**
         * Runs once when the companion is initialized, which registers these defaults before any
         * SmartRefreshLayout is built. The initializer sets colour_base, and the header creator
         * sets transparent.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.transparent)
                RefreshHeader(context).setSpinnerStyle(SpinnerStyle.Translate)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                RefreshFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
            }
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                layout.setPrimaryColorsId(R.color.color_base)
                layout.setEnableHeaderTranslationContent(false)
                layout.setEnableAutoLoadMore(true)
            }
        }

        @JvmStatic
        fun finishAllActivitys() {
            finishAllActivity()
        }

        @JvmStatic
        val topActivity: Unit
            /**
             * 获取顶部栈Activity
             */
            get() {
                BaseApplication.getTopActivity()
            }

        @JvmStatic
        val topActivityName: Unit
            /**
             * 获取栈顶Activity名称
             */
            get() {
                BaseApplication.getTopActivityName()
            }

        @JvmStatic
        fun finishTopActivityWithoutMainActivity() {
            finishTopWithoutMainActivity()
        }

        @JvmStatic
        fun currentActivity() {
            BaseApplication.currentActivity()
        }
    }
}
