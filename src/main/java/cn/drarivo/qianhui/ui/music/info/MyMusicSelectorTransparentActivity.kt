/*
 * Shows the detail screen for one generated audio task: the title, prompt text, style tags, a
 * cover, a player, and actions for download, share, re-create and previous/next. initParams reads
 * the taskId and isMyTask extras and requests the task only for own tasks. setView receives
 * results: type 1061 parses task JSON into bean and rebuilds the screen for its status, and type
 * 1062 only schedules another request. The status value picks the state: below 100 is in progress
 * and polls every 3000 ms through the shared runnable, exactly 100 sets up the player, and above
 * 100 shows the failure text. Before a new task is loaded or the screen is destroyed, pending
 * polls are removed and the player is released.
 */
package cn.drarivo.qianhui.ui.music.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.databinding.ActivityMusicInfoBinding
import cn.drarivo.qianhui.ui.home.speak.create.SpeakActivity
import cn.drarivo.qianhui.ui.home.speech.SpeechActivity
import cn.drarivo.qianhui.ui.music.create.MusicActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.MyDownloadFileUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.ext.toast
import cn.drarivo.qianhui.view.ZAnimation

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.LogUtils
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMusic

import org.greenrobot.eventbus.EventBus

class MyMusicSelectorTransparentActivity : BaseComActivity<MusicInfoModel, ActivityMusicInfoBinding>() {
    /**
     * Filled last in initParams from the picture selector's shared provider. finish reads it only
     * when the launching intent's mode extra equals 2.
     */
    private var selectorConfig: SelectorConfig? = null
    /**
     * Set true just before the file save starts and reset in the save callback's finally block.
     * While it is true, further download clicks only show a toast.
     */
    var isDownLoading: Boolean = false
    var targetFragment: Fragment? = null
    /**
     * Recorded from the old player before moving to a neighbouring track, then read by
     * setupFragment. With its default of false, the first track loaded gets
     * setPauseBeforePrepared(true).
     */
    var isPlaying: Boolean = false
    /**
     * The task parsed by the latest 1061 result. Each new result replaces it, and the play, share
     * and checkStatus checks read it.
     */
    var bean: HomeHistoryMusicListBean.HomeHistoryMusicBean? = null
    var isMyTask: Boolean = false
    /**
     * Starts as the intent extra, which is null if the extra is absent. Previous/next navigation
     * reassigns it, and the runnable reads it each time it fires.
     */
    var taskId: String? = ""

