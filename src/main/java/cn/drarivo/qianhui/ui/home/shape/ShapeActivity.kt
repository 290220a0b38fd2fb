/*
 * Runs a screen that pairs a chosen picture or video with a chosen or recorded audio clip, then
 * sends both to the view model as one create request. initParams attaches the click handlers and
 * the recording and playback controls, gets the cache proxy, builds the two-option grid and then
 * asks the view model for setup info. The view model answers through setView with integer type
 * codes, and an EventBus event can refill both inputs. videoPath and customerUrl are the shared
 * state that every path writes and the create button reads. A sample video loops in the embedded
 * player, a separate MediaPlayer previews the audio, and playing audio mutes the video.
 */
package cn.drarivo.qianhui.ui.home.shape

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatShapeTasks
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentShapeCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.home.speak.create.SpeakActivity
import cn.drarivo.qianhui.ui.music.create.MusicTextListAdapter
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast

import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.pic.utils.PhotoSelectorUtil
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe

class ShapeActivity : BaseComActivity<ShapeViewModel, FragmentShapeCreateBinding>() {
    /**
     * Setup info parsed in the 1011 branch of setView; it stays null until that data arrives or
     * when parsing yields null.
     */
    var bean: CreatShapeTasks? = null
    /**
     * Sent as the extVideo entry of the create request; the option grid sets it false when the
     * first option is selected and true otherwise.
     */
    var extVideo = false // false 截断音频  true 延长视频
    /**
     * Taken from MainApplication in initParams and shut down in onDestroy; getUrl falls back to
     * the raw URL while it is null.
     */
    var proxy: HttpProxyCacheServer? = null

    /**
     * Assigned in initView. setView later calls notifyDataSetChanged on it, so initView must run
     * before any setup data is handled.
     */
    private lateinit var recRatioListAdapter: MusicTextListAdapter

    private val TAG = "ShapeActivity"

