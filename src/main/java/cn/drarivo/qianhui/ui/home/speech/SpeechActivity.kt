/*
 * Lets the user pick a photo and an audio clip, choose a quality and, for high quality, an aspect
 * ratio, and submit them as a creation request, while a sample video loops as a preview.
 * `initParams` wires the listeners and then `initView` asks the view model for create info;
 * results come back through `setView` as integer type codes, and the 1011 result fills both option
 * lists and starts the preview. The selections live in shared fields: `imagePath`, `customerUrl`,
 * `index` and `ratioStr` are what the create button reads. Audio comes from microphone recording
 * (`mediaRecorder` plus a 60-second timer) or from EventBus events, and it is played back through
 * `mediaPlayer`. `isSilence` decides the preview volume each time `setVolume` runs.
 */
package cn.drarivo.qianhui.ui.home.speech

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatSpeechTasks
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentSpeeckCreateBinding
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
import java.io.IOException

import org.greenrobot.eventbus.Subscribe

// 照片口播
class SpeechActivity : BaseComActivity<SpeechViewModel, FragmentSpeeckCreateBinding>() {
    private val TAG = "SpeeckActivity"
    /**
     * Parsed from JSON in `setView` 1011; it supplies the preview URLs and the per-second point
     * rates. Until it arrives, the quality handlers skip the video switch.
     */
    var bean: CreatSpeechTasks? = null
    /**
     * Holds the two quality options; a row's position becomes `index`, which is sent as `hq` (0
     * normal, 1 high).
     */
    private val colorDatas = ArrayList<TagSelectBean>()
    private lateinit var recColorListAdapter: MusicTextListAdapter
    private lateinit var recRatioListAdapter: MusicTextListAdapter
    /**
     * Holds the two ratio options, "1:1" then "3:4"; whether the first one is selected decides
     * which high-quality rate is shown.
     */
    private val ratioDatas = ArrayList<TagSelectBean>()
    // 选项图示地址
    private var videoStr = ""
    // 所选质量: 0标清 1高清
    var index = 0
    // 所选比例
    var ratioStr = ""
    // 选择图片地址
    var imagePath = ""
    private var costPoints = -1
    // 已选择的音频地址
    var customerUrl:String = ""
    private var isManList = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_speeck_create
    }

    /**
     * Exposes the base class context to callers outside the activity.
     */
    fun getMContext(): Context = mContext

    /**
     * `initView` runs last, so both adapters exist before the create-info request can return and
     * `setView` 1011 calls `notifyDataSetChanged` on them.
     */
    override fun initParams() {
        VMProviders(SpeechViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("照片口播")
        setLeftListener {
            finish()
        }
        initListener()
        initRecordingListener()
        // The proxy is used by `getUrl` and is shut down in `onDestroy`.
        proxy = MainApplication.getProxy(mContext)
        initView()
    }

    private fun initView() {
        // Two columns because each list holds exactly two options once `setView` 1011 has filled
        // it.
        mBinding?.recColor?.layoutManager = GridLayoutManager(mContext, 2)
        mBinding?.recRatio?.layoutManager = GridLayoutManager(mContext, 2)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text_gender_big, colorDatas)
        recRatioListAdapter = MusicTextListAdapter(R.layout.item_text_gender_big, ratioDatas)
        // Tapping the row that is already selected does nothing; any other row becomes the only
        // selection and sets `videoStr` and `index`.
        recColorListAdapter.setOnItemClickListener { _, _, position ->
            if (colorDatas[position].selected) {
                return@setOnItemClickListener
            }
            // Single selection: tapping position 1 of [true, false] gives [false, true].
            for (i in colorDatas.indices) {
                colorDatas[i].selected = i == position
            }
            videoStr = colorDatas[position].url
            index = position
            recColorListAdapter.notifyDataSetChanged()
            // Position 0 switches the preview to `videoUrl` and hides the ratio picker; position 1
            // switches it to `videoHqUrl`, shows the picker and shows the rate for the current
            // ratio.
            when (position) {
                // 普通画质
                0 -> {
                    bean?.apply {
                        if (videoUrl != null) {
                            initVideo(videoUrl, coverUrl ?: "")
                        }
                    }
                    // Hiding the picker matches the create handler, which adds `ratio` only when
                    // `index > 0`.
                    mBinding?.layoutRatio?.visibility = View.GONE
                    mBinding?.tvPoints?.text = "输出视频每秒${bean?.usePointsBySeconds}积分"
                }
                // 高清画质
                1 -> {
                    bean?.apply {
                        if (videoHqUrl != null) {
                            initVideo(videoHqUrl, coverHqUrl ?: "")
                        }
                    }
                    // 高清画质可以选择比例
                    mBinding?.layoutRatio?.visibility = View.VISIBLE
                    // With "1:1" selected the 1:1 high-quality rate is shown, otherwise the 3:4
                    // rate. An empty ratio list gives null here and falls to the 3:4 text.
                    if (ratioDatas.firstOrNull()?.selected == true) {
                        mBinding?.tvPoints?.text = "输出视频每秒${bean?.usePointsHq11BySeconds}积分"
                    } else {
                        mBinding?.tvPoints?.text = "输出视频每秒${bean?.usePointsHq34BySeconds}积分"
                    }
                }
            }
        }
        mBinding?.recColor?.adapter = recColorListAdapter
        // Uses the same single-select rule; `ratioStr` takes the row's tag, for example "3:4". The
        // rate text always uses the high-quality fields because this picker is visible only in
        // high-quality mode.
        recRatioListAdapter.setOnItemClickListener { _, _, position ->
            if (ratioDatas[position].selected) {
                return@setOnItemClickListener
            }
            for (i in ratioDatas.indices) {
                ratioDatas[i].selected = i == position
            }
            ratioStr = ratioDatas[position].tag
            recRatioListAdapter.notifyDataSetChanged()
            if (ratioDatas.firstOrNull()?.selected == true) {
                mBinding?.tvPoints?.text = "输出视频每秒${bean?.usePointsHq11BySeconds}积分"
            } else {
                mBinding?.tvPoints?.text = "输出视频每秒${bean?.usePointsHq34BySeconds}积分"
            }
        }
        mBinding?.recRatio?.adapter = recRatioListAdapter
        // 获取创建信息
        mViewModel?.getCreateInfo()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(
            mBinding?.btnCreate, mBinding?.layoutCustomerSetup, mBinding?.layoutCustomerPlay, mBinding?.layoutCustomerDelete,
            mBinding?.recordingClose, mBinding?.recordingStart, mBinding?.recordingStop, mBinding?.layoutChoosePicBg,
            mBinding?.textJumpSpeak
        )
        // A refresh reloads create info, but refresh and load-more are switched off right after,
        // so the gesture cannot fire. `setView` still finishes both states when a result arrives.
        mBinding?.recRefreshLayout?.let {
            it.setOnRefreshListener {
                mViewModel?.getCreateInfo()
            }
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // With `customerUrl` still empty, `setCustomer` shows the add-audio entry.
        mBinding?.layoutCustomer?.visibility = View.VISIBLE
        setCustomer()
        mBinding?.textJumpSpeak?.apply {
            setOnClickListener {
                SpeakActivity.start(mContext)
            }
        }
        // Playback of the chosen clip stops before any checks. The create flow continues only when
        // `checkLoginReturnIfNeeded` returns false.
        mBinding?.btnCreate?.apply {
            setOnClickListener {
                stopAudio()
                if (!Util.checkLoginReturnIfNeeded()){
                    if (imagePath.isBlank()) {
                        toast("请添加图片")
                        return@setOnClickListener
                    }
                    if (customerUrl.isBlank()) {
                        toast("请添加音频")
                        return@setOnClickListener
                    }
                    // When `showDialogToExamine` is true, the request is left to
                    // `SpeechUploadConfirmation` behind the authorization dialog; otherwise the
                    // request is built here.
                    if (KotlinUtils.showDialogToExamine(mContext)) {
                        // 照片授权dialog
                        DialogUtil.DialogTwoBtnPermission(
                            mContext,
                            "照片授权",
                            "请确保照片已获得\n本人授权同意",
                            SpeechUploadConfirmation(this@SpeechActivity))
                    } else {
                        //开始创建
                        try {
                            // For example, high quality with 3:4 sends imageUrl, audioUrl, hq=1
                            // and ratio="3:4"; normal quality sends hq=0 with no ratio.
                            val params = HashMap<String, Any>()
                            params["imageUrl"] = imagePath
                            params["audioUrl"] = customerUrl
                            params["hq"] = index
                            if (index > 0) {
                                // 只有清晰的才能选比例
                                params["ratio"] = ratioStr
                            }
                            // The request is posted to run on a later pass of the UI loop. If
                            // building the params throws, the catch ends the loading state.
                            mBinding?.btnCreateToast?.post {
                                mViewModel?.preUploadCreateOne(params)
                            }
                        } catch (e: Exception) {
                            mViewModel?.endLoading()
                        }
                    }
                }
            }
        }
        // With no photo yet, camera and storage permissions are requested and the interceptor and
        // callback classes handle the outcome. With a photo, the click opens a preview of that
        // single image.
        mBinding?.layoutChoosePicBg?.apply {
            setOnClickListener {
                if (imagePath.isBlank()) {
                    // 未选择照片
                    // 获取相机权限
                    XXPermissions.with(this@SpeechActivity)
                        .permission(Permission.CAMERA)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(CameraPermissionInterceptor(this@SpeechActivity))
                        .request(CameraPermissionCallback(this@SpeechActivity))
                } else {
                    // 已选择照片
                    val datas = ArrayList<LocalMedia>()
                    // The path is wrapped in a one-item `LocalMedia` list so the selector can
                    // preview it at position 0.
                    val localMedia = LocalMedia()
                    localMedia.apply {
                        setPath(imagePath)
                    }
                    datas.add(localMedia)
                    PhotoSelectorUtil.create(mContext).setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                        .setSelectionData(datas)
                        .setPreviewPosition(0)
                        .show()
                }
            }
        }
        // Deleting clears the path in both the activity and the view model through `setPic("")`.
        mBinding?.imagePicDelete?.apply {
            setOnClickListener {
                setPic("")
            }
        }
    }

    /**
     * A non-empty path only loads the image and swaps the placeholder views; callers assign
     * `imagePath` before calling. An empty path also clears `imagePath` and the view model's copy.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10)
            mBinding?.imagePicToast?.visibility = View.GONE
            mBinding?.tvPicToast?.visibility = View.GONE
            mBinding?.imageChoose?.visibility = View.VISIBLE
            mBinding?.imagePicDelete?.visibility = View.VISIBLE
        } else {
            mViewModel.setImagePath("")
            imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    /**
     * Dispatches results by integer type. Each branch has its own try, so a wrong data type is
     * either swallowed or shown as "数据错误".
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            // The cast fails before the assignment, so non-String data leaves `imagePath`
            // unchanged.
            202 -> {
                try {
                    imagePath = data as String
                    setPic(imagePath)
                } catch (e: Exception) {
                }
            }
            205 -> {
                try {
                    customerUrl = data as String
                    setCustomer()
                } catch (e: Exception) {
                }
            }
            // `data` is the point cost shown in the confirmation dialog; `SetViewConfirmation`
            // handles the confirm button.
            1016 -> {
                try {
                    DialogUtil.DialogTwoBtn(
                        mContext,
                        "生成口播视频",
                        "生成视频需要耗费${data}点积分？",
                        SetViewConfirmation()
                    )
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Only the URL changes here; `setCustomer` is not called, so the audio section keeps
            // its current visibility.
            1017 -> {
                try {
                    customerUrl = data.toString()
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Ends the refresh, shows the content, parses `bean`, rebuilds both lists with normal
            // quality (index 0) and 1:1 selected, and starts the normal-quality preview.
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    bean = JsonUtil.toBean(data.toString(), CreatSpeechTasks::class.java)
                    bean?.apply {
                        // The adapters hold these same list instances, so the lists are cleared
                        // and refilled in place and then the adapters are notified.
                        colorDatas.clear()
                        colorDatas.add(TagSelectBean("普通质量", bean?.videoHqUrl, true))
                        colorDatas.add(TagSelectBean("高质量", bean?.videoHqUrl, false))
                        videoStr = colorDatas[0].url
                        index = 0
                        recColorListAdapter.notifyDataSetChanged()
                        bean?.videoUrl?.let {
                            initVideo(it, coverUrl ?: "")
                        }
                        mBinding?.tvPoints?.text = "输出视频每秒${bean?.usePointsBySeconds}积分"
                        ratioDatas.clear()
                        ratioDatas.add(TagSelectBean("1:1"))
                        ratioDatas.add(TagSelectBean("3:4"))
                        // Preselecting "1:1" makes `ratioStr` "1:1" and makes high-quality mode
                        // show the 1:1 rate first.
                        ratioDatas[0].selected = true
                        ratioStr = ratioDatas[0].tag
                        recRatioListAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Ends the refresh state and shows `data` as a message.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
            // Opens the history screen with the argument 1.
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
        }
    }

    /**
     * `getUrl` returns the proxied form of a URL when the proxy is set, and the URL unchanged when
     * it is not.
     */
    var proxy: HttpProxyCacheServer? = null
    fun getUrl(url: String): String {
        return proxy?.getProxyUrl(url) ?: url
    }

    /**
     * Builds a one-item list for the player and binds the mute toggle again on every call; each
     * tap flips `isSilence` and applies it.
     */
    private fun initVideo(url: String, coverUrl: String) {
        val datas = ArrayList<LocalMedia>()
        val localMedia = LocalMedia()
        localMedia.apply {
            setPath(url)
        }
        datas.add(localMedia)
        setupFragment(datas, coverUrl)
        mBinding?.textChange?.apply {
            setOnClickListener {
                isSilence = !isSilence
                setVolume()
            }
        }
    }

    private var isSilence = false
    /**
     * Turns `isSilence` into player volume (0 or 1 on both channels) and the button label. It is
     * called again after recording, on resume and when audio playback starts.
     */
    fun setVolume() {
        if (!isSilence) {
            mBinding?.detailPlayer?.getGSYVideoManager()?.player?.setVolume(1f, 1f)
            mBinding?.textChange?.text = "静音"
        } else {
            mBinding?.detailPlayer?.getGSYVideoManager()?.player?.setVolume(0f, 0f)
            mBinding?.textChange?.text = "取消静音"
        }
    }

    /**
     * 播放视频
     */
    private fun setupFragment(selectedPreviewResult: List<LocalMedia>, coverUrl: String) {
        // Auto-rotation is turned off for the preview player.
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer)
        orientationUtils.isEnable = false
        mBinding?.detailPlayer?.apply {
            playTag = TAG
            isLooping = true
            setSpeedPlaying(1f, true)
            // The preview loops at normal speed, caches into `cacheDir` and can start from a tap
            // on the thumbnail.
            setUp(selectedPreviewResult[0].path, true, cacheDir, "视频")
            setThumbPlay(true)
            isShowPauseCover = true
        }
        //增加封面
        mBinding?.detailPlayer?.thumbImageViewLayout?.visibility = View.VISIBLE
        mBinding?.detailPlayer?.thumbImageView?.visibility = View.VISIBLE
        // A new cover view is created on each call and loaded from `coverUrl`, with a placeholder
        // drawable.
        val imageView = ImageView(this)
        imageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        GlideUtil.loadImageContext(mContext, imageView, coverUrl, R.drawable.bg_stroke1_r16)
        mBinding?.detailPlayer?.currentPlayer?.setThumbImageView(imageView)
        mBinding?.detailPlayer?.startPlayLogic()
    }

    /**
     * The timer is cancelled first so `onFinish` cannot call `stopRecording` during teardown.
     * Everything is inside one try, so a throw skips the remaining releases, but
     * `super.onDestroy()` still runs.
     */
    override fun onDestroy() {
        try {
            recordingTimer?.cancel()
            recordingTimer = null
            isSilence = true
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setNeedMute(true)
            mBinding?.detailPlayer?.gsyVideoManager?.player?.releaseSurface()
            mBinding?.detailPlayer?.gsyVideoManager?.player?.release()
            mBinding?.detailPlayer?.release()
            proxy?.shutdown()
            mediaRecorder?.release()
            mediaRecorder = null
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Created lazily by `playAudio`; it is released and set to null on completion, error,
     * `stopAudio` and `onDestroy`, so a non-null value means a clip is loaded.
     */
    private var mediaPlayer: MediaPlayer? = null


    /**
     * Decides whether the play button starts or stops playback.
     */
    private var isPlaying = false
    private fun initRecordingListener() {
        // 添加语音
        mBinding?.layoutCustomerSetup?.apply {
            // Recording and storage permissions are requested; the callback and interceptor
            // classes handle the result.
            setOnClickListener {
                // 获取录音权限
                XXPermissions.with(this@SpeechActivity)
                    .permission(Permission.RECORD_AUDIO)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(RecordingPermissionInterceptor(this@SpeechActivity))
                    .request(RecordingPermissionCallback(this@SpeechActivity))
            }
        }
        // 播放已添加的语音
        mBinding?.layoutCustomerPlay?.apply {
            // First tap: `isPlaying` is false, so it is set true and the clip plays. The next tap
            // sets it false and releases the player.
            setOnClickListener {
                if (!isPlaying) {
                    isPlaying = true
                    playAudio(customerUrl)
                } else {
                    isPlaying = false
                    stopAudio()
                }
            }
        }
        // Playback stops before the URL is cleared, so a deleted clip does not keep playing.
        mBinding?.layoutCustomerDelete?.apply {
            setOnClickListener {
                stopAudio()
                customerUrl =""
                setCustomer()
            }
        }
        // 关闭录音弹窗 不保存
        mBinding?.recordingClose?.apply {
            setOnClickListener {
                closeRecordingNoSave()
            }
        }
        mBinding?.layoutSoundRecording?.apply {
            // 防止点击弹窗关闭
            setOnClickListener { }
        }
        mBinding?.recordingBottomBg?.apply {
            // 防止点击弹窗关闭
            setOnClickListener { }
        }
        mBinding?.recordingStart?.apply {
            setOnClickListener {
                // 开始录音
                startRecording()
            }
        }
        // 停止录音 并保存
        mBinding?.recordingStop?.apply {
            setOnClickListener {
                // 结束录音
                if (elapsedTime < 5) {
                    closeRecordingNoSave()
                    toast("不足五秒，用户取消录制")
                } else {
                    stopRecording()
                }
            }
        }
        mBinding?.tvTime?.setOnClickListener {
            // 防止点击弹窗关闭
        }
    }

    /**
     * While the recording panel is open, Back discards the take instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (mBinding?.layoutSoundRecording?.visibility == View.VISIBLE) {
            closeRecordingNoSave()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Non-null only between `startRecording` and a stop, discard or recorder error.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Set when a recorder is created, and later copied into `customerUrl` by `stopRecording`.
     */
    private var recordingFilePath: String? = null
    /**
     * Must be cancelled before the recorder is released, because its `onFinish` calls
     * `stopRecording`.
     */
    private var recordingTimer: CountDownTimer? = null
    private var recordingStartTime: Long = 0
    /**
     * Measured in seconds from `recordingStartTime`; updated on timer ticks and reset at each
     * start.
     */
    var elapsedTime: Long = 0

    /**
     * Only the emptiness of `customerUrl` decides which row shows: the add entry or the
     * chosen-audio row.
     */
    private fun setCustomer() {
        if (customerUrl.isEmpty()) {
            // 添加语音
            mBinding?.layoutCustomerSetup?.visibility = View.VISIBLE
            // 选择好的声音
            mBinding?.layoutCustomerUrl?.visibility = View.GONE
        } else {
            // 添加语音
            mBinding?.layoutCustomerSetup?.visibility = View.GONE
            // 选择好的声音
            mBinding?.layoutCustomerUrl?.visibility = View.VISIBLE
        }
    }

    /**
     * The preview is paused, and a recorder is built and prepared only if none exists. On an
     * `IOException`, `return` leaves `startRecording` before the assignment, so `mediaRecorder`
     * stays null and nothing starts.
     */
    private fun startRecording() {
        // 录音时暂停视频
        mBinding?.detailPlayer?.onVideoPause()
        if (mediaRecorder == null) {
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // Records AAC at 16 kHz and 64 kbps in an MPEG-4 container. Each take overwrites
                // the same file in `externalCacheDir`.
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(64000)
                recordingFilePath = File(externalCacheDir, "recording.3gp").absolutePath
                setOutputFile(recordingFilePath)

                try {
                    prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                    release()
                    return
                }
            }
        }
        // 添加错误处理
        mediaRecorder?.setOnErrorListener { mr, what, extra ->
            toast("录音失败,请重试")
            // On a recorder error the recorder is torn down, the controls are reset and the
            // preview resumes, while the panel stays open.
            recordingTimer?.cancel()
            mr.reset()
            mr.release()
            mediaRecorder = null
            mBinding?.recordingStart?.visibility = View.VISIBLE
            mBinding?.recordingStop?.visibility = View.GONE
            mBinding?.tvHint?.text = "点击录入"
            mBinding?.detailPlayer?.onVideoResume()
            setVolume()
        }
        // Resetting here keeps a previous take's count from passing the five-second check.
        elapsedTime = 0
        mediaRecorder?.start()
        mBinding?.recordingStart?.visibility = View.GONE
        mBinding?.recordingStop?.visibility = View.VISIBLE
        mBinding?.tvHint?.text = "点击停止"
        recordingStartTime = System.currentTimeMillis()
        // Caps a take at 60 seconds with one-second ticks. Elapsed time is taken from the clock,
        // not from a tick count, so a tick at 12.3 s shows "12s". When the 60 seconds run out, the
        // take is saved.
        recordingTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedTime = (System.currentTimeMillis() - recordingStartTime) / 1000
                mBinding?.tvTime?.text = "${elapsedTime}s"
            }

            override fun onFinish() {
                // 自动停止录制
                stopRecording()
            }
        }.start()
    }

    /**
     * 不保存录音数据
     */
    private fun closeRecordingNoSave() {
        // `stop()` can throw when nothing was recorded; the catch makes sure `release()` still
        // runs. `customerUrl` is not touched, so any earlier audio stays selected.
        recordingTimer?.cancel()
        mediaRecorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            release()
        }
        mediaRecorder = null
        setCustomer()
        mBinding?.tvTime?.text = "0s"
        mBinding?.recordingStart?.visibility = View.VISIBLE
        mBinding?.recordingStop?.visibility = View.GONE
        mBinding?.layoutSoundRecording?.visibility = View.GONE
        mBinding?.tvHint?.text = "点击录入"
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }

    /**
     * Only reached after at least five seconds or when the timer runs out. The file path then
     * becomes the selected audio.
     */
    private fun stopRecording() {
        recordingTimer?.cancel()
        mediaRecorder?.apply {
            stop()
            release()
        }
        mediaRecorder = null
        // 使用录音文件作为音频
        customerUrl = recordingFilePath ?: ""
        setCustomer()
        mBinding?.tvTime?.text = "0s"
        mBinding?.recordingStart?.visibility = View.VISIBLE
        mBinding?.recordingStop?.visibility = View.GONE
        mBinding?.layoutSoundRecording?.visibility = View.GONE
        mBinding?.tvHint?.text = "点击录入"
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }

    fun playAudio(url: String) {
        // Mutes the preview while the clip plays. Nothing in completion or stop sets `isSilence`
        // back, so the preview stays muted until the toggle is tapped.
        isSilence=true
        setVolume()
        // An existing player is reset and reused; otherwise a new one is created. Preparation is
        // asynchronous and the prepared listener starts the clip.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        } else {
            mediaPlayer?.reset()
        }

        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()

            mediaPlayer?.setOnPreparedListener { mp ->
                mp.start()
                isPlaying = true
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_pause)
            }

            mediaPlayer?.setOnCompletionListener { mp ->
                mp?.release()
                mediaPlayer = null
                isPlaying = false
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                toast("播放失败,请重试")
                mp?.release()
                mediaPlayer = null
                isPlaying = false
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
                // Returning true marks the error as handled, so the completion listener is not
                // called for it.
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
     * The player is released rather than paused, so the next `playAudio` builds a new one.
     */
    fun stopAudio() {
        try {
            isPlaying = false
            mediaPlayer?.release()
            mediaPlayer = null
            mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
        } catch (e: Exception) {
        }
    }
    /**
     * No thread mode is given, so the handler runs on the posting thread, and the view updates are
     * posted to a view.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event != null) {
            try {
                when (event.flag) {
                    1025 -> {
                        // A 1025 event carries `VideoTaskInfo` JSON: `cover` becomes the photo and
                        // `uploadAudioUrl` becomes the audio. A null field leaves the current
                        // value as it is.
                        val bean: VideoTaskInfo = Gson().fromJson(event.str, VideoTaskInfo::class.java)
                        mBinding?.btnCreate?.post {
                            bean.cover?.let {
                                imagePath = it
                                setPic(it)
                            }
                            bean.uploadAudioUrl?.let {
                                customerUrl = it
                                setCustomer()
                            }
                        }
                    }
                    1027 -> {
                        // A 1027 event carries a music item; its `musicUrl` becomes the selected
                        // audio.
                        val bean = Gson().fromJson(event.str.toString(), HomeHistoryMusicListBean.HomeHistoryMusicBean::class.java)
                        mBinding?.btnCreate?.post {
                            bean.musicUrl?.let {
                                customerUrl = it
                                setCustomer()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // JSON parse failures are caught here, so a bad event changes nothing.
                e.printStackTrace()
            }
        }
    }

    // 暂停播放器
    override fun onPause() {
        super.onPause()
        // 暂停播放
        mBinding?.detailPlayer?.onVideoPause()
        // Mutes through the global play manager as well as pausing the preview.
        val voiceChangeProxy = PlayerFactory.getPlayManager()
        // 设置静音为 true，表示播放器静音
        voiceChangeProxy?.setNeedMute(true)
    }

    // 恢复视频播放
    override fun onResume() {
        // `setVolume` applies `isSilence` again, which undoes the mute from `onPause` unless the
        // user had muted the preview.
        super.onResume()
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SpeechActivity::class.java)
            context.startActivity(intent)
        }
    }

}
