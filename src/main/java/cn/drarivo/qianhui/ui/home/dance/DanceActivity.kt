/*
 * Runs a screen where the user picks a photo and one of several dance templates, previews the
 * template's video, and submits a creation request. initParams sets up the ViewModel and title,
 * wires the listeners, takes the video cache proxy and then calls initView, which builds the
 * template grid and asks the ViewModel for template data. The ViewModel answers through setView
 * with integer codes: 202 gives the chosen image path, 1011 the template JSON, and 1012, 1013 and
 * 1014 give messages or navigation. imagePath, bean and index are shared between these callbacks
 * and the create button, whose request body is built from them. An EventBus event with flag 1020
 * can also set the photo from a task's cover.
 */
package cn.drarivo.qianhui.ui.home.dance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.bean.CreatVideoTasks
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentDanceCreateBinding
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
 * Every view access goes through safe calls because the binding type is nullable.
 */
class DanceActivity : BaseComActivity<DanceViewModel, FragmentDanceCreateBinding?>() {
    private val TAG = "DanceActivity"
    /**
     * Holds one entry per template name, in the same order as bean.items, so a grid position is
     * also an index into bean.items.
     */
    private val colorDatas: ArrayList<TagSelectBean> =
        ArrayList()
    private var colorStr = ""
    /**
     * A blank value means no photo is chosen. The create button then refuses to submit, and
     * tapping the picture area starts the permission and camera flow instead of a preview.
     */
    var imagePath = ""
    var bean: CreatVideoTasks? = null
    /**
     * Position of the selected template in bean.items. It is reset to 0 whenever the template list
     * loads, and it supplies the template name for the create request.
     */
    var index = 0
    /**
     * Mute choice read by setVolume. Because onResume calls setVolume, the choice is applied again
     * after the screen returns from pause.
     */
    private var isSilence = false
    override fun initParams() {
        VMProviders(DanceViewModel::class.java)
        setTopViewVisible(0)
        setTitleVisible(0)
        setTitle("照片跳舞")
        setLeftListener { v -> finish() }
        initListener()
        // The proxy is assigned before initView starts loading templates.
        proxy = MainApplication.getProxy(mContext)
        initView()
    }

    var proxy: HttpProxyCacheServer? = null
    /**
     * Returns the cache server's proxy URL for the given address, or the address unchanged when no
     * proxy is available.
     */
    fun getUrl(url:String):String{

       return proxy?.getProxyUrl(url) ?: url
    }

    /**
     * 初始化视频播放器
     */
    private var costPoints = -1
    /**
     * Wraps the single video URL in a one-item list because setupFragment reads element 0. It also
     * re-binds the mute label's click on each call, so every template switch leaves one listener
     * that flips isSilence and applies it.
     */
    private fun initVideo(url: String, imgUrl: String) {

        val medias: MutableList<LocalMedia> = ArrayList()
        val localMedia = LocalMedia()
        localMedia.path = url
        medias.add(localMedia)
        setupFragment(medias as ArrayList<LocalMedia>, imgUrl)
        mBinding?.textChange?.setOnClickListener {
            isSilence = !isSilence
            setVolume()
        }
    }

    /**
     * 设置是否开启音频
     */
    fun setVolume() {
        // The label shows the action the next tap performs: "取消静音" while muted and "静音" while
        // sound is on.
        if (isSilence) {
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(0f, 0f) //音效为原来0
           mBinding?.textChange?.text="取消静音"

        } else {
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setVolume(1f, 1f) //还原音量
            mBinding?.textChange?.text="静音"
        }
    }

