/*
 * Collects the inputs for a video-generation request and sends them through the view model. The
 * inputs are a prompt, an aspect ratio, a fidelity value and a model tag, plus either nothing, one
 * image, two images or one video. picMode picks which upload slots, prompt suggestions and
 * recommendations are shown. Each of the four tab click handlers clears every picked file before
 * it swaps lists, and the create button validates by mode and then builds a parameter map. Results
 * come back through setView by integer type, and EventBus events fill the form from earlier task
 * JSON. The path fields, ratiosTag and mode are the state the create handler reads.
 */
package cn.drarivo.qianhui.ui.video.create

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.HomeVideoCreateBean
import cn.drarivo.qianhui.bean.HomeVideoListBean
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.bean.VideoTaskInfo
import cn.drarivo.qianhui.databinding.FragmentVideoCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.create.MusicTextListAdapter
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.Utils
import cn.drarivo.qianhui.utils.ext.toast

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.pic.utils.PhotoSelectorUtil
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.LogUtils
import com.lx.common.utils.ToastUtils
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.io.File
import java.util.concurrent.Executors

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mBinding and mViewModel are inherited from BaseComFragment, and almost every UI step goes
 * through the safe-call operator. A missing binding therefore makes those steps do nothing rather
 * than throw.
 */
class VideoCreateFragment : BaseComFragment<VideoCreateViewModel, FragmentVideoCreateBinding>() {

    companion object {

        /**
         * Takes no arguments and returns a new instance on every call; all setup happens later in
         * initParams.
         */
        fun getInstance(): VideoCreateFragment {
            return VideoCreateFragment()
        }
    }

    /**
     * Holds the server create configuration parsed in setView type 2011 and stays null until then.
     * The tab handlers copy their recommendation lists from it, so switching tabs before it
     * arrives leaves the recommendations unchanged.
     */
    var bean: HomeVideoCreateBean? = null
    /**
     * setView sets this to -1 so that the following one-image tab click is not skipped by that
     * handler's same-mode guard.
     */
    private var picMode = 0 //0文字 1单图 2双图 3 视频
    private lateinit var ratiosListAdapter:VideoRatiosListAdapter
    private lateinit var recommendListAdapter: VideoRecommendListAdapter
    private lateinit var textListAdapter: TextListAdapter
    private lateinit var textListOnePicAdapter: TextListAdapter
    private lateinit var textListTwoPicAdapter: TextListAdapter
    private lateinit var recModelListAdapter: MusicTextListAdapter
    /**
     * One entry per ratio option. The ratio click handler keeps exactly one entry selected by
     * setting every selected flag to whether its index matches the clicked position.
     */
    private val ratiosDataList = ArrayList<HomeVideoCreateBean.RatioSelect>()
    private val recommendDataList = ArrayList<HomeVideoListBean.HomeVideoBean>()
    /**
     * textDataList, textDataOnePicList and textDataTwoPicList keep the full prompt texts. Each
     * matching ToShow list holds the possibly shortened display text in the same order, so a click
     * position from a shown list indexes the full text directly.
     */
    private val textDataList = ArrayList<String>()
    private val textDataToShowList = ArrayList<String>()
    private val textDataOnePicList = ArrayList<String>()
    private val textDataOnePicToShowList = ArrayList<String>()
    private val textDataTwoPicList = ArrayList<String>()
    private val textDataTwoPicToShowList = ArrayList<String>()
    /**
     * Filled from the server models in setView and then handed to the model adapter. Click
     * handlers and events change the selected flags in place and then notify the adapter.
     */
    private val recModelListDatas = ArrayList<TagSelectBean>()
    /**
     * Random prompt pool set by setView type 2015. While it is null or empty, the random button
     * fetches a new pool instead of picking a prompt.
     */
    private var strList: List<String>? = null
    private var touchX = 0f
    private var touchY = 0f
    private var textListOnTouch = false
    /**
     * The three path fields are what the create handler checks and sends. An empty string means
     * nothing is picked, and setPicFirst, setPicSecond and setPicVideo reset the matching field to
     * empty when they are passed "".
     */
    var imagePathFirst = ""
    var imagePathSecond = ""
    var videoImagePath = ""
    /**
     * Tag of the selected ratio, sent as v1Ratio in every mode, not only in text mode. It is set
     * by reSetMainConfig (first entry), by ratio clicks and by event 1010.
     */
    var ratiosTag = ""
    /**
     * Model tag sent as "model". It stays empty until a model is selected in setView, by a model
     * click, or from task JSON in events 1018 and 1010.
     */
    var mode = ""
    /**
     * Stays -1 when the configuration has no cost. Only a value above zero makes the cost label
     * visible.
     */
    private var costPoints = -1

    private val scheduler = Executors.newScheduledThreadPool(1)

