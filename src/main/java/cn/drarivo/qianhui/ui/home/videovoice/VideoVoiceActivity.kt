/*
 * Runs a video dubbing screen where the user previews a sample clip, picks or receives a video,
 * types or draws a random prompt, and submits a creation request. Results from VideoVoiceViewModel
 * come back through setView as an integer type code with a payload, and EventBus events with flag
 * 1030 deliver a finished task. The chosen video location is held in videoPath, which setPic,
 * setView and onEventMain write and the create button reads. The mute state isSilence is shared by
 * the toggle button, setVolume, onResume and onDestroy. initParams has to register the view model
 * before initListener and initView call it.
 */
package cn.drarivo.qianhui.ui.home.videovoice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatVideoVoiceTasks
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentVideoVoiceCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.Utils
import cn.drarivo.qianhui.utils.ext.toast

import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.pic.utils.PhotoSelectorUtil
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.LogUtils
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

import java.io.File

import org.greenrobot.eventbus.Subscribe

/**
 * Hosts a GSY video player preview above a video-pick form, with all server work delegated to the
 * view model.
 */
@SuppressLint("ResourceAsColor")
class VideoVoiceActivity : BaseComActivity<VideoVoiceViewModel, FragmentVideoVoiceCreateBinding>() {

    /**
     * No extras are passed, so every piece of screen state comes from the view model after launch.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VideoVoiceActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Used as the player's playTag.
     */
    private val TAG ="VideoVoiceActivity"

    /**
     * Random prompt lines from the last info response. It stays null until a type 1011 result
     * arrives, and while it is null or empty the random button asks for the info again.
     */
    private var strList: ArrayList<String>? = null
    //视频url
    var videoPath = ""
    /**
     * The view model is registered first because the listeners and initView call mViewModel. The
     * proxy is fetched before initView starts the info request that later leads to playback.
     */
    override fun initParams() {
        VMProviders(VideoVoiceViewModel::class.java)

        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("视频配音")

        setLeftListener {
            finish()
        }
        initListener()
        // This proxy is shut down in onDestroy.
        proxy = MainApplication.getProxy(mContext)
        initView()
    }

    private var bean: CreatVideoVoiceTasks? = null

    private var proxy: HttpProxyCacheServer? = null

    fun getProxy(): HttpProxyCacheServer? {
        return proxy
    }

    fun setProxy(proxy: HttpProxyCacheServer?) {
        this.proxy = proxy
    }

    /**
     * Returns the proxy's URL for the input when a proxy exists and gives a non-null result.
     * Otherwise it returns the input string unchanged.
     */
    fun getUrl(url: String): String {
        return if (proxy != null) {

            val proxyUrl = proxy?.getProxyUrl(url)
            proxyUrl ?: url


        } else {
            url
        }
    }


    /**
     * Wraps the single URL in a one-item list because setupFragment reads index 0. The mute toggle
     * is wired only here, so the button does nothing until an info response carries a videoUrl.
     */
    private fun initVideo(videoUrl: String, coverUrl: String) {
        val list = ArrayList<LocalMedia>()
        val info = LocalMedia()
        info.path = videoUrl
        list.add(info)

        setupFragment(list, coverUrl)

        mBinding?.textChange?.setOnClickListener {
            isSilence = !isSilence
            setVolume()
        }
    }

    /**
     * False means sound on. onDestroy forces it to true before release.
     */
    private var isSilence = false

    /**
     * Applies isSilence to the current player and labels the button with the action the next tap
     * performs. With sound on, the label offers muting. Once muted, the label offers unmuting.
     */
    fun setVolume() {
        if (!isSilence)
        {
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(1F, 1F)
            mBinding?.textChange?.text ="静音"
        }
        else
        {
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(0F, 0F)
            mBinding?.textChange?.text ="取消静音"
        }
    }