    /**
     * 视频资源初始化
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>, imgUrl: String) {
        // Automatic rotation is switched off, so the preview stays in the activity's orientation.
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer)
        orientationUtils.isEnable = false //关闭自动旋转
        mBinding?.detailPlayer?.let {
            it.setPlayTag(TAG)
            it.isLooping = true //循环播放
            it.setSpeedPlaying(1f, true) //1.0倍速
            // Caching is enabled with cacheDir as the cache folder, so replaying a looped template
            // does not refetch it.
            it.setUp(
                selectedPreviewResult[0].path,
                true,
                cacheDir,
                "视频"
            )
            it.isThumbPlay = true
            it.isShowPauseCover = true //显示暂停封面
        }


        mBinding?.detailPlayer?.thumbImageViewLayout?.visibility = View.VISIBLE
        mBinding?.detailPlayer?.thumbImageView?.visibility = View.VISIBLE
        // Builds a full-size ImageView that Glide fills with the cover, falling back to a
        // placeholder drawable. It is installed as the thumb, which is shown before playback and,
        // with isShowPauseCover, while paused.
        val imageView = ImageView(this)
        imageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        GlideUtil.loadImageContext(
            mContext,
            imageView,
            imgUrl,
            R.drawable.bg_stroke1_r16
        )
        val player =mBinding?.detailPlayer?.currentPlayer
        player?.setThumbImageView(imageView)
        mBinding?.detailPlayer?.startPlayLogic()

    }


    /**
     * Mutes and then releases the surface, the underlying player, the player view and the cache
     * proxy. Any exception is swallowed so that super.onDestroy is still reached.
     */
    override fun onDestroy() {
        try {
            isSilence = true
            mBinding?.detailPlayer?.gsyVideoManager?.player?.setNeedMute(true)
            mBinding?.detailPlayer?.gsyVideoManager?.player?.releaseSurface()
            mBinding?.detailPlayer?.gsyVideoManager?.player?.release()
            mBinding?.detailPlayer?.release() //释放播放器资源
            proxy?.shutdown()
        } catch (e: java.lang.Exception) {
        }
        super.onDestroy()
    }

