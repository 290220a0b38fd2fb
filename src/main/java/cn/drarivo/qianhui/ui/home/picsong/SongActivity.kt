/*
 * Screen where a user picks one of the song templates the server provides, watches its looping
 * preview video, adds a photo and submits both for generation. initParams wires the listeners and
 * the cache proxy, then initView builds the template grid and asks SongViewModel for the template
 * list. Results come back through setView by numeric type code, and an EventBus event can also
 * supply a photo. The fields bean, index and imagePath are shared: index picks which entry of
 * bean.items the create request names, and imagePath, blank when no photo is set, gates both the
 * create button and the photo area.
 */
package cn.drarivo.qianhui.ui.home.picsong

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatVideoTasks
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentPicToSongCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.create.MusicTextListAdapter
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
import com.chad.library.adapter.base.BaseQuickAdapter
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
import org.greenrobot.eventbus.Subscribe

/**
 * 照片唱歌页
 */
class SongActivity : BaseComActivity<SongViewModel, FragmentPicToSongCreateBinding?>() {

    /**
     * Video cache proxy taken from MainApplication in initParams and shut down in onDestroy.
     */
    var proxy: HttpProxyCacheServer? = null


    /**
     * Last template list parsed in setView type 1011; its items line up position by position with
     * colorDatas.
     */
    var bean: CreatVideoTasks? = null
    /**
     * Position of the selected template, reset to 0 on each new list and read when building the
     * create request.
     */
    var index = 0

