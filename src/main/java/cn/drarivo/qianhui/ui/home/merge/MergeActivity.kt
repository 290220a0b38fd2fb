/*
 * Lets the user fill two image slots and submits both paths to the view model for a merge, while
 * showing the point cost and a before/after pair of sample covers. initParams sets up the title
 * bar and every click handler, then asks the view model for the create info. The view model
 * reports back through setView with integer type codes: picked photo paths, the parsed create
 * info, messages and a jump to history. imagePathFirst and imagePathSecond hold the state shared
 * by the slot handlers, setPic/setPic2, the create button and the event-bus handler, and a blank
 * value means the slot is empty.
 */
package cn.drarivo.qianhui.ui.home.merge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateFromOnePicYearBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.databinding.FragmentCreateFromMergeBinding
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
import org.greenrobot.eventbus.Subscribe

/**
 * Handles the merge screen, and gets its view model and binding through BaseComActivity's type
 * parameters.
 */
class MergeActivity : BaseComActivity<MergeViewModel, FragmentCreateFromMergeBinding>() {

    @JvmField
    var imagePathFirst = ""
    @JvmField
    var imagePathSecond = ""
    /**
     * Stays -1 until the create info is parsed. The cost hint is only shown for values above zero.
     */
    private var costPoints = -1
    /**
     * True while the new cover is visible and the old one is hidden. The textChange handler flips
     * it.
     */
    var isNewPic = true