    /**
     * The selected visual input, as a local path or an http URL. setPic, the 1018 branch of
     * setView and the event handler write it. When it is blank, the create button refuses to
     * submit and the picker opens instead of the preview.
     */
    var videoPath = ""
    /**
     * The audio input, set by the 205 and 1017 branches, the event handler or cleared by the
     * delete button; when empty, setCustomer shows the record control instead of the playback
     * controls.
     */
    var customerUrl = ""

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, ShapeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shape_create
    }

    override fun initParams() {
        VMProviders(ShapeViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("视频对口型")
        setLeftListener { finish() }
        initListener()
        initRecordingListener()
        proxy = MainApplication.getProxy(mContext)
        // initView runs last because it creates the option adapter and then requests setup info,
        // whose handling refreshes that adapter.
        initView()
    }


    /**
     * Returns the proxy's caching URL when a proxy exists, otherwise the URL unchanged.
     */
    fun getUrl(url: String): String {
        return proxy?.getProxyUrl(url) ?: url
    }


    /**
     * True means the sample video is muted. The textChange button toggles it, playAudio and
     * onDestroy force it on, and onResume reapplies it through setVolume.
     */
    private var isSilence = false// 是否静音
    /**
     * Wraps the URL in a one-item LocalMedia list because setupFragment reads the path of item 0,
     * and passes picUrl on as the thumbnail. The mute toggle is attached again each time setup
     * data arrives.
     */
    private fun initVideo(initialUrl: String, picUrl: String) {
        val mUrl = initialUrl
        var selectedPreviewResult = ArrayList<LocalMedia>()
        val localMedia = LocalMedia()
        localMedia.path = mUrl
        selectedPreviewResult.add(localMedia)
        setupFragment(selectedPreviewResult, picUrl)

        mBinding?.textChange?.setOnClickListener {
            isSilence = !isSilence
            setVolume()
        }
    }

    /**
     * Maps isSilence to player volume 1/1 or 0/0 and swaps the button label. If the player does
     * not exist yet, only the label changes.
     */
    fun setVolume() {
        if (!isSilence) {
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(1f, 1f)
            mBinding?.textChange?.text = "静音"
        } else {
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(0f, 0f)
            mBinding?.textChange?.text = "取消静音"
        }
    }


    /**
     * Sets up the embedded player to loop at normal speed, shows a thumbnail loaded by Glide with
     * a placeholder, then starts playback. The list must hold at least one item.
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>, picUrl: String) {
        // The helper is built only to turn automatic rotation off; the instance is not kept.
        OrientationUtils(this, mBinding?.detailPlayer).apply {
            this.isEnable = false
        }
        mBinding?.detailPlayer?.apply {
            setPlayTag(TAG)
            isLooping = true
            setSpeedPlaying(1f, true)
            // The true flag asks the player to cache while it plays, and the activity's cacheDir
            // is the cache location.
            setUp(selectedPreviewResult.get(0).path, true, cacheDir, "视频")
            setThumbPlay(true)
            setShowPauseCover(true)

        }
        mBinding?.detailPlayer?.thumbImageViewLayout?.visibility = View.VISIBLE
        mBinding?.detailPlayer?.thumbImageView?.visibility = View.VISIBLE
        val resourceThumb = ImageView(this);
        resourceThumb.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        GlideUtil.loadImageContext(mContext, resourceThumb, picUrl, R.drawable.bg_stroke1_r16)
        mBinding?.detailPlayer?.currentPlayer?.setThumbImageView(resourceThumb)
        mBinding?.detailPlayer?.startPlayLogic()
    }

    override fun onDestroy() {
        // Mutes and releases the player and its surface, stops the cache proxy, then frees the
        // recorder and the audio player. Any exception is swallowed so that super.onDestroy still
        // runs.
        try {
            isSilence = true
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setNeedMute(true)
            mBinding?.detailPlayer?.gsyVideoManager?.player?.releaseSurface()
            mBinding?.detailPlayer?.gsyVideoManager?.player?.release()
            mBinding?.detailPlayer?.release()

            proxy?.shutdown()
            if (null != mediaRecorder) {
                mediaRecorder?.release()
                mediaRecorder = null
            }
            if (null != mediaPlayer) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(
            mBinding?.btnCreate, mBinding?.layoutCustomerSetup, mBinding?.layoutCustomerPlay,
            mBinding?.layoutCustomerDelete, mBinding?.layoutChoosePicBg, mBinding?.textJumpSpeak
        )
        // Pull-to-refresh and load-more are both switched off just below, so this listener fires
        // only if they are turned back on. The finish calls in setView still close any open state.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.layoutCustomer?.visibility = View.VISIBLE
        // Puts the audio area into its empty or filled state at startup; with customerUrl still
        // empty, the record control shows.
        setCustomer()

        mBinding?.textJumpSpeak?.setOnClickListener {
            SpeakActivity.start(mContext)
        }


        // Stops any audio preview first, then checks login, then checks the picture before the
        // audio. With both missing, only the picture toast appears. Both branches below build the
        // same three-entry request map.
        mBinding?.btnCreate?.setOnClickListener {
            stopAudio()
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener

            if (videoPath.isNullOrBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }
            if (customerUrl.isNullOrBlank()) {
                toast("请添加音频")
                return@setOnClickListener
            }

            // When this returns true, the request is sent only from confirmationYes; declining
            // sends nothing.
            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(
                    mContext, "照片授权", "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(mUid: String, id: Int) {
                            try {
                                // Example: with the second grid option selected, the map holds the
                                // two current inputs and extVideo=true.
                                val map = HashMap<String, Any>()
                                map["videoUrl"] = videoPath
                                map["audioUrl"] = customerUrl
                                map["extVideo"] = extVideo
                                // Posted to the button's message queue, so the view model call
                                // runs after this callback returns. The surrounding try covers
                                // only building and posting the map, not the later call.
                                mBinding?.btnCreateToast?.post {
                                    mViewModel?.preUploadCreateOne(map, false)
                                }
                            } catch (e: Exception) {
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(mUid: String, id: Int) {}
                    }
                )
            } else {
                try {
                    val map = HashMap<String, Any>()
                    map["videoUrl"] = videoPath
                    map["audioUrl"] = customerUrl
                    map["extVideo"] = extVideo
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreateOne(map, false)
                    }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }
        }

        // With no selection yet, this asks for camera and storage permission and then hands off to
        // takeVideo. Otherwise it opens a preview of the current selection.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            if (videoPath.isNullOrBlank()) {
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: List<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext, "权限获取",
                                "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(mUid: String, id: Int) {
                                        PermissionFragment.launch(
                                            activity, allPermissions,
                                            object : OnPermissionInterceptor {

                                            }, callback
                                        )
                                    }

                                    override fun confirmationNo(mUid: String, id: Int) {}
                                }
                            )
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant is treated as a failure and takeVideo is not called.
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takeVideo(this@ShapeActivity)
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // For permanent denial, the user is sent to the app's permission
                            // settings, the only way left to grant.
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
                // Preview of the single current item, opened at position 0.
                val selectedPreviewResult = ArrayList<LocalMedia>()
                val localMedia = LocalMedia()
                localMedia.path = videoPath
                selectedPreviewResult.add(localMedia)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO).setSelectionData(selectedPreviewResult).setPreviewPosition(
                        0
                    ).show()
            }
        }
        // Routes through setPic with an empty string so that the view model's imagePath and the
        // visibility toggles reset together.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }


    /**
     * Handles three cases. A value starting with http is accepted as-is. A local path is accepted
     * only if the file exists, is non-empty and passes the size check. An empty string resets
     * everything. A rejected local path keeps the previous selection; for example, an oversized
     * file only shows the toast and leaves videoPath unchanged.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            // The prefix check also matches https URLs; no existence or size check applies to
            // them.
            if (picPath.startsWith("http")) {
                GlideUtil.loadImageContext(mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10)
                videoPath = picPath
                mBinding?.imagePicToast?.visibility = View.GONE
                mBinding?.tvPicToast?.visibility = View.GONE
                mBinding?.imageChoose?.visibility = View.VISIBLE
                mBinding?.imagePicDelete?.visibility = View.VISIBLE
            } else {
                val file = File(picPath)
                // Missing or zero-length files fall through with no message and no state change.
                if (file.exists()) {
                    if (file.length() > 0) {
                        if (KotlinUtils.isFileGreaterThan10MB(file)) {
                            toast("视频最大上传10MB")
                        } else {
                            GlideUtil.loadImageContext(
                                mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10
                            )
                            mBinding?.imagePicToast?.visibility = View.GONE
                            mBinding?.tvPicToast?.visibility = View.GONE
                            mBinding?.imageChoose?.visibility = View.VISIBLE
                            mBinding?.imagePicDelete?.visibility = View.VISIBLE
                            videoPath = picPath
                        }
                    }
                }
            }
        } else {
            // Also clears the view model's imagePath along with the local path and the visibility
            // toggles.
            mViewModel.imagePath = ""
            videoPath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }


    /**
     * Backing list shared with the option adapter. The 1011 branch fills it with exactly two
     * entries and selects the first.
     */
    private var ratioDatas: ArrayList<TagSelectBean> = ArrayList()

    private fun initView() {
        mBinding?.recRatio?.layoutManager = GridLayoutManager(mContext, 2)
        recRatioListAdapter = MusicTextListAdapter(R.layout.item_text_gender_big, ratioDatas)

        // Tapping the selected entry does nothing; otherwise exactly one entry ends up selected.
        // Example: tapping index 1 gives [false, true], so extVideo becomes true; tapping index 0
        // sets it back to false.
        recRatioListAdapter.setOnItemClickListener { adapter, view, i ->
            if (ratioDatas[i].selected) return@setOnItemClickListener
            for (index in ratioDatas.indices) ratioDatas[index].selected = i == index
            recRatioListAdapter.notifyDataSetChanged()
            extVideo = !ratioDatas.first().selected
        }
        mBinding?.recRatio?.adapter = recRatioListAdapter
        // Requested only after the adapter is attached, since handling the result refreshes that
        // adapter.
        mViewModel?.getCreateInfo()
    }

    /**
     * Dispatches view model results by integer type. Each branch catches its own exceptions, and
     * unknown types are ignored.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            // The data must be a String; any other type throws in the cast, and the error is
            // swallowed silently.
            204 -> {
                try {
                    setPic(data as String)
                } catch (e: Exception) {
                }
            }
            205 -> {
                try {
                    // Stores the audio and updates the controls, unlike the 1017 branch, which
                    // only stores the value.
                    customerUrl = data as String
                    setCustomer()
                } catch (e: Exception) {
                }
            }
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // Reveals the content, then parses the JSON. A null videoUrl skips the player,
                    // but the option list is still rebuilt.
                    bean = JsonUtil.toBean(data.toString(), CreatShapeTasks::class.java)
                    if (bean != null) {
                        var url = bean?.videoUrl
                        if (url != null) {
                            val picUrl = bean?.coverUrl ?: ""
                            initVideo(url, picUrl)
                        }
                        // Clearing first keeps exactly two entries when setup data arrives more
                        // than once.
                        ratioDatas.clear()
                        ratioDatas.add(TagSelectBean("截断音频"))
                        ratioDatas.add(TagSelectBean("延长视频"))
                        ratioDatas[0].selected = true
                        recRatioListAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
            1013 -> {
                try {
                    // Opens the history screen with the argument 1.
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
            1016 -> {
                try {
                    // Shows a cost dialog with the data embedded, and also toasts that data. Both
                    // dialog handlers are empty, so the dialog only informs.
                    DialogUtil.DialogTwoBtn(
                        mContext, "生成对口型视频", "生成视频需要耗费${data}点积分？",
                        object : DialogUtil.ConfirmationListener {
                            override fun confirmationYes(mUid: String?, id: Int) {}
                            override fun confirmationNo(mUid: String?, id: Int) {}
                        }
                    )
                    ToastUtils.showToast(mContext, "${data.toString()}")
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1017 -> {
                try {
                    // Stores the audio value without calling setCustomer, so the controls keep
                    // their current state.
                    customerUrl = data.toString()
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1018 -> {
                try {
                    // Stores the visual input without going through setPic, so no file checks or
                    // visibility changes happen.
                    videoPath = data.toString()
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            else -> {}
        }
    }


    /**
     * When set, it is released and cleared in onDestroy.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Tracks the audio preview state. The play button toggles it, and every stop, completion,
     * error and catch path resets it to false.
     */
    private var isPlaying = false
    private fun initRecordingListener() {
        // Asks for audio-recording and storage permission behind the same explanation dialog the
        // picker uses, then hands off to takeVoice.
        mBinding?.layoutCustomerSetup?.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(object : OnPermissionInterceptor {
                    override fun launchPermissionRequest(
                        activity: Activity, allPermissions: List<String>,
                        callback: OnPermissionCallback
                    ) {
                        DialogUtil.DialogTwoBtnPermission(
                            mContext, "权限获取",
                            "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                            object : DialogUtil.ConfirmationListener {
                                override fun confirmationYes(mUid: String, id: Int) {
                                    PermissionFragment.launch(
                                        activity, allPermissions,
                                        object : OnPermissionInterceptor {

                                        }, callback
                                    )
                                }

                                override fun confirmationNo(mUid: String, id: Int) {}
                            }
                        )
                    }
                })
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // A partial grant is treated as a failure and takeVoice is not called.
                        if (!allGranted) {
                            toast("获取部分权限成功，但部分权限未正常授予")
                            return
                        }
                        mViewModel.takeVoice(this@ShapeActivity)
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            toast("被永久拒绝授权，请手动授予权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions)
                        } else {
                            toast("获取权限失败")
                        }
                    }
                })
        }

        mBinding?.layoutCustomerPlay?.setOnClickListener {
            // Set to true before preparation finishes, so a second tap stops the preview even
            // while the player is still preparing.
            if (!isPlaying) {
                isPlaying = true
                playAudio(customerUrl)
            } else {
                isPlaying = false
                stopAudio()
            }
        }
        // Stops playback before clearing the URL so that the old clip is not left playing behind
        // the empty controls.
        mBinding?.layoutCustomerDelete?.setOnClickListener {
            stopAudio()
            customerUrl = ""
            setCustomer()
        }
    }


    private fun setCustomer() {
        if (customerUrl.isNullOrEmpty()) {
            mBinding?.layoutCustomerSetup?.visibility = View.VISIBLE
            mBinding?.layoutCustomerUrl?.visibility = View.GONE
        } else {
            mBinding?.layoutCustomerSetup?.visibility = View.GONE
            mBinding?.layoutCustomerUrl?.visibility = View.VISIBLE
        }
    }

    /**
     * Mutes the sample video first. It reuses the existing player after reset, or creates one,
     * then prepares asynchronously. On completion or error the player is released and nulled, so
     * the next play builds a fresh one.
     */
    fun playAudio(url: String) {
        isSilence = true
        setVolume()
        if (null == mediaPlayer) {
            mediaPlayer = MediaPlayer()
        } else {
            mediaPlayer?.reset()
        }
        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
            // The listeners are attached after prepareAsync, but MediaPlayer delivers its events
            // through the caller's looper, so the prepared callback cannot fire before this method
            // returns.
            mediaPlayer?.setOnPreparedListener {
                it.start()
                isPlaying = true
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_pause)
            }
            mediaPlayer?.setOnCompletionListener {
                it.release()
                mediaPlayer = null
                isPlaying = false
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer?.setOnErrorListener { player, _, _ ->
                toast("播放失败,请重试")
                player.release()
                mediaPlayer = null
                isPlaying = false
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("播放失败,请重试")
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
        }
    }

    /**
     * The player is released rather than paused, so the next play always starts from the
     * beginning; isPlaying is cleared here as well.
     */
    fun stopAudio() {
        // Null-safe throughout, so it is harmless when no player exists; it always restores the
        // play icon.
        try {
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
        } catch (e: Exception) {
        }
    }


    /**
     * EventBus subscriber with the default thread mode, so the UI changes are posted to the
     * button's thread. Flag 1028 carries VideoTaskInfo JSON. The cover goes through setPic, then
     * the audio, then uploadVideoUrl overwrites videoPath if present. Example: with both cover and
     * uploadVideoUrl set, the thumbnail comes from cover and videoPath ends as uploadVideoUrl.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        try {
            event ?: return
            when (event.flag) {
                1028 -> {
                    // A malformed payload throws here and is caught below, leaving state
                    // untouched.
                    val info: VideoTaskInfo = Gson().fromJson(event.str, VideoTaskInfo::class.java)
                    mBinding?.btnCreate?.post {
                        info.cover?.let {
                            videoPath = it
                            setPic(it)
                        }
                        info.uploadAudioUrl?.let {
                            customerUrl = it
                            setCustomer()
                        }
                        info.uploadVideoUrl?.let {
                            videoPath = it
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //视频生命周期
    override fun onPause() {
        super.onPause()
        // Pauses the sample video and mutes the shared play manager while the screen is hidden.
        mBinding?.detailPlayer?.onVideoPause()
        PlayerFactory.getPlayManager()?.setNeedMute(true)
    }

    override fun onResume() {
        super.onResume()
        // Resumes the video and reapplies isSilence; after an audio preview it stays true, so the
        // video comes back muted.
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }
}
