/*
 * Lets the user fill two image slots by taking photos, then submits both image URLs to the view
 * model, while also showing the creation's point cost and before/after cover images. Each slot's
 * state lives in imagePathFirst or imagePathSecond: the pickers, setView, the EventBus handler and
 * the delete buttons write it, and setPic or setPic2 mirror it into the views. The view model
 * reports back through setView with integer codes: 202/203 carry image paths, 1011 carries
 * creation info as JSON, and the rest carry errors, navigation or messages. Event flag 1015
 * refills both slots at once.
 */
package cn.drarivo.qianhui.ui.home.twoPic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateFromOnePicYearBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.databinding.FragmentCreateFromTwoPicBinding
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

class CreateFromTwoPicActivity : BaseComActivity<CreateFromTwoPicViewModel,FragmentCreateFromTwoPicBinding>() {
    companion object {
        /**
         * Puts the banner text into the intent as the "banner" extra, which initParams reads into
         * bannerType.
         */
        fun start(context: Context, banner: String) {
            val intent = Intent(context, CreateFromTwoPicActivity::class.java)
            intent.putExtra("banner", banner)
            context.startActivity(intent)
        }
    }

    /**
     * Path or URL of the first image. A blank value means the slot is empty, and the submit button
     * checks it that way.
     */
    var imagePathFirst = ""

    var imagePathSecond = ""

    /**
     * A value of -1 means no cost was parsed yet. Only a value above zero makes the cost label
     * visible.
     */
    private var costPoints: Int = -1

    /**
     * True while the new cover is shown. The "查看原图" toggle flips it to show the old cover instead.
     */
    var isNewPic = true

    /**
     * initParams always overwrites this default with the intent extra.
     */
    var bannerType = "CLOTHING_IMAGE"

    override fun initParams() {
        // Must run before initListener and initView, because both call mViewModel.
        VMProviders(CreateFromTwoPicViewModel::class.java)
        // Calling toString on a nullable extra turns a missing extra into the text "null", not
        // this default.
        bannerType = intent?.getStringExtra("banner").toString()
        setTopViewVisible(0)
        setTitleVisible(0)
        // A title is set only for the CLOTHING_IMAGE banner; other banners keep whatever title the
        // base class shows.
        if (bannerType == "CLOTHING_IMAGE") {
            setTitle("换衣试穿")
        }
        setLeftListener {
            finish()
        }

        //初始化监听
        initListener()
        //获取创作信息
        initView()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        // A refresh fetches creation info again, but pull-to-refresh and load-more are turned off
        // right after. setView still calls finishRefresh and finishLoadMore on this layout.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo(bannerType)
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        //提交按钮
        mBinding?.btnCreate?.setOnClickListener { view ->
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }

            // Both blank gives "请上传图片"; exactly one blank gives "请补全图片". Submission needs both
            // paths set.
            if (imagePathFirst.isBlank() && imagePathSecond.isBlank()) {
                toast("请上传图片")
                return@setOnClickListener
            }

            if (imagePathFirst.isBlank() || imagePathSecond.isBlank()) {
                toast("请补全图片")
                return@setOnClickListener
            } else {
                // When this check is true, the user must confirm in a dialog that the photos are
                // authorized, and only "yes" submits. Otherwise the same map is submitted at once.
                if (KotlinUtils.showDialogToExamine(mContext)) {
                    DialogUtil.DialogTwoBtnPermission(
                        mContext, "照片授权", "请确保照片已获得\n本人授权同意", object :
                            DialogUtil.ConfirmationListener {
                            override fun confirmationYes(tag: String, position: Int) {
                                try {
                                    // The view model receives the first image as imageUrl and the
                                    // second as twoImageUrl.
                                    val map: HashMap<String, Any?> = HashMap()
                                    map["imageUrl"] = imagePathFirst
                                    map["twoImageUrl"] = imagePathSecond
                                    // The upload call is posted through a view, so it runs later
                                    // on the UI thread. Because of that, the try block covers only
                                    // building the map and posting, not preUploadCreateOne itself.
                                    mBinding?.btnCreateToast?.post {
                                        mViewModel?.preUploadCreateOne(map, bannerType)
                                    }
                                } catch (e: Exception) {
                                    // Calls endLoading so that a failure while preparing the
                                    // request ends the loading state.
                                    mViewModel?.endLoading()
                                }
                            }

                            override fun confirmationNo(tag: String, position: Int) {

                            }
                        })
                } else {
                    // This path runs when no authorization dialog is required; it builds and posts
                    // the same request directly.
                    try {
                        val map: HashMap<String, Any?> = HashMap()
                        map["imageUrl"] = imagePathFirst
                        map["twoImageUrl"] = imagePathSecond
                        mBinding?.btnCreateToast?.post {
                            mViewModel?.preUploadCreateOne(map, bannerType)
                        }
                    } catch (e: Exception) {
                        mViewModel?.endLoading()
                    }
                }
            }


        }