    companion object {
        /**
         * The extra keys written here must match the ones initParams reads back.
         */
        fun start(context: Context, taskId: String, isMyTask: Boolean) {
            val intent = Intent(context, MyMusicSelectorTransparentActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("isMyTask", isMyTask)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music_info
    }

    /**
     * The order matters: the extras are read before initPreUI, which uses isMyTask and taskId to
     * decide whether to request the task.
     */
    override fun initParams() {
        VMProviders(MusicInfoModel::class.java)

        isMyTask = intent.getBooleanExtra("isMyTask", false)
        taskId = intent.getStringExtra("taskId")

        initPreUI()

        showContent()

        initSelectorConfig()
    }

    private fun initPreUI() {
        //设置点击监听
        OnClickUtils.viewOnClick(mBinding?.imageViewBack, mBinding?.layoutRecreate, mBinding?.btnLyricCopy, mBinding?.imagePlayerLast, mBinding?.imagePlayerNext, mBinding?.layoutDialogLyric, mBinding?.layoutLyric, mBinding?.layoutDownload, mBinding?.imagePlayerBtn)

        //取消刷新
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        //取消加载
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        //隐藏头部
        setTitleVisible(View.GONE)
        setTopViewVisible(View.GONE)
        setIvRightImgVisible(View.GONE)

        //透明沉浸
        ImmersionBar.with(this).statusBarView(mBinding?.topView).statusBarAlpha(0f).init()
        // Both branches turn dark status-bar text off. The second also passes a 0.2 alpha for the
        // fallback path.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            //一次性设置
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else {
            //一次性设置20%灰度
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
        }

        // Goes through the overridden finish, so the exit animation chosen there applies.
        mBinding?.imageViewBack?.setOnClickListener {
            finish()
        }

        // Only owned tasks are requested here. The parsed task data is handled by setView's 1061
        // branch.
        if (isMyTask) {
            mViewModel?.getInfo(taskId)
        }
    }

    private fun initSelectorConfig() {
        // Uses the library's singleton instance and keeps its current config, so it reflects
        // whatever the selector was last set up with.
        val output = SelectorProviders.getInstance()
        selectorConfig = output.selectorConfig
    }

    /**
     * Types other than 1061 and 1062 fall through the when and are ignored.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {

            1061 -> {
                // Any exception in this branch, including a JSON parse error, skips the rest of
                // the setup and shows the "数据异常" toast. Views updated before the exception keep
                // their new state.
                try {
                    val gson = Gson()
                    // If Gson yields null, for example for empty input, the apply block below is
                    // skipped and the screen stays unchanged.
                    bean = gson.fromJson(data.toString(), HomeHistoryMusicListBean.HomeHistoryMusicBean::class.java)

                    // Inside apply, bare names such as status, cover, prompt, title, musicUrl,
                    // preId and nextId read the newly parsed bean. The listeners are registered
                    // again on every result, so they always see the latest task.
                    bean?.apply {
                        mBinding?.layoutRecreate?.setOnClickListener {
                            // Both routes forward the raw JSON string. The event is posted 300 ms
                            // after the next screen is started, and this screen finishes in that
                            // same delayed block.
                            if (bean?.mode == "aloud") {
                                //AI朗读
                                SpeakActivity.start(mContext)
                                mBinding?.layoutRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1024, data.toString()))
                                    finish()
                                }, 300)
                            } else {
                                //AI作曲
                                MusicActivity.start(mContext, data.toString())
                                mBinding?.layoutRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1014, data.toString()))
                                    finish()
                                }, 300)

                            }
                        }
                        // Example: with status 40, the loading animation runs and a new request
                        // for taskId is posted 3000 ms later. Each reply that still reports a
                        // status below 100 posts the next request, so polling continues until the
                        // status reaches 100 or more.
                        if (status < 100) {
                            mBinding?.imageLoading?.setVisibility(View.VISIBLE)
                            mBinding?.tvLoading?.text = "生成中"
                            mBinding?.tvLoading?.setVisibility(View.VISIBLE)
                            mBinding?.tvLoading2?.setVisibility(View.VISIBLE)

                            // An animation of 3000 ms with a repeat count of 1 spans the same
                            // window as the 3000 ms poll delay posted below.
                            val animation = ZAnimation()
                            animation.setRepeatCount(1)
                            animation.setDuration(3000L)
                            mBinding?.imageLoading?.startAnimation(animation)

                            mBinding?.detailPlayer?.postDelayed(runnable, 3000L)

                            mBinding?.layoutFail?.setVisibility(View.VISIBLE)
                            mBinding?.detailPlayer?.setVisibility(View.GONE)
                        } else if (status == 100L) {
                            val selectedPreviewResult = ArrayList<LocalMedia>()
                            var localMedia = LocalMedia()
                            localMedia.path = bean?.musicUrl
                            selectedPreviewResult.add(localMedia)
                            setupFragment(selectedPreviewResult)

                            mBinding?.imageLoading?.setVisibility(View.GONE)
                            mBinding?.imageLoading?.clearAnimation()
                            mBinding?.tvLoading?.setVisibility(View.GONE)
                            mBinding?.tvLoading2?.setVisibility(View.GONE)
                            mBinding?.detailPlayer?.setVisibility(View.VISIBLE)
                            mBinding?.imagePlayerTop?.setVisibility(View.VISIBLE)

                            mBinding?.layoutFail?.setVisibility(View.GONE)
                        } else {
                            val selectedPreviewResult = ArrayList<LocalMedia>()
                            var localMedia = LocalMedia()
                            localMedia.path = "/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png"
                            selectedPreviewResult.add(localMedia)

                            GlideUtil.loadImageContext(mContext, mBinding?.imagePlayerTop, "/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png", R.drawable.bg_stroke1_r10)
                            mBinding?.imageLoading?.setVisibility(View.GONE)
                            mBinding?.imageLoading?.clearAnimation()
                            mBinding?.tvLoading2?.setVisibility(View.GONE)
                            mBinding?.detailPlayer?.setVisibility(View.GONE)
                            mBinding?.imagePlayerTop?.setVisibility(View.VISIBLE)

                            mBinding?.layoutFail?.setVisibility(View.VISIBLE)
                            mBinding?.detailPlayer?.setVisibility(View.GONE)
                            mBinding?.tvLoading?.text = bean?.errorMessage ?: "生成失败"
                            mBinding?.tvLoading?.setVisibility(View.VISIBLE)
                        }

                        // The real cover is shown only for a finished task. Other states pass the
                        // placeholder drawable as both the image and its fallback.
                        if (status == 100L) {
                            GlideUtil.loadImageContext(mContext, mBinding?.imagePlayerTop, cover, R.drawable.bg_stroke1_r10)
                        } else {
                            GlideUtil.loadImageContext(mContext, mBinding?.imagePlayerTop, R.drawable.bg_stroke1_r10, R.drawable.bg_stroke1_r10)
                        }

                        // The blurred background uses the cover in every status, including
                        // unfinished ones.
                        GlideUtil.loadBlurredImage(mContext, mBinding?.imageRoot, cover, R.drawable.bg_transparent_r10, 25, 25)
                        mBinding?.textSong?.text = prompt
                        mBinding?.textSongTitle?.text = title

                        // Missing fields show "随机". For the non-"aloud" mode this gives five
                        // lines, or six when pureMusic is true.
                        if (bean?.mode == "aloud") {
                            mBinding?.textLyricType?.text = "音色:${bean?.name ?: "随机"}\n速度:${bean?.speed ?: "随机"}"
                        } else {
                            mBinding?.textLyricType?.text = "音色:${bean?.gender ?: "随机"}\n情绪:${bean?.emotion ?: "随机"}\n流派:${bean?.sect ?: "随机"}\n乐器:${bean?.instrument ?: "随机"}\n节奏:${bean?.rhythm ?: "随机"}${if (bean?.pureMusic == true) "\n纯音乐" else ""}"
                        }

                        mBinding?.textLyricAll?.text = prompt
                        mBinding?.textDialogTitle?.text = title

                        mBinding?.btnLyricCopy?.setOnClickListener {
                            KotlinUtils.copyToClipboard(mContext, prompt)
                        }

                        // Pure music has no lyrics, so the copy button is hidden whenever
                        // pureMusic is true.
                        if (bean?.pureMusic == true) {
                            mBinding?.btnLyricCopy?.setVisibility(View.GONE)
                        } else {
                            mBinding?.btnLyricCopy?.setVisibility(View.VISIBLE)
                        }

                        //上一首下一首
                        mBinding?.imagePlayerLast?.setOnClickListener {
                            // Both null and empty IDs mean there is no neighbour. The pending poll
                            // is cancelled and the player released before the next task is
                            // requested, so the old player does not keep running; the poll then
                            // follows the new task.
                            if (!preId.isNullOrEmpty()) {
                                // The previous play state is saved only when the player is
                                // prepared; otherwise isPlaying keeps its older value. For
                                // example, currentState 2 on a prepared player sets isPlaying to
                                // true, so the next track is not paused before it is prepared.
                                if (mBinding?.detailPlayer?.isPrepared == true)
                                    isPlaying = mBinding?.detailPlayer?.currentState == 2

                                mBinding?.detailPlayer?.removeCallbacks(runnable)
                                mBinding?.detailPlayer?.release()
                                // The label makes the assignment target the activity's field and
                                // not any member of the apply receiver. The runnable reads that
                                // field.
                                this@MyMusicSelectorTransparentActivity.taskId = preId
                                mViewModel?.getInfo(preId)
                            } else {
                                toast("没有上一首音乐了")
                            }
                        }
                        mBinding?.imagePlayerNext?.setOnClickListener {
                            // Mirrors the previous-track handler, using nextId and its own "no
                            // next" toast.
                            if (!nextId.isNullOrEmpty()) {
                                if (mBinding?.detailPlayer?.isPrepared == true)
                                    isPlaying = mBinding?.detailPlayer?.currentState == 2

                                mBinding?.detailPlayer?.removeCallbacks(runnable)
                                mBinding?.detailPlayer?.release()
                                this@MyMusicSelectorTransparentActivity.taskId = nextId
                                mViewModel?.getInfo(nextId)
                            } else {
                                toast("没有下一首音乐了")
                            }
                        }

                        //点空白关闭词弹窗
                        mBinding?.layoutDialogLyric?.setOnClickListener {
                            mBinding?.layoutDialogLyric?.setVisibility(View.GONE)
                        }
                        //点歌词打开弹窗
                        mBinding?.layoutLyric?.setOnClickListener {
                            mBinding?.layoutDialogLyric?.setVisibility(View.VISIBLE)
                        }

                        //下载
                        mBinding?.layoutDownload?.setOnClickListener {
                            try {
                                // This early return keeps a second save from starting while one is
                                // still running.
                                if (isDownLoading) {
                                    toast("下载中,请稍后再试")
                                    return@setOnClickListener
                                }

                                // Only status exactly 100 reaches the permission request. Lower
                                // values get an in-progress toast and higher values a failure
                                // toast.
                                if (status < 100) {
                                    toast("音乐生成中,请稍后再试")
                                } else if (status > 100) {
                                    toast("音乐生成失败,无法下载")
                                } else {
                                    XXPermissions.with(mContext).permission(Permission.Group.STORAGE).interceptor(object : OnPermissionInterceptor {
                                        // The interceptor shows an explanation dialog before the
                                        // system prompt. Confirming launches the real request with
                                        // the same callback. Declining does nothing, so neither
                                        // onGranted nor onDenied runs.
                                        override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
                                            DialogUtil.DialogTwoBtnPermission(mContext, "权限获取", "${getString(R.string.app_name)}即将向您获取\n存储权限,\n以完成下载操作", object : DialogUtil.ConfirmationListener {
                                                override fun confirmationYes(tag: String?, position: Int) {
                                                    PermissionFragment.launch(activity, allPermissions, object : OnPermissionInterceptor {}, callback)
                                                }

                                                override fun confirmationNo(tag: String?, position: Int) {

                                                }
                                            })
                                        }

                                    }).request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                            when {
                                                // A partial grant only shows a toast, and no file is
                                                // saved.
                                                !allGranted -> {
                                                    toast("获取部分权限成功，但部分权限未正常授予")
                                                }

                                                else -> {
                                                    mViewModel?.showLoading()
                                                    isDownLoading = true
                                                    // The callback result is read three ways: the
                                                    // "*done*" marker ends loading, an empty result
                                                    // means the save failed, and any other value is
                                                    // taken as the saved file's path.
                                                    MyDownloadFileUtils.saveLocalFile(mContext, musicUrl, "audio") { result ->
                                                        try {
                                                            if ("*done*" == result) {
                                                                isDownLoading = false
                                                                mViewModel?.endLoading()
                                                            } else if (TextUtils.isEmpty(result)) {
                                                                mContext.toast("音乐保存失败")
                                                            } else {
                                                                // The saved path is handed to the library's media
                                                                // scanner connection before the success toast shows
                                                                // it.
                                                                PictureMediaScannerConnection(mContext, result)
                                                                mContext.toast("文件保存成功\n${result}")
                                                            }
                                                        } catch (e: Exception) {

                                                        } finally {
                                                            // Runs for every callback result, even if handling
                                                            // the result throws. This re-enables the download
                                                            // button and hides the loading state.
                                                            isDownLoading = false
                                                            mViewModel?.endLoading()
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                            when {
                                                // A permanent denial sends the user to the app's
                                                // permission settings page, since the system will
                                                // not show the prompt again.
                                                doNotAskAgain -> {
                                                    toast("被永久拒绝授权，请手动授予权限")
                                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(mContext, permissions)
                                                }

                                                else -> {
                                                    toast("获取权限失败")
                                                }
                                            }
                                        }
                                    })
                                }
                            } catch (e: Exception) {

                            }
                        }

                        //分享
                        mBinding?.layoutShared?.setOnClickListener {
                            // A missing bean falls back to 0, which counts as unfinished, so
                            // sharing is refused until the status reaches 100 or more.
                            if ((bean?.status ?: 0L) < 100) {
                                toast("任务未完成，请稍后再试")
                                return@setOnClickListener
                            }

                            // The dialog receives the music URL only for the "aloud" mode and an
                            // empty string otherwise. The chosen position is handled 200 ms after
                            // the dialog reports it.
                            DialogUtil.DialogMusicShared(mContext, if (bean?.mode == "aloud") bean?.musicUrl else "") { position ->
                                mBinding?.root?.postDelayed({
                                    // Positions 0, 1, 3 and 4 are handled. Any other position does
                                    // nothing.
                                    when (position) {
                                        3 -> {
                                            // The raw task JSON is posted as event 1027, 200 ms
                                            // after the speech screen is started.
                                            SpeechActivity.start(mContext)
                                            mBinding?.root?.postDelayed({
                                                EventBus.getDefault().post(EventCommon(1027, data.toString()))
                                            }, 200)
                                        }

                                        1 -> {
                                            try {
                                                // Builds a WeChat music share from the task's URL,
                                                // using the cover as the thumbnail and the app name
                                                // as the title. Any exception is caught and dropped.
                                                val music = UMusic(musicUrl)
                                                music.setTitle(getString(R.string.app_name))
                                                music.setThumb(UMImage(mContext, cover))
                                                //描述
                                                music.setDescription("AI视频绘图大师音乐")
                                                ShareAction(this@MyMusicSelectorTransparentActivity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(object : UMShareListener {
                                                    override fun onStart(share_media: SHARE_MEDIA?) {

                                                    }

                                                    override fun onResult(share_media: SHARE_MEDIA?) {

                                                    }

                                                    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {

                                                    }

                                                    override fun onCancel(share_media: SHARE_MEDIA?) {

                                                    }

                                                }).withText(getString(R.string.app_name) + "音乐").withMedia(music).share()
                                            } catch (e: Exception) {

                                            }
                                        }

                                        0 -> {
                                            try {
                                                // Reuses the download button's listener, so the same
                                                // isDownLoading, status and permission checks apply.
                                                mBinding?.layoutDownload?.callOnClick()
                                            } catch (e: Exception) {

                                            }
                                        }

                                        4 -> {
                                            // Copies the URL only when it is non-empty; otherwise
                                            // a toast reports that no address is available.
                                            if (musicUrl.isNullOrEmpty())
                                                toast("未能获取到音乐地址")
                                            else
                                                KotlinUtils.copyToClipboard(mContext, musicUrl)
                                        }
                                    }
                                }, 200)
                            }

                        }
                    }

                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据异常")
                }
            }

            1062 -> {
                try {
                    // This re-requests the same taskId after 3000 ms. It posts the same runnable
                    // used for status below 100, so removeCallbacks(runnable) cancels it too.
                    mBinding?.detailPlayer?.postDelayed(runnable, 3000)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Sets up detailPlayer to play the first item's path, wires the custom play button and
     * callbacks, and starts playback at the end. The list must not be empty, because element 0 is
     * read without a check.
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>) {
        mBinding?.imagePlayerTop?.setVisibility(View.VISIBLE)
        mBinding?.detailPlayer?.setVisibility(View.VISIBLE)
        mBinding?.imagePlayerBtn?.setOnClickListener {
            // A missing bean counts as -1 here, so the in-progress toast appears. Only status 100
            // forwards the tap to the player's own start button.
            if ((bean?.status ?: -1L) < 100) {
                toast("音乐生成中,请稍后再试")
            } else if ((bean?.status ?: -1L) > 100) {
                toast("音乐生成失败,无法播放")
            } else {
                mBinding?.detailPlayer?.startButton?.callOnClick()
            }
        }
        mBinding?.detailPlayer?.setPlayBtn(mBinding?.imagePlayerBtn, this)
        // The orientation helper is created only to disable it and is not kept.
        OrientationUtils(this, mBinding?.detailPlayer).setEnable(false);
        // Must be set before setUp. For example, when isPlaying is true the flag becomes false, so
        // a track that was playing keeps playing after switching.
        mBinding?.detailPlayer?.setPauseBeforePrepared(!isPlaying)
        mBinding?.detailPlayer?.setLooping(false)
        mBinding?.detailPlayer?.setUp(selectedPreviewResult.get(0).path, true, "音乐")
        mBinding?.detailPlayer?.setStartAfterPrepared(true)
        mBinding?.detailPlayer?.fullscreenButton?.setVisibility(View.GONE) //禁止横屏
        mBinding?.detailPlayer?.backButton?.setVisibility(View.GONE) //禁止返回按钮
        mBinding?.detailPlayer?.titleTextView?.setVisibility(View.GONE) //禁止顶部标题
        mBinding?.detailPlayer?.setShowDragProgressTextOnSeekBar(true) //设置显示拖动滚动条的信息
        mBinding?.detailPlayer?.onPrepared()
        // Most start, stop and resume callbacks call changePlayState to refresh the play or pause
        // icon. The rest only log.
        mBinding?.detailPlayer?.setVideoAllCallBack(object : VideoAllCallBack {
            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onStartPrepared")
                changePlayState()
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onPrepared")
                changePlayState()
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickStartIcon")
                changePlayState()
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickStartError")
                changePlayState()
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickStop")
                changePlayState()
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickStopFullscreen")
                changePlayState()
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickResume")
                changePlayState()
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickResumeFullscreen")
                changePlayState()
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickSeekbar")
                // A seek while the state is not 2 goes through imagePlayerBtn, so the status check
                // runs before the player is started.
                if (mBinding?.detailPlayer?.currentState != 2) mBinding?.imagePlayerBtn?.callOnClick()
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickSeekbarFullscreen")
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onAutoComplete")
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onComplete")
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onEnterFullscreen")
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onQuitFullscreen")
            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onQuitSmallWidget")
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onEnterSmallWidget")
            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onTouchScreenSeekVolume")
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onTouchScreenSeekPosition")
            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onTouchScreenSeekLight")
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onPlayError")
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickStartThumb")
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickBlank")
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.e("MusicSelector-onClickBlankFullscreen")
            }
        })

        // Triggers start through the player's own button after all configuration above is in
        // place.
        mBinding?.detailPlayer?.startButton?.callOnClick()

    }

    /**
     * A single Runnable instance is kept, so removeCallbacks(runnable) can cancel it. getInfo
     * receives whatever taskId holds when the runnable fires, not when it was posted.
     */
    val runnable = Runnable { mViewModel?.getInfo(taskId) }

    /**
     * Reads the player state 100 ms after the triggering callback. State 2 shows the pause icon,
     * and every other state shows the play icon.
     */
    fun changePlayState() {
        mBinding?.detailPlayer?.postDelayed({
            runOnUiThread {
                val currentState = mBinding?.detailPlayer?.currentState
                if (currentState != 2) {
                    LogUtils.e("MusicSelector-onClick-===Pause")
                    mBinding?.imagePlayerBtn?.setImageResource(R.mipmap.icon_music_info_play)
                } else {
                    LogUtils.e("MusicSelector-onClick-===Play")
                    mBinding?.imagePlayerBtn?.setImageResource(R.mipmap.icon_music_info_pause)
                }
            }
        }, 100)
    }

    /**
     * Runs the given function only when bean exists and its status equals 100. Otherwise it shows
     * a toast, or does nothing when bean is null.
     */
    fun checkStatus(function: () -> Unit) {
        bean?.apply {
            if (status < 100) {
                toast("正在生成中")
            } else if (status > 100) {
                toast("生成失败")
            } else {
                function.invoke()
            }
        }
    }

    override fun onDestroy() {
        // Pending polls are removed before teardown so no request fires for a destroyed screen.
        // Release is wrapped in a try so a player error cannot break destruction.
        mBinding?.detailPlayer?.removeCallbacks(runnable)
        super.onDestroy()
        try {
            mBinding?.detailPlayer?.release()
        } catch (e: Exception) {

        }

    }

    override fun onBackPressed() {
        val layoutLyric: Boolean = mBinding?.layoutDialogLyric?.visibility == View.VISIBLE
        // While the lyric overlay is visible, back only closes it; the screen stays open.
        if (mBinding != null && mBinding?.layoutDialogLyric != null && layoutLyric) {
            mBinding?.layoutDialogLyric?.setVisibility(View.GONE)
        } else {
            super.onBackPressed()
        }
    }

    private fun setActivitySize() {
        // Pins the window to the top-left corner at 1×1 pixel and writes the changed attributes
        // back to the window.
        window?.apply {
            setGravity(Gravity.LEFT or Gravity.TOP)
            attributes?.apply {
                x = 0
                y = 0
                height = 1
                width = 1
                window?.attributes = this
            }
        }
    }

    override fun finish() {
        super.finish()
        // The mode extra uses the picture library's key and defaults to 0. Only mode 2 without
        // preview zoom uses the configured style's exit animation; every other case uses the alpha
        // exit animation.
        val mode: Int = intent.getIntExtra("com.luck.picture.lib.mode_type_source", 0)
        if (mode == 2 && !selectorConfig?.isPreviewZoomEffect!!) {
            overridePendingTransition(0, selectorConfig?.selectorStyle?.windowAnimationStyle?.activityExitAnimation!!)
        } else {
            overridePendingTransition(0, R.anim.ps_anim_alpha_exit)
        }
    }
}