    /**
     * The caller must pass a non-empty list, since only element 0 is played. Playback loops at
     * normal speed, and the cover image view is built in code and handed to the current player
     * before startPlayLogic begins playback.
     */
    @SuppressLint("Range")
    private fun setupFragment(
        selectedPreviewResult: ArrayList<LocalMedia>,
        coverUrl: String,
    ) {
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer)
        //初始化不打开外部的旋转
        orientationUtils.isEnable = false
        mBinding?.detailPlayer?.let { player ->
            player.playTag = TAG
            player.isLooping = true
            player.setSpeedPlaying(1f, true)
            // The true flag together with cacheDir asks the player to cache the stream while it
            // plays.
            player.setUp(
                selectedPreviewResult[0].path, true, cacheDir,
                "视频"
            )
            player.setThumbPlay(true)
            player.setShowPauseCover(true)
        }

        // Both thumbnail views are made visible so the cover shows before the first frame.
        mBinding?.detailPlayer?.thumbImageViewLayout?.visibility = View.VISIBLE
        mBinding?.detailPlayer?.thumbImageView?.visibility = View.VISIBLE
        // MATCH_PARENT params make the cover fill the thumbnail area. Glide shows the rounded
        // placeholder drawable until coverUrl loads.
        val imageView = ImageView(this)
        imageView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        GlideUtil.loadImageContext(mContext, imageView, coverUrl, R.drawable.bg_stroke1_r16)
        // The thumbnail goes to currentPlayer, the instance actually on screen, rather than to the
        // binding's player directly.
        val currentPlayer: GSYBaseVideoPlayer? = mBinding?.detailPlayer?.currentPlayer
        currentPlayer?.setThumbImageView(imageView)
        mBinding?.detailPlayer?.startPlayLogic()
    }

    /**
     * Muting comes first so no sound leaks during teardown. Any exception skips the remaining
     * release steps but still lets super.onDestroy run.
     */
    override fun onDestroy() {
        try {
            isSilence = true
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setNeedMute(true)
            mBinding?.detailPlayer?.gsyVideoManager?.player?.releaseSurface()
            mBinding?.detailPlayer?.gsyVideoManager?.player?.release()
            mBinding?.detailPlayer?.release()
            proxy?.shutdown()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    private fun initListener() {

        OnClickUtils.viewOnClick(
            mBinding?.btnCreate,
            mBinding?.layoutChoosePicBg
        )

        // This listener re-fetches info, but the two calls after it disable both refresh and
        // load-more gestures. The finishRefresh calls in setView therefore only matter if refresh
        // is enabled again.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        // Picks a random line and moves the cursor to the end of the text. With three lines,
        // getRandom is called with bounds 0 and 2. If no lines are loaded, the button hides and a
        // new fetch starts, and a 1011 response shows it again.
        mBinding?.textEditRandom?.setOnClickListener {
            val list = strList
            if (!list.isNullOrEmpty()) {
                val str = list[Utils.getRandom(0, list.size - 1)]
                mBinding?.editText?.setText(str)
                mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
            } else {
                mBinding?.textEditRandom?.visibility = View.GONE
                toast("正在获取")
                mViewModel?.getCreateInfo()
            }
        }

        // Requires login and a non-blank videoPath. When KotlinUtils.showDialogToExamine returns
        // true, the request is sent only after the user confirms the consent dialog. Otherwise it
        // is sent at once.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            if (videoPath?.let { it.isBlank() } == true) {
                toast("请添加视频")
                return@setOnClickListener
            }

            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(
                    mContext, "照片授权",
                    "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String?, position: Int) {
                            try {
                                // The map always holds videoUrl. The prompt key is added only when
                                // the text is not blank, and its value is trimmed. For example, "
                                // hi " becomes "hi".
                                val map = HashMap<String, Any?>()
                                map["videoUrl"] = videoPath
                                mBinding?.editText?.text?.let {
                                    if (!it.isBlank()) {
                                        //有文字
                                        val text = it.trim()
                                        map["prompt"] = text.toString()
                                    }
                                }
                                // Posting defers the upload call to a later pass of the UI thread,
                                // after the dialog callback returns.
                                mBinding?.btnCreateToast?.post {
                                    mViewModel?.preUploadCreateOne(map, true)
                                }
                            } catch (e: Exception) {
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(tag: String?, position: Int) {
                        }
                    }
                )
            } else {
                try {
                    // This builds the same map as the dialog branch, so a change to the request
                    // fields must be made in both places.
                    val map = HashMap<String, Any?>()
                    map["videoUrl"] = videoPath
                    mBinding?.editText?.text?.let {
                        if (!it.isBlank()) {
                            //有文字
                            val text = it.trim()
                            map["prompt"] = text.toString()
                        }
                    }
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreateOne(map, true)
                    }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }


        }




        // With no video chosen, this asks for the camera and manage-storage permissions and then
        // captures a video. With a video already chosen, it opens a preview instead.
        mBinding?.layoutChoosePicBg?.setOnClickListener {

            if (videoPath?.let { it.isBlank() } == true) {
                XXPermissions.with(this@VideoVoiceActivity)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        // The interceptor first shows an explanatory dialog. The system request is
                        // launched only on Yes, and No leaves the callback uncalled, so neither
                        // onGranted nor onDenied runs.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: List<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(mContext,
                                "权限获取",
                                "${getString(R.string.app_name)}" + "即将向您获取\n相机权限和存储权限," + "\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String?, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {
                                            },
                                            callback
                                        )

                                    }

                                    override fun confirmationNo(tag: String?, position: Int) {

                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean,
                        ) {
                            // A partial grant stops the flow, so takeVideo runs only when every
                            // requested permission is granted.
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takeVideo(this@VideoVoiceActivity)

                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean,
                        ) {
                            // When the denial is permanent, the user is sent to the app's
                            // permission settings page, because the prompt cannot be shown again.
                            if (doNotAskAgain) {
                                toast("被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    })
            } else {
                // Previews the chosen video as a one-item list opened at position 0.
                val list = ArrayList<LocalMedia>()
                val info = LocalMedia()
                info.path = videoPath
                list.add(info)
                //查看视频
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(list)
                    .setPreviewPosition(0)
                    .show()
            }

        }
        // An empty path makes setPic reset the chooser to its empty state.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }

    /**
     * Handles three cases. A path starting with "http" is accepted with no size check. A local
     * path is accepted only if the file exists, is non-empty and passes the size check. An empty
     * string clears everything. A missing, empty or oversized local file leaves the previous
     * videoPath and views unchanged.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            // This prefix test also matches https addresses.
            if (picPath.startsWith("http")) {
                val url = picPath
                GlideUtil.loadImageContext(
                    mContext,
                    mBinding?.imageChoose,
                    url,
                    R.drawable.shape_black_round_r10
                )
                videoPath = picPath

                mBinding?.imagePicToast?.visibility = View.GONE
                mBinding?.tvPicToast?.visibility = View.GONE
                mBinding?.imageChoose?.visibility = View.VISIBLE
                mBinding?.imagePicDelete?.visibility = View.VISIBLE
            } else {
                val file = File(picPath)
                if (file.exists() && file.length() > 0) {
                    // When KotlinUtils reports the file as over the limit, only a toast appears
                    // and videoPath is not changed.
                    if (KotlinUtils.isFileGreaterThan10MB(file)) {
                        //视频最大10M
                        toast("视频最大上传10MB")
                    } else {
                        val url = picPath
                        GlideUtil.loadImageContext(
                            mContext,
                            mBinding?.imageChoose,
                            url,
                            R.drawable.shape_black_round_r10
                        )
                        mBinding?.imagePicToast?.visibility = View.GONE
                        mBinding?.tvPicToast?.visibility = View.GONE
                        mBinding?.imageChoose?.visibility = View.VISIBLE
                        mBinding?.imagePicDelete?.visibility = View.VISIBLE

                        videoPath = picPath
                    }
                }
            }
        } else {
            // The view model's image path is cleared together with videoPath so the two stay in
            // step.
            mViewModel.setImagePath("")
            videoPath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }

    }

    /**
     * The response arrives in setView as type 1011 on success or type 1012 with a message.
     */
    private fun initView() {
        mViewModel?.getCreateInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_voice_create
    }

    /**
     * The 204 check sits outside the when, and its cast failure is silently ignored when data is
     * not a String.
     */
    @SuppressLint("SetTextI18n")
    override fun setView(type: Int, data: Any) {

        if (type == 204) {
            try {
                setPic(data as String)
            } catch (e: Exception) {
            }
        }

        when (type) {
            // Parses the payload as JSON and keeps it in bean. A preview starts only when videoUrl
            // is present, with a missing coverUrl replaced by an empty string. Any failure,
            // including a bad JSON payload, shows a data-error toast.
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    val creatBean = JsonUtil.toBean(
                        data.toString(), CreatVideoVoiceTasks::class.java
                    )
                    bean = creatBean
                    creatBean?.let {
                        if (it.videoUrl != null) {
                            var coverUrl = ""
                            if (it.coverUrl != null) {
                                coverUrl = it.coverUrl!!
                            }
                            initVideo(it.videoUrl!!, coverUrl)
                        }
                        LogUtils.i(it.words.toString())
                        // This replaces the prompt lines, so the random button uses the newest
                        // response.
                        strList = it.words

                        LogUtils.i(strList.toString())
                        mBinding?.textEditRandom?.visibility = View.VISIBLE
                        // Bounds are required because setCompoundDrawables draws the drawable at
                        // the bounds it already has. Without them the icon would have no size. The
                        // icon is 17dp square, with 2dp of padding beside the text.
                        val draw = resources.getDrawable(
                            R.mipmap.icon_pic_info_random
                        )
                        draw?.let {
                            it.setBounds(
                                0,
                                0,
                                Utils.dp2px(mContext, 17f),
                                Utils.dp2px(mContext, 17f)
                            )
                            mBinding?.textEditRandom?.setCompoundDrawables(it, null, null, null) //设置到哪一边 这里的顺序左上右下
                            mBinding?.textEditRandom?.setCompoundDrawablePadding(
                                Utils.dp2px(mContext, 2f)
                            )
                        }
                    }

                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            // Stops any refresh indicator and shows the payload as a toast.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
            // Opens the history screen with argument 1.
            1013 -> {
                try {
                    HisoryActivity.start(mContext, 1)
                } catch (e: Exception) {
                }
            }
            1014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
            // Shows a two-button dialog with the payload inserted as the point cost, and toasts
            // the same payload.
            1016 -> {
                try {
                    DialogUtil.DialogTwoBtn(
                        mContext, "生成对口型视频", "生成视频需要耗费${data}点积分？",
                        object : DialogUtil.ConfirmationListener {
                            override fun confirmationNo(tag: String?, position: Int) {
                            }

                            override fun confirmationYes(tag: String?, position: Int) {
                            }
                        }
                    )
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Replaces videoPath directly without touching the preview views, so the image shown
            // can differ from the path that will be submitted.
            1018 -> {
                try {
                    videoPath = data.toString()
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
        }
    }

    @Subscribe
    fun onEventMain(event: EventCommon?) {
        try {
            event?.let {
                val flag = it.flag
                if (flag == 1030) {

                    val gson = Gson()
                    val task: VideoTaskInfo = gson.fromJson(it.str, VideoTaskInfo::class.java)
                    mBinding?.btnCreate?.post {

                        //封面
                        task.cover?.let {
                            setPic(it)
                        }
                        //视频
                        task.videoUrl?.let {
                            videoPath = it
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback so the looping preview does not keep running while the screen is hidden.
        mBinding?.detailPlayer?.onVideoPause()
        val playManager = mBinding?.detailPlayer?.gsyVideoManager?.player
        // The active player's manager is muted on pause. onResume calls setVolume to restore sound
        // according to isSilence.
        playManager?.setNeedMute(true);
    }

    override fun onResume() {
        super.onResume()
        mBinding?.detailPlayer?.onVideoResume()
        // Resumes playback and reapplies the volume from isSilence.
        setVolume()
    }
}
