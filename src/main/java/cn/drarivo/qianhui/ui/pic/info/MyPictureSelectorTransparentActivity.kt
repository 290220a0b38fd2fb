/*
 * Shows one image-generation task as a detail page, in one of two modes picked by the "isMyTask"
 * extra. In my-task mode the "taskId" extra goes to the view model's getInfo, and each result
 * comes back to setView as type 1061. That handler parses a PicTaskInfo, fills the text fields and
 * result banner, and re-posts pollTask every 3 seconds while status is below 100. In the other
 * mode "taskId" holds a HomePicBean as JSON, which is rendered straight into the input-image pager
 * with no polling. isTaskImage decides which pager (result banner or input ViewPager2) the
 * counter, download and share act on, and isDownLoading allows only one save at a time.
 */
package cn.drarivo.qianhui.ui.pic.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.base.BannerRouter
import cn.drarivo.qianhui.bean.HomePicListBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.ActivityPicInfoBinding
import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.ui.home.cert.CertActivity
import cn.drarivo.qianhui.ui.home.children.ChildrenActivity
import cn.drarivo.qianhui.ui.home.hair.HairActivity
import cn.drarivo.qianhui.ui.home.line.CreateLinePicActivity
import cn.drarivo.qianhui.ui.home.merge.MergeActivity
import cn.drarivo.qianhui.ui.home.onePic.CreateFromOnePicActivity
import cn.drarivo.qianhui.ui.home.praise.PraiseActivity
import cn.drarivo.qianhui.ui.home.style.StyleActivity
import cn.drarivo.qianhui.ui.home.twoPic.CreateFromTwoPicActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.Utils
import cn.drarivo.qianhui.utils.ext.toast
import cn.drarivo.qianhui.view.ZAnimation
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
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.greenrobot.eventbus.EventBus

/**
 * The click handlers set up in setView read dataBean, isTaskImage and isDownLoading when they
 * fire, not when they are created, so the most recent poll result and pager choice always apply.
 */
class MyPictureSelectorTransparentActivity : BaseComActivity<PicInfoModel, ActivityPicInfoBinding>() {

    /**
     * Filled by initSelectorConfig at the end of initParams; finish dereferences it with !! on the
     * external-preview path, so initParams must have run before that path is taken.
     */
    private var selectorConfig: SelectorConfig? = null
    /**
     * The task from the latest 1061 response, replaced on every poll; save and share read the
     * current image's imageUrl or hdUrl from its infos by the banner's current index.
     */
    var dataBean: PicTaskInfo? = null
    /**
     * In my-task mode this is the id passed to getInfo; otherwise it carries the HomePicBean JSON,
     * and that raw string is also what event 1002 posts.
     */
    var taskId: String? = ""
    /**
     * From the "isMyTask" extra, default false; picks between fetching from the server and parsing
     * taskId as JSON in initPreUI.
     */
    var isMyTask = false
    /**
     * Kept so each rebinding of the input pager in setView unregisters the previous callback
     * before registering a new one, instead of adding one callback per poll.
     */
    private var inputPageCallback: ViewPager2.OnPageChangeCallback? = null
    /** The 3-second status poll; one instance, so onDestroy can remove it. */
    private val pollTask = Runnable { mViewModel?.getInfo(taskId) }
    /**
     * The property's generated setter would also be setDownLoading(Boolean) on the JVM, which
     * would clash with the explicit method below; this annotation renames the generated one.
     */
    @set:JvmName("downLoading")
    var isDownLoading = false

