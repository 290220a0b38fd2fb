/*
 * Runs a line-art screen that takes one picture for line extraction, or a main picture plus a
 * reference picture for line colouring, and hands them to the view model as a map of image paths
 * and a mode tag. Picture slots are filled through a camera/storage permission flow, whose paths
 * come back through setView codes 202 and 203, or from an EventBus event carrying a saved task.
 * The create button reads only the fields imagePath, imagePathSecond and pickTag, so any code that
 * changes a slot must also update its field. Cost and sample covers arrive in setView code 1011
 * after initView asks for them, and a drawing board can replace the main picture with a PNG saved
 * in the cache directory.
 */
package cn.drarivo.qianhui.ui.home.line

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.base.BannerRouter
import cn.drarivo.qianhui.bean.CreateFromOnePicYearBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.PickerSelectBean
import cn.drarivo.qianhui.databinding.FragmentCreateFromLinePicBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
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
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

/**
 * Results passed to setView are dispatched by integer code, and EventBus events arrive in
 * onEventMain; both end up writing the same slot fields that the create button later reads.
 */
class CreateLinePicActivity :
    BaseComActivity<CreateLinePicViewModel, FragmentCreateFromLinePicBinding>() {
    companion object {

        /**
         * Starts the screen with a plain intent and no extras, so it opens in extraction mode with
         * both picture slots empty.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateLinePicActivity::class.java))
        }

    }

    override fun onResume() {
        isAlive = true
        super.onResume()
    }

    override fun onPause() {
        isAlive = false
        super.onPause()
    }

    /**
     * True only between onResume and onPause, that is, while this screen is in the foreground.
     */
    private var isAlive = false

    override fun getLayoutId() = R.layout.fragment_create_from_line_pic

    /**
     * Assigned in initParams before the grid gets its adapter, so the item click handler can rely
     * on it being set.
     */
    private lateinit var recPickListAdapter: OnePicListAdapter

    /**
     * The two mode options shown in the picker grid; the selected flags keep exactly one entry
     * chosen, and each entry's tag becomes pickTag ("1" extraction, "2" colouring).
     */
    private var pickerDatas: ArrayList<PickerSelectBean> = ArrayList()

    /**
     * Main picture sent as imageUrl; it can be a remote http URL from a task event, a path from
     * the photo flow, or the cache PNG written by saveBitmap. Empty means no picture, and the
     * create button refuses to continue.
     */
    var imagePath = ""

    /**
     * Reference picture, sent as referImageUrl only when pickTag is "2"; it stays stored even
     * after switching back to mode "1".
     */
    var imagePathSecond = ""

    /**
     * Points cost taken from the create info; stays -1 until that info arrives or when it is
     * missing, and only a value above 0 shows the cost label.
     */
    private var costPoints = -1

    /**
     * Current mode tag, kept in step with whichever pickerDatas entry is selected; it starts at
     * "1" to match the first option being preselected.
     */
    var pickTag = "";

    /**
     * True while the new sample cover is showing, false while the original cover is showing;
     * textChange flips it.
     */
    var isNewPic = true

    /**
     * The options and pickTag are set up before initListener and initView run, and the grid
     * adapter is attached last, once pickerDatas is filled.
     */
    override fun initParams() {
        VMProviders(CreateLinePicViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        mBinding?.layoutPicker?.visibility = View.GONE
        setTitle("线稿工具")
        mBinding?.layoutPicker?.visibility = View.VISIBLE
        mBinding?.tvPick?.text = "模式"
        // Clearing first keeps the list at exactly two options if this setup runs again; the first
        // option starts selected, matching pickTag "1".
        pickerDatas.clear()
        pickerDatas.add(PickerSelectBean("线稿提取", true, "1"))
        pickerDatas.add(PickerSelectBean("线稿上色", false, "2"))
        pickTag = "1"
        setLeftListener {
            finish()
        }

        initListener()
        initView()



        // A two-column grid places the two mode options side by side in one row.
        mBinding?.recPick?.layoutManager = GridLayoutManager(mContext, 2)
        recPickListAdapter = OnePicListAdapter(R.layout.item_text_gender_big, pickerDatas)
        // Single selection: tapping the option that is already selected does nothing. Tapping
        // position 1 from the start sets the flags to [false, true], pickTag to "2" and shows the
        // second picture slot; tapping position 0 later hides that slot again.
        recPickListAdapter.setOnItemClickListener { adapter, view, position ->
            if (pickerDatas[position].selected) return@setOnItemClickListener
            (0 until pickerDatas.size).forEach { i ->
                pickerDatas[i].selected = (i == position)
            }
            pickTag = pickerDatas[position].tag
            recPickListAdapter.notifyDataSetChanged()
            if (pickTag == "2") {
                mBinding?.layoutSecondPic?.visibility = View.VISIBLE
            } else {
                mBinding?.layoutSecondPic?.visibility = View.GONE
            }
        }
        mBinding?.recPick?.adapter = recPickListAdapter


    }

    /**
     * While the overlay is open, back only closes it and restores the title; a second back press
     * then leaves the screen.
     */
    override fun onBackPressed() {
        if (mBinding?.layoutDialogPartSet?.visibility == View.VISIBLE) {
            mBinding?.layoutDialogPartSet?.visibility = View.GONE
            setTitleVisible(View.VISIBLE)
        } else {
            super.onBackPressed()
        }

    }
    /**
     * Writes the drawing board's result bitmap as a PNG under a fixed name, so each save
     * overwrites the previous one. The write runs on the IO dispatcher; a failed write is only
     * printed, and the UI still switches to the board result while imagePath points at the file.
     */
    private fun saveBitmap(){
        //把画板的结果图存到缓存目录，file是个png
        val file = File(cacheDir, "tempImage.png")
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    FileOutputStream(file).use { fos ->
                        mBinding?.drawBoardView?.resultBitmap?.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            fos
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs after the IO block has finished, so the file is complete before imagePath is
            // pointed at it; from then on imagePath is a local path and no longer starts with
            // "http".
            runOnUiThread {
                //记录保存的文件路径，并更新显示的图片
                imagePath = file.path
                mBinding?.imageChoose?.setImageBitmap(mBinding?.drawBoardView?.resultBitmap)
                mBinding?.imagePicToast?.visibility = View.GONE
                mBinding?.tvPicToast?.visibility = View.GONE
                mBinding?.imageChoose?.visibility = View.VISIBLE
                mBinding?.imagePicDelete?.visibility = View.VISIBLE
                mBinding?.layoutDialogPartSet?.visibility = View.GONE
                setTitleVisible(View.VISIBLE)
            }
        }
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate, mBinding?.btnCommitPic)
        mBinding?.btnCommitPic?.setOnClickListener {
            //画板上有涂抹时才保存
            if (mBinding?.drawBoardView?.drawList?.size ?: 0 > 0) {
                saveBitmap()
            } else {
                //否则如果是网络原图，则延用原图
                if (imagePath.startsWith("http")) {
                    //使用原图像，但是相当于替换原图像
                    saveBitmap()
                } else {
                    toast("对图片涂抹后才能保存")
                }


            }
        }
        // The back arrow inside the overlay closes it the same way the system back button does.
        mBinding?.imageBack?.setOnClickListener {
            mBinding?.layoutDialogPartSet?.visibility = View.GONE
            setTitleVisible(View.VISIBLE)
        }
        // An empty click listener makes the overlay consume taps, so they do not reach the views
        // underneath it.
        mBinding?.layoutDialogPartSet?.setOnClickListener {

        }
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        // Pull-to-refresh and load-more gestures are switched off, so this refresh listener is not
        // triggered by the user pulling; setView still finishes any refresh state when results
        // arrive.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        // Create flow: the login check may stop here, and a blank main picture stops with a toast.
        // After that, either a consent dialog is shown first (when showDialogToExamine returns
        // true) or the request is sent directly; both branches build the same map.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            if (this@CreateLinePicActivity.imagePath.isBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }

            if (KotlinUtils.showDialogToExamine(this@CreateLinePicActivity.mContext)) {
                DialogUtil.DialogTwoBtnPermission(this.mContext,
                    "照片授权",
                    "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String?, position: Int) {
                            try {
                                // Example: in mode "2" with paths A and B the map is imageUrl=A,
                                // referImageUrl=B, type="2"; in mode "1" referImageUrl is left out
                                // even if a second path is stored.
                                val stringObjectMap = HashMap<String, Any?>()
                                stringObjectMap["imageUrl"] = this@CreateLinePicActivity.imagePath
                                if (pickTag == "2") {
                                    stringObjectMap["referImageUrl"] =
                                        this@CreateLinePicActivity.imagePathSecond
                                }
                                stringObjectMap["type"] = pickTag

                                // The upload call is queued on the button's message queue, so it
                                // runs after this dialog callback returns; the catch below
                                // therefore covers only building the map and posting, not the
                                // upload itself.
                                this@CreateLinePicActivity.mBinding?.btnCreateToast?.post {
                                    this@CreateLinePicActivity.mViewModel?.preUploadCreateOne(
                                        stringObjectMap
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(tag: String?, position: Int) {}
                    })
                return@setOnClickListener
            } else {
                try {
                    val stringObjectMap = HashMap<String, Any?>()
                    stringObjectMap["imageUrl"] = this@CreateLinePicActivity.imagePath
                    if (pickTag == "2") {
                        stringObjectMap["referImageUrl"] = this@CreateLinePicActivity.imagePathSecond
                    }
                    stringObjectMap["type"] = pickTag

                    this@CreateLinePicActivity.mBinding?.btnCreateToast?.post {
                        this@CreateLinePicActivity.mViewModel?.preUploadCreateOne(
                            stringObjectMap
                        )
                    }
                } catch (e: java.lang.Exception) {
                    mViewModel?.endLoading()
                }
            }

        }
        // Main slot tap: with a picture present it opens a full-screen preview of that single
        // item; otherwise it starts the permission flow that leads to taking a photo.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            try {
                if (imagePath.isNotBlank()) {
                    val selectionData = arrayListOf<LocalMedia>().apply {
                        add(LocalMedia().apply {
                            path = imagePath
                        })
                    }
                    PhotoSelectorUtil.create(mContext)
                        .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                        .setSelectionData(selectionData)
                        .setPreviewPosition(0)
                        .show()
                } else {
                    // Camera and all-files storage access are requested together, and the callback
                    // below treats them as a pair.
                    XXPermissions.with(this@CreateLinePicActivity)
                        .permission("android.permission.CAMERA")
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .interceptor(object : OnPermissionInterceptor {
                            // The interceptor shows an explanation dialog before any system prompt
                            // appears; only confirming it launches the real request, passing the
                            // original callback on. Declining does nothing, so the callback is
                            // never called and the slot stays empty.
                            override fun launchPermissionRequest(
                                activity: Activity,
                                allPermissions: MutableList<String>,
                                callback: OnPermissionCallback?
                            ) {
                                DialogUtil.DialogTwoBtnPermission(
                                    mContext,
                                    "权限获取",
                                    "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                    object : DialogUtil.ConfirmationListener {
                                        override fun confirmationYes(tag: String?, position: Int) {
                                            PermissionFragment.launch(activity,
                                                allPermissions,
                                                object : OnPermissionInterceptor {
                                                },
                                                callback)
                                        }

                                        override fun confirmationNo(tag: String?, position: Int) {}
                                    })
                            }
                        }).request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                // A partial grant counts as failure here: the user is told and no
                                // photo is taken.
                                if (!allGranted) {
                                    toast("获取部分权限成功，但部分权限未正常授予")
                                    return
                                }

                                // Only when every requested permission has been granted is the
                                // view model asked to take a photo for the main slot.
                                mViewModel.takePhoto(this@CreateLinePicActivity)
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                // When the user has chosen not to be asked again, the app's
                                // permission settings page is opened with the denied permissions,
                                // since no further prompt can be shown.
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
            } catch (e: Exception) {

            }


        }
        // The second slot mirrors the main slot's preview-or-permission flow, but without the
        // surrounding try/catch.
        mBinding?.layoutChoosePicBg2?.setOnClickListener {
            if (imagePathSecond.isNotBlank()) {
                val selectionData = arrayListOf<LocalMedia>().apply {
                    add(LocalMedia().apply {
                        path = imagePathSecond
                    })
                }
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selectionData)
                    .setPreviewPosition(0)
                    .show()
            } else {
                XXPermissions.with(this@CreateLinePicActivity)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
                                "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String?, position: Int) {
                                        PermissionFragment.launch(activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {
                                            },
                                            callback)
                                    }

                                    override fun confirmationNo(tag: String?, position: Int) {}
                                })
                        }
                    }).request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }

                            // The number passed here is the same code the setView branch uses to
                            // store imagePathSecond and fill the second slot.
                            mViewModel.takePhotoResultType(
                                this@CreateLinePicActivity,
                                203
                            )

                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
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
        }
        mBinding?.imagePicDelete?.setOnClickListener {

            // Passing an empty path makes setPic clear imagePath and the view model's path, and
            // show the empty prompt again.
            setPic("")

        }
        mBinding?.imagePicDelete2?.setOnClickListener {

            // Clears imagePathSecond and restores the second slot's prompt; unlike setPic, the
            // view model is not touched.
            setPic2("")

        }
        // Switches between the new sample cover and the original one; INVISIBLE rather than GONE
        // keeps both images' space reserved, so the layout does not shift.
        mBinding?.textChange?.setOnClickListener {
            if (isNewPic) {
                isNewPic = false
                mBinding?.textChange?.text = "返回"
                mBinding?.imageNewCover?.visibility = View.INVISIBLE
                mBinding?.imageOldCover?.visibility = View.VISIBLE
            } else {
                isNewPic = true
                mBinding?.textChange?.text = "查看原图"
                mBinding?.imageNewCover?.visibility = View.VISIBLE
                mBinding?.imageOldCover?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Applies an aspect ratio to the drawing board through a cloned ConstraintSet; any value
     * without a colon falls back to "1:1", so "16:9" is kept as it is while "1.5" becomes "1:1".
     */
    private fun setDrawBoardViewRatio(ratio: String) {
        try {
            var ratio = ratio
            if (!ratio.contains(":")) {
                ratio = "1:1"
            }
            val setDraw = ConstraintSet()
            // Fails with an exception if the board is not inside a ConstraintLayout or the binding
            // is null; the catch below absorbs that.
            val layoutParams = mBinding?.drawBoardView?.layoutParams as ConstraintLayout.LayoutParams
            // Skips rebuilding the constraints when the board already has the requested ratio.
            if (ratio != layoutParams.dimensionRatio) {
                setDraw.clone(mBinding?.layoutDrawBoardView)
                mBinding?.drawBoardView?.let { drawView ->
                    setDraw.constrainPercentWidth(drawView.id, 0f)
                    setDraw.constrainPercentHeight(drawView.id, 0f)
                    setDraw.setDimensionRatio(drawView.id, ratio)
                }
                setDraw.applyTo(mBinding?.layoutDrawBoardView)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only updates the views for a non-empty path, so callers assign imagePath before calling it.
     * An empty path or a null context both reset the slot, clearing imagePath and the view model's
     * path.
     */
    private fun setPic(picPath: String) {
        if (mContext != null && picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext,
                mBinding?.imageChoose,
                picPath,
                R.drawable.shape_black_round_r10)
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
     * Same visible behaviour as setPic but for the reference slot; it does not check the context,
     * and on clearing it resets only imagePathSecond.
     */
    private fun setPic2(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext,
                mBinding?.imageChoose2,
                picPath,
                R.drawable.shape_black_round_r10)
            mBinding?.imagePicToast2?.visibility = View.GONE
            mBinding?.tvPicToast2?.visibility = View.GONE
            mBinding?.imageChoose2?.visibility = View.VISIBLE
            mBinding?.imagePicDelete2?.visibility = View.VISIBLE

        } else {
            imagePathSecond = ""
            mBinding?.imagePicToast2?.visibility = View.VISIBLE
            mBinding?.tvPicToast2?.visibility = View.VISIBLE
            mBinding?.imageChoose2?.visibility = View.GONE
            mBinding?.imagePicDelete2?.visibility = View.GONE
        }
    }

    private fun initView() {
        // Requests the create info once at startup; because pull gestures are disabled, this is
        // the only place in this file where the request starts by itself.
        mViewModel?.getCreateInfo()
        mBinding?.tvPic1?.text = ""

    }

    /**
     * Dispatches view-model results by code. For 202 and 203, a payload that is not a String
     * throws a ClassCastException, which is swallowed, leaving the field and slot unchanged.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            202 -> {
                try {
                    imagePath = data as String
                    setPic(imagePath)
                } catch (e: java.lang.Exception) {
                }
            }
            203 -> {
                try {
                    imagePathSecond = data as String
                    setPic2(imagePathSecond)
                } catch (e: java.lang.Exception) {
                }
            }


            1011 -> {
                try {
                    // The refresh state is closed and the content shown before parsing, so they
                    // stay that way even if parsing fails and the "数据错误" toast appears.
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    val bean = JsonUtil.toBean(data.toString(), CreateFromOnePicYearBean::class.java)
                    costPoints = bean?.costPoints ?: -1
                    // Example: a costPoints of 30 shows "本次消耗30积分"; a value of 0, a missing value
                    // or a null bean (which gives -1) leaves the label as it was.
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗" + costPoints + "积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                    GlideUtil.loadImageContext(mContext,
                        mBinding?.imageNewCover,
                        bean.newCover,
                        R.drawable.shape_black_round_r10)
                    GlideUtil.loadImageContext(mContext,
                        mBinding?.imageOldCover,
                        bean.oldCover,
                        R.drawable.shape_black_round_r10)
                } catch (e: java.lang.Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    // The payload is shown to the user as a message after any refresh state is
                    // closed.
                    toast(data.toString())
                } catch (e: java.lang.Exception) {
                }
            }
            1013 -> {
                try {
                    // Opens the history screen, passing 0 as its second argument.
                    HisoryActivity.start(mContext, 0)
                } catch (e: java.lang.Exception) {
                }
            }
            1014 -> {
                try {
                    // The payload is shown to the user as a message; nothing else changes.
                    toast(data.toString())
                } catch (e: java.lang.Exception) {
                }
            }

            else -> {

            }
        }
    }
    /**
     * EventBus subscriber with no thread mode given, so it runs on the posting thread; for that
     * reason the view updates below are posted to btnCreate, which runs them on the UI thread.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event == null) return
        when (event.flag) {
            1015 -> {
                val gs: PicTaskInfo =
                    Gson().fromJson(event.str, PicTaskInfo::class.java)
                mBinding?.btnCreate?.post {
                    // Each slot is filled only when its URL is present; a null field leaves the
                    // existing picture and path in place.
                    gs.inImageUrl?.let {
                        imagePath = it
                        setPic(it)
                    }
                    gs.modeUrl?.let {
                        imagePathSecond = it
                        setPic2(it)
                    }

                }

                // Switches the mode only for task modes listed in BannerRouter.bannerType, and
                // only when the grid already has child views and more than one option exists. This
                // check runs right away, not inside the posted block above.
                if (BannerRouter.bannerType.contains(gs.imageTaskMode)) {
                    if (mBinding?.recPick?.childCount == 0 || pickerDatas.size <= 1) {

                    } else {
                        when (gs.imageTaskMode) {
                            //线稿提取
                            "EXTRACT_LINE" -> {
                                // Calls the item view's click handler so the mode switch goes
                                // through the same path as a user tap on that option.
                                mBinding?.recPick?.get(0)?.callOnClick()
                            }
                            //线稿上色
                            "LINE_COLOR" -> {
                                mBinding?.recPick?.get(1)?.callOnClick()
                            }
                        }
                    }
                }

            }
        }
    }
}