        // An empty first slot starts the permission and camera flow; a filled slot opens a preview
        // of the current image instead.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            //没有图片时拍照选择，有图片时预览
            if (imagePathFirst.isBlank()) {
                // Camera and all-files storage access are requested together, so onGranted
                // continues only when both are granted.
                XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        // Replaces the default request so that an explanation dialog appears
                        // before the system prompt. Only "yes" launches the real request. "No"
                        // never calls the callback, so the user simply stays on the screen.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: List<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
                                "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {}, callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {
                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {

                        // A partial grant, for example camera granted but storage refused, shows a
                        // toast and does not open the camera.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (!all) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // The code 202 matches the setView branch that stores a path into the
                            // first slot.
                            mViewModel!!.takePhotoResultType(this@CreateFromTwoPicActivity, 202)
                        }

                        // When never is true, the user is sent to the app's permission settings,
                        // because the system will no longer show the prompt.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                toast("被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    })
            } else {
                // Wraps the single current path in a one-item LocalMedia list and previews it at
                // index 0.
                val picList: ArrayList<LocalMedia> = ArrayList()
                val media = LocalMedia()
                media.setPath(imagePathFirst)
                picList.add(media)
                PhotoSelectorUtil.create(mContext).setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(picList)
                    .setPreviewPosition(0)
                    .show()
            }
        }
        // Mirrors the first slot's flow for the second slot, using imagePathSecond, setPic2-bound
        // views and code 203.
        mBinding?.layoutChoosePicBg2?.setOnClickListener {
            //没有图片时拍照选择，有图片时预览
            if (imagePathSecond.isBlank()) {
                XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: List<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
                                "${getString(R.string.app_name)}即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {}, callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {
                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (!all) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // The code 203 matches the setView branch that fills the second slot.
                            mViewModel!!.takePhotoResultType(this@CreateFromTwoPicActivity, 203)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                toast("被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    })
            } else {
                val picList: ArrayList<LocalMedia> = ArrayList()
                val media = LocalMedia()
                media.setPath(imagePathSecond)
                picList.add(media)
                PhotoSelectorUtil.create(mContext).setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(picList)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        // Deleting goes through setPic with an empty string, which clears both the stored path and
        // the views.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
        mBinding?.imagePicDelete2?.setOnClickListener {
            setPic2("")
        }
        // Switches between the new and old cover. INVISIBLE keeps both covers' space in the
        // layout, so the layout does not shift when toggling.
        mBinding?.textChange?.setOnClickListener {
            if (isNewPic) {
                isNewPic = false
                mBinding?.textChange?.setText("返回")
                mBinding?.imageNewCover?.setVisibility(View.INVISIBLE)
                mBinding?.imageOldCover?.setVisibility(View.VISIBLE)
            } else {
                isNewPic = true
                mBinding?.textChange?.setText("查看原图")
                mBinding?.imageNewCover?.setVisibility(View.VISIBLE)
                mBinding?.imageOldCover?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * A non-empty path loads the image and hides the upload prompt. An empty path clears
     * imagePathFirst and restores the prompt. This method never stores a non-empty path, so
     * callers must assign imagePathFirst first.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(
                mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10
            )
            mBinding?.imagePicToast?.setVisibility(View.GONE)
            mBinding?.tvPicToast?.setVisibility(View.GONE)
            mBinding?.imageChoose?.setVisibility(View.VISIBLE)
            mBinding?.imagePicDelete?.setVisibility(View.VISIBLE)
        } else {
            imagePathFirst = ""
            mBinding?.imagePicToast?.setVisibility(View.VISIBLE)
            mBinding?.tvPicToast?.setVisibility(View.VISIBLE)
            mBinding?.imageChoose?.setVisibility(View.GONE)
            mBinding?.imagePicDelete?.setVisibility(View.GONE)
        }
    }

    /**
     * Same contract as setPic, but for the second slot. An empty path clears imagePathSecond.
     */
    private fun setPic2(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(
                mContext, mBinding?.imageChoose2, picPath, R.drawable.shape_black_round_r10
            )
            mBinding?.imagePicToast2?.setVisibility(View.GONE)
            mBinding?.tvPicToast2?.setVisibility(View.GONE)
            mBinding?.imageChoose2?.setVisibility(View.VISIBLE)
            mBinding?.imagePicDelete2?.setVisibility(View.VISIBLE)
        } else {
            imagePathSecond = ""
            mBinding?.imagePicToast2?.setVisibility(View.VISIBLE)
            mBinding?.tvPicToast2?.setVisibility(View.VISIBLE)
            mBinding?.imageChoose2?.setVisibility(View.GONE)
            mBinding?.imagePicDelete2?.setVisibility(View.GONE)
        }
    }

    private fun initView() {
        // The creation info comes back through setView with code 1011, or code 1012 on failure.
        mViewModel?.getCreateInfo(bannerType)
    }

    /**
     * Dispatches view-model results by code. Any exception in a branch is caught, so a wrong data
     * type fails without a message in most branches.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            202 -> try {
                // If data is not a String, the cast throws and the empty catch leaves the slot
                // unchanged.
                imagePathFirst = data as String
                setPic(imagePathFirst)
            } catch (e: Exception) {
            }

            203 -> try {
                imagePathSecond = data as String
                setPic2(imagePathSecond)
            } catch (e: Exception) {
            }

            // Parses the creation info. For example, costPoints 20 sets the label to "本次消耗20积分"
            // and shows it, while 0 or a missing value leaves the label as the layout defines it.
            // The cover URLs fill both cover images, and any exception shows "数据错误".
            1011 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
               mBinding?.layoutContent?.visibility = View.VISIBLE
                val bean = JsonUtil.toBean(data.toString(), CreateFromOnePicYearBean::class.java)
                // A missing bean or field falls back to -1, which keeps the cost label hidden.
                costPoints = bean?.costPoints ?: -1
                if (costPoints > 0) {
                  mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                  mBinding?.btnCreateToast?.visibility = View.VISIBLE
                }
               GlideUtil.loadImageContext(
                  mContext,
                  mBinding?.imageNewCover,
                  bean.newCover,
                  R.drawable.shape_black_round_r10
               )
                GlideUtil.loadImageContext(
                  mContext,
                  mBinding?.imageOldCover,
                  bean.oldCover,
                  R.drawable.shape_black_round_r10
               )
            } catch (e: java.lang.Exception) {
                ToastUtils.showToast(mContext, "数据错误")
            }

            // Stops the refresh indicators and shows the returned message as a toast.
            1012 -> try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                toast(data.toString())
            } catch (e: Exception) {
            }

            1013 -> try {
                // Opens the history screen with argument 0.
                HisoryActivity.start(mContext, 0)
            } catch (e: Exception) {
            }

            1014 -> try {
                toast(data.toString())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * EventBus handler: only events with flag 1015 are handled. Their str is parsed as a
     * PicTaskInfo.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event != null && event.flag == 1015) {
            val userJson = Gson().fromJson(event.str, PicTaskInfo::class.java)
            // The slot updates are posted through a view so they run on the UI thread. A null
            // inImageUrl or modeUrl leaves that slot as it was, while a non-null value replaces
            // and displays it.
            mBinding?.btnCreate?.post {
                if (userJson.inImageUrl!=null){
                    imagePathFirst = userJson.inImageUrl
                    setPic(imagePathFirst)
                }
                if (userJson.modeUrl!=null){
                    imagePathSecond = userJson.modeUrl
                    setPic2(imagePathSecond)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        // Provides the layout that the base class uses to create mBinding.
        return R.layout.fragment_create_from_two_pic
    }
}
