/*
 * Lets a user pick a template from a server-provided list, preview that template's looping video,
 * attach one image and send a creation request through EmojiViewModel. Startup runs initParams,
 * which wires the listeners and the cache proxy and then calls initView, which asks the view model
 * for data. The view model answers through setView with integer type codes: 1011 fills the
 * selector and starts the first preview, and 202 delivers a chosen image path. The fields bean,
 * index and imagePath are shared by the selector, the image area and the create button. isActive
 * and isSilence decide what volume setVolume applies.
 */
package cn.drarivo.qianhui.ui.home.emoji

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatVideoTasks
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentPicToEmojiCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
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
import com.lx.common.utils.PerferencesUtil
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import org.greenrobot.eventbus.Subscribe

class EmojiActivity : BaseComActivity<EmojiViewModel, FragmentPicToEmojiCreateBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EmojiActivity::class.java))
        }
    }

    /**
     * Parsed response from type 1011; its items list matches colorDatas one-to-one by position, so
     * index addresses both.
     */
    var bean: CreatVideoTasks? = null
    /**
     * Position of the selected template, reset to 0 on each data load and set by item clicks; the
     * create button reads name and modelId from bean.items at this position.
     */
    var index = 0
    /**
     * True only between onResume and onPause; setVolume returns early while it is false.
     */
    private var isActive = false
    /**
     * Flipped by the textChange button; setVolume turns false into volume 1 and true into volume
     * 0.
     */
    private var isSilence = false;


    /**
     * Obtained from MainApplication in initParams, used by getUrl, and shut down in onDestroy.
     */
    var proxy: HttpProxyCacheServer? = null

    private lateinit var recColorListAdapter: MusicTextListAdapter
    private var colorDatas = ArrayList<TagSelectBean>()
    private var colorStr = ""

    /**
     * Blank means no image: the create button then refuses to send, and the choose area asks for
     * permissions instead of previewing.
     */
    var imagePath = "";//选择的图片缓存地址

    /**
     * -1 means no cost is known; the cost hint is shown only for values above 0.
     */
    private var costPoints = -1

    var spUtils: PerferencesUtil = PerferencesUtil.getinstance(application)

    /**
     * The view model is obtained before initListener and initView, because initView calls
     * getCreateInfo on it.
     */
    override fun initParams() {
        VMProviders(EmojiViewModel::class.java)
        setTopViewVisible(0)
        setTitleVisible(0)
        setTitle("生成表情包")
        setLeftListener { finish() }
        initListener()
        proxy = MainApplication.getProxy(mContext)
        initView()
    }

    /**
     * Falls back to the original URL when there is no proxy or the proxy returns null.
     */
    fun getUrl(url: String): String {
        val proxyUrl = proxy?.getProxyUrl(url);
        if (proxyUrl == null) {
            return url
        }
        return proxyUrl
    }

    /**
     * Wraps the single URL in a one-element LocalMedia list for setupFragment; each call also
     * rebinds the mute button, replacing the previous listener.
     */
    private fun initVideo(
        url: String,
        coverUrl: String,
    ) {
        val selectedPreviewResult = ArrayList<LocalMedia>()
        val localMedia = LocalMedia()
        localMedia.setPath(url)
        selectedPreviewResult.add(localMedia)
        setupFragment(selectedPreviewResult, coverUrl)
        mBinding?.textChange?.setOnClickListener {
            isSilence = !isSilence;
            setVolume()
        }

    }

    fun setVolume(){
        if (!isActive) {
            return
        }
        // Example: isSilence false gives 1f on both channels, true gives 0f.
        val volume = if (!isSilence) 1f else 0f;
        val manager = mBinding?.detailPlayer?.gsyVideoManager
            manager?.player?.setVolume(volume, volume)

        // The label names the action the next tap performs, not the current state.
        mBinding?.textChange?.text = if (!isSilence) "静音" else "取消静音"
    }

    /**
     * Only the first list element is played; the cover is loaded by Glide into a new full-size
     * ImageView, with a drawable placeholder, which becomes the player thumbnail before playback
     * starts.
     */
    private fun setupFragment(
        selectedPreviewResult: ArrayList<LocalMedia>,
        coverUrl: String,
    ) {
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer)
        orientationUtils.setEnable(false)

        mBinding?.detailPlayer?.apply {
            setLooping(true)
            setSpeedPlaying(1f, true)
            // Plays the path with caching into cacheDir.
            setUp(selectedPreviewResult[0].path, true, cacheDir, "视频")
            setThumbPlay(true)
            clearThumbImageView()
            setShowPauseCover(true)
        }
        mBinding?.detailPlayer?.thumbImageViewLayout?.visibility = View.VISIBLE
        mBinding?.detailPlayer?.thumbImageView?.visibility = View.VISIBLE
        val loadedImage = ImageView(this)
        loadedImage.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        GlideUtil.loadImageContext(
            mContext,
            loadedImage,
            coverUrl,
            R.drawable.bg_stroke1_r16
        )
        val gsyBaseVideoPlayer = mBinding?.detailPlayer?.currentPlayer
        gsyBaseVideoPlayer?.setThumbImageView(loadedImage)
        mBinding?.detailPlayer?.startPlayLogic()
    }

    /**
     * Mutes and releases the surface and player, then the view, then stops the proxy; any
     * exception is swallowed so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            isSilence = true;
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setNeedMute(true)
            mBinding?.detailPlayer?.gsyVideoManager?.player?.releaseSurface()
            mBinding?.detailPlayer?.gsyVideoManager?.player?.release()
            mBinding?.detailPlayer?.release()
            proxy?.shutdown()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)

        // Refresh and load-more are both disabled below, yet setView still finishes both on each
        // response.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // Checks run in order: login, then an image must be present, then an optional consent
        // dialog; when KotlinUtils.showDialogToExamine is true the request is sent only after the
        // user confirms.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            if (imagePath.isBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }
            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(mContext,
                    "照片授权",
                    "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String?, position: Int) {
                            try {
                                // name and modelId are null when bean or items is null; an index
                                // past the list end throws, and the catch ends loading.
                                val map = java.util.HashMap<String, Any?>()
                                map["name"] = bean?.items?.get(index)?.name
                                map["modelId"] = bean?.items?.get(index)?.modelId
                                map["imageUrl"] = imagePath
                                // Posting defers preUploadCreate until the current click or dialog
                                // callback has returned.
                                mBinding?.btnCreateToast?.post {
                                    mViewModel?.preUploadCreate(map)
                                }
                            } catch (e: Exception) {
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(tag: String?, position: Int) {}
                    })
            } else {
                try {
                    val map = java.util.HashMap<String, Any?>()
                    map["name"] = bean?.items?.get(index)?.name
                    map["modelId"] = bean?.items?.get(index)?.modelId
                    map["imageUrl"] = imagePath
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreate(map)
                    }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }
        }
        //选择图片的事件
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            // With no image, camera and storage permissions are requested; with one, the image is
            // previewed.
            if (imagePath.isBlank()) {
                //动态申请多个权限
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)

                    .interceptor(object : OnPermissionInterceptor {
                        // Shows an explanation dialog first; the system request launches only on
                        // confirm, and declining never reaches the callback.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?,
                        ) {
                            DialogUtil.DialogTwoBtnPermission(mContext, "权限获取",
                                "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String?, position: Int) {
                                        PermissionFragment.launch(activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback)
                                    }

                                    override fun confirmationNo(tag: String?, position: Int) {}
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant shows a toast and stops without opening the picker.
                            if (!allGranted) {
                                this@EmojiActivity.toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // The tip panel appears while this preference is true (default true);
                            // otherwise the picker opens directly.
                            if (spUtils.getBoolean(Config.sp_show_choose_image_tip, true)) {
                                mBinding?.layoutToast?.visibility = View.VISIBLE
                                mBinding?.layoutToast?.alpha = 0f
                                mBinding?.layoutToast?.animate()?.alpha(1f)?.setDuration(200)?.start()
                                // This empty listener makes the panel consume taps so they do not
                                // reach views beneath it.
                                mBinding?.layoutToast?.setOnClickListener {

                                }
                                mBinding?.imageClose?.setOnClickListener {
                                    mBinding?.layoutToast?.visibility = View.GONE
                                }
                                // Toggles between the two check images; btnChoosePic reads whether
                                // imageTipYes is visible.
                                mBinding?.layoutTip?.setOnClickListener {
                                    if (mBinding?.imageTipYes?.visibility == View.VISIBLE) {
                                        mBinding?.imageTipYes?.visibility = View.GONE
                                        mBinding?.imageTipNo?.visibility = View.VISIBLE
                                    } else {
                                        mBinding?.imageTipNo?.visibility = View.GONE
                                        mBinding?.imageTipYes?.visibility = View.VISIBLE
                                    }
                                }
                                mBinding?.btnChoosePic?.setOnClickListener {
                                    if (mBinding?.imageTipYes?.visibility == View.VISIBLE) {
                                        //不再显示选择图片的提示
                                        spUtils.saveBoolean(Config.sp_show_choose_image_tip, false)
                                    }
                                    mViewModel.takePhoto(this@EmojiActivity)
                                    mBinding?.layoutToast?.visibility = View.GONE
                                }
                            } else {
                                mViewModel.takePhoto(this@EmojiActivity)
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // On permanent denial, the permission settings screen is opened.
                            if (doNotAskAgain) {
                                this@EmojiActivity.toast("被永久拒绝授权，请手动授予权限")
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                this@EmojiActivity.toast("获取权限失败")
                            }
                        }
                    })

            } else {
                // Opens photo preview on the single current image at position 0.
                ArrayList<LocalMedia>().apply {
                    val localMedia = LocalMedia()
                    localMedia.setPath(imagePath)
                    this.add(localMedia)
                    PhotoSelectorUtil.create(mContext)
                        .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                        .setSelectionData(this)
                        .setPreviewPosition(0).show()
                }
            }
        }
        //图片的删除事件
        mBinding?.imagePicDelete?.setOnClickListener {
            // An empty path clears the image in both the activity and the view model.
            setPic("")
        }


    }

    /**
     * Back first closes the tip panel when it is visible, and only then leaves the screen.
     */
    override fun onBackPressed() {
        if (mBinding?.layoutToast?.visibility == View.VISIBLE) {
            mBinding?.layoutToast?.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The non-empty branch only updates views; callers assign imagePath before calling it, as
     * setView 202 and onEventMain do.
     */
    private fun setPic(universalLocalMedia: String) {
        if (universalLocalMedia.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext,
                mBinding?.imageChoose,
                universalLocalMedia,
                R.drawable.shape_black_round_r10)
            mBinding?.imagePicToast?.visibility = View.GONE
            mBinding?.tvPicToast?.visibility = View.GONE
            mBinding?.imageChoose?.visibility = View.VISIBLE
            mBinding?.imagePicDelete?.visibility = View.VISIBLE
        } else {
            mViewModel.imagePath = ""
            imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    private fun initView() {
        // Two rows scrolling horizontally.
        mBinding?.recColor?.layoutManager =
            GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        // Tapping the already-selected item does nothing; otherwise selection becomes exclusive,
        // index moves, the preview restarts with that item's video and cover, and setVolume
        // reapplies the mute state.
        recColorListAdapter.setOnItemClickListener { _, _, i ->
            if (colorDatas[i].selected) {
                return@setOnItemClickListener
            }
            for (j in colorDatas.indices) {
                colorDatas[j].selected = j == i
            }
            colorStr = colorDatas[i].tag
            index = i
            recColorListAdapter.notifyDataSetChanged()
            // An item without a videoUrl leaves the previous preview playing while index still
            // moves.
            bean?.items?.get(i)?.videoUrl?.let { initVideo(it, bean?.items?.get(i)?.coverUrl ?: "") }
            setVolume()
        }
        mBinding?.recColor?.adapter = recColorListAdapter
        mViewModel?.getCreateInfo()
    }

    /**
     * Dispatches view model results by type code; unknown codes are ignored.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            202 -> {
                //选择的图片地址
                try {
                    // A failed cast throws before the assignment, so the previous image is kept.
                    imagePath = data as String;
                    setPic(imagePath)
                } catch (_: Exception) {
                }
            }
            1011 -> {
                //数据
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // Example: three items give three TagSelectBean entries, the first selected,
                    // index 0 and item 0's video previewed. An empty list makes colorDatas[0]
                    // throw; layoutContent is already visible, and the catch shows the error
                    // toast.
                    bean = JsonUtil.toBean(data.toString(), CreatVideoTasks::class.java)
                    val beans = bean?.items
                    if (beans != null) {
                        colorDatas.clear()
                        for (i in beans) {
                            colorDatas.add(TagSelectBean(i.name))
                        }
                        colorDatas[0].selected = true
                        colorStr = colorDatas[0].tag
                        index = 0
                        recColorListAdapter.notifyDataSetChanged()

                        bean?.items?.get(0)?.videoUrl?.let {
                            initVideo(it, bean?.items?.get(0)?.coverUrl ?: "")
                        }
                    }

                    // Example: costPoints 20 shows "本次消耗20积分"; 0 or a missing value leaves the
                    // hint unchanged.
                    costPoints = bean?.costPoints ?: -1
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1012 -> {
                //提示信息
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (_: Exception) {
                }
            }
            // Opens the history screen with argument 1.
            1013 -> {
                //跳转历史记录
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
     * Handles only flag 1029: event.str is parsed as VideoTaskInfo, and its cover, when present,
     * becomes the selected image; post moves the view update onto the main thread's queue.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        try {
            if (event != null) {
                if (event.flag == 1029) {
                    val data = event.str;
                    val bean: VideoTaskInfo = Gson().fromJson(data, VideoTaskInfo::class.java)
                    mBinding?.btnCreate?.post {
                        bean.cover?.let {
                            imagePath = it;
                            setPic(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the screen inactive, pauses, and mutes the shared play manager; onResume undoes this
     * through setVolume, which respects isSilence.
     */
    override fun onPause() {
        super.onPause()
        isActive = false
        mBinding?.detailPlayer?.onVideoPause()
        PlayerFactory.getPlayManager()?.setNeedMute(true);
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_to_emoji_create
    }
}