    /**
     * The order matters: initListener runs before proxy and initView, and initView is what
     * triggers the first getCreateInfo request.
     */
    override fun initParams() {
        VMProviders(SongViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("照片唱歌")
        setLeftListener { finish() }
        initListener()
        proxy = MainApplication.getProxy(mContext)
        initView()
    }

    /**
     * Returns the proxy's address for the url when a proxy exists; with a null proxy the url is
     * returned unchanged.
     */
    fun getUrl(url: String): String {
        return proxy?.getProxyUrl(url) ?: url
    }

    /**
     * The url is wrapped in a one-element LocalMedia list because setupFragment reads element 0.
     * Setting the mute toggle listener again on each call replaces the earlier one, so a template
     * switch never stacks listeners.
     */
    private fun initVideo(url: String, coverUrl: String) {
        val selectedPreviewResult = ArrayList<LocalMedia>()
        val localMedia = LocalMedia()
        localMedia.path = url
        selectedPreviewResult.add(localMedia)
        //初始化视频布局
        setupFragment(selectedPreviewResult, coverUrl)
        mBinding?.textChange?.setOnClickListener {
            // Flipping the flag only records the choice; setVolume applies it to the player.
            isSilence = !isSilence
            setVolume()
        }
    }

    /**
     * True when the user has muted the preview; onDestroy also forces it on before releasing the
     * player.
     */
    private var isSilence = false

    /**
     * Does nothing while isActive is false, so a toggle made in the background is applied by
     * onResume instead. The button label names the next action: when sound is on it reads 静音, and
     * when muted it reads 取消静音.
     */
    fun setVolume() {
        if (isActive) {
            if (!isSilence) {
                mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(1.0f, 1.0f)
                mBinding?.textChange?.text = "静音"
            } else {
                //静音
                mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(0.0f, 0.0f)
                mBinding?.textChange?.text = "取消静音"
            }
        }

    }

    /**
     * 初始化网络视频播放
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>, coverUrl: String) {
        //自动旋转设置
        OrientationUtils(this, mBinding?.detailPlayer).setEnable(false)
        // The player is configured to loop, at normal speed and without auto rotation before the
        // source is set.
        val detailFragment = mBinding?.detailPlayer
        detailFragment?.setLooping(true)
        /**
         * 播放速度
         */
        detailFragment?.setSpeedPlaying(1.0f, true)
        // Gives the player the template url with cache-while-playing on and cacheDir as the cache
        // location.
        detailFragment?.setUp(
            selectedPreviewResult[0].path,
            true, cacheDir, "视频"
        )
        detailFragment?.setThumbPlay(true)
        detailFragment?.clearThumbImageView()
        detailFragment?.setShowPauseCover(true)
        //显示封面
        detailFragment?.getThumbImageViewLayout()?.setVisibility(View.VISIBLE)
        detailFragment?.getThumbImageView()?.setVisibility(View.VISIBLE)
        // A separate full-size ImageView loaded with the cover becomes the thumb, so the cover
        // shows before playback starts and while paused.
        val fullImageView = ImageView(this)
        fullImageView.setLayoutParams(
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        GlideUtil.loadImageContext(mContext, fullImageView, coverUrl, R.drawable.bg_stroke1_r16)
        //设置全屏封面
        detailFragment?.getCurrentPlayer()?.setThumbImageView(fullImageView)
        // Playback starts at once; initVideo runs again on every template switch, so each call
        // replaces the previous source.
        mBinding?.detailPlayer?.startPlayLogic()
    }

    /**
     * Mutes, then releases the surface, the inner player and the view, and stops the proxy. Any
     * exception is swallowed so super.onDestroy always runs.
     */
    override fun onDestroy() {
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
     * One TagSelectBean per template, in bean.items order; exactly one entry is marked selected
     * after a list loads.
     */
    private val colorDatas: ArrayList<TagSelectBean> = ArrayList()
    private var colorListAdapter: MusicTextListAdapter? = null
    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)//禁止刷新
        mBinding?.recRefreshLayout?.setEnableLoadMore(false) //禁止加载更多
        // Checks run in order: a needed login ends the click, then a blank imagePath shows a
        // toast, and only then is a request built.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            if (imagePath.isBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }
            // When this check returns true, the user must confirm the photo authorisation dialog
            // before the same request is sent; choosing no sends nothing.
            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(
                    mContext, "照片授权", "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String, position: Int) {
                            try {
                                val map: MutableMap<String, Any?> = HashMap()
                                // Uses the template at index. With a null bean the name is null,
                                // and an index past the list end throws into the catch below.
                                map["name"] = bean?.items?.get(index)?.name
                                map["imageUrl"] = imagePath
                                // Posting to the view runs preUploadCreate on the main thread
                                // after the current click handling finishes.
                                mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreate(map) }
                            } catch (e: Exception) {
                                // Any failure while building the request ends the view model's
                                // loading state, so a spinner is not left running.
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(tag: String, position: Int) {}
                    }
                )
            } else {
                try {
                    val map: MutableMap<String, Any?> = HashMap()
                    map["name"] = bean?.items?.get(index)?.name
                    map["imageUrl"] = imagePath
                    mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreate(map) }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }
        }

        mBinding?.layoutChoosePicBg?.setOnClickListener {
            // With no photo yet, a tap asks for camera and storage permission and then takes a
            // photo. Once a photo exists, a tap only previews it; replacing it means deleting
            // first.
            if (imagePath.isBlank()) {
                //申请多个权限
                XXPermissions.with(this@SongActivity)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(object : OnPermissionInterceptor {
                        // Runs in place of the library's own request: the user sees an explanation
                        // dialog first, and the real request starts only if they confirm. Choosing
                        // no drops the request, and the callback is never called.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String?>,
                            callback: OnPermissionCallback?
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext, "权限获取",
                                getString(R.string.app_name) +
                                        "即将向您获取\n相机权限和存储权限," +
                                        "\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        //用默认拦截器直接发起权限请求
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {}
                                }
                            )
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String?>,
                            allGranted: Boolean
                        ) {
                            // A partial grant, for example camera granted but storage refused,
                            // shows a toast and takes no photo.
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel!!.takePhoto(this@SongActivity)
                        }

                        override fun onDenied(
                            permissions: MutableList<String?>,
                            doNotAskAgain: Boolean
                        ) {
                            // When the system will no longer ask, the app settings page opens with
                            // the refused permissions so the user can grant them by hand.
                            if (doNotAskAgain) {
                                toast("被永久拒绝授权，请手动授予权限")
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    })
            } else {
                // The current photo is wrapped as a single LocalMedia and shown in preview mode at
                // position 0.
                val localMedia: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
                val localMedia1 = LocalMedia()
                localMedia1.path = imagePath
                localMedia.add(localMedia1)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(localMedia)
                    .setPreviewPosition(0)
                    .show()
            }

        }
        // An empty path sends setPic down its reset branch.
        mBinding?.imagePicDelete?.setOnClickListener { setPic("") }
    }

    /**
     * A non-empty path loads the image and shows the delete button. A null or empty path clears
     * the path here and in the view model, and brings back the placeholder hint. Callers set
     * imagePath themselves before passing a non-empty path.
     */
    private fun setPic(path: String?) {
        if ((path?.length ?: 0) > 0) {
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageChoose,
                path,
                R.drawable.shape_black_round_r10
            )
            mBinding?.imagePicToast?.visibility = View.GONE
            mBinding?.tvPicToast?.visibility = View.GONE
            mBinding?.imageChoose?.visibility = View.VISIBLE
            mBinding?.imagePicDelete?.visibility = View.VISIBLE
        } else {
            mViewModel!!.setImagePath("")
            imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        mBinding?.recColor?.setLayoutManager(
            GridLayoutManager(
                mContext,
                2,
                GridLayoutManager.HORIZONTAL,
                false
            )
        )
        colorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        // Tapping the already selected template returns at once, so its video is not restarted.
        colorListAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (colorDatas[position].selected) return@setOnItemClickListener
            // Marks only the tapped position; for example, tapping position 3 leaves entries 0–2
            // and 4 onward unselected and sets index to 3.
            for (i in colorDatas.indices) {
                colorDatas[i].selected = i == position
            }
            colorStr = colorDatas[position].tag
            index = position
            colorListAdapter!!.notifyDataSetChanged()
            val url = bean?.items?.get(position)?.videoUrl
            if (url != null) {
                initVideo(url, bean?.items?.get(position)?.coverUrl ?: "")
            }
            // setVolume runs after the new video starts so the current mute choice also covers the
            // new player.
            setVolume()
        }
        mBinding?.recColor?.setAdapter(colorListAdapter)
        mViewModel?.getCreateInfo()
    }

    ///////以下数据为接口回调数据/////////////////////////////////////////////////////
    private var colorStr = ""
    /**
     * Blank means no photo; set by setView type 202, by the 1021 event, or cleared by setPic.
     */
    var imagePath = ""
    /**
     * Receives view model results by code: 202 a chosen image path, 1011 the template list JSON,
     * 1012 a load error message, 1013 a successful submit, and 1014 a message to show.
     */
    override fun setView(type: Int, `object`: Any) {
        when (type) {
            // 选图回调
            202 -> {
                try {
                    // A non-String object throws here; the empty catch ignores it and the photo
                    // stays unchanged.
                    imagePath = `object` as String
                    setPic(imagePath)
                } catch (e: Exception) {
                }
            }
            // 创作信息获取成功
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh() //刷新完成
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // Any parse failure, or an empty items list that makes colorDatas[0] throw,
                    // lands in the catch below and shows the data error toast.
                    bean = JsonUtil.toBean(`object`.toString(), CreatVideoTasks::class.java)
                    if (bean != null && bean!!.items != null) {
                        colorDatas.clear()
                        for (info in bean!!.items) {
                            colorDatas.add(TagSelectBean(info.name))
                        }
                        // The first template is selected and its video played by default, so a
                        // create request works without a tap.
                        colorDatas[0].selected = true
                        colorStr = colorDatas[0].tag
                        index = 0
                        colorListAdapter!!.notifyDataSetChanged()
                        val url = bean?.items?.get(0)?.videoUrl
                        if (url != null) {
                            initVideo(url, bean?.items?.get(0)?.coverUrl ?: "")
                        }
                    }
                    // A missing list or missing value leaves -1. Only a positive cost shows the
                    // hint; for example, 20 gives 本次消耗20积分. Zero or below leaves the hint as it
                    // was.
                    costPoints = bean?.costPoints ?: -1
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗" + costPoints + "积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // 创作信息获取失败
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh() //刷新完成
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(`object`.toString())
                } catch (e: Exception) {
                }
            }
            // 提交成功，跳转历史记录
            1013 -> {
                try {
                    // Opens the history screen with 1 after a successful submit.
                    HisoryActivity.start(mContext, 1)
                } catch (e: Exception) {
                }
            }
            // 提示信息
            1014 -> try {
                toast(`object`.toString())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only events with flag 1021 are handled; their str is parsed as a VideoTaskInfo whose cover
     * becomes the photo.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        try {
            if (event != null) {
                if (event.flag == 1021) {
                    val info: VideoTaskInfo = Gson().fromJson(event.str, VideoTaskInfo::class.java)
                    // The update is posted to a view so it runs on the main thread whatever thread
                    // delivered the event. A null cover keeps the current photo.
                    mBinding?.btnCreate?.post {
                        if (info.cover != null) {
                            imagePath = info.cover
                            setPic(imagePath)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing isActive makes setVolume ignore later toggles; the shared play manager is muted as
     * well as paused.
     */
    override fun onPause() {
        super.onPause()
        isActive = false
        mBinding?.detailPlayer?.onVideoPause()
        val playManager = PlayerFactory.getPlayManager()
        playManager?.setNeedMute(true)
    }

    private var isActive = false
    /**
     * Reapplies the stored mute choice now that the screen is active again.
     */
    override fun onResume() {
        super.onResume()
        isActive = true
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_to_song_create
    }

    private var costPoints = -1 //消耗，-1未可用
    /**
     * Opens this screen from any Context with no extras.
     */
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SongActivity::class.java)
            context.startActivity(starter)
        }
    }
}