    companion object {
        /**
         * Launches the screen with an explicit intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MergeActivity::class.java))
        }
    }

    /**
     * initView comes last, so the create-info request is only sent after the title bar and all
     * listeners are in place.
     */
    override fun initParams() {
        VMProviders(MergeViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("图片融合")
        setLeftListener { finish() }
        initListener()
        initView()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        mBinding?.recRefreshLayout?.apply {
            // Pull-to-refresh would reload the create info, but refresh and load-more are both
            // turned off right below.
            setOnRefreshListener { mViewModel?.getCreateInfo() }
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        mBinding?.btnCreate?.setOnClickListener {

            // A true result means the login check has taken over, so the click does nothing more.
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }

            // With both slots blank, one prompt is shown. With exactly one blank, for example
            // first set and second empty, the when falls to its else branch and a different prompt
            // asks to complete the images.
            if (imagePathFirst.isBlank() && imagePathSecond.isBlank()) {
                toast("请上传图片")
                return@setOnClickListener
            }

            when {
                imagePathFirst.isNotBlank() && imagePathSecond.isNotBlank() -> {

                    // When showDialogToExamine returns true, a consent dialog must be accepted
                    // first. Its Yes path sends the same map as the else branch. Its No path does
                    // nothing, so no request is sent.
                    if (KotlinUtils.showDialogToExamine(mContext)) {
                        DialogUtil.DialogTwoBtnPermission(
                            mContext,
                            "照片授权",
                            "请确保照片已获得\n本人授权同意",
                            object : DialogUtil.ConfirmationListener {
                                override fun confirmationYes(tag: String, position: Int) {
                                    try {
                                        // The map keys imageUrl1 and imageUrl2 take the paths as
                                        // they are when the button is clicked. post defers the
                                        // view model call to the view's message queue. If
                                        // btnCreateToast is null, the safe call skips the post and
                                        // nothing is submitted.
                                        val map: MutableMap<String, Any?> = HashMap()
                                        map.put("imageUrl1", imagePathFirst)
                                        map.put("imageUrl2", imagePathSecond)
                                        mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreateOne(map) }
                                    } catch (e: Exception) {
                                        // Ends the view model's loading state if building or
                                        // posting the request throws.
                                        mViewModel?.endLoading()
                                    }
                                }

                                override fun confirmationNo(tag: String, position: Int) {

                                }

                            })
                    } else {
                        try {
                            val map: MutableMap<String, Any?> = HashMap()
                            map.put("imageUrl1", imagePathFirst)
                            map.put("imageUrl2", imagePathSecond)
                            mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreateOne(map) }
                        } catch (e: Exception) {
                            mViewModel?.endLoading()
                        }
                    }
                }
                else -> toast("请补全图片")
            }
        }

        // An empty first slot starts the permission flow and then photo capture. A filled slot
        // opens a preview of its image instead.
        mBinding?.layoutChoosePicBg?.setOnClickListener {

            if (imagePathFirst.isBlank()) {
                XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity, allPermissions: MutableList<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(mContext,
                                "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        PermissionFragment.launch(activity, allPermissions, object :
                                            OnPermissionInterceptor {}, callback)
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {

                                    }

                                })
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // A partial grant stops here, so capture only starts once every
                            // requested permission is granted.
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // 202 is the same code that setView handles by storing the result as
                            // the first image path.
                            mViewModel.takePhotoResultType(this@MergeActivity, 202)
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            // After a permanent denial the app opens the app's permission settings
                            // page, since the system will no longer show its own request.
                            if (doNotAskAgain) {
                                toast("被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    })

            } else {

                val localMedias = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.path = imagePathFirst
                localMedias.add(media)

                // The preview choose type is used here only to preview the single selected path at index
                // 0.
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(localMedias).setPreviewPosition(0).show()
            }
        }

        // Mirrors the first slot for the second image, using code 203 and imagePathSecond.
        mBinding?.layoutChoosePicBg2?.setOnClickListener {

            if (imagePathSecond.isBlank()) {
                XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity, allPermissions: MutableList<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(mContext,
                                "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        PermissionFragment.launch(activity, allPermissions, object :
                                            OnPermissionInterceptor {}, callback)
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {

                                    }

                                })
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // 203 routes the captured path to setView's branch for the second
                            // image.
                            mViewModel.takePhotoResultType(this@MergeActivity, 203)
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

            } else {

                val localMedias = ArrayList<LocalMedia>()

                val media = LocalMedia()

                media.path = imagePathSecond
                localMedias.add(media)

                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(localMedias).setPreviewPosition(0).show()
            }
        }

        // setPic("") clears imagePathFirst and brings the empty-slot prompt back.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }

        mBinding?.imagePicDelete2?.setOnClickListener {
            setPic2("")
        }

        // Switches between the new and old cover. INVISIBLE keeps both images' layout space, so
        // the area does not jump when toggling.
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
     * For a non-empty path, the image is loaded into imageChoose with a rounded placeholder and
     * the delete button is shown. This branch does not store the path, so callers assign
     * imagePathFirst before calling it. An empty path resets the field and restores the prompt.
     */
    private fun setPic(picPath: String) {
        //选择图片文件
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageChoose,
                picPath,
                R.drawable.shape_black_round_r10
            )

            //选择图片
            mBinding?.imagePicToast?.visibility = View.GONE
            mBinding?.tvPicToast?.visibility = View.GONE
            mBinding?.imageChoose?.visibility = View.VISIBLE
            mBinding?.imagePicDelete?.visibility = View.VISIBLE
        } else {

            imagePathFirst = ""

            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }

    }

    /**
     * Same contract as setPic, for the second slot's views and imagePathSecond.
     */
    private fun setPic2(picPath: String) {

        //选择图片文件
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageChoose2,
                picPath,
                R.drawable.shape_black_round_r10
            )

            //选择图片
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

        mViewModel?.getCreateInfo()

    }

    /**
     * Receives results from the view model by type code, and unknown codes are ignored. Each
     * branch catches its own exceptions, so a bad payload cannot crash the screen.
     */
    override fun setView(type: Int, data: Any) {

        when (type) {

            202 -> {
                try {
                    // If data is not a String, the cast throws before the assignment, so both the
                    // field and the slot stay as they were.
                    imagePathFirst = data as String
                    setPic(imagePathFirst)
                } catch (e: Exception) {
                }
            }
            203 -> {
                try {
                    imagePathSecond = data as String
                    setPic2(imagePathSecond)
                } catch (e: Exception) {
                }
            }
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()

                    mBinding?.layoutContent?.visibility = View.VISIBLE

                    // Parses the create info from data's string form. A null bean or null
                    // costPoints leaves costPoints at -1.
                    val fromOnePicYearBean = JsonUtil.toBean(
                        data.toString(),
                        CreateFromOnePicYearBean::class.java
                    )

                    costPoints = fromOnePicYearBean?.costPoints ?: -1
                    // For example, costPoints 20 shows the hint with 20 in it. Zero or -1 leaves
                    // the hint's visibility unchanged rather than hiding it.
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }

                    // Both covers are loaded, and which one is visible is decided only by the
                    // textChange toggle.
                    GlideUtil.loadImageContext(
                        mContext,
                        mBinding?.imageNewCover,
                        fromOnePicYearBean.cover,
                        R.drawable.shape_black_round_r10
                    )

                    GlideUtil.loadImageContext(
                        mContext,
                        mBinding?.imageOldCover,
                        fromOnePicYearBean.oldCover,
                        R.drawable.shape_black_round_r10
                    )

                } catch (e: Exception) {
                    // Any parse or binding failure in this branch shows a data-error toast.
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Stops any refresh or load-more animation, then shows the message carried in data.
            1012 -> {
                try {

                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()

                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
            1013 -> {
                try {
                    // Opens the history screen with argument 0.
                    HisoryActivity.start(mContext, 0)
                } catch (e: Exception) {
                }
            }
            1014 -> {
                try {
                    // Shows data's string form as a toast.
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Event-bus handler that refills both slots from a task when the event's flag is 1015. Other
     * flags and null events are ignored.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event != null && event.flag == 1015) {

            // event.str must be JSON for PicTaskInfo, and this Gson call sits outside any try
            // block.
            val info: PicTaskInfo = Gson().fromJson(event.str, PicTaskInfo::class.java)

            // Posting to btnCreate runs the field and view updates on the UI thread, whatever
            // thread delivered the event.
            mBinding?.btnCreate?.post {

                // A null URL leaves that slot as it was, so one event can replace just one image.
                info.inImageUrl?.let {
                    imagePathFirst = it
                    setPic(it)
                }

                info.modeUrl?.let {
                    imagePathSecond = it
                    setPic2(it)
                }
            }
        }
    }

    /**
     * Only calls the base class, and adds no behavior on resume.
     */
    override fun onResume() {
        super.onResume()

    }

    /**
     * Supplies the layout that the base class binds into FragmentCreateFromMergeBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_create_from_merge
    }

}
