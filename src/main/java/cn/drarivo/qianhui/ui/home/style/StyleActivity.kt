/*
 * Lets the user pick a photo, choose one style from a list the server supplies, and submit both as
 * a style-conversion request. `initParams` wires the click handlers, and `initView` asks the view
 * model for the style list with `getCreateInfo`. The view model answers through `setView` using
 * numeric type codes. The shared fields `bean`, `index`, `colorStr` and `imagePath` carry the
 * current selection from those callbacks to the submit handler. An EventBus event with flag 1015
 * can also fill in the image from a `PicTaskInfo` JSON string.
 */
package cn.drarivo.qianhui.ui.home.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateStyleResetBean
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
import com.hjq.permissions.Permission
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

class StyleActivity : BaseComActivity<StyleViewModel, FragmentHairCreateBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hair_create
    }


    /**
     * Last parsed style info; its `items` are in the same order as `colorDatas`, so a list
     * position indexes straight into `items`.
     */
    var bean: CreateStyleResetBean? = null
    /**
     * Position of the selected style, reset to 0 by every 1011 response and read when the request
     * map is built.
     */
    var index: Int = 0

    override fun initParams() {
        // Runs before the listeners and `initView`, because both reach `mViewModel`.
        VMProviders(StyleViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("风格转绘")
        setLeftListener {
            finish()
        }
        initListener()
        initView()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)

        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        // Both pull gestures are turned off right after the refresh listener is attached; the
        // `finishRefresh` calls in `setView` are made regardless.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.btnCreate?.setOnClickListener {
            // Checks run in order: login, image, style, then an optional confirmation; the first
            // failing check ends the click.
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            if (imagePath.isBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }
            // `colorStr` is only non-blank after a 1011 response with at least one item, so
            // passing this check means `bean.items[index]` exists.
            if (colorStr.isBlank()) {
                toast("请选择颜色")
                return@setOnClickListener
            }
            // When this returns true, submission waits for the user to confirm in a dialog;
            // choosing No sends nothing. Both branches build the same map.
            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(mContext, "照片授权", "请确保照片已获得\n本人授权同意", object : DialogUtil.ConfirmationListener {
                    override fun confirmationYes(tag: String?, position: Int) {
                        try {
                            val map = HashMap<String, Any?>()
                            map["name"] = bean?.items?.get(index)?.name
                            map["imageUrl"] = imagePath
                            // Posting onto the view's queue defers `preUploadCreate` until after
                            // the current click handling. The catch only covers building the map,
                            // and calls `endLoading` to clear any loading state.
                            mBinding?.btnCreateToast?.post {
                                mViewModel?.preUploadCreate(map)
                            }
                        } catch (e: Exception) {
                            mViewModel?.endLoading()
                        }

                    }

                    override fun confirmationNo(tag: String?, position: Int) {

                    }
                })
            } else {
                try {
                    val map = HashMap<String, Any?>()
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
            // With no image yet, the tap requests camera and storage permission and then takes a
            // photo; with an image, it opens a preview instead.
            if (imagePath.isBlank()) {
                XXPermissions.with(this).permission(Permission.CAMERA).permission(Permission.MANAGE_EXTERNAL_STORAGE).interceptor(object : OnPermissionInterceptor {
                    // The interceptor shows its own explanation dialog before the system prompt.
                    // Only Yes launches `PermissionFragment` with the original callback; No leaves
                    // the request unlaunched, so neither `onGranted` nor `onDenied` runs.
                    override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
                        DialogUtil.DialogTwoBtnPermission(mContext, "权限获取", getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作", object : DialogUtil.ConfirmationListener {
                            override fun confirmationYes(tag: String?, position: Int) {
                                PermissionFragment.launch(activity, allPermissions, object : OnPermissionInterceptor {}, callback)
                            }

                            override fun confirmationNo(tag: String?, position: Int) {

                            }
                        })
                    }
                }).request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // A partial grant aborts, so `takePhoto` runs only when every requested
                        // permission was granted.
                        if (!allGranted) {
                            toast("获取部分权限成功，但部分权限未正常授予")
                            return
                        }
                        mViewModel.takePhoto(this@StyleActivity)
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // Permanent denial can't be re-prompted, so the app's permission settings
                        // page is opened instead.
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
                // Wraps the single current path in a one-item list and previews it at position 0.
                val selectList = ArrayList<LocalMedia>()
                val localMedia = LocalMedia()
                localMedia.path = imagePath
                selectList.add(localMedia)
                PhotoSelectorUtil.create(mContext).setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO).setSelectionData(selectList).setPreviewPosition(0).show()
            }
        }
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }

    /**
     * Non-empty paths are shown in `imageChoose` with the delete button. An empty path clears both
     * copies of the path (activity and view model) and brings the placeholder back, which is why
     * the delete button passes "".
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10)
            mBinding?.imagePicToast?.visibility = View.GONE
            mBinding?.tvPicToast?.visibility = View.GONE
            mBinding?.imageChoose?.visibility = View.VISIBLE
            mBinding?.imagePicDelete?.visibility = View.VISIBLE
        } else {
            mViewModel.imagePath = ""
            imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    private fun initView() {
        // Two rows laid out horizontally, so items fill column by column and the list scrolls
        // sideways.
        mBinding?.recColor?.layoutManager = GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        recColorListAdapter.setOnItemClickListener { _, _, position ->
            if (colorDatas[position].selected) {
                return@setOnItemClickListener
            }
            colorDatas.forEachIndexed { index, tagSelectBean ->
                tagSelectBean.selected = index == position
            }
            colorStr = colorDatas[position].tag
            index = position
            recColorListAdapter.notifyDataSetChanged()
            GlideUtil.loadImageContext(mContext, mBinding?.imageNewCover, bean?.items?.get(position)?.coverUrl, R.drawable.shape_black_round_r10)
        }
        mBinding?.recColor?.adapter = recColorListAdapter
        // Initial request; the result arrives in `setView` as type 1011 or 1012.
        mViewModel?.getCreateInfo()
    }

    private lateinit var recColorListAdapter: MusicTextListAdapter

    var imagePath = ""
    private var colorDatas: ArrayList<TagSelectBean> = ArrayList()

    /**
     * Holds the selected item's tag, which is built from the item's name. It is used only as the
     * non-blank guard before submitting.
     */
    private var colorStr = ""

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dispatches view model results by type code; each branch swallows its own exceptions.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            1011 -> { //请求成功-创建信息
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // A parse failure, or an empty `items` list (which makes `colorDatas[0]`
                    // throw), ends in the catch and shows the data-error toast. Items left
                    // unparsed keep their previous state.
                    bean = JsonUtil.toBean(data.toString(), CreateStyleResetBean::class.java)
                    bean?.items?.let { list ->
                        colorDatas.clear()
                        list.forEach {
                            colorDatas.add(TagSelectBean(it.name))
                        }
                        colorDatas[0].selected = true
                        colorStr = colorDatas[0].tag
                        index = 0
                        GlideUtil.loadImageContext(mContext, mBinding?.imageNewCover, bean?.items?.get(0)?.coverUrl, R.drawable.shape_black_round_r10)
                        recColorListAdapter.notifyDataSetChanged()
                    }
                    // A missing cost becomes -1; the cost hint is made visible only for a positive
                    // value, and this code never hides it again.
                    costPoints = bean?.costPoints ?: -1
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Error for the info request: stops the refresh indicators and shows the message text.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }

            }
            // Creation result: opens the history screen with argument 0.
            1013 -> { //创建结果
                try {
                    HisoryActivity.start(mContext, 0)
                } catch (e: Exception) {
                }

            }
            // Shows the message text carried by this result.
            1014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }

            // Picked-image path; data that isn't a String throws `ClassCastException`, which is
            // caught and ignored, so the image stays as it was.
            202 -> {
                try {
                    imagePath = data as String
                    setPic(imagePath)
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; the UI work is posted
     * onto `btnCreate`.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        when (event?.flag) {
            1015 -> {
                // Gson parse of the event payload is not caught here. A null `inImageUrl` leaves
                // the current image unchanged.
                val info: PicTaskInfo = Gson().fromJson(event.str, PicTaskInfo::class.java)
                mBinding?.btnCreate?.post {
                    info.inImageUrl?.apply {
                        imagePath = this
                        setPic(this)

                    }
                }
            }
        }
    }

    /**
     * Cost of one creation as reported by the server; -1 until a 1011 response supplies a value.
     */
    private var costPoints = -1

    companion object {

        /**
         * Launches the screen with an Intent carrying no extras; all data is loaded after it
         * starts.
         */
        fun start(context: Context) {
            val starter = Intent(context, StyleActivity::class.java)
            context.startActivity(starter)
        }
    }
}
