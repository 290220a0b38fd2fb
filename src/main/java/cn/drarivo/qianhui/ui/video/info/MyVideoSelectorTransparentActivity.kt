/*
 * Shows the details of one generated video task. When isMyTask is true, taskId is an id: the view
 * model fetches the task, and setView type 1061 parses the reply and builds the screen. Otherwise
 * taskId is a JSON HomeVideoBean that is shown at once. While the task's status is below 100,
 * pollTask asks for the info again every 3 seconds until the status reaches 100 or more, or the
 * activity is destroyed. When the task has reference images, isTaskImage switches between the
 * player and an image pager. The video and image save actions share the isDownLoading flag.
 */
package cn.drarivo.qianhui.ui.video.info

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeVideoListBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.ActivityVideoInfoBinding
import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.ui.home.dance.DanceActivity
import cn.drarivo.qianhui.ui.home.emoji.EmojiActivity
import cn.drarivo.qianhui.ui.home.picsong.SongActivity
import cn.drarivo.qianhui.ui.home.shape.ShapeActivity
import cn.drarivo.qianhui.ui.home.speech.SpeechActivity
import cn.drarivo.qianhui.ui.home.videohd.VideoHDActivity
import cn.drarivo.qianhui.ui.home.videovoice.VideoVoiceActivity
import cn.drarivo.qianhui.ui.home.videowater.VideoWaterActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Utils
import cn.drarivo.qianhui.utils.ext.toast
import cn.drarivo.qianhui.view.ZAnimation

import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.pic.utils.PhotoSelectorUtil
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Uses VideoInfoModel for data calls and ActivityVideoInfoBinding for views, both reached through
 * the nullable mViewModel and mBinding from the base class.
 */
class MyVideoSelectorTransparentActivity : BaseComActivity<VideoInfoModel, ActivityVideoInfoBinding>() {

    /**
     * The explicit setDownLoading below would clash on the JVM with this property's generated
     * setter of the same name, so the setter is renamed.
     */
    @set:JvmName("downLoading")
    var isDownLoading = false

    /** The save actions set and clear the one-download-at-a-time flag through this. */
    fun setDownLoading(downLoading: Boolean) {
        isDownLoading = downLoading
    }

    /** Saves the task's video into the gallery. */
    fun saveVideo(url: String) = SaveVideoAction(this, mContext, url).invoke()

    var targetFragment: Fragment? = null

    /**
     * Holds two kinds of value, chosen by isMyTask: a task id passed to getInfo, or a JSON
     * HomeVideoBean parsed in initPreUI.
     */
    var taskId: String? = ""
    var proxy: HttpProxyCacheServer? = null

    private var selectorConfig: SelectorConfig? = null
    var isMyTask = false//是否是我的任务
    /**
     * In the task flow, true means the player and cover side is showing and false means the image
     * pager. The download button and the page counter both branch on it.
     */
    var isTaskImage = true
    /**
     * Holds the latest parsed task, read again by the click handlers so they check the current
     * status rather than the status when the listener was set.
     */
    private var dataBean: VideoTaskInfo? = null
    fun getDataBean(): VideoTaskInfo? {return dataBean}
    fun setDataBean(dataBean: VideoTaskInfo?){this.dataBean = dataBean}

    override fun getLayoutId(): Int {
        return R.layout.activity_video_info
    }

    /**
     * The view model is created first because initPreUI may call getInfo on it at once. The
     * selector config is read last, and finish depends on it.
     */
    override fun initParams() {
        VMProviders(VideoInfoModel::class.java)

        isMyTask = intent.getBooleanExtra("isMyTask", false)
        taskId = intent.getStringExtra("taskId")

        initPreUI()
        showContent()
        //初始化选择器配置
        initSelectorConfig()
    }