    /**
     * Order matters here. The view model class is registered before initView, which already calls
     * getCreateInfo on mViewModel. initListener must then run before the default tab click below,
     * or callOnClick would find no listener.
     */
    override fun initParams() {
        VMProviders(VideoCreateViewModel::class.java)
        initView()
        initListener()

        //设置默认值
        mBinding?.textImageOne?.callOnClick()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(
            mBinding?.imageChoose3,
            mBinding?.imagePicDelete2,
            mBinding?.layoutChoosePicBg2,
            mBinding?.imagePicDelete,
            mBinding?.layoutChoosePicBg,
            mBinding?.imagePicDelete3,
            mBinding?.layoutChoosePicBg3,
            mBinding?.textEditRandom,
            mBinding?.tvRecommendMore,
            mBinding?.textHistory,
            mBinding?.btnCreate,
            mBinding?.imageEditDelete,
            mBinding?.textEditDelete,
            mBinding?.textVideoContinue,
            mBinding?.textImageTwo,
            mBinding?.textImageOne,
            mBinding?.textImageNone
        )

        // The four tab handlers follow the same steps. They return early if the mode is already
        // active so that re-clicking keeps the picked files. Otherwise they highlight one tab,
        // show the upload slots for the mode and clear all three slots. They then replace the
        // recommendations with the matching list from bean and show one prompt suggestion list.
        mBinding?.textImageNone?.setOnClickListener {
            //0文字 1单图 2双图 3 视频
            if (picMode == 0) return@setOnClickListener
            picMode = 0
            mBinding?.textImageNone?.background =
                resources.getDrawable(R.drawable.shape_r10_ff4c5156)
            mBinding?.textImageOne?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImageTwo?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textVideoContinue?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.layoutChoosePicBg?.visibility = View.GONE
            mBinding?.layoutChoosePicBg2?.visibility = View.GONE
            mBinding?.layoutChoosePicBg3?.visibility = View.GONE
            // Calling the setters with "" empties the path fields and shows the upload hints
            // again, so changing mode always discards files already picked.
            setPicFirst("")
            setPicSecond("")
            setPicVideo("")
            // The ratio selector is visible only in text mode, yet ratiosTag is still sent by the
            // create handler in every mode.
            mBinding?.tvRatio?.visibility = View.VISIBLE
            mBinding?.recRatios?.visibility = View.VISIBLE
            // When bean is still null, this block is skipped and the previous recommendations stay
            // on screen.
            bean?.textVideoRecommends?.let {
                recommendDataList.clear()
                recommendDataList.addAll(it)
                recommendListAdapter.notifyDataSetChanged()
            }
            mBinding?.recTextList?.visibility = View.VISIBLE
            mBinding?.recTextListOnePic?.visibility = View.GONE
            mBinding?.recTextListTwoPic?.visibility = View.GONE
            mBinding?.layoutBottomContent?.visibility = View.VISIBLE
        }
        // One-image mode shows only the first upload slot and uses imageVideoRecommends and the
        // one-image prompt list.
        mBinding?.textImageOne?.setOnClickListener {
            if (picMode == 1) return@setOnClickListener
            picMode = 1
            mBinding?.textImageNone?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImageOne?.background =
                resources.getDrawable(R.drawable.shape_r10_ff4c5156)
            mBinding?.textImageTwo?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textVideoContinue?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.layoutChoosePicBg?.visibility = View.VISIBLE
            mBinding?.layoutChoosePicBg2?.visibility = View.GONE
            mBinding?.layoutChoosePicBg3?.visibility = View.GONE
            setPicFirst("")
            setPicSecond("")
            setPicVideo("")
            mBinding?.tvRatio?.visibility = View.GONE
            mBinding?.recRatios?.visibility = View.GONE
            bean?.imageVideoRecommends?.let {
                recommendDataList.clear()
                recommendDataList.addAll(it)
                recommendListAdapter.notifyDataSetChanged()
            }
            mBinding?.recTextList?.visibility = View.GONE
            mBinding?.recTextListOnePic?.visibility = View.VISIBLE
            mBinding?.recTextListTwoPic?.visibility = View.GONE
            mBinding?.layoutBottomContent?.visibility = View.VISIBLE
        }
        // Two-image mode shows both image slots and uses twoImageVideoRecommends and the two-image
        // prompt list.
        mBinding?.textImageTwo?.setOnClickListener {
            if (picMode == 2) return@setOnClickListener
            picMode = 2
            mBinding?.textVideoContinue?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImageNone?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImageOne?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImageTwo?.background =
                resources.getDrawable(R.drawable.shape_r10_ff4c5156)
            mBinding?.layoutChoosePicBg?.visibility = View.VISIBLE
            mBinding?.layoutChoosePicBg2?.visibility = View.VISIBLE
            mBinding?.layoutChoosePicBg3?.visibility = View.GONE
            setPicFirst("")
            setPicSecond("")
            setPicVideo("")
            mBinding?.tvRatio?.visibility = View.GONE
            mBinding?.recRatios?.visibility = View.GONE
            bean?.twoImageVideoRecommends?.let {
                recommendDataList.clear()
                recommendDataList.addAll(it)
                recommendListAdapter.notifyDataSetChanged()
            }
            mBinding?.recTextList?.visibility = View.GONE
            mBinding?.recTextListOnePic?.visibility = View.GONE
            mBinding?.recTextListTwoPic?.visibility = View.VISIBLE
            mBinding?.layoutBottomContent?.visibility = View.VISIBLE
        }
        // Video mode shows only the video slot and hides layoutBottomContent. It reuses
        // imageVideoRecommends and the one-image prompt list.
        mBinding?.textVideoContinue?.setOnClickListener {
            if (picMode == 3) return@setOnClickListener
            picMode = 3
            mBinding?.textImageNone?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textVideoContinue?.background =
                resources.getDrawable(R.drawable.shape_r10_ff4c5156)
            mBinding?.textImageOne?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImageTwo?.background =
                resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.layoutChoosePicBg?.visibility = View.GONE
            mBinding?.layoutChoosePicBg2?.visibility = View.GONE
            mBinding?.layoutChoosePicBg3?.visibility = View.VISIBLE
            setPicFirst("") //视频需求清空
            setPicSecond("") //视频需求清空
            setPicVideo("")
            mBinding?.tvRatio?.visibility = View.GONE
            mBinding?.recRatios?.visibility = View.GONE
            bean?.imageVideoRecommends?.let {
                recommendDataList.clear()
                recommendDataList.addAll(it)
                recommendListAdapter.notifyDataSetChanged()
            }
            mBinding?.recTextList?.visibility = View.GONE
            mBinding?.recTextListOnePic?.visibility = View.VISIBLE
            mBinding?.recTextListTwoPic?.visibility = View.GONE
            mBinding?.layoutBottomContent?.visibility = View.GONE
        }
        // Both clear controls empty the prompt, and the TextWatcher set up in initView then shows
        // the counter as 0/300.
        mBinding?.textEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
        mBinding?.imageEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }

        // The refresh listener would refetch the configuration, but refresh and load-more are both
        // turned off just below, so no pull gesture starts it. setView types 2011 and 2012 still
        // call finishRefresh and finishLoadMore.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        // Runs in this order: a login check that may end the click, then per-mode validation with
        // a toast on failure, then an optional confirmation dialog for image and video modes, and
        // only after that the request parameters.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            when (picMode) {
                0 -> {
                    // Only text mode requires a non-blank prompt; image and video modes accept an
                    // empty one.
                    val text = mBinding?.editText?.text.toString().trim()
                    if (text.isBlank()) {
                        toast("请输入您的文字描述")
                        return@setOnClickListener
                    }
                }

                1 -> {
                    if (imagePathFirst.isBlank()) {
                        toast("请上传图片")
                        return@setOnClickListener
                    }
                }

                // Case trace: with both paths empty the first check shows the upload toast. With
                // only the first path empty, the first check passes because the second path is
                // set, and the next check shows the completion toast. With only the second path
                // empty, the last check catches it.
                2 -> {
                    if (imagePathFirst.isBlank()) {
                        if (imagePathSecond.isBlank()) {
                            toast("请上传图片")
                            return@setOnClickListener
                        }
                    }
                    if (imagePathFirst.isBlank()) {
                        toast("请补全图片")
                        return@setOnClickListener
                    }
                    if (imagePathSecond.isBlank()) {
                        toast("请补全图片")
                        return@setOnClickListener
                    }
                }

