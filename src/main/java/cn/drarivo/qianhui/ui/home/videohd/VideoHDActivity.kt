/*
 * Lets the user pick a video, optionally add or randomly fill a prompt, and submit it through the
 * view model, while a sample video with a cover thumbnail loops above. On start it asks the view
 * model for setup data. Results come back through setView as integer type codes: 1011 carries JSON
 * with the sample video, cover and word list, 204 and 1018 set the chosen video, and other codes
 * show messages or open history. A chosen or event-delivered video is stored in videoPath, which
 * the create button requires before it builds its request map. Playback volume follows isSilence;
 * it is re-applied on resume and forced to mute on pause and destroy.
 */
package cn.drarivo.qianhui.ui.home.videohd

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
import cn.drarivo.qianhui.databinding.FragmentVideoHdCreateBinding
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe

/**
 * 视频高清
 */
class VideoHDActivity : BaseComActivity<VideoHDViewModel, FragmentVideoHdCreateBinding>() {
    /**
     * Last setup data parsed from a 1011 result; kept only as a reference, its fields are copied
     * into the player and strList.
     */
    private var bean: CreatVideoVoiceTasks? = null
    /**
     * Mute toggle read by setVolume; false means audible, and onDestroy forces it to true.
     */
    private var isSilence: Boolean = false
    companion object {
        /**
         * Starts the screen with no extras, so all state comes from the view model request made in
         * initParams.
         */
        fun start(context: Context) {
            val starter = Intent(context, VideoHDActivity::class.java)
            context.startActivity(starter)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_video_hd_create
    }

    /**
     * Runs VMProviders before initListener and initView, both of which call into mViewModel;
     * initView's request is what eventually triggers setView 1011.
     */
    override fun initParams() {
        VMProviders(VideoHDViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("视频高清")
        setLeftListener {
            finish()
        }
        initListener()
        proxy = MainApplication.getProxy(mContext)
        initView()
    }
    /**
     * Cache proxy from MainApplication, shut down in onDestroy.
     */
    var proxy: HttpProxyCacheServer? = null
    /**
     * Falls back to the raw url when there is no proxy or the proxy returns null.
     */
    fun getUrl(url: String): String {
        return proxy?.getProxyUrl(url) ?: url
    }

    /**
     * Wraps the single url in a one-item LocalMedia list for setupFragment and wires the mute
     * toggle; tapping once from the default false mutes and relabels the button "取消静音".
     */
    private fun initVideo(url:String,coverUrl:String){
        val selectList = ArrayList<LocalMedia>()
        val media = LocalMedia()
        media.path = url
        selectList.add(media)
        setupFragment(selectList,coverUrl)
        mBinding?.textChange?.setOnClickListener {
            isSilence =! isSilence
            setVolume()
        }
    }
    /**
     * The label names the action the next tap performs. Because the player lookup is null-safe,
     * calling this before a player exists only updates the label.
     */
    fun setVolume(){
        if(!isSilence){
            mBinding?.detailPlayer?.getGSYVideoManager()?.player?.setVolume(1f, 1f)
            mBinding?.textChange?.text = "静音"
        }else{
            mBinding?.detailPlayer?.getGSYVideoManager()?.player?.setVolume(0f, 0f)
            mBinding?.textChange?.text = "取消静音"
        }
    }

    /**
     * Only the first list entry is played, so an empty list would throw at get(0). The player is
     * set to loop at speed 1 with caching into cacheDir, then a fresh full-size ImageView carrying
     * the cover is set as the thumbnail before playback starts.
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>,coverUrl: String) {
        //外部辅助的旋转，帮助全屏
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer)
        //初始化不打开外部的旋转
        orientationUtils.isEnable = false
        mBinding?.detailPlayer?.apply {
            setPlayTag(TAG)
            isLooping = true
            setSpeedPlaying(1F, true)
            setUp(
                selectedPreviewResult.get(0).path, true, cacheDir,
                "视频"
            )
            setThumbPlay(true)
            setShowPauseCover(true)
        }

        mBinding?.detailPlayer?.getThumbImageViewLayout()?.setVisibility(View.VISIBLE)
        mBinding?.detailPlayer?.getThumbImageView()?.setVisibility(View.VISIBLE)
        // A new view is built on every call, so a repeated 1011 result replaces the earlier
        // thumbnail instead of reusing it.
        val thumbImageView = ImageView(this)
        thumbImageView.setLayoutParams(
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        GlideUtil.loadImageContext(mContext,thumbImageView,coverUrl,R.drawable.bg_stroke1_r16)
        val gsyPlayer = mBinding?.detailPlayer?.getCurrentPlayer()
        gsyPlayer?.setThumbImageView(thumbImageView)
        mBinding?.detailPlayer?.startPlayLogic()
    }

    /**
     * Mutes, then releases the surface, the player, the view and the proxy in that order. Any
     * exception is swallowed so that super.onDestroy still runs.
     */
    override fun onDestroy() {
        try{
            isSilence = true
            mBinding?.detailPlayer?.getGSYVideoManager()?.getPlayer()?.setNeedMute(true)
            mBinding?.detailPlayer?.getGSYVideoManager()?.getPlayer()?.releaseSurface()
            mBinding?.detailPlayer?.getGSYVideoManager()?.getPlayer()?.release()
            mBinding?.detailPlayer?.release()
            proxy?.shutdown()
        }catch (e: java.lang.Exception){}

        super.onDestroy()
    }


    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate,mBinding?.layoutChoosePicBg)
        //刷新 加载更多
        mBinding?.recRefreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout ->
            mViewModel?.getCreateInfo()
        }
        // Both gestures are off, so the refresh listener above only requests setup data again if
        // refresh is re-enabled.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        // With no words loaded yet, the button hides itself and requests setup data again; a later
        // 1011 result makes it visible. Otherwise it picks an entry by Utils.getRandom(0, size-1),
        // for example bounds 0 and 2 for three words, and moves the cursor to the end of the text.
        mBinding?.textEditRandom?.setOnClickListener {
            if(strList == null || strList!!.isEmpty()){
                mBinding?.textEditRandom?.visibility = View.GONE
                toast("正在获取")
                mViewModel?.getCreateInfo()
                return@setOnClickListener
            }
            val str = strList!![Utils.getRandom(0,strList!!.size-1)]
            mBinding?.editText?.setText(str)
            mBinding?.editText?.run {
                mBinding?.editText?.setSelection("${mBinding?.editText?.text}".length)
            }
        }

