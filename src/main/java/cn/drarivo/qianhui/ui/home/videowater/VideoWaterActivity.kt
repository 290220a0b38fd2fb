/*
 * Lets the user pick one video, preview it and submit it, with an optional text prompt, to the
 * view model for processing; results come back as numbered callbacks. Choosing a video first asks
 * for camera and storage permission behind an explanatory dialog, then asks the view model to take
 * a video. The chosen path lands in setPic through setView or an event-bus message. setPic keeps
 * videoPath and the picker views in step. The create button reads videoPath and the edit text.
 * Player setup, muting and release hang off the lifecycle callbacks and the shared isSilence flag.
 */
package cn.drarivo.qianhui.ui.home.videowater

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatVideoVoiceTasks
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentVideoWaterCreateBinding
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

class VideoWaterActivity:BaseComActivity<VideoWaterViewModel, FragmentVideoWaterCreateBinding>() {
    /**
     * Muted state chosen by the user; setVolume reads it, so onResume restores whichever volume
     * was last chosen.
     */
    private var isSilence = false
    /**
     * Cache server obtained in initParams and shut down in onDestroy; null until initParams runs.
     */
    var proxy: HttpProxyCacheServer? = null

    companion object{
        /**
         * Starts with an empty intent, so the screen carries no arguments and loads its data
         * through the view model.
         */
        fun start(context: Context){
            val startIntent = Intent(context, VideoWaterActivity::class.java)
            context.startActivity(startIntent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_video_water_create
    }

    override fun initParams() {
        // Must run before initListener and initView, because both dispatch to mViewModel.
        VMProviders(VideoWaterViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("视频去水印")
        setLeftListener(View.OnClickListener {
            finish()
        })
        initListener()
        proxy = MainApplication.getProxy(mContext)
        initView()
    }

    /**
     * Falls back to the raw url when no proxy exists yet or the proxy returns null.
     */
    fun getUrl(url: String): String {
        val proxyUrl = proxy?.getProxyUrl(url)
        return proxyUrl ?: url
    }

    /**
     * Wraps the single url in a one-item LocalMedia list so setupFragment can read element 0. The
     * mute toggle is wired here but left hidden.
     */
    private fun initVideo(url: String,coverUrl: String) {
        val mImagePath = ArrayList<LocalMedia>()
        val tempMedia = LocalMedia().apply {

            path = url
        }
        mImagePath.add(tempMedia)
        setupFragment(mImagePath,coverUrl)
        mBinding?.textChange?.visibility = View.GONE
        mBinding?.textChange?.setOnClickListener {
            isSilence = !isSilence
            setVolume()
        }
    }
    /**
     * Not silent sets both channels to 1f, silent sets both to 0f, and the label text changes to
     * match.
     */
    fun setVolume(){
        if (!isSilence){
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(1f,1f)
            mBinding?.textChange?.text = "静音"
        }else{
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(0f,0f)
            mBinding?.textChange?.text = "取消静音"
        }
    }
    private fun setupFragment(
        selectedPreviewResult: ArrayList<LocalMedia>,coverUrl: String
    ) {

        // Created only to disable it, so rotating the device does not make the player switch
        // orientation.
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer)
        orientationUtils.isEnable = false
        mBinding?.detailPlayer?.playTag = TAG
        mBinding?.detailPlayer?.isLooping = true
        mBinding?.detailPlayer?.setSpeedPlaying(1f,true)
        // Only the first selected item is played; the true flag asks the player to cache into
        // cacheDir.
        mBinding?.detailPlayer?.setUp(selectedPreviewResult[0].path,true,cacheDir,"视频")
        mBinding?.detailPlayer?.isThumbPlay = true
        mBinding?.detailPlayer?.isShowPauseCover = true
        mBinding?.detailPlayer?.thumbImageViewLayout?.visibility = View.VISIBLE
        mBinding?.detailPlayer?.thumbImageView?.visibility = View.VISIBLE
        // Cover image view built in code to fill the player, with a Glide placeholder shown while
        // the cover loads.
        val imageView = ImageView(this)
        imageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        GlideUtil.loadImageContext(mContext, imageView, coverUrl, R.drawable.bg_stroke1_r16);
        mBinding?.detailPlayer?.currentPlayer?.thumbImageView = imageView

        mBinding?.detailPlayer?.startPlayLogic()
    }

    /**
     * Value sent as videoUrl on create; blank means no video is chosen and switches the picker tap
     * from requesting permissions to previewing.
     */
    var videoPath = ""
    /**
     * Sample prompts filled from the words field of the 1011 response; null or empty until that
     * response arrives.
     */
    private var strList: ArrayList<String>? = null

    override fun onDestroy() {
        // Mutes before releasing, to stop audio during teardown. The catch swallows failures so
        // super.onDestroy and the proxy shutdown path are not interrupted by a player error.
        try {
            isSilence = true
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setNeedMute(true)
            mBinding?.detailPlayer?.gsyVideoManager?.player?.releaseSurface()
            mBinding?.detailPlayer?.gsyVideoManager?.player?.release()
            mBinding?.detailPlayer?.release()
            proxy?.shutdown()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }
    /**
     * Used as the player's playTag.
     */
    private val TAG = "VideoWATERActivity"
    private fun initListener() {
        OnClickUtils.viewOnClick(
            mBinding?.btnCreate,
            mBinding?.layoutChoosePicBg,
        )
        // Refreshing reloads the create info, but both refresh and load-more are switched off
        // straight after.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.textEditRandom?.setOnClickListener {
            // With no prompts loaded, the button hides itself and refetches; case 1011 shows it
            // again once data parses.
            if (strList.isNullOrEmpty()) {
                mBinding?.textEditRandom?.visibility = View.GONE
                toast(this, "正在获取")
                mViewModel?.getCreateInfo()
            } else {
                // Bounds are 0 and size minus 1, for example 0 and 2 for three prompts, and the
                // picked prompt replaces the text with the cursor moved to its end.
                var index = Utils.getRandom(0, strList!!.size - 1)
                mBinding?.editText?.setText(strList!![index])
                mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
            }
        }
        mBinding?.btnCreate?.setOnClickListener {
            // Stops here when the login check returns true.
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            if (videoPath.isBlank()) {
                toast(this, "请添加视频")
                return@setOnClickListener
            }
            // Both branches build the same request. When this check is true, the request is only
            // sent after the user confirms the authorization dialog; choosing No drops it.
            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(mContext,
                    "照片授权",
                    "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String?, position: Int) {
                            try {
                                val params: MutableMap<String, Any?> =
                                    HashMap()
                                params["videoUrl"] = videoPath
                                val editText = mBinding?.editText?.text
                                if (!editText.isNullOrBlank()) {
                                    // Prompt is added only when the text holds something other
                                    // than whitespace, and it is trimmed, so "  hi " is sent as
                                    // "hi".
                                    params["prompt"] = editText.trim().toString()
                                }
                                // Posted to the view's queue, so the upload starts on a later UI
                                // pass rather than inside the dialog callback.
                                mBinding?.btnCreateToast?.post {
                                    mViewModel?.preUploadCreateOne(params, true)
                                }
                            } catch (e: Exception) {
                                // Any failure while building the request clears the loading state
                                // the view model may have started.
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(tag: String?, position: Int) {
                        }
                    })


            } else {
                try {
                    val params: MutableMap<String, Any?> =
                        HashMap()
                    params["videoUrl"] = videoPath
                    val editText = mBinding?.editText?.text
                    if (!editText.isNullOrBlank()) {
                        params["prompt"] = editText.trim().toString()
                    }
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreateOne(params, true)
                    }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }

        }
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            // With no video chosen, a tap requests permissions and then asks the view model to
            // take a video; with one chosen, it opens a preview instead.
            if (videoPath.isBlank()) {
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: List<String>,
                            callback: OnPermissionCallback?
                        ) {

                            // Replaces the direct system request. The real request runs only after
                            // the user taps Yes, and tapping No leaves the callback uncalled, so
                            // nothing further happens.
                            DialogUtil.DialogTwoBtnPermission(mContext,
                                "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String?, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String?, position: Int) {

                                    }
                                })

                        }

                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // Takes a video only when every requested permission is granted;
                            // partial grants stop with a toast.
                            if (!allGranted) {
                                toast(this@VideoWaterActivity, "获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takeVideo(this@VideoWaterActivity)
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // Permanent denial cannot be re-requested, so the app settings page is
                            // opened for manual granting.
                            if (doNotAskAgain) {
                                toast(this@VideoWaterActivity, "被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast(this@VideoWaterActivity, "获取权限失败")
                            }
                        }
                    })
            } else {
                val mImagePath = ArrayList<LocalMedia>()
                val tempMedia = LocalMedia().apply {

                    path = videoPath
                }
                mImagePath.add(tempMedia)
                PhotoSelectorUtil.create(mContext).setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(mImagePath).setPreviewPosition(0).show()
            }
        }
        // Passing an empty path resets the picker to its empty state.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }

    /**
     * Handles three cases. An empty path clears videoPath, the view model's path and the preview.
     * A path starting with http is accepted without a size check. A local path must exist, be
     * non-empty and pass the 10MB check before videoPath changes. A missing file changes nothing
     * silently.
     */
    private fun setPic(picPath: String) {
        var file: File?
        if (picPath.isNotEmpty()) {
            if (picPath.startsWith("http")) {
                GlideUtil.loadImageContext(
                    mContext,
                    mBinding?.imageChoose,
                    picPath,
                    R.drawable.shape_black_round_r10
                )
                videoPath = picPath
                mBinding?.imagePicToast?.visibility = View.GONE
                mBinding?.tvPicToast?.visibility = View.GONE
                mBinding?.imageChoose?.visibility = View.VISIBLE
                mBinding?.imagePicDelete?.visibility = View.VISIBLE
                return
            }
            file = File(picPath)
            // Oversized files raise a toast and keep the previous videoPath and views.
            if (file.exists() && file.length() > 0) {
                if (KotlinUtils.isFileGreaterThan10MB(file)) {
                    toast(this, "视频最大上传10MB")
                } else {
                    GlideUtil.loadImageContext(
                        mContext,
                        mBinding?.imageChoose,
                        picPath,
                        R.drawable.shape_black_round_r10
                    )
                    mBinding?.imagePicToast?.visibility = View.GONE
                    mBinding?.tvPicToast?.visibility = View.GONE
                    mBinding?.imageChoose?.visibility = View.VISIBLE
                    mBinding?.imagePicDelete?.visibility = View.VISIBLE
                    videoPath = picPath
                }

            }
        } else {
            mViewModel.setImagePath("")
            videoPath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    private fun initView() {
        mViewModel?.getCreateInfo()
    }

    /**
     * Dispatches view model results by integer code; codes not listed here are ignored.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            204 -> try {
                // A non-String payload fails the cast and is silently dropped.
                setPic(data as String)
            } catch (_: Exception) {
            }

            1018 -> try {
                // Sets videoPath only; the preview views are left as they are.
                videoPath = data.toString()
            } catch (_: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }

            1011 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.layoutContent?.visibility = View.VISIBLE
                // Parses the create-info JSON. The cover feeds imageNewCover and the words feed
                // the random-prompt button.
                bean = JsonUtil.toBean(
                    data.toString(),
                    CreatVideoVoiceTasks::class.java
                )

                if (bean != null) {
                    GlideUtil.loadImageContext(
                        mContext,
                        mBinding?.imageNewCover,
                        bean?.cover,
                        R.drawable.shape_black_round_r10
                    )
                    strList = bean?.words
                    mBinding?.textEditRandom?.visibility = View.VISIBLE

                }
            } catch (_: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }

            1012 -> try {
                // Error path: stops any refresh spinner and shows the message.
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                toast(this, data.toString())
            } catch (_: Exception) {
            }

            1013 -> try {
                HisoryActivity.start(mContext, 1)
            } catch (_: Exception) {
            }

            1016 -> try {
                // Both dialog buttons are empty, so the dialog only informs; a toast with the same
                // value follows.
                DialogUtil.DialogTwoBtn(
                    mContext,
                    "生成对口型视频",
                    "生成视频需要耗费${data}点积分？",
                    object : DialogUtil.ConfirmationListener {

                        override fun confirmationYes(tag: String?, position: Int) {

                        }

                        override fun confirmationNo(tag: String?, position: Int) {

                        }

                    })
                ToastUtils.showToast(mContext, data.toString() ?: "数据错误")
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }

            1014 -> try {
                toast(this, data.toString())
            } catch (e: java.lang.Exception) {
            }

            else -> {}
        }
    }
    private var bean: CreatVideoVoiceTasks? = null

    override fun onPause() {
        super.onPause()
        // Pausing also mutes the shared play manager, so no audio leaks while the screen is
        // hidden.
        mBinding?.detailPlayer?.onVideoPause()
        PlayerFactory.getPlayManager()?.setNeedMute(true)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.detailPlayer?.onVideoResume()
        // Reapplies the user's choice after onPause muted the player: full volume unless isSilence
        // is set.
        setVolume()
    }

    @Subscribe
    fun onEventMain(event: EventCommon?) {
        try {
            // Only flag 1031 is handled; its str field must be VideoTaskInfo JSON, and parse
            // errors are printed and ignored.
            if (event != null && event.flag == 1031) {
                val gson = Gson()
                val bean: VideoTaskInfo = gson.fromJson<VideoTaskInfo>(event.str, VideoTaskInfo::class.java)
                mBinding?.btnCreate?.post {
                    bean.cover?.let {
                        setPic(it)
                    }
                    bean.videoUrl?.let {
                        videoPath = it
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
