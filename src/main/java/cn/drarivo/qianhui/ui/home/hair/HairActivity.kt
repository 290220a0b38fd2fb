/*
 * Hair-colour try-on screen: the user picks a photo and a colour swatch, then sends both to
 * HairViewModel to start a job. initParams wires the click handlers, and initView builds the
 * colour grid and asks the view model for the creation info. Results come back through setView as
 * integer type codes: 1011 brings the colour items and point cost as JSON, 202 brings a picked
 * image path, and the rest show messages or open history. bean, index, colorStr and imagePath are
 * shared by the handlers and must stay in step, because index selects the bean item whose colour
 * and name are submitted.
 */
package cn.drarivo.qianhui.ui.home.hair

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateHairBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.databinding.FragmentHairCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.create.MusicTextListAdapter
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

class HairActivity : BaseComActivity<HairViewModel, FragmentHairCreateBinding>() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras; all content is loaded afterwards
         * through the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, HairActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Filled from the type-1011 result. Its items list runs parallel to colorDatas, so chip i
     * corresponds to items[i].
     */
    var bean: CreateHairBean? = null
    /**
     * Position of the selected chip. It is reset to 0 on every load and used to pick the item from
     * bean.items on submit.
     */
    var index: Int = 0
    private lateinit var recColorListAdapter: MusicTextListAdapter
    private val colorDatas = java.util.ArrayList<TagSelectBean>()
    /**
     * Tag of the selected chip. While it is blank, the create button refuses to submit.
     */
    private var colorStr = ""


    /**
     * Listeners are wired before initView issues the first getCreateInfo request.
     */
    override fun initParams() {
        VMProviders(HairViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("染发试色")
        setLeftListener { finish() }
        initListener()
        initView()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        // A refresh would reload the info, but refresh and load-more are both disabled just below,
        // so setView's finishRefresh calls only close an idle layout.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        // The checks run in order: login, then picture, then colour. Each failure returns early
        // with a prompt.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }

            if (imagePath.isBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }
            if (colorStr.isBlank()) {
                toast("请选择颜色")
                return@setOnClickListener
            }

            // When showDialogToExamine returns true, the request goes out only after the user
            // confirms the photo-authorisation dialog. Declining does nothing.
            val isShow = KotlinUtils.showDialogToExamine(mContext)
            if (isShow) {
                DialogUtil.DialogTwoBtnPermission(
                    mContext,
                    "照片授权",
                    "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String, position: Int) {
                            try {
                                val map: HashMap<String, Any?> = HashMap()
                                // Example: with the third chip selected, index is 2, so color and
                                // name come from items[2]. Any exception while building the map
                                // ends loading through endLoading.
                                map["color"] = bean?.items?.get(index)?.color
                                map["name"] = bean?.items?.get(index)?.name
                                map["imageUrl"] = imagePath
                                // Posting onto btnCreateToast's message queue runs the upload
                                // after the current click handling finishes.
                                mBinding?.btnCreateToast?.post {
                                    mViewModel?.preUploadCreate(map)
                                }
                            } catch (e: Exception) {
                                mViewModel?.endLoading()
                            }

                        }

                        override fun confirmationNo(tag: String, position: Int) {
                        }
                    }
                )
            } else {
                // Same request as the dialog path, sent directly without asking for confirmation.
                try {
                    val map: HashMap<String, Any?> = HashMap()
                    map["color"] = bean?.items?.get(index)?.color
                    map["name"] = bean?.items?.get(index)?.name
                    map["imageUrl"] = imagePath
                    mBinding?.btnCreateToast?.post {
                        mViewModel?.preUploadCreate(map)
                    }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }


        }
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            // With no picture yet, a tap asks for camera and storage permissions and then takes a
            // photo. With a picture, a tap previews it instead.
            if (imagePath.isBlank()) {
                XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        // The interceptor shows an explanation dialog before the system request.
                        // Only confirming launches PermissionFragment, with an empty interceptor
                        // so the dialog is not shown again. Cancelling leaves the request
                        // unlaunched.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
                                this@HairActivity.getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String?, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String?, position: Int) {
                                    }
                                }
                            )
                        }
                    })
                    .request(object : OnPermissionCallback {
                        // A partial grant shows a warning and does not open the camera; takePhoto
                        // runs only when every permission is granted.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takePhoto(this@HairActivity)
                        }

                        // A permanent denial sends the user to the app's permission settings page.
                        // An ordinary denial only shows a toast.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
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
                // Wraps the current path in a one-item LocalMedia list and opens the selector in
                // preview mode at position 0.
                val list = java.util.ArrayList<LocalMedia>()
                val localMedia = LocalMedia()
                localMedia.path = imagePath
                list.add(localMedia)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(list)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        // Removing the picture goes through setPic with an empty path, which also clears the
        // stored paths.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }

    }

    /**
     * A non-empty path shows the image and delete button and hides the placeholder, but it does
     * not assign imagePath, so callers set it first. An empty path clears imagePath both here and
     * in the view model and restores the placeholder.
     */
    private fun setPic(picPath: String) {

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
            mViewModel.setImagePath("")
            imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    /**
     * Path of the current picture, blank when none. It is set by result 202 and event 1015 and
     * cleared by setPic("").
     */
    var imagePath = ""

    private fun initView() {
        // Lays the colour chips out in two rows that scroll horizontally.
        mBinding?.recColor?.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        // Tapping the chip that is already selected is ignored. Any other tap switches the
        // selection and updates colorStr, index and the sample cover from items[position].
        recColorListAdapter.setOnItemClickListener { _, _, position ->
            if (colorDatas[position].selected) return@setOnItemClickListener

            // Leaves exactly one chip selected: the tapped one.
            for (i in 0 until colorDatas.size) {
                colorDatas[i].selected = i == position
            }

            colorStr = colorDatas[position].tag

            index = position
            recColorListAdapter.notifyDataSetChanged()
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageNewCover,
                bean?.items?.get(position)?.newCover,
                R.drawable.shape_black_round_r10
            )
        }
        mBinding?.recColor?.adapter = recColorListAdapter
        mViewModel?.getCreateInfo()
    }


    /**
     * -1 means no cost is known. The cost label is shown only for values above 0.
     */
    private var costPoints = -1
    override fun setView(type: Int, data: Any) {

        // Codes are set by the view model. 1011 is the loaded creation info, 1012 and 1014 carry
        // messages, 1013 opens history, and 202 is a picked image path.
        when (type) {
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // Any parsing or binding exception in this branch is caught and shown as a
                    // data-error toast.
                    bean = JsonUtil.toBean(data.toString(), CreateHairBean::class.java)
                    // Rebuilds the chips from the item names and preselects the first. colorStr,
                    // index and the cover therefore start from items[0].
                    bean?.items?.let {
                        colorDatas.clear()
                        for (i in it) {
                            colorDatas.add(TagSelectBean(i.name))
                        }
                        colorDatas[0].selected = true
                        colorStr = colorDatas[0].tag
                        index = 0
                        GlideUtil.loadImageContext(
                            mContext,
                            mBinding?.imageNewCover,
                            bean?.items?.get(0)?.newCover,
                            R.drawable.shape_black_round_r10
                        )
                        recColorListAdapter.notifyDataSetChanged()
                    }
                    // Example: a cost of 20 shows a 20-point label on the button, while a missing
                    // cost falls back to -1 and leaves the label as it was.
                    costPoints = bean?.costPoints ?: -1
                    if (costPoints > 0){
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                }catch (e: Exception){
                    ToastUtils.showToast(mContext, "数据错误")
                }

            }

            // Stops any refresh animation and shows the message from data.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {}
            }

            // Opens the history screen with argument 0 after a job is created.
            1013 -> {
                try {
                    HisoryActivity.start(mContext, 0)
                } catch (e: Exception) {}
            }

            1014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {}
            }

            // data is expected to be the image path. A failed cast is swallowed and leaves the
            // picture unchanged.
            202 -> {
                try {
                    imagePath = data as String
                    setPic(imagePath)
                } catch (e: Exception) {}
            }
        }
    }


    /**
     * Flag 1015 carries PicTaskInfo JSON. Its input image URL becomes the current picture, and the
     * update is posted to btnCreate so it runs on the view's thread. A null inImageUrl leaves the
     * picture as is.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event != null) {
            when (event.flag) {
                1015 -> {
                    val taskInfo: PicTaskInfo = Gson().fromJson(
                        event.str,
                        PicTaskInfo::class.java
                    )
                    mBinding?.btnCreate?.post {
                        if (taskInfo.inImageUrl != null) {
                            imagePath = taskInfo.inImageUrl
                            setPic(imagePath)
                        }
                    }
                }

            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Supplies the layout that BaseComActivity binds as FragmentHairCreateBinding.
     */
    override fun getLayoutId() = R.layout.fragment_hair_create

}
