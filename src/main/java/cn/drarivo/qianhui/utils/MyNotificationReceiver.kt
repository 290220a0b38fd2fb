package cn.drarivo.qianhui.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.drarivo.qianhui.api.EventFlag
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus

/**
 * Tapping the finished update download's notification: hands the APK's path on as installAPK, which
 * the main screen answers by opening the installer.
 */
class MyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra("flag", 0) == EventFlag.installAPK) {
            EventBus.getDefault().post(EventCommon(EventFlag.installAPK, intent.getStringExtra("path")))
        }
    }
}