    /** The save actions set and clear the one-download-at-a-time flag through this. */
    fun setDownLoading(downLoading: Boolean) {
        isDownLoading = downLoading
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * VMProviders runs with PicInfoModel before initPreUI, because initPreUI calls
     * mViewModel?.getInfo in my-task mode; the selector config is read last and is only needed by
     * finish.
     */
    override fun initParams() {
        VMProviders(PicInfoModel::class.java)
        this.isMyTask = intent.getBooleanExtra("isMyTask", false)
        this.taskId = intent.getStringExtra("taskId")
        initPreUI()
        showContent()
        initSelectorConfig()
    }

    /**
     * Sets up the toolbar and turns off both pull-to-refresh and load-more, so the page can't be
     * dragged. It then either sends the first getInfo request, whose answer arrives in setView, or
     * renders the JSON bean at once.
     */
    private fun initPreUI() {
        mBinding?.run {
            OnClickUtils.viewOnClick(btnRecreate, btnRecreateToVideo, imageChangeLink, imageDownload)
            recRefreshLayout.setEnableRefresh(false)
            recRefreshLayout.setEnableLoadMore(false)
            setTitleVisible(View.VISIBLE)
            setTopViewVisible(View.VISIBLE)
            setIvRightImgVisible(View.GONE)
            setLeftListener {
                finish()
            }

            // Only the header and the info sections are prepared here; the images, counter and
            // buttons are filled in later by setView when the 1061 result arrives.
            if (isMyTask) {
                setTitle("绘图详情")
                mViewModel?.getInfo(taskId)
                textOtherInfo.visibility = View.VISIBLE
                layoutOtherInfo.visibility = View.VISIBLE
            } else {
                // A null or empty taskId in this mode leaves the page with only the toolbar and
                // the static layout.
                if (taskId != null && taskId?.isNotEmpty() == true) {
                    val homeBean = JsonUtil.toBean(taskId, HomePicListBean.HomePicBean::class.java)
                    // Explicit width and height take priority over imageRatio. For example, width
                    // "1024" and height "768" give "1024:768" for setFragmentRatio. If either is
                    // blank, imageRatio is converted by Utils.getRadio, and if that is blank too
                    // the card keeps its layout ratio.
                    if (homeBean.width.isNullOrBlank() || homeBean.height.isNullOrBlank()) {
                        if (!homeBean.imageRatio.isNullOrBlank()) {
                            val radio = Utils.getRadio(homeBean.imageRatio)
                            setFragmentRatio(radio)
                        }
                    } else {
                        setFragmentRatio("${homeBean.width}:${homeBean.height}")
                    }
                    // A single-page input pager built from showImage. The link toggle and the top
                    // download button are hidden because this mode has no result banner to switch
                    // to.
                    val imageUrls = listOf(homeBean.showImage)
                    val adapter = ImagePagerAdapter(imageUrls, this@MyPictureSelectorTransparentActivity)
                    viewpager.adapter = adapter
                    viewpager.visibility = View.VISIBLE

                    imageDownload.visibility = View.GONE
                    imageChangeLink.visibility = View.GONE
                    // isTaskImage starts as true, so on this path the counter is always hidden.
                    if (isTaskImage) {
                        countNumber.visibility = View.GONE
                    }
                    textContext.text = homeBean.prompt
                    text2.visibility = View.GONE
                    text3.visibility = View.GONE
                    textFidelity.visibility = View.GONE
                    textNumber.visibility = View.GONE
                    textRatio.text = Utils.getRadio(homeBean.imageRatio)
                    btnRecreate.visibility = View.VISIBLE
                    btnRecreateToVideo.visibility = View.GONE
                    textOtherInfo.setVisibility(View.GONE)
                    layoutOtherInfo.setVisibility(View.GONE)
                    layoutPicModel.setVisibility(View.GONE)
                    setTitle("同款详情")
                    btnRecreate.text = "制作同款"
                    // Posts 1005 with "1", then brings MainActivity forward with CLEAR_TOP. 200 ms
                    // later, on the button's message queue, it posts 1002 with the raw JSON and a
                    // sticky HomeHidePicRecommendationFragment event. EventBus keeps the sticky
                    // one for subscribers that register afterwards.
                    btnRecreate.setOnClickListener {
                        EventBus.getDefault().post(EventCommon(1005, "1"))
                        btnRecreate.postDelayed({
                            EventBus.getDefault().post(EventCommon(1002, taskId))
                            EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeHidePicRecommendationFragment, ""))
                        }, 200)
                        val intent = Intent(mContext, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                    // This runs after the GONE set a few lines above, so in this mode the to-video
                    // button ends up visible.
                    btnRecreateToVideo.visibility = View.VISIBLE
                    btnRecreateToVideo.setOnClickListener {
                        EventBus.getDefault().post(EventCommon(1005, "2"))
                        val intent = Intent(mContext, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        // Every field starts blank except status 100 and fidelity 50. oneImageUrl
                        // is assigned twice, and its final value is showImage. The object is
                        // posted as JSON under 1010, followed by the same sticky hide event as the
                        // recreate path.
                        val taskVideo = VideoTaskInfo()
                        taskVideo.imageRatio = ""
                        taskVideo.status = 100
                        taskVideo.count = 0
                        taskVideo.fidelity = 50
                        taskVideo.oneImageUrl = ""
                        taskVideo.twoImageUrl = ""
                        taskVideo.cover = ""
                        taskVideo.videoUrl = ""
                        taskVideo.taskId = ""
                        taskVideo.ratio = ""
                        taskVideo.width = ""
                        taskVideo.height = ""
                        taskVideo.videoRatio = ""
                        taskVideo.prompt = ""
                        taskVideo.oneImageUrl = homeBean.showImage
                        EventBus.getDefault().post(EventCommon(1010, JsonUtil.toJson(taskVideo)))
                        EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeHidePicRecommendationFragment, ""))
                    }
                }
            }
        }
    }

