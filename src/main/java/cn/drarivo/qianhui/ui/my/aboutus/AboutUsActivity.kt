/*
 * Runs an about screen whose one action asks the view model to check for a newer version, and
 * handles the reply in setView by type code. Type 1001 carries version JSON. It is checked against
 * the installed version code, and then either a web page opens for app-store channels or a
 * download dialog appears. Accepting the dialog leads to a permission explanation, an
 * XXPermissions request and a Retrofit file download into the external cache directory. Every
 * download event updates a single notification. When the download finishes, a sticky EventBus
 * event carries the APK path and the notification becomes tappable, sending a broadcast to
 * MyNotificationReceiver. Type 1002 only shows its data as a toast.
 */
package cn.drarivo.qianhui.ui.my.aboutus

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.VersionBean
import cn.drarivo.qianhui.databinding.ActivityUserAboutUsBinding
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.MyNotificationReceiver
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.VersionUtils
import cn.drarivo.qianhui.utils.ext.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.net.RetrofitManager
import com.lx.common.retrofit.download.DownloadListener
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class AboutUsActivity : BaseComActivity<AboutUsViewModel, ActivityUserAboutUsBinding>() {
    companion object {
        /**
         * Takes any Context. A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is
         * not added here.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    private var downloadID: Long = 0
    /**
     * Must match between createNotificationChannel and the NotificationCompat.Builder in
     * showNotification, or on Android 8+ the notification has no valid channel.
     */
    private val CHANNEL_ID = "download_channel"
    /**
     * A fixed id means each progress, finish or error update replaces the same notification
     * instead of adding a new one.
     */
    private val NOTIFICATION_ID = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        // The view model is set up before initPreUI wires the click. The listener reads mViewModel
        // only when tapped, and its safe call makes a tap do nothing while it is null.
        VMProviders(AboutUsViewModel::class.java)
        initPreUI()

        setTitleVisible(View.VISIBLE)
        setTitle("关于我们")
        setLeftListener {
            finish()
        }
    }

    private fun initPreUI() {
        // If the binding or the image view is null, no listener is set and the check can never be
        // started from this screen.
        mBinding?.let {
            it.imageCheck?.let { im ->
                im.setOnClickListener {
                    mViewModel?.checkVersion()
                }
            }
        }
    }

    /**
     * The base class handles the type first. Here 1001 is version data and 1002 is a plain
     * message, and any other code is ignored.
     */
    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            1001 -> {
                try {
                    // Any exception from parsing or from the steps below lands in the outer catch
                    // and shows the data error toast.
                    val versionBean = JsonUtil.toBean(data.toString(), VersionBean::class.java)
                    // Rejects a zero or negative version number or an empty download URL. For
                    // example, versionNumber 0 stops here with the no-data toast.
                    if (versionBean.versionNumber <= 0L || versionBean.dwonloadUrl.isEmpty()) {
                        ToastUtils.showToast(mContext, "未获到数据")
                        return
                    }
                    // Only a strictly greater server version goes on. For example, server 12
                    // against installed 12 reports that the app is already up to date.
                    if (versionBean.versionNumber <= VersionUtils.getAppVersionCode(mContext)) {
                        ToastUtils.showToast(mContext, "当前已是最新版本")
                        return
                    }
                    // 应用商店渠道：打开网页下载页面
                    if (Util.getAppChannel(mContext) == "HUAWEI" || Util.getAppChannel(mContext) == "XIAOMI" || Util.getAppChannel(
                            mContext
                        ) == "VIVO" || Util.getAppChannel(
                            mContext
                        ) == "OPPO"
                    ) {
                        // For the four listed store channels, no file is downloaded in the app and
                        // a fixed web page opens instead. Errors from that are swallowed silently.
                        try {
                            val uri = Uri.parse("https://m.malink.cn/s/3eMB3a")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Checking resolveActivity first avoids ActivityNotFoundException when
                            // no app can open the link, and shows a toast instead.
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            } else {
                                // 提示用户没有浏览器可以处理这个URL
                                toast(this,"No browser found to open URL")
                            }
                        } catch (e: Throwable) {
                        }
                    } else {

                        // Other channels get a two-button dialog titled with the version name and
                        // showing the update notes. Cancel does nothing.
                        DialogUtil.DialogTwoBtnSetBtnRedText(
                            mContext,
                            "检测到新版本${versionBean.version}",
                            versionBean.updateNotes.toString(),
                            "下载", "取消",
                            object : DialogUtil.ConfirmationListener {
                                override fun confirmationYes(tag: String?, position: Int) {
                                    XXPermissions.with(mContext)
                                        // 申请多个权限
                                        .permission(
                                            Permission.Group.STORAGE
                                        )
                                        .permission(Permission.REQUEST_INSTALL_PACKAGES)
                                    // Asks for the storage group together with the
                                    // install-packages permission. The interceptor below controls
                                    // how the system prompt is launched.
                                    XXPermissions.with(mContext)
                                        // 申请多个权限
                                        .permission(
                                            Permission.Group.STORAGE
                                        )
                                        .permission(Permission.REQUEST_INSTALL_PACKAGES)
                                        .interceptor(object : OnPermissionInterceptor {

                                            // Replaces the library's direct launch with an
                                            // explanation dialog. Only the confirm button launches
                                            // the real request, with the same permission list and
                                            // callback.
                                            override fun launchPermissionRequest(
                                                activity: Activity,
                                                allPermissions: MutableList<String>,
                                                callback: OnPermissionCallback
                                            ) {
                                                DialogUtil.DialogTwoBtnPermission(
                                                    mContext,
                                                    "权限获取",
                                                    "${getString(R.string.app_name)}即将向您获取\n存储权限和安装权限,\n以完成软件更新操作",
                                                    object : DialogUtil.ConfirmationListener {
                                                        override fun confirmationYes(
                                                            tag: String?,
                                                            position: Int
                                                        ) {
                                                            // Passes an interceptor that overrides nothing, so
                                                            // the library's default handling applies to this
                                                            // launch.
                                                            PermissionFragment.launch(
                                                                activity,
                                                                allPermissions,
                                                                object : OnPermissionInterceptor {

                                                                },
                                                                callback
                                                            )
                                                        }

                                                        // Declining the explanation never launches the
                                                        // request, so neither onGranted nor onDenied runs
                                                        // and no toast appears.
                                                        override fun confirmationNo(
                                                            tag: String?,
                                                            position: Int
                                                        ) {
                                                        }
                                                    })


                                            }
                                        }).request(object : OnPermissionCallback {
                                            override fun onGranted(
                                                permissions: List<String>,
                                                all: Boolean
                                            ) {
                                                // A partial grant stops here, so the download runs
                                                // only when every requested permission was granted.
                                                if (!all) {
                                                    toast(
                                                        this@AboutUsActivity,
                                                        "获取部分权限成功，但部分权限未正常授予"
                                                    )
                                                    return
                                                }
                                                // The APK is written under the app's external cache
                                                // directory with the fixed name passed below.
                                                val localPath = externalCacheDir.toString()
                                                val url = versionBean.dwonloadUrl
                                                // The channel is created before the first
                                                // notification can be posted. Creating a channel
                                                // with an existing id again does not add a second
                                                // one.
                                                createNotificationChannel()
                                                RetrofitManager.getInstance().downLoadFile(
                                                    url,
                                                    localPath,
                                                    "qianhuiAppUpdate.apk",
                                                    object : DownloadListener {
                                                        override fun onStart() {
                                                            // runOnUiThread makes the toast run on the main
                                                            // thread whichever thread calls onStart. The
                                                            // notification is posted directly.
                                                            runOnUiThread { toast(this@AboutUsActivity," 开始下载 ...") }
                                                            showNotification(downloadID, 0, false,null,null)
                                                        }
                                                        override fun onProgress(progress: Int) {
                                                            // Values above 100 are clamped in showNotification
                                                            // before they are shown.
                                                            showNotification(downloadID, progress, false,null,null)
                                                        }
                                                        override fun onFinish(path: String) {
                                                            // Posting sticky lets a subscriber that registers
                                                            // after this moment still receive the install event
                                                            // with the file path.
                                                            val eventCommon = EventCommon(EventFlag.installAPK, path)
                                                            EventBus.getDefault().postSticky(eventCommon)
                                                            showNotification(downloadID, 100, true, path,null)
                                                        }
                                                        override fun onError(msg: String) {
                                                            // Errors also mark the notification as completed,
                                                            // but with error text and no path, so no tap action
                                                            // is attached.
                                                            showNotification(downloadID, 100, true,null,"下载错误:$msg")
                                                        }
                                                    })

                                            }

                                            override fun onDenied(
                                                permissions: List<String>,
                                                never: Boolean
                                            ) {
                                                // A permanent denial opens the system settings page
                                                // for the denied permissions. Otherwise only a
                                                // failure toast is shown.
                                                if (never) {
                                                    toast(
                                                        this@AboutUsActivity,
                                                        "被永久拒绝授权，请手动授予权限"
                                                    )
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(
                                                        mContext,
                                                        permissions
                                                    )
                                                } else {
                                                    toast(this@AboutUsActivity, "获取权限失败")
                                                }
                                            }
                                        })

                                }

                                override fun confirmationNo(tag: String?, position: Int) {

                                }
                            })

                    }

                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }

            }
            1002 -> {
                try {
                    // Any exception while showing the message is ignored.
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * Channels exist only on Android 8+, so older versions skip this. Sound and vibration are
     * turned off so frequent progress updates stay silent.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = "下载_进度"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
                setSound(null,null)
                enableVibration(false)
                vibrationPattern = null
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Builds one of three states: ongoing progress, a finished error, or a finished success that
     * can be tapped to install. The downloadID argument is not used inside.
     */
    private fun showNotification(downloadID: Long, progress: Int,isCompleted: Boolean,path:String?,error:String?) {
        // Low priority, no defaults, no sound and an empty vibration pattern keep repeated updates
        // quiet on versions that ignore channels.
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_logo)
            .setContentTitle("AI视频绘图大师安装包下载")
            .setPriority(NotificationCompat.PRIORITY_LOW)  // 设置通知优先级为低
            .setDefaults(0)
            .setSound(null) // 移除默认声音
            .setVibrate(longArrayOf())
        if (isCompleted) {
            // Pauses the calling thread for 200 ms before posting the final state.
            Thread.sleep(200)
            if (error != null) {
                notificationBuilder.setContentText(error)
                    .setProgress(0, 0, false)
            } else {
                // The broadcast carries the install flag and the downloaded file path for
                // MyNotificationReceiver.
                val intent = Intent(this, MyNotificationReceiver::class.java)
                intent.putExtra("flag", EventFlag.installAPK)
                intent.putExtra("path",path)
                // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an earlier
                // pending intent with the newest path. FLAG_IMMUTABLE gives the mutability flag
                // that Android 12+ requires.
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.setContentText("下载完成,点击安装")
                    .setProgress(0, 0, false)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
            }
        } else {
            // 确保进度不超过100%
            val clampedProgress = if (progress > 100) 100 else progress
            // For example, progress 130 is shown as 100%. Values of 100 or less, including
            // negatives, pass through unchanged.
            notificationBuilder.setContentText("进度 $clampedProgress%")
                .setProgress(100, clampedProgress, false)
        }
        // The notification is always posted under NOTIFICATION_ID, so it replaces whatever was
        // shown before.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notificationBuilder.build())
    }


    /**
     * Supplies the layout that the base class inflates into the binding.
     */
    override fun getLayoutId(): Int = R.layout.activity_user_about_us
}