                3 -> {
                    if (videoImagePath.isBlank()) {
                        toast("请选择视频")
                        return@setOnClickListener
                    }
                }
            }
            // When showDialogToExamine returns true for an image or video mode, a two-button
            // dialog is shown and the handler returns without sending anything. The confirm object
            // gets this fragment, and the video confirm object is used only in mode 3.
            if (picMode > 0) {
                if (KotlinUtils.showDialogToExamine(mContext)) {
                    if (picMode == 3) {
                        DialogUtil.DialogTwoBtnPermission(
                            mContext,
                            "图像授权",
                            "请确保图像已获得\n本人授权同意",
                            VideoCreateConfirmVideo(this@VideoCreateFragment)
                        )
                    } else {
                        DialogUtil.DialogTwoBtnPermission(
                            mContext,
                            "图像授权",
                            "请确保图像已获得\n本人授权同意",
                            VideoCreateConfirmImages(this@VideoCreateFragment)
                        )
                    }
                    return@setOnClickListener
                }
            }

            // Video request: prompt only when non-blank, plus the ratio tag, the seekbar progress
            // as fidelity, the picked video path and the model tag.
            if (picMode == 3) {
                try {
                    val param: HashMap<String, Any?> = HashMap()
                    if (mBinding?.editText?.text?.isNotBlank() == true) {
                        param["prompt"] = mBinding?.editText?.text.toString()
                    }
                    param["v1Ratio"] = ratiosTag
                    param["fidelity"] = mBinding?.seekbarFidelity?.progress
                    param["uploadVideoUrl"] = videoImagePath
                    param["model"] = mode
                    // The view model call is posted to the view's message queue, so it runs after
                    // this click returns. An exception thrown inside that posted block is
                    // therefore not caught by the surrounding try.
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreateOneVideo(param)
                    }
                } catch (e: Exception) {
                    // Only failures while the map is built reach this catch, which ends any
                    // loading state.
                    mViewModel?.endLoading()
                }
            } else {
                // Text and image request: the image URLs are added only when non-blank. In text
                // mode neither is sent, because switching to that tab emptied both paths.
                try {
                    val param: HashMap<String, Any?> = HashMap()
                    val s = mBinding?.editText?.text
                    if (s?.isNotBlank() == true) {
                        param["prompt"] = mBinding?.editText?.text.toString()
                    }
                    param["v1Ratio"] = ratiosTag
                    param["fidelity"] = mBinding?.seekbarFidelity?.progress
                    if (imagePathFirst.isNotBlank()) {
                        param["oneImageUrl"] = imagePathFirst
                    }
                    if (imagePathSecond.isNotBlank()) {
                        param["twoImageUrl"] = imagePathSecond
                    }
                    param["model"] = mode
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreateOne(param)
                    }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }
        }

        // Opens the history screen with the argument 1.
        mBinding?.textHistory?.setOnClickListener {
            HisoryActivity.start(mContext, 1)
        }

        // Posted as a sticky event, so EventBus also delivers it to subscribers that register
        // after the post.
        mBinding?.tvRecommendMore?.setOnClickListener {
            EventBus.getDefault()
                .postSticky(EventCommon(EventFlag.HomeShowPicRecommendationFragment, ""))
        }

        // With no pool, the button hides itself and a fetch starts. setView type 2015 shows it
        // again. Otherwise a prompt at an index from Utils.getRandom between 0 and size - 1
        // replaces the text, and the cursor moves to the end.
        mBinding?.textEditRandom?.setOnClickListener {
            val list = strList
            if (list.isNullOrEmpty()) {
                mBinding?.textEditRandom?.visibility = View.GONE
                toast("正在获取")
                mViewModel?.geRandomSpell()
                return@setOnClickListener
            }
            val string = list[Utils.getRandom(0, list.size - 1)]
            mBinding?.editText?.setText(string)
            mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
        }

        // An empty slot asks for camera and storage permissions through XXPermissions, with the
        // interceptor and callback objects tied to the video slot. A filled slot instead opens a
        // preview of the current path as a single LocalMedia at position 0.
        mBinding?.layoutChoosePicBg3?.setOnClickListener {
            if (videoImagePath.isNullOrBlank()) {
                XXPermissions.with(this@VideoCreateFragment)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(VideoCreatePermissionRequestVideo(this))
                    .request(VideoCreatePermissionCallbackVideo(this))
            } else {
                val selectList: ArrayList<LocalMedia> = ArrayList()
                val media = LocalMedia()
                media.path = videoImagePath
                selectList.add(media)
                PhotoSelectorUtil
                    .create(context)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selectList)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        // Clears the video slot, its path and the view model image path.
        mBinding?.imagePicDelete3?.setOnClickListener {
            setPicVideo("")
        }

        // Same as the video slot: an empty first-image slot requests permissions with that slot's
        // interceptor and callback objects, and a filled one previews imagePathFirst.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            if (imagePathFirst.isNullOrBlank()) {
                XXPermissions.with(this@VideoCreateFragment)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(VideoCreatePermissionRequestFirstImage(this))
                    .request(VideoCreatePermissionCallbackFirstImage(this))
            } else {
                val selectList: ArrayList<LocalMedia> = ArrayList()
                val media = LocalMedia()
                media.path = imagePathFirst
                selectList.add(media)
                PhotoSelectorUtil
                    .create(context)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selectList)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        // Clears only the first image slot; the second is kept.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPicFirst("")
        }

        // Second image slot, handled like the first but with its own permission objects and
        // imagePathSecond.
        mBinding?.layoutChoosePicBg2?.setOnClickListener {
            if (imagePathSecond.isNullOrBlank()) {
                XXPermissions.with(this@VideoCreateFragment)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(VideoCreatePermissionRequestSecondImage(this))
                    .request(VideoCreatePermissionCallbackSecondImage(this))
            } else {
                val selectList: ArrayList<LocalMedia> = ArrayList()
                val media = LocalMedia()
                media.path = imagePathSecond
                selectList.add(media)
                PhotoSelectorUtil
                    .create(context)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selectList)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        // Clears only the second image slot.
        mBinding?.imagePicDelete2?.setOnClickListener {
            setPicSecond("")
        }
    }

    /**
     * @param picPath 设置首个图片图片
     */
    private fun setPicFirst(picPath: String) {
        // A non-empty path is only displayed and is not stored in imagePathFirst. Callers such as
        // setView type 202 and event 1010 assign the field before they call this.
        if (picPath.isNotEmpty()) {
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
        } else {
            // The view model image path is cleared by whichever of the three slots is emptied, not
            // per slot.
            mViewModel.setImagePath("")
            imagePathFirst = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    /**
     * @param picPath 设置第二个图片
     */
    private fun setPicSecond(picPath: String) {
        // Same contract as setPicFirst: displaying does not store, so callers set imagePathSecond
        // first.
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageChoose2,
                picPath,
                R.drawable.shape_black_round_r10
            )
            mBinding?.imagePicToast2?.visibility = View.GONE
            mBinding?.tvPicToast2?.visibility = View.GONE
            mBinding?.imageChoose2?.visibility = View.VISIBLE
            mBinding?.imagePicDelete2?.visibility = View.VISIBLE
        } else {
            // Emptying the second slot also resets the shared view model image path.
            mViewModel.setImagePath("")
            imagePathSecond = ""
            mBinding?.imagePicToast2?.visibility = View.VISIBLE
            mBinding?.tvPicToast2?.visibility = View.VISIBLE
            mBinding?.imageChoose2?.visibility = View.GONE
            mBinding?.imagePicDelete2?.visibility = View.GONE
        }
    }

    /**
     * @param picPath 设置视频
     */
    private fun setPicVideo(picPath: String) {
        // Has three outcomes. An http path is accepted as it is. A local path is checked for
        // existence and size, then gets a first-frame thumbnail and the player. An empty path
        // resets the slot. Any exception shows a failure toast and empties videoImagePath.
        try {
            if (picPath.isNotEmpty()) {
                // 网络视频
                if (picPath.startsWith("http")) {
                    mBinding?.imagePicToast3?.visibility = View.GONE
                    mBinding?.tvPicToast3?.visibility = View.GONE
                    mBinding?.imageChoose3?.visibility = View.VISIBLE
                    mBinding?.imagePicDelete3?.visibility = View.VISIBLE
                    mBinding?.imagePlayerTopBtn?.visibility = View.VISIBLE
                    videoImagePath = picPath
                } else {
                    // 本地视频
                    val file = File(picPath)
                    // A missing or zero-length file only shows a toast, so videoImagePath keeps
                    // its earlier value.
                    if (file.exists() && file.length() > 0) {
                        // An oversized file is rejected with a toast; the slot and videoImagePath
                        // stay as they were.
                        if (isFileGreaterThan10MB(file)) {
                            toast("视频最大上传10MB")
                        } else {
                            // The frame is decoded on the calling thread. If it comes back null,
                            // the slot is still shown, only without a bitmap.
                            val firstFrame = Uri.fromFile(file).path?.let { getFirstFrame(it) }
                            if (firstFrame != null) {
                                mBinding?.imageChoose3?.let {
                                    Glide.with(mContext)
                                        .load(firstFrame)
                                        .skipMemoryCache(true)
                                        .thumbnail(0.1f)
                                        .into(it)
                                }
                            }
                            mBinding?.imagePicToast3?.visibility = View.GONE
                            mBinding?.tvPicToast3?.visibility = View.GONE
                            mBinding?.imageChoose3?.visibility = View.VISIBLE
                            mBinding?.imagePicDelete3?.visibility = View.VISIBLE
                            mBinding?.imagePlayerTopBtn?.visibility = View.VISIBLE
                            //加载视频
                            val selectedPreviewResult = ArrayList<LocalMedia>()
                            val localMedia = LocalMedia()
                            localMedia.path = picPath
                            selectedPreviewResult.add(localMedia)
                            // Sets up the inline player on the same path, passing the first frame
                            // as the fullscreen thumbnail and no cover URL.
                            setupFragment(selectedPreviewResult, firstFrame, null)
                            // Assigned only after every step above succeeded, so a failed local
                            // pick never leaves a half-set path.
                            videoImagePath = picPath
                        }
                    } else {
                        toast("视频选择失败,请选择正确的视频")
                    }
                }
            } else {
                mViewModel.setImagePath("")
                videoImagePath = ""
                mBinding?.imagePicToast3?.visibility = View.VISIBLE
                mBinding?.tvPicToast3?.visibility = View.VISIBLE
                mBinding?.imageChoose3?.visibility = View.GONE
                mBinding?.imagePicDelete3?.visibility = View.GONE
                mBinding?.imagePlayerTopBtn?.visibility = View.GONE
            }
        } catch (e: Exception) {
            toast("视频选择失败,请选择正确的视频")
            videoImagePath = ""
        }
    }

    /**
     * Sets layout managers: a two-column grid for ratios, a horizontal list for recommendations
     * and a two-row horizontal grid for models. Each adapter is bound to a backing list that later
     * code clears, refills and notifies in place.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initView() {
        mBinding?.recRatios?.layoutManager = GridLayoutManager(context, 2)
        mBinding?.recRecommendList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recModelList?.layoutManager =
            GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        // With horizontal orientation, the span count of 3 makes three rows of prompt chips
        // scrolling sideways. GAP_HANDLING_NONE stops the layout from moving items to fill gaps.
        mBinding?.recTextList?.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        mBinding?.recTextListOnePic?.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        mBinding?.recTextListTwoPic?.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        ratiosListAdapter =
            VideoRatiosListAdapter(
                R.layout.item_fragment_create_video_ratios,
                ratiosDataList
            )
        recommendListAdapter = VideoRecommendListAdapter(
            R.layout.item_home_fragment_video_list_horizontal_1l1,
            recommendDataList
        )
        textListAdapter =
            TextListAdapter(
                R.layout.item_text,
                textDataToShowList
            )
        // Starts with its own empty list. setView later gives it recModelListDatas through
        // setNewData, and from then on the click handlers change that list and notify.
        recModelListAdapter =
            MusicTextListAdapter(
                R.layout.item_text_gender,
                ArrayList()
            )
        // The adapter shows shortened text, but the click looks up the full prompt at the same
        // position in textDataList.
        textListAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding?.editText?.setText(textDataList[position])
        }
        textListOnePicAdapter =
            TextListAdapter(
                R.layout.item_text,
                textDataOnePicToShowList
            )
        textListOnePicAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding?.editText?.setText(textDataOnePicList[position])
        }
        textListTwoPicAdapter =
            TextListAdapter(
                R.layout.item_text,
                textDataTwoPicToShowList
            )
        textListTwoPicAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding?.editText?.setText(textDataTwoPicList[position])
        }
        // Single selection: only the clicked index stays selected, and its tag becomes the ratio
        // sent with the next request.
        ratiosListAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in 0 until ratiosDataList.size) {
                ratiosDataList[index].selected = index == position
            }
            ratiosTag = ratiosDataList[position].imageRatioTag
            ratiosListAdapter.notifyDataSetChanged()
        }
        // Tapping the name posts event 1010 with the recommendation as JSON. This fragment's own
        // subscriber parses that as VideoTaskInfo and refills the form. Serialization errors are
        // swallowed.
        recommendListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textName -> {
                    try {
                        EventBus.getDefault()
                            .post(
                                EventCommon(
                                    1010, JsonUtil.toJson(
                                        recommendDataList[position]
                                    )
                                )
                            )
                    } catch (_: Exception) {
                    }
                }
            }
        }
        // Tapping the item opens a non-fullscreen preview that plays the recommendation
        // automatically; the item is passed as JSON and errors are swallowed.
        recommendListAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                MyPhotoSelectorUtil
                    .create(mContext)
                    .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null)
                    .setPreviewPosition(0)
                    .setFullScreenModel(false)
                    .setPreviewZoomEffect(false)
                    .setPreviewActivity(false)
                    .setAutoPlay(true)
                    .showVideoFragment(
                        null,
                        JsonUtil.toJson(recommendDataList[position]),
                        false
                    )
            } catch (_: Exception) {
            }
        }

        // Single model selection: all flags are cleared, the clicked one is set, and its tag is
        // stored in mode.
        recModelListAdapter.setOnItemClickListener { adapter, view, position ->
            for (wat in recModelListDatas) {
                wat.selected = false
            }
            recModelListDatas[position].selected = true
            mode = recModelListDatas[position].tag
            recModelListAdapter.notifyDataSetChanged()
        }
        mBinding?.recRatios?.adapter = ratiosListAdapter
        mBinding?.recRecommendList?.adapter = recommendListAdapter
        mBinding?.recTextList?.adapter = textListAdapter
        mBinding?.recTextListOnePic?.adapter = textListOnePicAdapter
        mBinding?.recTextListTwoPic?.adapter = textListTwoPicAdapter
        mBinding?.recModelList?.adapter = recModelListAdapter
        // Only afterTextChanged does work. It shows the length against 300, for example "hello"
        // gives 5/300, and does not enforce the limit itself.
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    mBinding?.textEditNum?.text = "${it.length}/300"
                }
            }
        })
        // The bundled configuration comes first, so the ratio list and fidelity slider exist
        // before the server configuration from getCreateInfo arrives.
        reSetMainConfig()
        mViewModel?.getCreateInfo()
        // checkList reschedules itself every 5 seconds for as long as it runs. It only re-fetches
        // while no create info has arrived and the recommendation list is still empty.
        mBinding?.recRecommendList?.postDelayed({
            checkList()
        }, 5000)
    }

    /**
     * Refetches only while both bean is null and no recommendations are loaded. It reposts itself
     * on the recommendation view's queue, so it runs on the main thread. The chain ends only when
     * the binding or that view is null, because the post is then skipped.
     */
    private fun checkList() {
        if (bean == null && (recommendDataList.isNullOrEmpty() || recommendDataList.size < 1))
            mViewModel?.getCreateInfo()
        mBinding?.recRecommendList?.postDelayed({
            checkList()
        }, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //重置UI和配置
    private fun reSetMainConfig() {
        // Parses the configuration bundled as a string resource into a local bean that shadows the
        // field, so the field bean is left alone. Any exception, including a parse failure, is
        // swallowed and leaves the current state unchanged.
        try {
            val bean = Gson().fromJson(
                getString(R.string.app_main_video_str),
                HomeVideoCreateBean::class.java
            )
            // Only a configuration with ratios resets the prompt, the ratio list and the fidelity.
            // An empty ratios array throws at index 0, and the catch then skips the fidelity
            // setup.
            bean.ratios?.let {
                mBinding?.editText?.setText("")
                ratiosDataList.clear()
                for (bean in it) {
                    // Each ratio string from the bundled configuration is stored with a display
                    // value from Utils.getRadio; the loop variable shadows the outer bean again.
                    ratiosDataList.add(HomeVideoCreateBean.RatioSelect(Utils.getRadio(bean), bean))
                }
                ratiosDataList[0].selected = true
                ratiosTag = ratiosDataList[0].imageRatioTag
                ratiosListAdapter.notifyDataSetChanged()
                // The slider maximum comes from the configuration. Moving below 1 resets the
                // progress to 1, and that change calls back with 1, so the label ends up as 1%.
                bean.fidelity?.let { it1 ->
                    mBinding?.seekbarFidelity?.max = it1.maxFidelity
                    mBinding?.seekbarFidelity?.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            if (progress < 1) {
                                mBinding?.tvFidelityNum?.text = "1"
                                seekBar?.progress = 1
                            } else {
                                mBinding?.tvFidelityNum?.text = "$progress%"
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    // Set after the listener is attached so the label shows 50% at once. If the
                    // maximum is below 50, SeekBar caps the progress at the maximum.
                    mBinding?.seekbarFidelity?.progress = 50
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Handles view model results by integer type. Each branch has its own try, so a bad payload
     * affects only that branch.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            2011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // After parsing, the recommendations are first filled from the text-mode list.
                    // The forced one-image click at the end of this branch then replaces them with
                    // imageVideoRecommends.
                    bean = JsonUtil.toBean(data.toString(), HomeVideoCreateBean::class.java)
                    bean?.textVideoRecommends?.let {
                        recommendDataList.clear()
                        recommendDataList.addAll(it)
                        recommendListAdapter.notifyDataSetChanged()
                    }
                    bean?.textRecommendPrompt?.let {
                        textDataList.clear()
                        textDataList.addAll(it)
                        textDataToShowList.clear()
                        for (item in textDataList) {
                            // Prompts over 15 characters are cut to a length between 10 and 14
                            // from Utils.getRandom, plus an ellipsis. For example, a 20-character
                            // prompt with a roll of 12 shows its first 12 characters and an
                            // ellipsis. The full text stays in textDataList for clicks.
                            if (item.length > 15) {
                                textDataToShowList.add(item.substring(0, Utils.getRandom(10, 14)) + "...")
                            } else {
                                textDataToShowList.add(item)
                            }
                        }
                        textListAdapter.notifyDataSetChanged()
                    }
                    bean?.imageRecommendPrompt?.let {
                        textDataOnePicList.clear()
                        textDataOnePicList.addAll(it)
                        textDataOnePicToShowList.clear()
                        for (item in textDataOnePicList) {
                            if (item.length > 15) {
                                // Same shortening rule for the one-image prompts; the full texts
                                // stay in textDataOnePicList.
                                textDataOnePicToShowList.add(item.substring(0, Utils.getRandom(10, 14)) + "...")
                            } else {
                                textDataOnePicToShowList.add(item)
                            }
                        }
                        textListOnePicAdapter.notifyDataSetChanged()
                    }
                    bean?.twoImageRecommendPrompt?.let {
                        textDataTwoPicList.clear()
                        textDataTwoPicList.addAll(it)
                        textDataTwoPicToShowList.clear()
                        for (item in textDataTwoPicList) {
                            if (item.length > 15) {
                                // Same shortening rule for the two-image prompts; the full texts
                                // stay in textDataTwoPicList.
                                textDataTwoPicToShowList.add(item.substring(0, Utils.getRandom(10, 14)) + "...")
                            } else {
                                textDataTwoPicToShowList.add(item)
                            }
                        }
                        textListTwoPicAdapter.notifyDataSetChanged()
                    }
                    // 没有可选模型时隐藏模型选择
                    if (bean?.models == null || bean?.models?.size == 0) {
                        mBinding?.layoutModelInner?.visibility = View.GONE
                    } else {
                        bean?.models?.let { models ->
                            if (models.size > 0) {
                                recModelListDatas.clear()
                                for (s in models) {
                                    recModelListDatas.add(TagSelectBean(s))
                                }
                                mBinding?.layoutModelInner?.visibility = View.VISIBLE
                                // 新用户优先选中默认模型，否则选中第一个
                                if (Config.isLogin && Config.points == 0L && !bean?.newUserDefaultModel.isNullOrBlank()) {
                                    for (item in recModelListDatas) {
                                        // If no tag equals newUserDefaultModel, every flag ends up
                                        // cleared and mode keeps its earlier value.
                                        if (item.tag == bean?.newUserDefaultModel) {
                                            item.selected = true
                                            mode = item.tag
                                        } else {
                                            item.selected = false
                                        }
                                    }
                                } else {
                                    // Otherwise the first model is selected and its tag becomes
                                    // mode.
                                    recModelListDatas.firstOrNull()?.let { list ->
                                        list.selected = true
                                        mode = list.tag
                                    }
                                }
                                recModelListAdapter.setNewData(recModelListDatas)
                            }
                        }
                    }
                    mBinding?.tvRecommend?.visibility = View.VISIBLE
                    mBinding?.recRecommendList?.visibility = View.VISIBLE
                    mBinding?.tvTextList?.visibility = View.VISIBLE
                    mBinding?.recTextList?.visibility = View.VISIBLE
                    // A missing cost becomes -1. For zero or below the label's visibility is left
                    // unchanged rather than hidden.
                    costPoints = bean?.costPoints ?: -1
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                    // Resetting to -1 forces the one-image handler past its guard even when
                    // already in that mode. Each configuration arrival, including one after a
                    // login event, therefore clears picked files and reloads the one-image lists.
                    picMode = -1
                    mBinding?.textImageOne?.callOnClick()
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            // Error result: the refresh indicators are stopped and the payload text is shown as a
            // toast.
            2012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (_: Exception) {
                }
            }

            2014 -> {
                try {
                    toast(data.toString())
                } catch (_: Exception) {
                }
            }

            // The cast is unchecked; a non-list payload throws and is only logged. Element types
            // are not checked at runtime. On success the random button becomes visible again with
            // its icon.
            2015 -> {
                try {
                    val gson = Gson()
                    LogUtils.i(data.toString())
                    // The response is the list of prompts.
                    strList = data as List<String>
                    LogUtils.i(strList.toString())
                    mBinding?.textEditRandom?.visibility = View.VISIBLE
                    val drawable = resources.getDrawable(R.mipmap.icon_pic_info_random)
                    // setCompoundDrawables draws the drawable with its own bounds, so the icon is
                    // given a 17dp square first.
                    drawable?.setBounds(0, 0, Utils.dp2px(mContext, 17f), Utils.dp2px(mContext, 17f))
                    mBinding?.textEditRandom?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.textEditRandom?.compoundDrawablePadding = Utils.dp2px(mContext, 2f)
                } catch (e: Exception) {
                    LogUtils.i(e.toString())
                }
            }

            // Stores and shows the first image path; a payload that is not a String is ignored
            // through the catch.
            202 -> {
                try {
                    imagePathFirst = data as String
                    setPicFirst(imagePathFirst)
                } catch (_: Exception) {
                }
            }

            // Stores and shows the second image path in the same way.
            203 -> {
                try {
                    imagePathSecond = data as String
                    setPicSecond(imagePathSecond)
                } catch (_: Exception) {
                }
            }

            // setPicVideo sets videoImagePath itself, and only when the path passes its checks.
            204 -> {
                try {
                    setPicVideo(data as String)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Worked example: 10,485,760 bytes is exactly 10.0 and returns false, while one more byte
     * returns true.
     */
    fun isFileGreaterThan10MB(file: File): Boolean {
        val fileSizeInBytes = file.length()
        // The size is divided as a fraction, so any file above 10 MiB is rejected.
        val fileSizeInMB = fileSizeInBytes / (1024.0 * 1024) // 1 MB = 1024 * 1024 bytes

        return fileSizeInMB > 10
    }

    override fun getLayoutId() = R.layout.fragment_video_create

    /**
     * The retriever is released in finally even when setDataSource throws, and that exception then
     * reaches setPicVideo's catch.
     */
    private fun getFirstFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(videoPath)
        val timeUs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A negative time makes the retriever pick a frame it considers representative instead of
        // seeking to a set timestamp.
        val bitmap = retriever.getFrameAtTime(-1L, MediaMetadataRetriever.OPTION_CLOSEST)
        return bitmap
        } finally {
            retriever.release()
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event == null) return
        when (event.flag) {
            EventFlag.LoginAccess -> {
                // After login the configuration is fetched again, and setView type 2011 then
                // resets the screen to one-image mode.
                mViewModel?.getCreateInfo()
            }

            // Events 1022 and 1019 only switch to the two-image or one-image tab, which clears any
            // picked files.
            1022 -> {
                try {
                    mBinding?.textImageTwo?.callOnClick()
                } catch (_: Exception) {
                }
            }

            1019 -> {
                try {
                    mBinding?.textImageOne?.callOnClick()
                } catch (_: Exception) {
                }
            }

            1018 -> {
                try {
                    // The video tab is opened before the payload check, so even a blank payload
                    // clears the slots. The refill then runs on the prompt view's queue 100 ms
                    // later.
                    mBinding?.textVideoContinue?.callOnClick()
                    if (event.str.isNullOrBlank()) return
                    val taskInfo = Gson().fromJson(event.str, VideoTaskInfo::class.java)
                    mBinding?.editText?.postDelayed({
                        // A fidelity of zero or below in the task falls back to the default of 50.
                        mBinding?.seekbarFidelity?.progress =
                            if (taskInfo.fidelity > 0) taskInfo.fidelity else 50
                        mBinding?.editText?.setText(taskInfo.prompt.toString())
                        mBinding?.editText?.setSelection(
                            mBinding?.editText?.text.toString().length
                        )
                        ratiosListAdapter.notifyDataSetChanged()
                        // Only a non-empty model tag changes the selection. If no tag matches,
                        // every model is left unselected and mode stays unchanged.
                        if (taskInfo.model != null && taskInfo.model!!.isNotEmpty()) {
                            for (wat in recModelListDatas) {
                                if (taskInfo.model == wat.tag) {
                                    wat.selected = true
                                    mode = wat.tag
                                } else {
                                    wat.selected = false
                                }
                            }
                            recModelListAdapter.notifyDataSetChanged()
                        }
                        // The player is pointed at the task video with the task cover as its
                        // fullscreen thumbnail, and the cover is also loaded into the preview
                        // slot.
                        val selectedPreviewResult = ArrayList<LocalMedia>()
                        val localMedia = LocalMedia()
                        localMedia.path = taskInfo.videoUrl
                        selectedPreviewResult.add(localMedia)
                        setupFragment(selectedPreviewResult, null, taskInfo.cover)
                        GlideUtil.loadImageContext(
                            mContext,
                            mBinding?.imageChoose3,
                            taskInfo.cover,
                            R.drawable.shape_black_round_r10
                        )
                        // For an http URL this only shows the slot controls and stores the path.
                        // Any other path goes through the local-file checks.
                        setPicVideo(taskInfo.videoUrl)
                    }, 100)
                } catch (_: Exception) {
                }
            }

            1010 -> {
                try {
                    if (event.str.isNullOrBlank()) return
                    // Does not switch tabs before parsing. Inside the posted block the mode comes
                    // from the task's image URLs, and the tab click happens before the URLs are
                    // applied, because the click clears all slots.
                    val taskInfo = Gson().fromJson(event.str, VideoTaskInfo::class.java)
                    mBinding?.editText?.post {
                        mBinding?.seekbarFidelity?.progress =
                            if (taskInfo.fidelity > 0) taskInfo.fidelity else 50
                        mBinding?.editText?.setText(taskInfo.prompt.toString())
                        mBinding?.editText?.setSelection(
                            mBinding?.editText?.text.toString().length
                        )
                        ratiosListAdapter.notifyDataSetChanged()
                        if (taskInfo.model != null && taskInfo.model!!.isNotEmpty()) {
                            for (wat in recModelListDatas) {
                                if (taskInfo.model == wat.tag) {
                                    wat.selected = true
                                    mode = wat.tag
                                } else {
                                    wat.selected = false
                                }
                            }
                            recModelListAdapter.notifyDataSetChanged()
                        }
                        // Precedence: a second image URL selects two-image mode, else a first
                        // image URL selects one-image mode, else text mode with the ratio
                        // restored.
                        if (taskInfo.twoImageUrl != null && taskInfo.twoImageUrl!!.isNotEmpty()) {
                            mBinding?.textImageTwo?.callOnClick()
                        } else if (taskInfo.oneImageUrl != null && taskInfo.oneImageUrl!!.isNotEmpty()) {
                            mBinding?.textImageOne?.callOnClick()
                        } else {
                            mBinding?.textImageNone?.callOnClick()
                            // An entry is selected when its tag equals either the task ratio or
                            // its video ratio, and the last match sets ratiosTag. For example,
                            // with tags a, b, c and a ratio of b, only b is selected. With an
                            // unknown ratio, nothing matches and a is chosen.
                            var count = 0
                            for (x in 0 until ratiosDataList.size) {
                                ratiosDataList[x].selected =
                                    ratiosDataList[x].imageRatioTag == taskInfo.ratio || ratiosDataList[x].imageRatioTag == taskInfo.videoRatio

                                if (ratiosDataList[x].selected) {
                                    count++
                                    ratiosTag = ratiosDataList[x].imageRatioTag.toString()
                                }
                            }
                            if (count <= 0 && ratiosDataList.isNotEmpty()) {
                                ratiosDataList[0].selected = true
                                ratiosTag = ratiosDataList[0].imageRatioTag.toString()
                            }
                        }
                        // A non-null but empty URL reaches the setter as "" and so clears the slot
                        // instead of filling it.
                        if (taskInfo.oneImageUrl != null) {
                            imagePathFirst = taskInfo.oneImageUrl!!
                            setPicFirst(taskInfo.oneImageUrl!!)
                        }
                        if (taskInfo.twoImageUrl != null) {
                            imagePathSecond = taskInfo.twoImageUrl!!
                            setPicSecond(taskInfo.twoImageUrl!!)
                        }
                    }
                } catch (_: Exception) {
                }
            }

            1009 -> {
                // Replaces the prompt with the event text and puts the cursor at the end; a null
                // text changes nothing.
                event.str?.let {
                    mBinding?.editText?.setText(it.toString()) //设置新的文字
                    mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
                }
            }

            1008 -> {
                // Restores the bundled ratios, fidelity and empty prompt and clears both image
                // slots, but not the video slot, before opening history.
                reSetMainConfig()
                setPicFirst("")
                setPicSecond("")
                HisoryActivity.start(mContext, 1)
            }
        }

    }

    /**
     * Returns true when the player was fullscreen, after leaving fullscreen and pausing it, so the
     * caller can consume the back press. Returns false otherwise.
     */
    fun checkCanNotBackPressed(): Boolean {
        val player = mBinding?.detailPlayer
        if (player != null && player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
            player.onVideoPause()
            return true
        }
        return false
    }

    /**
     * Only the first entry's path is played, so the list must hold at least one item. Callers pass
     * either a decoded bitmap or a cover URL, never both.
     */
    private fun setupFragment(
        selectedPreviewResult: ArrayList<LocalMedia>,
        lastBitmap: Bitmap?,
        lastCover: String?
    ) {
        mBinding?.imageChoose3?.visibility = View.VISIBLE
        mBinding?.imagePlayerTopBtn?.visibility = View.VISIBLE
        // The orientation helper is created and disabled straight away and is not kept in a field,
        // so rotating the device does not switch fullscreen.
        var orientationUtils: OrientationUtils? = OrientationUtils(activity, mBinding?.detailPlayer)
        orientationUtils?.isEnable = false
        val gsyVideoPlayer = mBinding?.detailPlayer
        gsyVideoPlayer?.run {
            isLooping = false
            setUp(
                selectedPreviewResult[0].path,
                true,
                "视频"
            )
            // Leaving fullscreen through the player's back control also pauses it, the same as
            // checkCanNotBackPressed.
            setBackFromFullScreenListener {
                onBackFullscreen()
                onVideoPause()
            }
            setThumbPlay(true)
            setShowPauseCover(true)
            fullscreenButton.visibility = View.GONE
            backButton.visibility = View.GONE
            titleTextView.visibility = View.GONE
        }
        // Each call replaces this click listener, so a tap always uses the bitmap or cover from
        // the latest setup. A tap restarts from 0, opens fullscreen and swaps in a new thumbnail
        // view.
        mBinding?.imageChoose3?.let {
            it.setOnClickListener {
                mBinding?.detailPlayer?.seekTo(0)
                mBinding?.detailPlayer?.startPlayLogic()
                mBinding?.detailPlayer?.startWindowFullscreen(mContext, true, true)
                mBinding?.detailPlayer?.fullWindowPlayer?.thumbImageViewLayout?.visibility =
                    View.VISIBLE
                mBinding?.detailPlayer?.fullWindowPlayer?.thumbImageView?.visibility = View.VISIBLE
                val imageView = ImageView(activity)
                imageView.layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                if (lastBitmap != null) {
                    Glide.with(mContext)
                        .load(lastBitmap)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .into(imageView)
                }
                // The cover is loaded after the bitmap, so if both were given the cover would be
                // what shows.
                if (lastCover != null) {
                    GlideUtil.loadImageContext(
                        mContext,
                        imageView,
                        lastCover,
                        R.drawable.bg_stroke1_r16
                    )
                }
                mBinding?.detailPlayer?.fullWindowPlayer?.thumbImageView = imageView
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