    private fun initPreUI(){
        OnClickUtils.viewOnClick(mBinding?.btnRecreate, mBinding?.btnRecreateToVideo, mBinding?.imageChangeLink, mBinding?.imageDownload)
        // Both pull-to-refresh and load-more are turned off, so this layout never starts loading
        // on its own.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        setTitleVisible(View.VISIBLE)
        setTopViewVisible(View.VISIBLE)
        setIvRightImgVisible(View.GONE)
        setTitle("视频详情")
        setLeftListener {
            finish()
        }

        // Own tasks are fetched again so their status is current. Other works are shown only from
        // the JSON passed in taskId.
        if (isMyTask) {
            //我的任务 重新获取详细信息
            mViewModel?.getInfo(taskId)
        } else {
            //直接用传入的数据显示
            if (!taskId.isNullOrEmpty()) {
                var data = JsonUtil.toBean(taskId, HomeVideoListBean.HomeVideoBean::class.java)
                // Prefers explicit sizes, for example width "720" and height "1280" give
                // "720:1280". Otherwise the ratio comes from Utils.getRadio applied to videoRatio.
                // If all three are blank, the ratio is left unchanged.
                if (!data.width.isNullOrBlank() && !data.height.isNullOrBlank()) {
                    setFragmentRatio(data.width+":"+data.height)
                } else {
                    if (!data.videoRatio.isNullOrBlank()) {
                        val ratio = Utils.getRadio(data.videoRatio)
                        setFragmentRatio(ratio)
                    }
                }
                // 准备媒体文件列表
                val mediaList = arrayListOf<LocalMedia>()
                // setupFragment reads only the first entry, so a list with one item is enough.
                val media = LocalMedia()
                media.path = data.showVideo
                mediaList.add(media)
                val coverUrl = data.showImage

                setupFragment(mediaList,coverUrl)
                //后台设置模糊图片
                GlideUtil.loadBlurredImage(mContext,mBinding?.baseImageRoot,data.showImage,R.drawable.bg_transparent_r10,5,5)

                GlideUtil.loadImageContext(mContext, mBinding?.imagePlayerTop, data.showImage,R.drawable.bg_stroke1_r16)
                // Marks the pager side even though the player is shown. In this branch the pager
                // gets no adapter, and the download button stays hidden.
                isTaskImage = false
                mBinding?.imageChangeLink?.setImageResource(R.mipmap.icon_pic_info_link)

                mBinding?.viewpager?.visibility = View.GONE
                mBinding?.detailPlayer?.visibility = View.VISIBLE
                mBinding?.imagePlayerTop?.visibility = View.VISIBLE
                mBinding?.imagePlayerTopBtn?.visibility = View.VISIBLE
                mBinding?.imageDownload?.visibility = View.GONE
                mBinding?.countNumber?.visibility = View.GONE
                mBinding?.countNumber?.text = "1/1"
                mBinding?.viewpager?.visibility = View.GONE
                mBinding?.imageDownload?.visibility = View.GONE
                mBinding?.btnRecreateToVideo?.visibility = View.GONE

                if (isTaskImage) {
                    mBinding?.countNumber?.visibility = View.GONE
                }

                mBinding?.textContext?.text = data.prompt
                mBinding?.text3?.visibility =  View.GONE
                mBinding?.textFidelity?.visibility =  View.GONE
                // With no reference images, the ratio label depends on whether videoRatio contains
                // "9_16", and the link toggle is hidden. With either image present, the fixed
                // fitting label is shown instead.
                if(data.oneImageUrl.isNullOrEmpty() && data.twoImageUrl.isNullOrEmpty()){
                    mBinding?.textRatio?.text = if (data.videoRatio != null && data.videoRatio.contains("9_16")) "竖屏" else "横屏"
                    mBinding?.imageChangeLink?.visibility = View.GONE
                }else{
                    mBinding?.textRatio?.text = "适应"
                }

                mBinding?.btnRecreate?.visibility = View.VISIBLE
                mBinding?.btnRecreate?.text = "制作同款"
                //制作同款
                mBinding?.btnRecreate?.setOnClickListener {
                        // Posts event 1010 with this work's JSON and event 1005 with "2", then
                        // starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is
                        // already in the task, the activities above it, including this one, are
                        // closed.
                        EventBus.getDefault().post(EventCommon(1010, JsonUtil.toJson(data)));
                        EventBus.getDefault()
                            .post(EventCommon(1005, "2"))
                        val intent = Intent(mContext, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                }
            }
        }
    }

    /**
     * Handles view-model replies by type code. 1061 carries the task JSON and 1062 only schedules
     * the next poll.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            1061 -> {
                //视频详情
                try {
                    // A parse failure, or any other exception while building the screen, is caught
                    // at the end of this branch and shows only a toast.
                    val bean = Gson().fromJson(data.toString(), VideoTaskInfo::class.java)
                    dataBean = bean
                    //文案
                    if (bean != null) {
                        // Only these five modes change the estimated-wait text. Every other mode
                        // keeps the text from the layout.
                        if (bean.mode == "PHOTO_DANCE"){
                            mBinding?.tvLoading2?.setText("预计需要10分钟，请耐心等待~")
                        }
                        if (bean.mode == "PHOTO_SING"){
                            mBinding?.tvLoading2?.setText("预计需要1分钟，请耐心等待~")
                        }
                        if (bean.mode == "VIDEO_VOICE"){
                            mBinding?.tvLoading2?.setText("预计需要5分钟，请耐心等待~")
                        }
                        if (bean.mode == "VIDEO_HD"){
                            mBinding?.tvLoading2?.setText("预计需要3分钟，请耐心等待~")
                        }
                        if (bean.mode == "VIDEO_WATERMARK"){
                            mBinding?.tvLoading2?.setText("预计需要3分钟，请耐心等待~")
                        }


                        mBinding?.textContext?.text = "${bean?.prompt}"
                        if (bean?.oneImageUrl.isNullOrEmpty() && bean?.twoImageUrl.isNullOrEmpty()) {
                            mBinding?.textRatio?.text =
                                if (bean.ratio != null && bean.ratio.contains("9_16")) "竖屏" else "横屏"

                        } else {
                            mBinding?.textRatio?.text = "适应"
                        }
                        // The model row is hidden completely when no model name is given, so no
                        // empty label is left on screen.
                        if (!bean.model.isNullOrBlank()){
                            mBinding?.layoutModel?.visibility = View.VISIBLE
                            mBinding?.textModel?.text = "${bean?.model}"
                        }else{
                            mBinding?.layoutModel?.visibility = View.GONE
                            mBinding?.textModel?.text = ""
                        }

                        // Shows fidelity as a percentage, for example 85 becomes "85%". A null
                        // value is shown as "null%".
                        mBinding?.textFidelity?.text = "${bean?.fidelity}%"
                        mBinding?.btnRecreate?.visibility = View.VISIBLE
                        //制作同款
                        mBinding?.btnRecreate?.setOnClickListener {
                            if (bean.mode == "PHOTO_DANCE"){
                                DanceActivity.start(mContext)
                                //制作同款 跳转到跳舞 页面并填好数据
                                mBinding?.btnRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1020, data.toString()))
                                },200)
                            }else if (bean.mode == "PHOTO_SING"){
                                //图片唱歌
                                SongActivity.start(mContext)
                                //制作同款 跳转到唱歌 页面并填好数据
                                mBinding?.btnRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1021, data.toString()))
                                },200)
                            }else if (bean.mode == "SPEECH"){
                                //声音模仿
                                SpeechActivity.start(mContext)
                                //制作同款 跳转到声音模仿 页面并填好数据
                                mBinding?.btnRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1025, data.toString()))
                                },200)
                            }else if (bean.mode == "VIDEO_SHAPE"){
                                ShapeActivity.start(mContext)
                                mBinding?.btnRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1028, data.toString()))
                                },200)
                            }else if (bean.mode == "VIDEO_EMOJI"){
                                //emoji
                                EmojiActivity.start(mContext)
                                //制作同款 跳转到emoji 页面并填好数据
                                mBinding?.btnRecreate?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1029, data.toString()))
                                },200)
                            } else if (bean.mode == "VIDEO_VOICE"){
                                //视频变声
                                VideoVoiceActivity.start(mContext)
                                mBinding?.root?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1030, data.toString()))
                                },200)
                            }  else if (bean.mode == "VIDEO_HD"){
                                //视频高清
                                VideoHDActivity.start(mContext)
                                mBinding?.root?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1031, data.toString()))
                                },200)
                            } else if (bean.mode == "VIDEO_WATERMARK"){
                                //视频水印
                                VideoWaterActivity.start(mContext)
                                mBinding?.root?.postDelayed({
                                    EventBus.getDefault().post(EventCommon(1031, data.toString()))
                                },200)
                            } else{
                                // Modes without their own editor go back to MainActivity. Without
                                // an uploaded video, the raw reply is posted as event 1010.
                                if (bean.uploadVideoUrl.isNullOrEmpty()){
                                    //没传视频url 切换到首页
                                    EventBus.getDefault()
                                        .post(EventCommon(1005, "2"))
                                    val intent = Intent(mContext, MainActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)

                                    EventBus.getDefault().post(EventCommon(1010, data.toString()));
                                }else{
                                    //传了视频url 切换到首页
                                    bean.videoUrl = bean.uploadVideoUrl
                                    EventBus.getDefault()
                                        .post(EventCommon(1005, "2"))
                                    val intent = Intent(mContext, MainActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)

                                    EventBus.getDefault().post(EventCommon(1018, JsonUtil.toJson(bean)));
                                }
                            }
                        }

                        // Null sizes give "null:null". The float parse then throws, and
                        // setFragmentRatio catches it and leaves the layout unchanged.
                        setFragmentRatio("${bean.width}:${bean.height}")

                        // Status has three bands: below 100 is in progress, exactly 100 is done,
                        // and anything above 100 is treated as failed.
                        if (bean.status < 100.toLong()) {
                            //生成中
                            mBinding?.imageLoading?.visibility = View.VISIBLE
                            mBinding?.tvLoading?.text = "生成中"

                            mBinding?.tvLoading?.visibility = View.VISIBLE
                            mBinding?.tvLoading2?.visibility = View.VISIBLE

                            mBinding?.btnRecreateToVideo?.visibility = View.GONE
                            var rotateAnimation = ZAnimation()
                            rotateAnimation.repeatCount = 1 // -1表示无限循环
                            rotateAnimation.duration = 3000 // 动画时长，单位毫秒
                            mBinding?.imageLoading?.startAnimation(rotateAnimation)

                            // textContext is only used to host the delayed runnable. onDestroy
                            // removes pollTask from the same view. Each reply still below 100
                            // reaches this line again, which keeps the polling going.
                            mBinding?.textContext?.postDelayed(pollTask, 3000)
                        } else if (bean.status == 100) {
                            // 准备媒体文件列表
                            val mediaList = arrayListOf<LocalMedia>()
                            val media = LocalMedia()
                            media.path = bean.videoUrl
                            mediaList.add(media)
                            val coverUrl = bean.cover
                            setupFragment(mediaList, coverUrl)

                            //后台设置模糊图片
                            GlideUtil.loadBlurredImage(mContext,mBinding?.baseImageRoot,bean.cover,R.drawable.bg_transparent_r10,5,5)

                            GlideUtil.loadImageContext(mContext, mBinding?.imagePlayerTop,
                                bean.cover,R.drawable.bg_stroke1_r16)

                            isTaskImage = true
                            mBinding?.imageChangeLink?.setImageResource(R.mipmap.icon_pic_info_link)

                            //任务完成
                            mBinding?.imageLoading?.visibility = View.INVISIBLE
                            mBinding?.tvLoading?.visibility = View.GONE
                            mBinding?.tvLoading2?.visibility = View.GONE

                            mBinding?.viewpager?.visibility = View.GONE
                            mBinding?.detailPlayer?.visibility = View.VISIBLE
                            mBinding?.imagePlayerTop?.visibility = View.VISIBLE
                            mBinding?.imagePlayerTopBtn?.visibility = View.VISIBLE

                            mBinding?.imageDownload?.visibility = if (bean.status == 100) View.VISIBLE else View.GONE
                            mBinding?.countNumber?.visibility = View.GONE
                            mBinding?.countNumber?.text = "1/1"

                            // The make-video button reads dataBean at click time, so a newer reply
                            // decides whether the task counts as finished.
                            mBinding?.btnRecreateToVideo?.visibility = View.VISIBLE
                            mBinding?.btnRecreateToVideo?.setOnClickListener {
                                //制作成视频页面

                                if ((this.dataBean?.status ?: 0) < 100.toLong()){
                                    toast("任务未完成，请稍后再试")
                                    return@setOnClickListener
                                }


                                // The dialog reports a choice code. 5 returns to MainActivity with
                                // event 1018, and 6 and 7 open the voice and HD editors with a
                                // delayed event. Any other code does nothing.
                                DialogUtil.DialogVideoEdit(mContext) {
                                    when (it) {
                                        5 -> {
                                                EventBus.getDefault()
                                                    .post(EventCommon(1005, "2"))
                                                val intent = Intent(mContext, MainActivity::class.java)
                                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                startActivity(intent)

                                                EventBus.getDefault().post(EventCommon(1018, data.toString()));
                                            }
                                        6 -> {
                                                //变音页面
                                                VideoVoiceActivity.start(mContext)
                                                mBinding?.root?.postDelayed({
                                                    EventBus.getDefault().post(EventCommon(1030, data.toString()))
                                                },200)
                                            }
                                        7 -> {
                                                //高清页面
                                                VideoHDActivity.start(mContext)
                                                mBinding?.root?.postDelayed({
                                                    EventBus.getDefault().post(EventCommon(1031, data.toString()))
                                                },200)
                                            }
                                    }
                                }
                            }
                        } else {
                            //任务失败

                            // 准备媒体文件列表
                            val mediaList = arrayListOf<LocalMedia>()
                            // The failure branch shows an error image from a fixed cache path,
                            // hides the player and its play button, and shows errorMessage or the
                            // fallback failure text.
                            val media = LocalMedia()
                            media.path = "/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png"
                            mediaList.add(media)

                            GlideUtil.loadImageContext(mContext, mBinding?.imagePlayerTop,
                                "/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png",R.drawable.bg_stroke1_r16)
                            isTaskImage = true

                            mBinding?.imageLoading?.visibility = View.INVISIBLE
                            mBinding?.tvLoading2?.visibility = View.GONE
                            mBinding?.tvLoading?.text = bean.errorMessage ?: "生成失败"
                            mBinding?.tvLoading?.visibility = View.VISIBLE
                            mBinding?.imageChangeLink?.setImageResource(R.mipmap.icon_pic_info_link)

                            mBinding?.viewpager?.visibility = View.GONE
                            mBinding?.detailPlayer?.visibility = View.GONE
                            mBinding?.imagePlayerTop?.visibility = View.VISIBLE
                            mBinding?.imagePlayerTopBtn?.visibility = View.GONE

                            mBinding?.imageDownload?.visibility = if (bean.status == 100) View.VISIBLE else View.GONE
                            mBinding?.countNumber?.visibility = if (bean.status >= 100.toLong()) View.VISIBLE else View.GONE
                            mBinding?.countNumber?.text = "1/1"

                            mBinding?.btnRecreateToVideo?.visibility = View.GONE
                        }
                        // The counter only belongs to the image pager, so it stays hidden while
                        // the player side is active.
                        if (isTaskImage) {
                            mBinding?.countNumber?.visibility = View.GONE
                        }

                        if(bean.oneImageUrl.isNullOrEmpty() && bean.twoImageUrl.isNullOrEmpty()){
                            mBinding?.imageDownload?.visibility = if (bean.status == 100) View.VISIBLE else View.GONE
                            mBinding?.countNumber?.visibility = View.GONE
                        }else{
                            // Collects at most two URLs, oneImageUrl first and then twoImageUrl,
                            // and skips empty ones.
                            val imageUrls = ArrayList<String>()
                            if (!bean.oneImageUrl.isNullOrEmpty()) {
                                imageUrls.add(bean.oneImageUrl)
                            }
                            if (!bean.twoImageUrl.isNullOrEmpty()) {
                                imageUrls.add(bean.twoImageUrl)
                            }
                            // The adapter and page callback are created only once. Later poll
                            // replies keep the first adapter and its URL list, and no extra
                            // callbacks pile up.
                            if ((mBinding?.viewpager?.adapter?.itemCount ?: 0) <= 0) {
                                val adapter = ImagePagerAdapter(imageUrls,this)
                                mBinding?.viewpager?.adapter = adapter
                                mBinding?.viewpager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                    override fun onPageSelected(position: Int) {
                                        super.onPageSelected(position)
                                        if (!isTaskImage) {
                                            // Counts from 1, for example the second of two images
                                            // shows "2/2". Nothing updates while the player side
                                            // is active.
                                            mBinding?.countNumber?.text = "${position + 1}/${imageUrls.size}"
                                        }
                                    }
                                })
                            }
                            mBinding?.imageChangeLink?.visibility = View.VISIBLE
                            //切换图片视频
                            mBinding?.imageChangeLink?.setOnClickListener {
                                // Switches to the pager and fills the counter from the current
                                // item, for example item 0 of 2 gives "1/2".
                                if (isTaskImage) {
                                    isTaskImage = false
                                    mBinding?.imageChangeLink?.setImageResource(R.mipmap.icon_pic_info_link_back)
                                    mBinding?.viewpager?.visibility = View.VISIBLE
                                    mBinding?.detailPlayer?.visibility = View.GONE
                                    mBinding?.imagePlayerTop?.visibility = View.GONE
                                    mBinding?.imagePlayerTopBtn?.visibility = View.GONE
                                    mBinding?.imageDownload?.visibility = View.VISIBLE
                                    mBinding?.countNumber?.visibility = View.VISIBLE
                                    mBinding?.countNumber?.text = "${mBinding?.viewpager?.currentItem?.plus(1)}/${mBinding?.viewpager?.adapter?.itemCount}"
                                } else {
                                    // Switches back to the player. Each player view follows the
                                    // captured bean's status band in the same way as the main
                                    // branches above.
                                    isTaskImage = true
                                    mBinding?.imageChangeLink?.setImageResource(R.mipmap.icon_pic_info_link)
                                    mBinding?.viewpager?.visibility = View.GONE
                                    mBinding?.detailPlayer?.visibility = if (bean.status == 100) View.VISIBLE else View.GONE
                                    mBinding?.imagePlayerTop?.visibility = View.VISIBLE
                                    mBinding?.imagePlayerTopBtn?.visibility = if (bean.status == 100) View.VISIBLE else View.GONE
                                    mBinding?.countNumber?.visibility = View.GONE
                                    mBinding?.imageDownload?.visibility = if (bean.status == 100) View.VISIBLE else View.GONE

                                    mBinding?.imageLoading?.visibility = if (bean.status < 100.toLong()) View.VISIBLE else View.INVISIBLE
                                    mBinding?.tvLoading2?.visibility = if (bean.status < 100.toLong()) View.VISIBLE else View.GONE
                                    if (bean.status < 100.toLong()) {
                                        mBinding?.tvLoading?.text = bean.errorMessage ?: "生成中"
                                        mBinding?.tvLoading?.visibility = View.VISIBLE
                                    } else if (bean.status == 100) {
                                        mBinding?.tvLoading?.visibility = View.INVISIBLE
                                    } else {
                                        mBinding?.tvLoading?.text = bean.errorMessage ?: "生成失败"
                                        mBinding?.tvLoading?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }

                    //保存视频
                    mBinding?.imageDownload?.setOnClickListener {
                        // Player side: saves the task's videoUrl after the permission pre-check. A
                        // second tap while a save is running is refused by the shared flag.
                        if (isTaskImage) {
                            try {
                                val videoUrl = bean.videoUrl
                                if (isDownLoading) {
                                    toast("下载中,请稍后再试")
                                    return@setOnClickListener
                                }
                                KotlinUtils.saveFilePreCheckPermission(mContext) {
                                    saveVideo(videoUrl)
                                }
                            } catch (e: Exception) {
                            }
                        } else {
                            // Pager side: ViewPager2 keeps a RecyclerView as its first child. The
                            // current page's holder is looked up there and its own download button
                            // is clicked, so the adapter's save path is reused. If that page is
                            // not laid out yet, nothing happens.
                            val currentItem = mBinding?.viewpager?.currentItem ?: return@setOnClickListener
                            val currentPage = (mBinding?.viewpager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(currentItem)?.itemView
                            currentPage?.findViewById<View>(R.id.image_download)?.callOnClick()
                        }
                    }

                    // The share button is refused until the task is done. Dialog choice 0 clicks
                    // the download button after 200 ms, so the save follows whichever side is
                    // active.
                    setIvRightImg(R.mipmap.icon_shared) {
                        //任务没完成 return
                        if ((this.dataBean?.status ?: 0) < 100.toLong()){
                            toast("任务未完成，请稍后再试")
                            return@setIvRightImg
                        }
                        DialogUtil.DialogVideoShared(mContext) {
                            mBinding?.root?.postDelayed({
                                if (it == 0){
                                    //保存
                                    mBinding?.imageDownload?.callOnClick()
                                }
                            },200)
                        }
                    }
                    }

                } catch (e: Exception){
                    ToastUtils.showToast(mContext,"数据异常")
                }
            }
            1062 -> {
                //视频轮询
                try {
                    // Schedules one more poll 3 seconds later with the same runnable that
                    // onDestroy removes.
                    mBinding?.textContext?.postDelayed(pollTask, 3000)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Normalizes the player card's ratio. Landscape input such as "1280:720" (560 > 5) becomes
     * "1:1". Tall input such as "720:1280" (1.78 > 1.34) becomes "3:4". Input such as "720:960"
     * (1.33) or "1080:1080" is kept as given.
     */
    private fun setFragmentRatio(videoRatio:String){
        try {
            var iradio = if (videoRatio.contains(":")) videoRatio else "1:1"

            val widthHeight = iradio.split(":")
            val width = widthHeight[0].toFloat()
            val height = widthHeight[1].toFloat()
            var rr = if (width - height > 5) "1:1" else if (height.div(width) > 1.34f) "3:4" else videoRatio
            val constraintSet = ConstraintSet()
            // The ConstraintSet is applied only when the ratio differs from the current one. If
            // the card's params are not ConstraintLayout params, the cast throws and is caught
            // below.
            if (rr != (mBinding?.cardview?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio) {
                constraintSet.clone(mBinding?.imageTopLayout)
                mBinding?.cardview?.let {
                    val id = it.id
                    // Both percent sizes are set to 0 before the ratio is applied to the card.
                    constraintSet.constrainPercentWidth(id, 0.0F)
                    constraintSet.constrainPercentHeight(id, 0.0F)
                    constraintSet.setDimensionRatio(id, rr)
                }
                constraintSet.applyTo(mBinding?.imageTopLayout)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 初始化选择器配置
     */
    private fun initSelectorConfig() {
        // Taken from the SelectorProviders singleton. finish dereferences it with !! when the mode
        // extra is 2.
        selectorConfig = SelectorProviders.getInstance().selectorConfig
    }

    fun getUrl (url:String):String{
        return url
    }

    /**
     * Prepares the inline player from the first entry of the list, which must not be empty. A tap
     * on the cover restarts playback in a fullscreen window that uses coverUrl as its thumbnail.
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>, coverUrl: String) {
        mBinding?.imagePlayerTop?.visibility = View.VISIBLE
        mBinding?.imagePlayerTopBtn?.visibility = View.VISIBLE
        // 配置视频播放器
        val orientationUtils = OrientationUtils(this, mBinding?.detailPlayer);
        // Turns off orientation handling, so turning the device does not rotate the player.
        orientationUtils.isEnable = false

        mBinding?.detailPlayer?.apply {
            isLooping = false
            setSpeedPlaying(1.0f, true)

            // 设置播放地址
            val videoUrl = getUrl(selectedPreviewResult[0].path)
            // The second argument turns on caching for the URL, and cacheDir is given as the cache
            // location.
            setUp(videoUrl, true, cacheDir, "视频")

            setBackFromFullScreenListener{
                onBackFullscreen()
                this@MyVideoSelectorTransparentActivity.onPause()
            }

            setThumbPlay(true)
            setShowPauseCover(true)

            fullscreenButton.visibility = View.GONE
            backButton.visibility = View.GONE
            //title
            titleTextView.visibility = View.GONE
        }

        // Each tap seeks to 0 and starts playback, opens a fullscreen window, and gives that
        // window a new match-parent ImageView loaded with the cover.
        mBinding?.imagePlayerTop?.setOnClickListener {
            mBinding?.detailPlayer?.seekTo(0)
            mBinding?.detailPlayer?.startPlayLogic()
            mBinding?.detailPlayer?.startWindowFullscreen(mContext,true,true)
            mBinding?.detailPlayer?.getFullWindowPlayer()?.getThumbImageViewLayout()?.visibility = View.VISIBLE
            mBinding?.detailPlayer?.getFullWindowPlayer()?.getThumbImageView()?.visibility = View.VISIBLE
            val coverImageView = ImageView(this@MyVideoSelectorTransparentActivity)
            coverImageView.layoutParams = RelativeLayout.LayoutParams(-1, -1)
            GlideUtil.loadImageContext(mContext, coverImageView, coverUrl,R.drawable.bg_stroke1_r16)
            mBinding?.detailPlayer?.getFullWindowPlayer()?.setThumbImageView(coverImageView)
        }
    }

    /** The 3-second status poll; one instance, so onDestroy can remove it. */
    private val pollTask = Runnable { mViewModel?.getInfo(taskId) }

    /**
     * Pending polls are removed before the rest of teardown, so a queued getInfo does not run
     * after the activity is destroyed. The player is then released, and the proxy, if one was set,
     * is shut down.
     */
    override fun onDestroy() {
        mBinding?.textContext?.removeCallbacks(pollTask)
        super.onDestroy()
        mBinding?.detailPlayer?.release()
        proxy?.shutdown()
    }

    /**
     * While the player is fullscreen, Back leaves fullscreen and pauses the video instead of
     * closing the activity.
     */
    override fun onBackPressed() {
        if (mBinding?.detailPlayer?.isIfCurrentIsFullscreen == true) {
            mBinding?.detailPlayer?.onBackFullscreen()
            mBinding?.detailPlayer?.onVideoPause()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setActivitySize() {
        val window = window
        window.setGravity(Gravity.TOP or Gravity.LEFT)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.height = 1
        params.width = 1
        window.attributes = params
    }

    override fun finish() {
        super.finish()
        // This extra decides the exit animation. Mode 2 without the preview zoom effect uses the
        // selector style's exit animation. Every other case uses ps_anim_exit.
        val mode = intent.getIntExtra("com.luck.picture.lib.mode_type_source", 0)

         //注意在finish()方法后面执行该动画
        if (mode == 2) {
            if (!selectorConfig!!.isPreviewZoomEffect) {
                overridePendingTransition(
                    0, selectorConfig!!
                        .selectorStyle
                        .windowAnimationStyle.activityExitAnimation
                )
                return
            }
        }
        overridePendingTransition(0, R.anim.ps_anim_exit)
    }

    /**
     * Pages the task's reference images. Each page can open a preview of all the images or save
     * its own image, and it shares the activity's download flag.
     */
    class ImagePagerAdapter(private val imageUrls:ArrayList<String>,val context:MyVideoSelectorTransparentActivity?):
        RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            GlideUtil.loadImageContext(context,holder.imageView,imageUrls[position],R.drawable.bg_stroke1_r16)
            // The preview gets every URL as LocalMedia and opens at the tapped page's position.
            holder.imageView.setOnClickListener {
                //预览
                val selectorList = arrayListOf<LocalMedia>()
                for (index in 0 until imageUrls.size) {
                    val media = LocalMedia()
                    media.path = imageUrls[index]
                    selectorList.add(media)
                }
                PhotoSelectorUtil.create(context)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selectorList)
                    .setPreviewPosition(position)
                    .show()
            }
            // The position and URL are fixed when the page is bound. The activity's pager-side
            // download reaches this handler through callOnClick. With a null context the tap does
            // nothing.
            holder.itemView.findViewById<ImageView>(R.id.image_download).setOnClickListener {
                val url =  imageUrls[position]
                if (context?.isDownLoading == true){
                    context?.toast("下载中,请稍后再试")
                    return@setOnClickListener
                }
                if (context != null) {
                    KotlinUtils.saveFilePreCheckPermission(context, SaveImageAction(this@ImagePagerAdapter, url))
                }
            }

        }

        /**
         * Stays at the size of the list given at creation, which holds one or two URLs.
         */
        override fun getItemCount(): Int = imageUrls.size

        /**
         * Looks up the image view once when the holder is created, so binding does not search for
         * it again.
         */
        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.imageView)
        }
    }
}