        // Checks run in order: login first, then a non-blank videoPath, then an optional
        // confirmation dialog when KotlinUtils.showDialogToExamine is true. Both branches build
        // the same map: videoUrl always, and prompt only when the text is non-blank, trimmed, so "
        // cat " is sent as "cat". The upload is posted to run after the click finishes, and an
        // exception ends the loading state.
        mBinding?.btnCreate?.setOnClickListener {
            if(Util.checkLoginReturnIfNeeded())return@setOnClickListener

            if(videoPath.isNullOrBlank()){
                toast("请添加视频")
                return@setOnClickListener
            }

            if(KotlinUtils.showDialogToExamine(mContext)){
                DialogUtil.DialogTwoBtnPermission(mContext,"照片授权","请确保照片已获得\n本人授权同意",object :
                    DialogUtil.ConfirmationListener {
                    override fun confirmationYes(tag: String, position: Int) {
                        try {
                            val map = HashMap<String,Any?>()
                            map["videoUrl"] = videoPath
                            mBinding?.editText?.text.also {
                                if(it.isNullOrBlank())return@also
                                map["prompt"] = it.trim().toString()
                            }
                            mBinding?.btnCreateToast?.post {
                                mViewModel?.preUploadCreateOne(map, true)
                            }
                        }catch (e: java.lang.Exception){
                            mViewModel?.endLoading()
                        }
                    }

                    override fun confirmationNo(tag: String, position: Int) {

                    }
                })
            }else{
                try {
                    val map = HashMap<String,Any?>()
                    map["videoUrl"] = videoPath
                    mBinding?.editText?.text.also {
                        if(it.isNullOrBlank())return@also
                        map["prompt"] = it.trim().toString()
                    }
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreateOne(map, true)
                    }
                }catch (e: java.lang.Exception){
                    mViewModel?.endLoading()
                }
            }
        }


        // With no video chosen, it requests camera and manage-storage permissions. The interceptor
        // first shows an explanation dialog, and only its confirm button launches the system
        // request; cancelling leaves the callback uncalled. A partial grant only shows a toast, a
        // full grant opens takeVideo, and a permanent denial opens the settings page. With a video
        // already chosen, the tap previews that path instead.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            if (videoPath.isNullOrBlank()) {
                XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor{
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?,
                        ) {
                            DialogUtil.DialogTwoBtnPermission(mContext,"权限获取",getString(R.string.app_name)+"即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",object :
                                DialogUtil.ConfirmationListener {
                                override fun confirmationYes(tag: String, position: Int) { PermissionFragment.launch(activity, allPermissions, object : OnPermissionInterceptor{}, callback)}
                                override fun confirmationNo(tag: String, position: Int) {}})

                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            if (!all) {
                                this@VideoHDActivity.toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takeVideo(this@VideoHDActivity)
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                this@VideoHDActivity.toast("被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                this@VideoHDActivity.toast("获取权限失败")
                            }
                        }
                    })
            }else{
                val selectList = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.setPath(videoPath)
                selectList.add(media)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)//选择模式 视频
                    .setSelectionData(selectList)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        // Clearing goes through setPic with an empty string, which resets both the view model path
        // and the placeholder views.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }

    /**
     * An http URL is accepted without a size check. A local path must exist, be non-empty and pass
     * the 10MB check; a missing or empty file is ignored silently and an oversized one shows a
     * toast, leaving videoPath unchanged in both cases. An empty url clears everything.
     */
    private fun setPic(url: String){
        if(url.length > 0){
            if(url.startsWith("http")){
                GlideUtil.loadImageContext(mContext,mBinding?.imageChoose,url,R.drawable.shape_black_round_r10)
                videoPath = url
                mBinding?.imagePicToast?.visibility = View.GONE
                mBinding?.tvPicToast?.visibility = View.GONE
                mBinding?.imageChoose?.visibility = View.VISIBLE
                mBinding?.imagePicDelete?.visibility = View.VISIBLE
            }else{
                val file = File(url)
                if(file.exists() && file.length() > 0){
                    if(KotlinUtils.isFileGreaterThan10MB(file)){
                        toast("视频最大上传10MB")
                        return
                    }
                    GlideUtil.loadImageContext(mContext,mBinding?.imageChoose,url,R.drawable.shape_black_round_r10)
                    mBinding?.imagePicToast?.visibility = View.GONE
                    mBinding?.tvPicToast?.visibility = View.GONE
                    mBinding?.imageChoose?.visibility = View.VISIBLE
                    mBinding?.imagePicDelete?.visibility = View.VISIBLE
                    videoPath = url
                }
            }
        }else{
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

    private val TAG: String = "VideoHDActivity"
    /**
     * Prompt words from the 1011 result; null or empty makes the random button refetch instead of
     * filling text.
     */
    private var strList:ArrayList<String>? = null
    /**
     * Empty means no video is chosen. Both the create button and the choose area branch on this
     * value.
     */
    var videoPath = ""

    /**
     * Dispatches view model results by type code. Each branch catches its own exceptions, so a bad
     * payload never escapes this method.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            // A payload that is not a String throws a cast exception, which is swallowed, so
            // nothing changes.
            204 -> {
                try {
                    setPic(data as String)
                }catch (e: java.lang.Exception){

                }
            }

            // Stops any refresh, shows the content and parses the JSON. The sample video plays
            // only when videoUrl is present, with a missing cover passed as an empty string.
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    bean =  JsonUtil.toBean(data.toString(), CreatVideoVoiceTasks::class.java)
                    bean?.let {
                        it.videoUrl?.run {
                            initVideo(this,it.coverUrl ?:"")
                        }
                        LogUtils.i(it.words.toString())
                        strList = it.words
                        LogUtils.i(strList.toString())
                        mBinding?.textEditRandom?.visibility = View.VISIBLE
                        // setCompoundDrawables draws with the drawable's own bounds, so the icon
                        // needs the 17dp square bounds set here or it would not size as intended.
                        val drawable = getResources().getDrawable(R.mipmap.icon_pic_info_random)
                        if (drawable != null) {
                            //设置图片尺寸大小
                            drawable.setBounds(0, 0, Utils.dp2px(mContext, 17f), Utils.dp2px(mContext, 17f))
                        }
                        mBinding?.textEditRandom?.setCompoundDrawables(drawable, null, null, null)
                        //小技巧:通过设置左右的drawablePadding来调节两者间距
                        mBinding?.textEditRandom?.setCompoundDrawablePadding(Utils.dp2px(mContext,2f))
                    }

                }catch (e: java.lang.Exception){
                    // Any parse or view failure in this branch shows a generic data error toast.
                    ToastUtils.showToast(mContext,"数据错误")
                }
            }

            // Ends the refresh state and shows the message the view model sent.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                }catch (e: java.lang.Exception){

                }
            }

            // Opens the history screen with argument 1.
            1013 -> {
                try {
                    HisoryActivity.start(mContext,1)
                }catch (e: java.lang.Exception){

                }
            }
            1014 -> {
                try {
                    toast(data.toString())
                }catch (e: java.lang.Exception){

                }
            }
            // Shows the point cost in a dialog whose buttons both do nothing, and also shows the
            // raw value as a toast.
            1016 -> {
                try {
                    DialogUtil.DialogTwoBtn(mContext,"生成对口型视频","生成视频需要耗费${data}点积分？",object :
                        DialogUtil.ConfirmationListener {
                        override fun confirmationNo(tag: String, position: Int) {}

                        override fun confirmationYes(
                            tag: String,
                            position: Int,
                        ) {
                        }

                    })
                    ToastUtils.showToast(mContext, data.toString())
                }catch (e: java.lang.Exception){
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Sets videoPath directly without going through setPic, so the preview views and the
            // size check are skipped.
            1018 -> {
                try {
                    videoPath = data.toString()
                }catch (e: java.lang.Exception){
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
        }
    }


    /**
     * For flag 1031, parses a VideoTaskInfo from event.str and applies it on the UI thread. The
     * cover goes through setPic, which may set videoPath, and then a non-null videoUrl overwrites
     * it, so the task's video URL wins. Errors are only printed.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        try {
            event?.run {
                when(event.flag){
                    1031 ->{
                        val gson = Gson()
                        val taskInfo = gson.fromJson(event.str, VideoTaskInfo::class.java)
                        mBinding?.btnCreate?.post{
                            taskInfo.cover?.run {
                                setPic(this)
                            }
                            taskInfo.videoUrl?.run {
                                videoPath = this
                            }
                        }
                    }
                }
            }
        }catch (e: java.lang.Exception){e.printStackTrace()}
    }

    /**
     * Mutes the global play manager without touching isSilence, so setVolume in onResume restores
     * whatever the user last chose.
     */
    override fun onPause() {
        super.onPause()
        mBinding?.detailPlayer?.onVideoPause()
        PlayerFactory.getPlayManager()?.setNeedMute(true)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.detailPlayer?.onVideoResume()
        setVolume()
    }
}
