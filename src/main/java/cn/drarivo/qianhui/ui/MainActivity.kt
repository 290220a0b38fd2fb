/*
 * Hosts the app's five bottom tabs in a non-swipeable pager, plus a separate one-page
 * picture-recommendation pager that is shown over them and hidden again through EventBus events.
 * At startup it restores the login state kept in preferences, reports device identifiers,
 * initialises Umeng and may open the payment page at most once per calendar day. It also runs
 * batch image downloads through Aria. The group task id gates new batches, Aria callbacks reset
 * it, and each stage is shown in one silent notification. Tab changes always go through
 * switchView, which keeps the tab bar, the pager and the home fragment's pause state in step.
 */
package cn.drarivo.qianhui.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.KeyEvent
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.databinding.MainActivityBinding
import cn.drarivo.qianhui.ui.empty.EmptyFragment
import cn.drarivo.qianhui.ui.home.HomeFragmentNew
import cn.drarivo.qianhui.ui.login.LoginActivity
import cn.drarivo.qianhui.ui.my.MyFragment
import cn.drarivo.qianhui.ui.my.pay.member.PayMentActivity
import cn.drarivo.qianhui.ui.my.pay.score.PayScoreActivity
import cn.drarivo.qianhui.ui.pic.create.PicCreateFragment
import cn.drarivo.qianhui.ui.pic.recommend.PicRecommendationFragment
import cn.drarivo.qianhui.ui.video.create.VideoCreateFragment
import cn.drarivo.qianhui.ui.welcome.SplashActivity
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadGroupTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask
import com.mimenex.baselibrary.utils.FileUtil
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.lx.common.ComConfig
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.utils.DeviceUtils
import com.lx.common.utils.PerferencesUtil
import com.lx.common.utils.ToastUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity() : BaseComActivity<MainModel, MainActivityBinding>(), DownloadGroupTaskListener {
    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    /**
     * Passed to showNotification but only ever holds its initial 0 here; the notification id
     * itself is the constant NOTIFICATION_ID.
     */
    private var downloadID:Long=0
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }


    /**
     * Order matters: switchView casts index 0 to HomeFragmentNew and onKeyDown casts index 2 to
     * VideoCreateFragment, so reordering this list breaks those casts.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Content of the second pager, viewpagerPicRecommendation, which holds the recommendation
     * overlay.
     */
    private var PicRecommendationFragments = listOf<Fragment>()

    constructor(parcel: Parcel) : this() {
        mExitTime = parcel.readLong()
    }

    // 在 Activity 中访问偏好设置
    var perferencesUtil:PerferencesUtil = PerferencesUtil.getinstance(mContext)// 以下代码段用于处理屏幕旋转和持久化数据的加载
    /**
     * Restores state only when savedInstanceState is non-null, that is, when the activity is being
     * recreated. A fresh launch leaves Config as it is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类的 onCreate 方法，确保正确的初始化行为
        super.onCreate(savedInstanceState)
        // 判断是否从持久化状态中恢复
        if (savedInstanceState != null) {
            if (perferencesUtil==null){
                perferencesUtil= PerferencesUtil.getinstance(mContext)
            }
            // 尝试从偏好设置中获取保存的状态，如果没有保存则使用默认值
            val token = perferencesUtil.getString("token", Config.token)
            val isLogin = perferencesUtil.getBoolean("isLogin", false)
            val userCode = perferencesUtil.getString("userCode", Config.userCode)
            val points = perferencesUtil.getLong("points", Config.points)

            // 如果 isLogin 为 true，表示用户已登录，进行相关的恢复操作
            if (isLogin) {
                // 恢复配置信息
                Config.token = token
                Config.isLogin = isLogin
                Config.userCode = userCode
                Config.points = points
                Config.nickName= perferencesUtil.getString("nickName","")
                Config.vipExpireTime= perferencesUtil.getString("vipExpireTime","")
                Config.status= perferencesUtil.getString("status","")
                Config.isVip= perferencesUtil.getBoolean("isVip",false)
                Config.showBuyVip= perferencesUtil.getBoolean("showBuyVip",false)
                // Runs last, after all Config fields are restored, so the request headers are
                // built once the login data is back in place.
                ComConfig.setHttpHead(KotlinUtils.getHeaderMap(mContext))
            }
        }
    }

    /**
     * Order matters: the pager and tab listeners exist before initAPPINFO posts work onto the
     * viewpager. Registering with Aria comes last, and it is what lets the
     * DownloadGroupTaskListener callbacks below reach this activity.
     */
    override fun initParams() {
        VMProviders(MainModel::class.java)
        initPreUI()
        setTitleVisible(View.GONE)
        showContent()
        initAPPINFO()
        Aria.download(this).register()
    }

    /**
     * Starts a view-model request, then queues two blocks on the viewpager. The block delayed 2000
     * ms reports the OAID and IMEI and initialises the SDKs. The block posted at once decides
     * whether to open the payment page for today.
     */
    private fun initAPPINFO(){
        mViewModel?.getOOOO()
        mBinding?.apply {
            // 使用 apply 扩展函数，方便访问 mBinding 中的控件
            viewpager?.postDelayed({
                val oaidSp = perferencesUtil.getString("oaid", "")

                val imeiSp = perferencesUtil.getString("imei", null)

                // A cached OAID that is blank or shorter than 5 characters counts as missing. For
                // example, "abc" fails the check and a fresh one is requested.
                if (oaidSp.isNullOrBlank() || oaidSp.length < 5) {
                    // The OAID arrives asynchronously, so the callback hops back to the UI thread.
                    // The value is reported only if it also has at least 5 characters.
                    UMConfigure.getOaid(mContext) { oaid ->
                        runOnUiThread {
                            if (!oaid.isNullOrBlank() && oaid.length >= 5) {

                                mViewModel?.postOAID(oaid, DeviceUtils.getPhoneIMEI2(mContext))
                            }
                        }
                    }
                }else{

                    // A cached OAID is reported straight away. The saved IMEI is used, or a
                    // freshly read one when none was saved.
                    mViewModel?.postOAID(oaidSp, imeiSp ?: DeviceUtils.getPhoneIMEI2(mContext))
                }
                // Umeng and the share platform are initialised here, inside the delayed block and
                // after the OAID request has been started.
                UMConfigure.init(
                    mContext,
                    "YOUR_UMENG_APP_KEY",
                    "AI视频绘图大师",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                PlatformConfig.setWXFileProvider("cn.drarivo.qianhui.myFileProvider")
            }, 2000) // 延迟 2000ms
            viewpager?.post {
                // The flag defaults to true, so the daily check is active unless it was explicitly
                // turned off.
                val isEnable=perferencesUtil.getBoolean("needShowVipPage",true)
                val lastShownTime = perferencesUtil.getLong("needShowVipPageTime", 0L)
                if (isEnable &&!isSameDay(lastShownTime)){
                    // The time is saved before the VIP test. A VIP user therefore also uses up
                    // today's slot, and getOpenPayPage runs at most once per calendar day.
                    perferencesUtil.saveLong("needShowVipPageTime", System.currentTimeMillis())
                    if (!Config.isVip){
                        mViewModel?.getOpenPayPage()

                    }
                }

            }
        }
    }

    // 辅助方法：检查是否是同一天
    fun isSameDay(timestamp: Long): Boolean {
        val today = Calendar.getInstance()
        today.timeInMillis = System.currentTimeMillis()

        val then = Calendar.getInstance()
        then.timeInMillis = timestamp

        return today[Calendar.YEAR] == then[Calendar.YEAR] &&
                today[Calendar.MONTH] == then[Calendar.MONTH] &&
                today[Calendar.DAY_OF_MONTH] == then[Calendar.DAY_OF_MONTH]
    }
    /**
     * Re-applies the current tab so the tab bar icons and the home fragment's resume or pause
     * state match the pager again after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.viewpager?.let {
            switchView(it.currentItem)
        }

    }
    override fun onPause() {
        super.onPause()
    }
    override fun onStop() {
        super.onStop()
    }
    /**
     * Stops and releases this activity's Aria downloads before the superclass tears down, so no
     * group task keeps running for a destroyed activity.
     */
    override fun onDestroy() {
        Aria.download(this).stopAllTask()
        Aria.download(this).destroy()
        super.onDestroy()
    }
    private fun initPreUI() {
        setTopBarLightFont()
        setTitleVisible(View.GONE)
        setTopViewVisible(View.GONE)
        setIvRightImgVisible(View.GONE)
        fragments = arrayListOf<Fragment>(
            HomeFragmentNew.getInstance(),
            PicCreateFragment.getInstance(),
            VideoCreateFragment.getInstance(),
            EmptyFragment.getInstance(),
            MyFragment.instance
        )
        // A limit of 4 with 5 pages keeps every tab fragment alive, so switching tabs does not
        // rebuild them.
        mBinding.viewpager.setOffscreenPageLimit(4)
        // Swiping is turned off, so pages change only through switchView or setCurrentItem.
        mBinding.viewpager.setScroll(false)
        mBinding.viewpager.setAdapter(VpAdapter(supportFragmentManager, fragments))
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The top bar is hidden on tabs 0 and 4 and shown on tabs 1 to 3. Selecting tab 4 also
            // posts a LoginAccess event.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setTopViewVisible(View.GONE)
                    }

                    1 -> {
                        setTopViewVisible(View.VISIBLE)
                    }
                    2 -> setTopViewVisible(View.VISIBLE)
                    3 -> setTopViewVisible(View.VISIBLE)
                    4 -> {
                        setTopViewVisible(View.GONE)
                        EventBus.getDefault().post(EventCommon(EventFlag.LoginAccess))

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.linViewRecommend.setOnClickListener {
            switchView(0)
        }
        mBinding.linViewPic.setOnClickListener {
            switchView(1)
        }
        mBinding.linViewVideo.setOnClickListener {
            switchView(2)
        }
        mBinding.linViewMusic.setOnClickListener {
            switchView(3)
        }
        // The last tab opens only for a logged-in user. Otherwise the login screen starts and the
        // current tab stays as it is.
        mBinding.linViewMe.setOnClickListener {
            if (!(Config.isLogin)){
                LoginActivity.start(mContext)
            }else{
                switchView(4)
            }
        }
        OnClickUtils.viewOnClick(
            mBinding.linViewRecommend, mBinding.linViewPic,
            mBinding.linViewVideo, mBinding.linViewMusic, mBinding.linViewMe
        )
        // The recommendation pager has a single fragment and shares supportFragmentManager with
        // the main pager.
        PicRecommendationFragments = arrayListOf<Fragment>(
            PicRecommendationFragment.getInstance()
        )
        mBinding.viewpagerPicRecommendation.setOffscreenPageLimit(1)
        mBinding.viewpagerPicRecommendation.setScroll(false)
        mBinding.viewpagerPicRecommendation.setAdapter(VpAdapter(supportFragmentManager, PicRecommendationFragments))
    }

    /**
     * Resets all five tab buttons, moves the pager without animation, then highlights tab p. Any p
     * outside 0 to 4 still resets every button but highlights none.
     */
    private fun switchView(p: Int) {
        resetUI()
        mBinding.viewpager.setCurrentItem(p, false)
        when (p) {
            0 -> {
                mBinding.txtViewRecommendPress.visibility = View.VISIBLE
                mBinding.txtViewRecommend.visibility = View.INVISIBLE
                mBinding.imgViewRecommend.setImageResource(R.mipmap.ic_home_bottom_recommend_press)
            }

            1 -> {
                mBinding.txtViewPicPress.visibility = View.VISIBLE
                mBinding.txtViewPic.visibility = View.INVISIBLE
                mBinding.imgViewPic.setImageResource(R.mipmap.ic_home_bottom_pic_press)
            }
            2 -> {
                mBinding.txtViewVideoPress.visibility = View.VISIBLE
                mBinding.txtViewVideo.visibility = View.INVISIBLE
                mBinding.imgViewVideo.setImageResource(R.mipmap.ic_home_bottom_video_press)
            }
            3 -> {
                mBinding.txtViewMusicPress.visibility = View.VISIBLE
                mBinding.txtViewMusic.visibility = View.INVISIBLE
                mBinding.imgViewMusic.setImageResource(R.mipmap.ic_home_bottom_ai_press)
            }
            4 -> {
                mBinding.txtViewMePress.visibility = View.VISIBLE
                mBinding.txtViewMe.visibility = View.INVISIBLE
                mBinding.imgViewMe.setImageResource(R.mipmap.ic_home_bottom_me_press)
            }
        }
        // The home fragment's onResume and onPause are called directly, so it pauses whenever
        // another tab is shown and resumes on tab 0.
        if (p==0){
            (fragments[0] as HomeFragmentNew).onResume()
        }else{
            (fragments[0] as HomeFragmentNew).onPause()
        }
    }

    /**
     * Puts every tab back into its normal look: the pressed label hidden, the plain label shown
     * and the plain icon set. switchView then highlights a single tab.
     */
    private fun resetUI() {
        mBinding.txtViewRecommendPress.visibility = View.INVISIBLE
        mBinding.txtViewRecommend.visibility = View.VISIBLE
        mBinding.imgViewRecommend.setImageResource(R.mipmap.ic_home_bottom_recommend)
        mBinding.txtViewPicPress.visibility = View.INVISIBLE
        mBinding.txtViewPic.visibility = View.VISIBLE
        mBinding.imgViewPic.setImageResource(R.mipmap.ic_home_bottom_pic)
        mBinding.txtViewVideoPress.visibility = View.INVISIBLE
        mBinding.txtViewVideo.visibility = View.VISIBLE
        mBinding.imgViewVideo.setImageResource(R.mipmap.ic_home_bottom_video)
        mBinding.txtViewMusicPress.visibility = View.INVISIBLE
        mBinding.txtViewMusic.visibility = View.VISIBLE
        mBinding.imgViewMusic.setImageResource(R.mipmap.ic_home_bottom_ai)
        mBinding.txtViewMePress.visibility = View.INVISIBLE
        mBinding.txtViewMe.visibility = View.VISIBLE
        mBinding.imgViewMe.setImageResource(R.mipmap.ic_home_bottom_me)
    }

    /**
     * Serves the given fragments by position. The pager's page count is the list size, and
     * getItem(p) returns the p-th list entry.
     */
    class VpAdapter(fm: FragmentManager, private val data: List<Fragment>) :
        androidx.fragment.app.FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(p: Int): Fragment {
            return data.get(p)
        }
    }


    /**
     * Only type 1011 is handled. data must be a Long, since it is cast to the delay in
     * milliseconds, and the payment page then opens after that delay unless the app channel equals
     * the compared channel name.
     */
    override fun setView(type: Int, data: Any?) {
        if (type == 1011) {
            // 安全调用 viewpager
            mBinding?.viewpager?.postDelayed({
                // 判断应用渠道是否为华为
                if (Util.getAppChannel(mContext) != "HUAWEI") {
                    // 如果不是华为渠道，启动支付页面
                    PayMentActivity.start(mContext)
                }
            }, data as Long)  // 延迟类型必须是 Long
        }

    }

    /**
     * Back presses are handled in order. First the recommendation overlay is hidden if shown. Next
     * VideoCreateFragment may block the press. Otherwise a second press within 2000 ms closes all
     * activities.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding?.viewpagerPicRecommendation?.visibility == View.VISIBLE) {
                // Posted as a sticky event and handled by this activity's
                // HomeHidePicRecommendationFragment branch, which hides the overlay and restores
                // the top bar.
                EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeHidePicRecommendationFragment, ""))
                return true
            }

            if (fragments.size>3 && (fragments[2] as VideoCreateFragment).checkCanNotBackPressed()){
                return true
            }
            // Because mExitTime starts at 0, the first press always shows the toast. For example,
            // presses at t and t+1500 ms exit, while t and t+2500 ms only show the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                toast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                MainApplication.finishAllActivitys()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    private var mExitTime: Long = 0

    fun onPermissionGranted(code: Int) {
        toast("有权限：$code")
    }

    protected fun onPermissionDenied(code: Int) {
        toast("无权限：$code")
    }


    /**
     * -1 means no batch is tracked. The Aria callbacks reset it to -1 when a batch stops, fails or
     * completes.
     */
    private var taskId = -1L

    fun getDownloadTaskId(): Long {
        return taskId
    }


    fun setTaskId(taskId: Long) {
        this.taskId = taskId
    }

    /**
     * Replaces any earlier Aria tasks with one group task holding all urls. The work runs only
     * after the storage permission check lets its callback run. An empty array returns before
     * anything is removed.
     */
    fun startDownloading(urls: Array<String>) {
        try {
            if (urls.isEmpty()) return

            Aria.download(this).removeAllTask(false)
            KotlinUtils.saveFilePreCheckPermission(this@MainActivity){
                val downloadUrls = mutableListOf<String>()
                val downloadFileNames = mutableListOf<String>()

                urls.forEach { url ->
                    downloadUrls.add(url)
                    // The file name is the text after the last "/". For example, "p/q/a.png"
                    // becomes "a.png", and a url with no "/" keeps its whole text.
                    val newName = url.substring(url.lastIndexOf("/") + 1)
                    downloadFileNames.add(newName)
                }

                val directory =
                    File(FileUtil.getSdPath(), "/Download/QIANHUI/")
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // Aria's create returns the new group id, and -1 is treated as failure.
                // unknownSize and ignoreFilePathOccupy let the group start without known sizes and
                // over existing files.
                setTaskId(
                    Aria.download(this@MainActivity).loadGroup(downloadUrls).setDirPath(directory.absolutePath)
                        .setSubFileName(downloadFileNames).unknownSize().ignoreFilePathOccupy().create()
                )
                if (getDownloadTaskId() == -1L) {
                    toast("创建下载任务失败,请检查网络")
                } else {
                    // The channel is created before any progress callback calls showNotification.
                    createNotificationChannel()
                    toast("开始下载")
                }
            }

        } catch (e: Exception) {
        }
    }

    // 辅助方法：确保目录存在
    fun ensureDirectoryExists(directory: File): Boolean {
        return try {
            if (!directory.exists()) {
                directory.mkdirs()
            }
            directory.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    private val CHANNEL_ID = "download_channel"
    private val NOTIFICATION_ID = 1

    /**
     * Channels exist only from Android 8.0 on. The channel has no sound or vibration so that
     * frequent progress updates stay silent.
     */
    fun createNotificationChannel() {
        // 仅在 Android 8.0 及更高版本中需要创建通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = "下载_进度"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel( CHANNEL_ID, name, importance).apply {
                description = descriptionText
                setSound(null, null) // 关闭默认声音
                enableVibration(false) // 禁用通知振动
                vibrationPattern = null
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * Every call reuses NOTIFICATION_ID, so each update replaces the previous one. A non-null
     * errorMessage always replaces the progress bar with that text, whether or not the batch is
     * completed.
     */
    private fun showNotification(downloadID:Long,
        progress: Int,
        isCompleted: Boolean,
        apkPath: String?,
        errorMessage: String?
    ) {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_logo)
            .setContentTitle(getString(R.string.app_name)+"批量下载")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setDefaults(0)               // 清除所有默认行为
            .setSound(null)               // 强制静音
            .setVibrate(LongArray(0))  // 禁用震动

        if (isCompleted) {
            // Waits 200 ms on the calling thread before building the completed notification.
            Thread.sleep(200)
            if (errorMessage != null) { // 存在失败任务
                builder.setContentText(errorMessage)
                    .setProgress(0, 0, false)               // 移除进度条
            } else { // 全部成功
                builder.setContentText("下载完成")
                    .setProgress(0, 0, false)
                    .setAutoCancel(true)
            }
        } else {
            // Progress is capped at 100. For example, 130 is shown as "100%" and 42 as "42%".
            val actualProgress = if (progress > 100) 100 else progress // 确保进度不超过100%

            if (errorMessage != null) {
                builder.setContentText(errorMessage)
                    .setProgress(0, 0, false)  // 进度为0，无进度条
            } else {
                builder.setContentText("进度 $actualProgress%")
                    .setProgress(100, actualProgress, false)
            }
        }

        // 使用 NotificationManagerCompat 发布通知
        try {
            NotificationManagerCompat.from(this).notify(
                NOTIFICATION_ID,
                builder.build()
            )
        }catch (e:Exception){}

    }

    /**
     * Dispatches app-wide EventCommon events by flag. A null event is ignored.
     */
    @Subscribe
    override fun onEventMainThread(event: EventCommon?) {
        event?.let {
        when (event.flag) {
            1005 -> {
                // For flag 1005, str carries a tab index as text, such as "2". Text that is not a
                // number makes toInt throw.
                switchView(event.str.toInt())
            }
            EventFlag.installAPK -> {
                startActivity(KotlinUtils.getApkFileIntent(event.str,mContext))
            }
            18->{
                ToastUtils.showToast(mContext, event.str)
                PayMentActivity.start(mContext)
            }
            19->{
                ToastUtils.showToast(mContext, event.str)
                PayScoreActivity.start(mContext)
            }
                EventFlag.MainDownLoad -> {
                    // A new batch is refused while a tracked group task exists and Aria reports it
                    // incomplete.
                    if (taskId>0 &&  !Aria.download(this).getGroupEntity(taskId).isComplete){
                        toast("批量下载中,请稍后再试")
                    }else{
                        try {
                            val imageUrls = event.str

                            // Parses a list in bracketed text. For example, "[p/a.png, p/b.png]"
                            // loses its brackets, is split at commas and trimmed, and any leading
                            // backslash-slash pair is removed, giving ["p/a.png", "p/b.png"].
                            val listString = imageUrls.removeSurrounding("[", "]")
                            // 分割字符串并转换为列表
                            val urlList = listString.split(",").map {   it.trim() }
                            val cleanUrls = urlList.map {
                                // 移除转义字符并清理空格
                                it.trim().removePrefix("\\/")
                            }.toTypedArray()
                            startDownloading(cleanUrls)
                        }catch (e:Exception){

                        }
                    }

                }
            // Flags 401 and 402 both clear user data. 401 keeps this activity and opens login on
            // top, while 402 closes every activity and restarts from the splash screen.
            401->{
                MainApplication.finishTopActivityWithoutMainActivity()
                ToastUtils.showToast(mContext, "请您先登录")
                Util.justClearUserData(this)
                LoginActivity.start(this)
            }
            402->{
                MainApplication.finishAllActivitys()
                ToastUtils.showToast(mContext, "您已退出登录")
                Util.justClearUserData(this)
                SplashActivity.start(this)
            }
            EventFlag.HomeShowPicRecommendationFragment->{
                setTopViewVisible(View.VISIBLE)
                mBinding?.viewpagerPicRecommendation?.visibility = View.VISIBLE
            }
            // Hides the overlay and then restores the top bar for the current tab, using the same
            // rule as onPageSelected.
            EventFlag.HomeHidePicRecommendationFragment->{
                mBinding?.viewpagerPicRecommendation?.visibility = View.GONE
                when(mBinding?.viewpager?.currentItem){
                    0-> setTopViewVisible(View.GONE)
                    1-> setTopViewVisible(View.VISIBLE)
                    2-> setTopViewVisible(View.VISIBLE)
                    3-> setTopViewVisible(View.VISIBLE)
                    4-> setTopViewVisible(View.GONE)
                }
            }
            }
        }
    }

    /**
     * Clears taskId so a new batch can start. The fail text is set only when failNum is above 0,
     * so a clean stop shows 100% progress instead.
     */
    override fun onTaskStop(task: DownloadGroupTask?) {
        taskId=-1L
        toast("下载结束")
        val failMessage = task?.getEntity()?.failNum.takeIf { (it ?: 0) > 0 }?.let {
            "下载完成:${it}个任务失败"
        }
        showNotification(downloadID,100,false,null,failMessage)
        // Each completed sub-file path is passed to PictureMediaScannerConnection. An error on one
        // file is swallowed so the rest are still processed.
        task?.entity?.subEntities?.let { entities ->
            for (i in entities.indices) {
                try {
                    if (entities[i].isComplete) {
                        PictureMediaScannerConnection(this@MainActivity, entities[i].filePath)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Shows the failed count from the entity. A null task puts "null" into the text.
     */
    override fun onTaskFail(task: DownloadGroupTask?, e: java.lang.Exception) {
        toast("下载失败")
        taskId=-1L
        showNotification(downloadID,100,false,null,"下载错误:${task?.entity?.failNum}个任务失败")
    }

    override fun onNoSupportBreakPoint(task: DownloadGroupTask?) {

    }

    /**
     * Marks the notification completed with no error, so the text reads as finished and the
     * notification is auto-cancelled when tapped. Completed files are then scanned the same way as
     * in onTaskStop.
     */
    override fun onTaskComplete(task: DownloadGroupTask?) {
        taskId=-1L
        showNotification(downloadID,100,true, "", null)
        task?.entity?.subEntities?.let { entities ->
            for (i in entities.indices) {
                try {
                    if (entities[i].isComplete) {
                        PictureMediaScannerConnection(this@MainActivity, entities[i].filePath)
                    }
                } catch (_: Exception) {
                }
            }
        }

    }

    /**
     * Updates the shared notification with Aria's group percent only while the task reports itself
     * as running.
     */
    override fun onTaskRunning(task: DownloadGroupTask?) {
        if (task != null && task.isRunning) {
                val i=task.percent
                showNotification(downloadID,i,false,null,null)

        }
    }

    /**
     * The remaining listener callbacks need no handling here.
     */
    override fun onPre(task: DownloadGroupTask?) {

    }

    override fun onTaskStart(task: DownloadGroupTask?) {

    }

    override fun onTaskResume(task: DownloadGroupTask?) {

    }

    override fun onTaskCancel(task: DownloadGroupTask?) {
    }

    override fun onWait(task: DownloadGroupTask?) {

    }

    override fun onTaskPre(task: DownloadGroupTask?) {

    }

}