    private fun initListener() {
        // 点击监听
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        // Pull-to-refresh would reload templates, but both refresh and load-more are disabled
        // below. The finishRefresh calls in setView only close a refresh that was started in code.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // Checks run in order: first login (a true result stops here), then that a photo is
        // chosen, then either a consent dialog when showDialogToExamine is true or a direct
        // submit. Both paths build the same body.
        mBinding?.btnCreate?.setOnClickListener { view ->
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            if (imagePath.isBlank()) {
                toast(this, "请添加图片")
                return@setOnClickListener
            }

            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(
                    mContext,
                    "照片授权",
                    "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(s: String, i: Int) {
                            try {
                                val body: MutableMap<String, Any?> = HashMap()
                                // The name is null when bean or its items are null. An index
                                // outside the list throws, which is caught and ends the loading
                                // state.
                                body["name"] = bean?.items?.get(index)?.name
                                body["imageUrl"] = imagePath
                                // Posting puts the upload on the main thread queue, after the
                                // current dialog or click callback has finished.
                                mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreate(body) }
                            } catch (e: java.lang.Exception) {
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(s: String, i: Int) {

                        }
                    })

            } else {
                try {
                    val body: MutableMap<String, Any?> = HashMap()
                    body["name"] = bean?.items?.get(index)?.name
                    body["imageUrl"] = imagePath
                    mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreate(body) }
                } catch (e: java.lang.Exception) {
                    mViewModel?.endLoading()
                }
            }
        }
        //选择图片
        mBinding?.layoutChoosePicBg?.setOnClickListener { v ->
            if (imagePath.isBlank()) {
                // Asks for camera and external-storage permissions. The interceptor first shows an
                // explanation dialog, and only confirming it launches the real request with the
                // original callback. Declining leaves the callback uncalled, so nothing else
                // happens.
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: List<String?>,
                            callback: OnPermissionCallback?
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(s: String, i: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(s: String, i: Int) {
                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // The photo is taken only when every requested permission was granted.
                            // A partial grant just shows a toast.
                            if (!all) {
                                toast(this@DanceActivity, "获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takePhoto(this@DanceActivity)
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // Permanent denial sends the user to the system's app permission
                            // settings, because the app can no longer ask again.
                            if (never) {
                                toast(this@DanceActivity, "被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    mContext,
                                    permissions
                                )
                            } else {
                                toast(this@DanceActivity, "获取权限失败")
                            }
                        }
                    })
            } else {
                //图片预览
                val localMedia = LocalMedia()
                // With a photo already chosen, the tap opens a one-item preview at position 0
                // instead of a new capture.
                localMedia.path = imagePath
                val localMedias: MutableList<LocalMedia> = ArrayList()
                localMedias.add(localMedia)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(localMedias as ArrayList<LocalMedia>?)
                    .setPreviewPosition(0).show()
            }
        }
        mBinding?.imagePicDelete?.setOnClickListener { v -> setPic("") }
    }

    /**
     * A non-empty path only updates the views; callers set imagePath themselves beforehand. An
     * empty path clears imagePath in both this activity and the ViewModel and brings the prompt
     * back.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageChoose,
                picPath,
                R.drawable.shape_black_round_r10
            )
            mBinding?.imagePicToast?.setVisibility(View.GONE)
            mBinding?.tvPicToast?.setVisibility(View.GONE)
            mBinding?.imageChoose?.setVisibility(View.VISIBLE)
            mBinding?.imagePicDelete?.setVisibility(View.VISIBLE)
        } else {
            mViewModel.imagePath = ""
            imagePath = ""
            mBinding?.imagePicToast?.setVisibility(View.VISIBLE)
            mBinding?.tvPicToast?.setVisibility(View.VISIBLE)
            mBinding?.imageChoose?.setVisibility(View.GONE)
            mBinding?.imagePicDelete?.setVisibility(View.GONE)
        }
    }

    private lateinit var recColorListAdapter: MusicTextListAdapter

    /**
     * 初始化界面
     */
    private fun initView() {

        // With horizontal orientation the span count of 2 means two rows, so templates fill column
        // by column and scroll sideways.
        mBinding?.recColor?.setLayoutManager(
            GridLayoutManager(
                mContext,
                2,
                GridLayoutManager.HORIZONTAL,
                false
            )
        )
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        // Tapping the selected template does nothing, so its video is not restarted. Otherwise
        // exactly one entry ends up selected. For example, tapping position 3 sets index to 3 and
        // plays items[3].videoUrl; when that URL is null the old video keeps playing.
        recColorListAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (colorDatas[position].selected) return@OnItemClickListener
            for (i in colorDatas.indices) colorDatas[i].selected = (i == position)
            colorStr = colorDatas[position].tag
            index = position
            recColorListAdapter.notifyDataSetChanged()
            val url = bean?.items?.get(position)?.videoUrl
            url?.let {
                val cover = bean?.items?.get(position)?.coverUrl ?: ""
                initVideo(url, cover)
            }

        })
        mBinding?.recColor?.setAdapter(recColorListAdapter)
        mViewModel?.getCreateInfo()
    }

    /**
     * ViewModel层回调数据
     *
     * @param type 刷新界面类型
     * @param data 对应数据格式由类型决定
     */
    override fun setView(type: Int, data: Any) {
        // 202 sets the photo. 1011 loads templates. 1012 stops the refresh and shows a message.
        // 1013 opens history with argument 1. 1014 shows a message.
        when (type) {
            202 -> try {
                imagePath = data as String
                setPic(imagePath)
            } catch (e: java.lang.Exception) {
            }

            1011 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.layoutContent?.visibility = View.VISIBLE
                // Rebuilds the grid from the JSON and selects the first template. An empty items
                // list makes colorDatas[0] throw, which shows "数据错误" and leaves costPoints
                // unchanged.
                bean = JsonUtil.toBean(data.toString(), CreatVideoTasks::class.java)
                bean?.items?.let {
                    colorDatas.clear()
                    for (itemsBean in it) colorDatas.add(TagSelectBean(itemsBean.name))
                    colorDatas[0].selected = true
                    colorStr = colorDatas[0].tag
                    index = 0
                    recColorListAdapter.notifyDataSetChanged()
                    val url = bean?.items?.get(0)?.videoUrl
                    url?.let {
                        val cover = bean?.items?.get(0)?.coverUrl ?: ""
                        initVideo(url, cover)
                    }

                }
                // A missing cost gives -1, so the hint stays hidden.
                costPoints = bean?.costPoints ?: -1
                if (costPoints > 0) {
                    mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                    mBinding?.btnCreateToast?.visibility = View.VISIBLE
                }
            } catch (e: java.lang.Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }
            1012 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                toast(this@DanceActivity, data.toString())
            } catch (e: java.lang.Exception) {
            }
            1013 -> try {
                HisoryActivity.start(mContext, 1)
            } catch (e: java.lang.Exception) {
            }
            1014 -> try {
                toast(this, data.toString())
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * 支持eventbus 发送消息时需要实现此方法
     */
    @Subscribe
    fun onEventMain(eventAction: EventCommon?) {
        try {
            if (eventAction != null && eventAction.flag == 1020) {
                val info: VideoTaskInfo = Gson().fromJson(eventAction.str, VideoTaskInfo::class.java)
                mBinding?.btnCreate?.post {
                    info.cover?.let {
                        imagePath = it
                        setPic(imagePath)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses the video and mutes the shared play manager while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        mBinding?.detailPlayer?.onVideoPause()
        PlayerFactory.getPlayManager()?.setNeedMute(true)
    }


    /**
     * Resumes playback and re-applies the mute choice stored in isSilence.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }

    /**
     * 获取当前Activity布局文件
     *
     * @return 布局文件索引
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_dance_create
    }

    companion object {
        /**
         * Starts this screen from any context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DanceActivity::class.java))
        }
    }
}