    /**
     * Type 1061 carries the task JSON from getInfo, and type 1062 only re-arms the 3-second poll.
     * Other types are ignored.
     */
    override fun setView(type: Int, data: Any) {
        mBinding?.run {
            when (type) {
                //获取图片详情成功
                1061 -> {
                    try {
                        // Any exception in this block, from parsing, a view cast or the dataBean!!
                        // below, ends in the "数据异常" toast and leaves whatever views were already
                        // updated as they are.
                        dataBean = Gson().fromJson(data.toString(), PicTaskInfo::class.java)
                        dataBean?.run {
                            if (infos != null && infos.isNullOrEmpty() == false) {
                                // When showDialogToExamine is true, each result URL gets an
                                // image-processing watermark query appended. This changes
                                // dataBean.infos in place, so the banner, saves and shares that
                                // follow all use the changed URL. Because each poll parses fresh
                                // JSON, the suffix is added only once per response.
                                if (KotlinUtils.showDialogToExamine(mContext)) {
                                    for (pImage in dataBean!!.infos){
                                        pImage.imageUrl = pImage.imageUrl + "?x-oss-process=image/watermark,text_5rex5bqm5ZCI5oiQ5L2c5ZOB,size_16,color_000000,g_sw,size_80"
                                    }
                                }
                            }
                            // MERGE tasks show the 40-second wait text, and every other mode shows
                            // 20 seconds.
                            if (imageTaskMode == "MERGE") {
                                tvLoading2.text = "预计需要40秒，请耐心等待~"
                            } else {
                                tvLoading2.text = "预计需要20秒，请耐心等待~"
                            }

                            // Modes listed in BannerRouter.bannerType hide the extra-info block.
                            // The same test below sends recreate to that mode's own screen instead
                            // of back to MainActivity.
                            layoutPicMoreInfo.visibility =
                                if (BannerRouter.bannerType.contains(imageTaskMode)) View.GONE else View.VISIBLE
                            layoutPicModel.visibility =
                                if (modelName.isNullOrBlank()) View.GONE else View.VISIBLE
                            textModel.text = modelName
                            textContext.text = "" + prompt
                            textRatio.text = "" + imageRatio
                            textNumber.text = "" + count
                            textFidelity.text = fidelity.toString() + "%"
                            textTime.text = createTime.toString()
                            btnRecreate.visibility = View.VISIBLE
                            // For bannerType modes, the mode's screen opens first and then, 200 ms
                            // later, the full task JSON is posted as 1015. Any other mode goes
                            // back to MainActivity, with 1005 "1" posted first and 1002 with the
                            // task JSON posted after 200 ms.
                            btnRecreate.setOnClickListener {
                                if (BannerRouter.bannerType.contains(imageTaskMode)) {
                                    when (imageTaskMode) {
                                        "PHOTO_PRAISE" -> {
                                            PraiseActivity.start(mContext)
                                        }
                                        "HAIR_IMAGE" -> {//发色变换
                                            HairActivity.start(mContext)
                                        }
                                        "CHILDREN" -> {//儿童滤镜
                                            ChildrenActivity.start(mContext)
                                        }
                                        "GRAFFITI_IMAGE" -> {//新年插画
                                            // The new-year variant is chosen by comparing the
                                            // trimmed prompt exactly with "新年插画生成". Any other
                                            // prompt, including one that only contains that text,
                                            // opens the GRAFFITI_IMAGE screen.
                                            val isNewYearPrompt = prompt.trim() == "新年插画生成"
                                            if (isNewYearPrompt) {
                                                CreateFromOnePicActivity.start(
                                                    mContext,
                                                    "NEW_YEAR_IMAGE"
                                                )
                                            } else {
                                                CreateFromOnePicActivity.start(
                                                    mContext,
                                                    "GRAFFITI_IMAGE"
                                                )
                                            }
                                        }
                                        "EXTRACT_LINE" -> {//生成线稿
                                            CreateLinePicActivity.start(mContext)
                                        }
                                        "STYLE_RESET" -> {//风格重绘
                                            StyleActivity.start(mContext)
                                        }
                                        "MERGE" -> {//图片合并
                                            MergeActivity.start(mContext)
                                        }
                                        "CLOTHING_IMAGE" -> {//AI试衣
                                            CreateFromTwoPicActivity.start(
                                                mContext,
                                                imageTaskMode
                                            )
                                        }
                                        "CERT_PHOTO" -> {//证件照
                                            CertActivity.start(mContext)
                                        }
                                        "LINE_COLOR" -> {//线稿上色
                                            // LINE_COLOR and EXTRACT_LINE open the same
                                            // CreateLinePicActivity, with no mode passed.
                                            CreateLinePicActivity.start(mContext)
                                        }
                                        else -> {
                                            // Any other bannerType mode passes its mode string
                                            // straight through to CreateFromOnePicActivity.
                                            CreateFromOnePicActivity.start(mContext, imageTaskMode)
                                        }
                                    }
                                    btnRecreate.postDelayed({
                                        EventBus.getDefault().post(
                                            EventCommon(
                                                1015,
                                                data.toString()
                                            )
                                        )
                                    }, 200)

                                } else {
                                    EventBus.getDefault().post(EventCommon(1005, "1"))
                                    val intent = Intent(mContext, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    startActivity(intent)
                                    btnRecreate.postDelayed({
                                        EventBus.getDefault().post(EventCommon(1002, data.toString()))
                                    }, 200)
                                }

                            }
                            // Unlike the initPreUI version, this copies the task's own status and
                            // takes oneImageUrl from the image the result banner is currently
                            // showing. It also posts no sticky hide event.
                            btnRecreateToVideo.setOnClickListener {
                                EventBus.getDefault().post(EventCommon(1005, "2"))
                                val intent = Intent(mContext, MainActivity::class.java)
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                val taskVideo = VideoTaskInfo()
                                taskVideo.imageRatio = ""
                                taskVideo.status = status
                                taskVideo.count = 0
                                taskVideo.fidelity = 50
                                taskVideo.oneImageUrl = ""
                                taskVideo.twoImageUrl = ""
                                taskVideo.cover = ""
                                taskVideo.videoUrl = ""
                                taskVideo.taskId = ""
                                taskVideo.ratio = ""
                                taskVideo.width = ""
                                taskVideo.height = ""
                                taskVideo.videoRatio = ""
                                taskVideo.prompt = ""
                                // An index past the end of infos gives "" instead of throwing. For
                                // example, with 4 infos and the banner on item 2,
                                // infos[2].imageUrl is used.
                                val imageUrl = if(infos.size > bannerGuideContent.currentItem) infos[bannerGuideContent.currentItem].imageUrl else ""
                                taskVideo.oneImageUrl = imageUrl
                                EventBus.getDefault().post(EventCommon(1010, JsonUtil.toJson(taskVideo)))
                            }
                            // If width or height is null the string becomes "null:null", and
                            // toFloat throws inside setFragmentRatio. That exception is caught
                            // there, and the card keeps its current ratio.
                            setFragmentRatio("${width}:${height}")
                            // Below 100 means the task is still running. A 3-second spin plays,
                            // to-video is hidden, and pollTask is posted on textContext. Each 1061
                            // answer that is still below 100 posts it again, so polling continues
                            // until status reaches 100 or more. onDestroy removes it from the same
                            // view.
                            if (status < 100) {
                                imageLoading.visibility = View.VISIBLE
                                tvLoading.visibility = View.VISIBLE
                                tvLoading2.visibility = View.VISIBLE
                                val zAnimation = ZAnimation()
                                zAnimation.setRepeatCount(1)
                                zAnimation.setDuration(3000L)
                                imageLoading.startAnimation(zAnimation)
                                btnRecreateToVideo.visibility = View.GONE
                                //3秒后重新刷新数据
                                textContext.postDelayed(pollTask, 3000)
                            } else {//完成的数据处理

                                // At exactly 100, each info becomes one banner page. A blank URL
                                // or an item status other than 100 gets the error-marker path,
                                // which setupFragment shows as failure text. For example, item
                                // statuses [100, 100, -1] give two images, one failure page, and a
                                // counter of "1/3".
                                if (status == 100) {
                                    val mediaList: ArrayList<LocalMedia> = ArrayList()
                                    for (pInfo in infos) {
                                        if (pInfo.imageUrl == null || pInfo.imageUrl.isNullOrEmpty() || pInfo.status != 100L) {
                                            val localMedia = LocalMedia()
                                            localMedia.setPath("/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png")
                                            mediaList.add(localMedia)
                                        } else {
                                            val localMedia = LocalMedia()
                                            localMedia.setPath(pInfo.imageUrl)
                                            mediaList.add(localMedia)
                                        }
                                    }
                                    setupFragment(mediaList, "${width}:${height}", dataBean!!)
                                    isTaskImage = true
                                    imageChangeLink.setImageResource(R.mipmap.icon_pic_info_link)
                                    viewpager.visibility = View.GONE
                                    bannerGuideContent.visibility = View.VISIBLE
                                    imageDownload.visibility = if (status == 100) View.VISIBLE else View.GONE
                                    countNumber.visibility = if (status >= 100) View.VISIBLE else View.GONE
                                    countNumber.text = "1/${infos.size}"
                                    btnRecreateToVideo.visibility = View.VISIBLE
                                } else {
                                    // Above 100, every slot gets the error marker, so the banner
                                    // shows one failure page per info. Download and to-video stay
                                    // hidden because both need exactly 100.
                                    val mediaList: ArrayList<LocalMedia> = ArrayList()
                                    for (pInfo in infos) {
                                        val localMedia = LocalMedia()
                                        localMedia.setPath("/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png")
                                        mediaList.add(localMedia)
                                    }
                                    setupFragment(mediaList, "${width}:${height}", dataBean!!)

                                    isTaskImage = true
                                    imageChangeLink.setImageResource(R.mipmap.icon_pic_info_link)
                                    viewpager.visibility = View.GONE
                                    bannerGuideContent.visibility = View.VISIBLE
                                    imageDownload.visibility = if (status == 100) View.VISIBLE else View.GONE
                                    countNumber.visibility = if (status >= 100) View.VISIBLE else View.GONE
                                    countNumber.text = "1/${infos.size}"
                                    btnRecreateToVideo.visibility = View.GONE
                                }
                            }
                            // Counter visibility is applied again after whichever branch ran; it
                            // stays hidden while the task is below 100.
                            if (isTaskImage) {
                                countNumber.visibility = if (status >= 100) View.VISIBLE else View.GONE
                            }
                            //任务节点图片
                            if (!inImageUrl.isNullOrEmpty()) {
                                val imageUrls = listOf(inImageUrl)
                                val adapter = ImagePagerAdapter(imageUrls, this@MyPictureSelectorTransparentActivity)
                                viewpager.adapter = adapter
                                inputPageCallback?.let { viewpager.unregisterOnPageChangeCallback(it) }
                                inputPageCallback = object : ViewPager2.OnPageChangeCallback() {
                                    override fun onPageSelected(position: Int) {
                                        super.onPageSelected(position)
                                        if (!isTaskImage) {
                                            countNumber.text = "${position + 1}/${imageUrls.size}"
                                        }

                                    }
                                }.also { viewpager.registerOnPageChangeCallback(it) }
                                imageChangeLink.visibility = View.VISIBLE
                                // Toggling changes isTaskImage, the icon, both pagers' visibility
                                // and the counter source. The banner is revealed only if it has
                                // items. On the input side download is always shown, while on the
                                // result side it appears only when status is exactly 100.
                                imageChangeLink.setOnClickListener {
                                    if (isTaskImage) {
                                        isTaskImage = false
                                        imageChangeLink.setImageResource(R.mipmap.icon_pic_info_link_back)
                                        viewpager.visibility = View.VISIBLE
                                        bannerGuideContent.visibility = View.GONE
                                        imageDownload.visibility = View.VISIBLE
                                        countNumber.visibility = View.VISIBLE
                                        countNumber.text = "${viewpager.currentItem + 1}/${adapter.itemCount}"
                                    } else {
                                        isTaskImage = true
                                        imageChangeLink.setImageResource(R.mipmap.icon_pic_info_link)
                                        viewpager.visibility = View.GONE
                                        if (bannerGuideContent != null) {
                                            if (bannerGuideContent.itemCount > 0) {
                                                bannerGuideContent.visibility = View.VISIBLE
                                            }
                                        }
                                        imageDownload.visibility = if (status == 100) View.VISIBLE else View.GONE
                                        countNumber.visibility = if (status >= 100) View.VISIBLE else View.GONE
                                        countNumber.text = "${bannerGuideContent.currentItem + 1}/${bannerGuideContent.itemCount}"
                                    }
                                }
                            } else {
                                // With no input image there is nothing to toggle, so the counter
                                // and download depend only on status and the banner's position.
                                imageDownload.visibility = if (status == 100) View.VISIBLE else View.GONE
                                countNumber.visibility = if (status >= 100) View.VISIBLE else View.GONE
                                if (status >= 100) {
                                    countNumber.text = "${bannerGuideContent.currentItem + 1}/${bannerGuideContent.itemCount}"
                                }
                            }
                            // This button doesn't save anything itself; it clicks the
                            // image_download view inside the current page. In banner mode that
                            // page is found through the position tag that setupFragment puts on
                            // each item view. In input mode the lookup starts from the pager's
                            // child at currentItem, so the save runs in ImagePagerAdapter's
                            // handler.
                            imageDownload.setOnClickListener {
                                if (isTaskImage) {
                                    try {
                                        val viewPager: ViewPager? = bannerGuideContent.viewPager
                                        if (viewPager != null) {
                                            val currentItem = viewPager.currentItem
                                            // The page view is found by its position tag. Any
                                            // exception is shown as a toast.
                                            bannerGuideContent.viewPager.findViewWithTag<View>(currentItem)
                                                ?.findViewById<View>(R.id.image_download)
                                                ?.callOnClick()
                                        }
                                    } catch (e: Exception) {
                                        toast(this@MyPictureSelectorTransparentActivity, e.message.toString())
                                    }
                                } else {
                                    viewpager.run {
                                        val currentItem = viewpager.currentItem
                                        getChildAt(currentItem)
                                            ?.findViewById<View>(R.id.image_download)
                                            ?.callOnClick()
                                    }
                                }
                            }
                            // Sharing is refused until status reaches 100, and a null dataBean
                            // counts as 0. The HD option is offered only when the result banner is
                            // showing and the current info has a non-blank hdUrl. The dialog's
                            // choice is handled 200 ms later on root: id 0 saves imageUrl, id 1
                            // clicks the page's share view, and id 2 saves hdUrl.
                            setIvRightImg(R.mipmap.icon_shared) {
                                if ((dataBean?.status ?: 0) < 100) {
                                    toast(this@MyPictureSelectorTransparentActivity, "任务未完成，请稍后再试")
                                    return@setIvRightImg
                                }
                                val showHdImage = if (isTaskImage && dataBean?.infos != null) {
                                    val currentItem = bannerGuideContent.viewPager?.currentItem ?: 0
                                    if (dataBean?.infos?.get(currentItem) != null) dataBean?.infos?.get(
                                        currentItem
                                    )?.hdUrl?.isNotBlank() ?: false else false
                                } else {
                                    false
                                }
                                DialogUtil.DialogShared(mContext, showHdImage) { id ->
                                    root.postDelayed({
                                        if (id == 0) {
                                            try {
                                                if (isTaskImage) {
                                                    try {
                                                        val url =
                                                            if (dataBean?.infos != null) dataBean?.infos?.get(
                                                                bannerGuideContent.viewPager?.currentItem
                                                                    ?: 0
                                                            )?.imageUrl else null
                                                        // The URL comes from dataBean.infos at the banner's
                                                        // current index, so it includes any watermark suffix
                                                        // added in this handler; a null or blank URL only
                                                        // shows a toast.
                                                        if (url.isNullOrBlank()) {
                                                            toast(mContext, "地址错误,请重试")
                                                        } else {
                                                            // A save that is already running blocks a second
                                                            // one. The flag is only read here; the save actions
                                                            // change it through setDownLoading.
                                                            if (isDownLoading) {
                                                                toast(mContext, "下载中,请稍后再试")
                                                            } else {
                                                                KotlinUtils.saveFilePreCheckPermission(
                                                                    this@MyPictureSelectorTransparentActivity,
                                                                    saveImageAction(
                                                                        this@MyPictureSelectorTransparentActivity,
                                                                        url
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        toast(this@MyPictureSelectorTransparentActivity, e.message.toString())
                                                    }
                                                } else {
                                                    // On the input side, option 0 uses the same page
                                                    // lookup as the top download button and hands the
                                                    // save to the adapter's handler.
                                                    viewpager.run {
                                                        val currentItem =
                                                            viewpager.currentItem
                                                        getChildAt(currentItem)
                                                            ?.findViewById<View>(R.id.image_download)
                                                            ?.callOnClick()
                                                    }
                                                }
                                            } catch (e: Exception) {
                                            }
                                        } else if (id == 1) {
                                            // Option 1 never shares directly: it clicks
                                            // image_shared in the current page. In banner mode the
                                            // page is found by its tag, and in input mode the
                                            // lookup starts from the pager child at currentItem,
                                            // like download.
                                            try {
                                                if (isTaskImage) {
                                                    try {
                                                        val viewPager: ViewPager? =
                                                            mBinding?.bannerGuideContent?.viewPager
                                                        if (viewPager != null) {
                                                            val currentItem = viewPager.currentItem
                                                            mBinding?.bannerGuideContent?.viewPager
                                                                ?.findViewWithTag<View>(currentItem)?.findViewById<View>(R.id.image_shared)
                                                                ?.callOnClick()
                                                        }
                                                    } catch (e: Exception) {
                                                        toast(this@MyPictureSelectorTransparentActivity, e.message.toString())
                                                    }
                                                } else {
                                                    mBinding?.viewpager.run {
                                                        val currentItem =
                                                            mBinding?.viewpager?.getCurrentItem()
                                                        val currentPage =
                                                            mBinding?.viewpager?.getChildAt(
                                                                currentItem ?: 0
                                                            )
                                                        currentPage?.findViewById<View>(R.id.image_shared)
                                                            ?.callOnClick()
                                                    }
                                                }
                                            } catch (e: Exception) {
                                            }
                                        } else if (id == 2) {
                                            // Option 2 always uses the banner index, even when the
                                            // input pager is showing; the dialog offers it only
                                            // when showHdImage was true, which needs the banner
                                            // side.
                                            val url =
                                                if (dataBean?.infos != null) dataBean?.infos?.get(
                                                    bannerGuideContent.viewPager?.currentItem
                                                        ?: 0
                                                )?.hdUrl else null
                                            if (url.isNullOrBlank()) {
                                                toast(mContext, "地址错误,请重试")
                                            } else {
                                                if (isDownLoading) {
                                                    toast(mContext, "下载中,请稍后再试")
                                                } else {
                                                    KotlinUtils.saveFilePreCheckPermission(
                                                        this@MyPictureSelectorTransparentActivity,
                                                        saveHdAction(
                                                            this@MyPictureSelectorTransparentActivity,
                                                            url
                                                        )
                                                    )
                                                }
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

                // Another poll is scheduled with the same Runnable after 3 seconds, so the task
                // keeps being checked even when this response type is received.
                1062 -> {
                    try {
                        textContext.postDelayed(pollTask, 3000)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * A ViewPager2 adapter that shows a list of image URLs using item_image. Tapping a page opens
     * the full-screen previewer on that index, and each page has its own download and share
     * buttons. Both buttons need the owning activity; with a null context, download does nothing.
     */
    class ImagePagerAdapter(private val imageUrls: List<String>, val context: MyPictureSelectorTransparentActivity?) :
        RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // bg_stroke1_r16 is the placeholder while Glide loads the URL.
            GlideUtil.loadImageContext(context, holder.imageView,imageUrls[position],R.drawable.bg_stroke1_r16)
            holder.imageView.setOnClickListener {
                // The preview list is rebuilt from every URL on each tap, so the previewer can
                // swipe the whole set starting at the tapped position.
                val select_list: ArrayList<LocalMedia> = ArrayList()
                for (i in imageUrls.indices) {
                    val localMedia = LocalMedia()
                    localMedia.setPath(imageUrls[i])
                    select_list.add(localMedia)
                }
                PhotoSelectorUtil.create(context)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(select_list)
                    .setPreviewPosition(position)
                    .show()
            }
            // The activity's isDownLoading decides whether the save is refused with a toast.
            // Otherwise the save of this page's URL goes through
            // KotlinUtils.saveFilePreCheckPermission with the adapter's save action.
            holder.itemView.findViewById<ImageView>(R.id.image_download).setOnClickListener {
                val pInfo = imageUrls[position]
                if (context != null && context.isDownLoading) {
                    toast(context, "下载中,请稍后再试")
                } else if (context != null) {
                    KotlinUtils.saveFilePreCheckPermission(context, saveAdapterAction(this@ImagePagerAdapter, pInfo))
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.image_shared).setOnClickListener {
                val pInfo = imageUrls[position]
                // Failure pages use the error-marker path as their URL, and this exact string
                // comparison stops them from being shared.
                if ("/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png" == pInfo) {
                    if (context != null) {
                        toast(context, "失败作品无法分享")
                    }
                    return@setOnClickListener
                }
                // The same URL is used for the image and its thumbnail. Loading is shown before
                // the share to WeChat starts. Inside this lambda, this is still the adapter, so
                // the adapter overload of shareCallbackAction is chosen.
                val image = UMImage(context, pInfo)
                image.thumb = UMImage(context, pInfo)
                context?.mViewModel?.showLoading()
                ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareCallbackAction(this))
                    .withText(com.lx.common.utils.Util.getString(R.string.app_name).toString())
                    .withMedia(image)
                    .share()
            }
        }

        override fun getItemCount(): Int {
            return imageUrls.size
        }

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.imageView)
        }
    }

    /**
     * True while the result banner is in front and false while the input pager is. It starts as
     * true, and the counter, download and share paths all branch on it.
     */
    var isTaskImage = true
    /**
     * Adjusts the top card's ratio. A string without ":" becomes "1:1". If width exceeds height by
     * more than 5, the result is "1:1". If height divided by width is over 1.34, the result is
     * "3:4". Otherwise the string is kept. For example, "16:9" gives "1:1" (difference 7), "4:3"
     * stays as it is (difference 1), "9:16" gives "3:4" (1.78), and "768:1024" stays (1.333).
     */
    private fun setFragmentRatio(ratio: String) {
        try {
            val ratioValue: String = if (ratio.contains(":")) ratio else "1:1"
            val splitValue = ratioValue.split(":")
            // A missing or non-numeric side, such as "3:" or "null:null", throws here; the catch
            // at the end prints the exception and leaves the card unchanged.
            val widthValue = splitValue[0].toFloat()
            val heightValue = splitValue[1].toFloat()
            val newRatio = if (widthValue - heightValue > 5) "1:1" else {
                if ((heightValue / widthValue) > 1.34f) "3:4" else ratio
            }
            val constraintSet = ConstraintSet()
            // Applies the change only when the new ratio differs from the card's current
            // dimensionRatio, so repeated polls with the same size don't rebuild the constraints.
            // Setting both percent sizes to 0 leaves the ratio to control the size.
            if (newRatio != (mBinding?.cardview?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio) {//防止重复执行
                constraintSet.clone(mBinding?.imageTopLayout)
                mBinding?.cardview?.run {
                    constraintSet.constrainPercentWidth(id, 0f)
                    constraintSet.constrainPercentHeight(id, 0f)
                    constraintSet.setDimensionRatio(id, newRatio)
                }
                constraintSet.applyTo(mBinding?.imageTopLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSelectorConfig() {
        selectorConfig = SelectorProviders.getInstance().selectorConfig
    }

    private fun isExternalPreview(): Boolean {
        val openType = intent.getIntExtra("com.luck.picture.lib.mode_type_source", 0)
        return openType == 2
    }

    /**
     * Loads the result paths into bannerGuideContent, with auto-play off, using item_image pages.
     * Each page is tagged with its position so setView's download and share can find it with
     * findViewWithTag. The bean passed in supplies per-position error messages, imageUrl and
     * hdUrl, which are read at click time.
     */
    private fun setupFragment(selectedPreviewResult: ArrayList<LocalMedia>, ratio: String, bean: PicTaskInfo) {
        Util.getAppChannel(this)
        val mediaDatas: MutableList<String?> = java.util.ArrayList()
        for (mediaData in selectedPreviewResult) {
            mediaDatas.add(mediaData.path)
        }
        mBinding?.bannerGuideContent?.setAutoPlayAble(false)
        // Each page gets tag = position here; setView's download and share lookups depend on this
        // tag.
        mBinding?.bannerGuideContent?.setAdapter { banner, itemView, model, position ->
            itemView.tag = position
            val image: ImageView = itemView.findViewById(R.id.base_image_root)
            val tvLoading: TextView = itemView.findViewById(R.id.tv_loading)
            // The error marker hides the base image and shows that item's errorMessage, or "生成失败"
            // when it is null.
            if ("/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png" == model) {//显示失败标识
                image.visibility = View.INVISIBLE
                tvLoading.visibility = View.VISIBLE
                val errorMessage = bean.infos?.get(position)?.errorMessage
                if (errorMessage == null){
                    tvLoading.text = "生成失败"
                }else{
                    tvLoading.text = errorMessage
                }

            } else {
                tvLoading.visibility = View.INVISIBLE
                image.visibility = View.VISIBLE
                // The same image, loaded blurred, fills the base layer behind the main imageView.
                GlideUtil.loadBlurredImage(mContext,image,model.toString(),R.drawable.bg_transparent_r10,5,5)
            }

            val imageView: ImageView = itemView.findViewById(R.id.imageView)
            val layoutRoot: ConstraintLayout = itemView.findViewById(R.id.layoutRoot)
            GlideUtil.loadImageContext(mContext,imageView,model.toString(),R.drawable.shape_dialog_bg_23262a)
            val constraintSet = ConstraintSet()
            // Unlike setFragmentRatio, the raw width:height string is used here without
            // normalising. It is applied only when it differs from the imageView's current ratio,
            // because pages get bound again as they scroll.
            if (ratio != (imageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio) {//防止重复执行
                constraintSet.clone(layoutRoot)
                constraintSet.constrainPercentWidth(imageView.id, 0f)
                constraintSet.constrainPercentHeight(imageView.id, 0f)
                constraintSet.setDimensionRatio(imageView.id, ratio)
                constraintSet.applyTo(layoutRoot)
            }
            // Tapping opens the previewer on all banner paths, starting at this page.
            imageView.setOnClickListener {
                val select_list: ArrayList<LocalMedia> = ArrayList()
                for (i in selectedPreviewResult.indices) {
                    val localMedia = LocalMedia()
                    localMedia.setPath(selectedPreviewResult[i].path)
                    select_list.add(localMedia)
                }
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(select_list)
                    .setPreviewPosition(position)
                    .show()
            }
            itemView.findViewById<ImageView>(R.id.image_download)
                .setOnClickListener {
                    // Logged-in VIP users save hdUrl, falling back to imageUrl when it is blank;
                    // everyone else saves imageUrl. The URL comes from bean.infos rather than
                    // model, so it includes any watermark suffix added in setView.
                    var pInfo = bean.infos?.get(position)?.imageUrl
                    if (Config.isLogin && Config.isVip) {
                        var hdUrl = bean.infos?.get(position)?.hdUrl
                        if (hdUrl.isNullOrBlank()) {
                            hdUrl = pInfo
                        }
                        pInfo = hdUrl
                    }
                    if (isDownLoading) {
                        toast(mContext, "下载中,请稍后再试")
                    } else {
                        KotlinUtils.saveFilePreCheckPermission(this@MyPictureSelectorTransparentActivity, SetupFragmentSaveAction(this@MyPictureSelectorTransparentActivity, pInfo))
                    }
                }
            // Share uses model, the path actually shown, so failure pages are caught by the marker
            // comparison; inside this lambda, this is the activity, so the activity overload of
            // shareCallbackAction is chosen.
            itemView.findViewById<ImageView>(R.id.image_shared).setOnClickListener {
                val pInfo = model.toString()
                if ("/data/user/0/cn.drarivo.qianhui/cache/icon_pic_info_error_large.png" == pInfo) {
                    toast(this@MyPictureSelectorTransparentActivity, "失败作品无法分享")
                    return@setOnClickListener
                }
                val image = UMImage(mContext, pInfo)
                image.thumb = UMImage(mContext, pInfo)
                mViewModel?.showLoading()
                ShareAction(this as Activity) //传入上下文
                    .setPlatform(SHARE_MEDIA.WEIXIN) //微信
                    .setCallback(shareCallbackAction(this)) //回调监听器
                    .withText(getString(R.string.app_name).toString())
                    .withMedia(image)
                    .share()
            }
        }
        // The adapter is set first, then the banner is filled with the plain path strings; the
        // setupFragment lambda receives each path as model.
        mBinding?.bannerGuideContent?.setData(R.layout.item_image, mediaDatas, null)
        mBinding?.bannerGuideContent?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The counter follows banner swipes only while the banner is in front, so it doesn't
            // overwrite the input pager's count.
            override fun onPageSelected(position: Int) {
                if (isTaskImage) {
                    mBinding?.countNumber?.text = "${position + 1}/${selectedPreviewResult.size}"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setActivitySize() {
        val window = window
        window.setGravity(Gravity.LEFT or Gravity.TOP)
        val layoutParams = window.attributes
        layoutParams.x = 0
        layoutParams.y = 0
        layoutParams.height = 1
        layoutParams.width = 1
        window.setAttributes(layoutParams)
    }

    /**
     * The exit animation is applied after super.finish. If the "mode_type_source" extra is 2 and
     * preview zoom is off, the selector style's exit animation is used; in every other case
     * ps_anim_alpha_exit is used.
     */
    override fun finish() {
        super.finish()
        if (intent.getIntExtra(
                "com.luck.picture.lib.mode_type_source",
                0
            ) == 2
            && !selectorConfig!!.isPreviewZoomEffect
        ) {
            overridePendingTransition(
                0,
                selectorConfig!!.selectorStyle.windowAnimationStyle.activityExitAnimation
            )
        } else {
            overridePendingTransition(0, R.anim.ps_anim_alpha_exit)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_info;
    }

    /**
     * Removes any pending poll from textContext, the only view it is posted on, so no getInfo call
     * runs after the activity is destroyed.
     */
    override fun onDestroy() {
        mBinding?.textContext?.removeCallbacks(pollTask)
        super.onDestroy()
    }


}

/**
 * Pairs the dialog's save options with action classes. This one is for imageUrl, and saveHdAction
 * is for hdUrl. Each action captures the activity and the URL when it is created.
 */
private fun saveImageAction(activity: MyPictureSelectorTransparentActivity, url: String) = SetViewSaveAction(activity, url)

private fun saveHdAction(activity: MyPictureSelectorTransparentActivity, url: String) = SetViewSaveHdAction(activity, url)

/**
 * Builds the save action used by ImagePagerAdapter's per-page download button; it captures the
 * adapter and the path to save.
 */
private fun saveAdapterAction(adapter: MyPictureSelectorTransparentActivity.ImagePagerAdapter, path: String) =
    ImagePagerAdapterSaveAction(adapter, path)

/**
 * The two shareCallbackAction overloads are chosen by the argument's static type: the adapter gets
 * ImagePagerShareListener, and the activity (below) gets SetupFragmentShareListener.
 */
private fun shareCallbackAction(adapter: MyPictureSelectorTransparentActivity.ImagePagerAdapter) = ImagePagerShareListener(adapter)

private fun shareCallbackAction(activity: MyPictureSelectorTransparentActivity) = SetupFragmentShareListener(activity)
