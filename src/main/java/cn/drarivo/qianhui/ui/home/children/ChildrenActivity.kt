/*
 * Runs a screen where the user supplies two photos, picks a gender and an age, and submits them
 * for a child-prediction request. Each photo slot asks for camera and storage permission through
 * an explanation dialog, then asks the view model for a photo with result code 202 or 203. That
 * photo comes back through setView and fills imagePathFirst or imagePathSecond. setView also
 * handles codes 1011 to 1014 from the view model, and an EventBus event with flag 1015 can refill
 * both slots. The create button checks that both paths are set before sending them, with the age
 * and gender, to preUploadCreateOne.
 */
package cn.drarivo.qianhui.ui.home.children

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateFromOnePicYearBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.databinding.FragmentCreateFromChildrenBinding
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

/**
 * The two image paths, gender and isNewPic are the screen's own state; the view model reports back
 * only through setView with an integer type code.
 */
class ChildrenActivity : BaseComActivity<ChildrenViewModel, FragmentCreateFromChildrenBinding>() {

    companion object {
        /**
         * Starts the screen with no extras; all state is built later in initParams.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChildrenActivity::class.java))
        }

    }

    /**
     * Backs the gender grid; after initView exactly one entry is selected, and the item click
     * handler keeps it that way.
     */
    private val colorDatas: ArrayList<TagSelectBean> = ArrayList()
    private lateinit var recColorListAdapter: MusicTextListAdapter

    /**
     * An empty string means the slot has no photo; both buttons and click listeners test these
     * paths with isBlank.
     */
    var imagePathFirst = ""
    var imagePathSecond = ""
    /**
     * Stays -1 until a 1011 payload arrives, and stays -1 if the payload gives no cost; the cost
     * label is shown only when the value is above zero.
     */
    private var costPoints = -1
    /**
     * Starts equal to the tag of the first, preselected grid entry, so it matches the grid before
     * any tap, and is sent as the "gender" field.
     */
    var gender = "男"
    /**
     * True while the generated cover is shown; textChange flips it to show the original cover.
     */
    var isNewPic = true

    override fun initParams() {
        // The view model class is registered before initListener and initView, and initView calls
        // the view model.
        VMProviders(ChildrenViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("子女预测")
        setLeftListener {
            finish()
        }
        initListener()
        initView()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        // The listener reloads create info, but both refresh and load-more gestures are turned off
        // just below, so a swipe won't trigger it; setView still ends both states on 1011 and
        // 1012.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.btnCreate?.setOnClickListener {
            // If the login check returns true, nothing is validated or sent.
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            // Both paths blank gives the "please upload" toast, only one blank gives the "please
            // complete" toast, and the request is built only when both are set.
            if (imagePathFirst.isBlank() && imagePathSecond.isBlank()) {
                toast("请上传图片")
            } else if (imagePathFirst.isBlank() || imagePathSecond.isBlank()) {
                toast("请补全图片")
            } else {
                // When showDialogToExamine is true, the user must confirm a photo-consent dialog
                // first and declining does nothing; otherwise the same map is sent at once.
                if (KotlinUtils.showDialogToExamine(mContext)) {
                    DialogUtil.DialogTwoBtnPermission(mContext,
                        "照片授权",
                        "请确保照片已获得\n本人授权同意",
                        object : DialogUtil.ConfirmationListener {
                            override fun confirmationYes(tag: String, position: Int) {
                                try {
                                    val map = HashMap<String, Any?>()
                                    map["imageUrl1"] = imagePathFirst
                                    map["imageUrl2"] = imagePathSecond
                                    // Age is the seek bar's progress, which its listener keeps
                                    // between 10 and 80.
                                    map["age"] = mBinding?.seekbarFidelity?.progress
                                    map["gender"] = gender
                                    // The upload is posted to the view's queue, so it runs after
                                    // this callback returns; the catch only covers building the
                                    // map and posting it, and then ends the loading state.
                                    mBinding?.btnCreateToast?.post {
                                        mViewModel?.preUploadCreateOne(map)
                                    }

                                } catch (e: Exception) {
                                    mViewModel?.endLoading()
                                }
                            }

                            override fun confirmationNo(tag: String, position: Int) {
                            }
                        })
                } else {
                    try {
                        // Same request map as the consent-dialog branch; keep the two in step when
                        // adding fields.
                        val map = HashMap<String, Any?>()
                        map["imageUrl1"] = imagePathFirst
                        map["imageUrl2"] = imagePathSecond
                        map["age"] = mBinding?.seekbarFidelity?.progress
                        map["gender"] = gender
                        mBinding?.btnCreateToast?.post {
                            mViewModel?.preUploadCreateOne(map)
                        }
                    } catch (e: Exception) {
                        mViewModel?.endLoading()
                    }
                }
            }
        }

        mBinding?.layoutChoosePicBg?.setOnClickListener {
            // An empty slot starts permission and photo selection; a filled slot only opens a
            // preview, so the user must delete the photo before replacing it.
            if (imagePathFirst.isBlank()) {
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(object : OnPermissionInterceptor {
                        // Replaces the library's default launch with an explanation dialog; the
                        // permission fragment is launched, with an empty interceptor and the
                        // original callback, only when the user taps Yes.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext, "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {

                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant shows a toast and stops; only a full grant asks the
                            // view model for a photo under code 202, which returns through
                            // setView.
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takePhotoResultType(this@ChildrenActivity, 202)
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // When the user has chosen never to be asked again, the system
                            // permission settings page is opened for the denied permissions.
                            if (doNotAskAgain) {
                                toast("被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    })
            } else {// 点击预览照片
                // Wraps the current path in a single LocalMedia and opens the selector in preview
                // mode at index 0.
                val ls: ArrayList<LocalMedia> =
                    java.util.ArrayList()
                val media: LocalMedia = LocalMedia()
                media.setPath(imagePathFirst)
                ls.add(media)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(ls)
                    .setPreviewPosition(0)
                    .show()
            }
        }
        mBinding?.layoutChoosePicBg2?.setOnClickListener {
            // Mirrors the first slot but uses code 203 and imagePathSecond; changes to one block
            // need the same change in the other.
            if (imagePathSecond.isBlank()) {
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext, "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {

                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel.takePhotoResultType(this@ChildrenActivity, 203)
                        }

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
            } else {// 点击预览照片
                val ls: ArrayList<LocalMedia> =
                    java.util.ArrayList()
                val media: LocalMedia = LocalMedia()
                media.setPath(imagePathSecond)
                ls.add(media)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(ls)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        mBinding?.imagePicDelete?.setOnClickListener {
            // Passing an empty path both clears imagePathFirst and restores the placeholder views.
            setPic("")
        }
        mBinding?.imagePicDelete2?.setOnClickListener {
            setPic2("")
        }
        mBinding?.textChange?.setOnClickListener {
            // INVISIBLE keeps the layout space, so the generated and original covers swap in
            // place.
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
     * A non-empty path loads the image and hides the placeholder hint, but does not store the
     * path, so callers set imagePathFirst first. An empty path clears imagePathFirst and brings
     * the placeholder back.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10)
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
     * The second-slot copy of setPic, working on imagePathSecond and the views ending in 2.
     */
    private fun setPic2(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext, mBinding?.imageChoose2, picPath, R.drawable.shape_black_round_r10)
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

        // Clearing first stops a repeat call from adding duplicate entries; "男" is preselected to
        // match the starting gender.
        colorDatas.clear()
        colorDatas.add(TagSelectBean("男", "男", true))
        colorDatas.add(TagSelectBean("女", "女", false))


        mBinding?.recColor?.layoutManager = GridLayoutManager(mContext, 2)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text_gender_big, colorDatas)
        // Tapping the entry that is already selected does nothing. Any other tap marks only that
        // index as selected, copies its tag into gender and redraws the list.
        recColorListAdapter.setOnItemClickListener { adapter, view, position ->
            if (colorDatas[position].selected) {
                return@setOnItemClickListener
            }
            for (i in colorDatas.indices) {
                colorDatas[i].selected = i == position
            }
            gender = colorDatas[position].tag
            recColorListAdapter.notifyDataSetChanged()
        }
        mBinding?.recColor?.adapter = recColorListAdapter

        mBinding?.seekbarFidelity?.apply {

            // With max 80 and values below 10 forced back to 10, the usable range is 10 to 80. For
            // example, dragging to 4 writes "10", sets progress to 10, and that change calls the
            // listener again, which writes "10岁".
            max = 80
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                    // 年龄最小为 10
                    if (progress < 10) {
                        mBinding?.tvFidelityNum?.text = "10"
                        seekBar?.progress = 10
                    } else {
                        mBinding?.tvFidelityNum?.text = "$progress" + "岁"
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })

            // Set after the listener is attached so the label is filled in on first display.
            progress = 10

        }



        // First load of the create info; the answer comes back as setView 1011 on success or 1012
        // with a message.
        mViewModel?.getCreateInfo()
    }

    /**
     * Sorts view model results by type code; the outer catch swallows any failure, such as
     * non-String data for 202 or 203.
     */
    override fun setView(type: Int, data: Any) {
        try {
            when (type) {
                202 -> {
                    imagePathFirst = data as String
                    setPic(imagePathFirst)
                }
                203 -> {
                    imagePathSecond = data as String
                    setPic2(imagePathSecond)
                }
                // The content layout is made visible before parsing, so it shows even if parsing
                // fails. Any exception while parsing the JSON or loading the covers shows the
                // data-error toast, and the cost label is never hidden again here.
                1011 -> {
                    try {
                        mBinding?.recRefreshLayout?.finishRefresh()
                        mBinding?.recRefreshLayout?.finishLoadMore()
                        mBinding?.layoutContent?.visibility = View.VISIBLE
                        val mBean =
                            JsonUtil.toBean(data.toString(), CreateFromOnePicYearBean::class.java)
                        costPoints = mBean?.costPoints ?: -1
                        if (costPoints > 0) {
                            mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                            mBinding?.btnCreateToast?.visibility = View.VISIBLE
                        }
                        GlideUtil.loadImageContext(
                            mContext,
                            mBinding?.imageNewCover,
                            mBean.cover,
                            R.drawable.shape_black_round_r10
                        )
                        GlideUtil.loadImageContext(
                            mContext,
                            mBinding?.imageOldCover,
                            mBean.oldCover,
                            R.drawable.shape_black_round_r10
                        )
                    } catch (e: Exception) {
                        ToastUtils.showToast(mContext, "数据错误")
                    }
                }
                // Ends the refresh state and shows the message text sent by the view model.
                1012 -> {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                }
                // Opens the history screen with argument 0.
                1013 -> {
                    HisoryActivity.start(mContext, 0)
                }
                // Shows the message text passed with code 1014.
                1014 -> {
                    toast(data.toString())
                }
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe
    fun onEventMain(msgEvent: EventCommon?) {
        // Only flag 1015 is handled; its string is parsed as a PicTaskInfo holding the task's
        // input and mode image URLs.
        if (msgEvent != null && msgEvent.flag == 1015) {
            val mInfo: PicTaskInfo =
                Gson().fromJson(msgEvent!!.str, PicTaskInfo::class.java)
            // The slot updates are posted to the button's queue so they run on the main thread
            // after the event is delivered. Each URL is applied only if it is non-null, so a
            // missing one leaves that slot as it was.
            mBinding?.btnCreate?.post {
                mInfo?.inImageUrl?.apply {
                    imagePathFirst = this
                    setPic(imagePathFirst)
                }
                mInfo?.modeUrl?.apply {
                    imagePathSecond = this
                    setPic2(imagePathSecond)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_from_children
    }

}
