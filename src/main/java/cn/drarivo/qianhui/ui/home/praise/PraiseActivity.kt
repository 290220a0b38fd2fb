/*
 * Drives a screen where the user picks one style from a list fetched by PraiseViewModel, supplies
 * a photo, and submits the style's name with the photo's URL. Startup runs initListener and then
 * initView, and initView asks the view model for the style list. Replies come back through
 * setView, keyed by integer type codes; the chosen image path arrives either there or through an
 * EventBus event. The fields bean, index, colorStr and imagePath are shared by the style grid, the
 * photo area and the create button, and the create button reads all of them.
 */
package cn.drarivo.qianhui.ui.home.praise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateStyleResetBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.databinding.FragmentPraiseCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.create.MusicTextListAdapter
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
import com.chad.library.adapter.base.BaseQuickAdapter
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

class PraiseActivity : BaseComActivity<PraiseViewModel, FragmentPraiseCreateBinding>() {
    /**
     * Position of the selected style in bean.items; it is set by grid taps and reset to 0 whenever
     * a new list arrives.
     */
    var index = 0
    /**
     * Current photo path or URL; blank means no photo, which gates both the create button and what
     * a tap on the photo area does.
     */
    var imagePath = ""
    /**
     * Stays -1 until a style list reports a cost.
     */
    private var costPoints = -1

    companion object {
        /**
         * The intent carries no extras, so the screen always starts with no photo and loads its
         * styles itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, PraiseActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_praise_create
    }


    override fun initParams() {
        VMProviders(PraiseViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("照片夸夸机")
        setLeftListener { finish() }
        // initListener runs before initView, so the click handlers exist before getCreateInfo
        // starts the first load.
        initListener()
        initView()
    }


    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        mBinding?.recRefreshLayout?.setOnRefreshListener { mViewModel?.getCreateInfo() }
        // Refresh and load-more are switched off, yet setView still calls finishRefresh and
        // finishLoadMore on each reply.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.btnCreate?.setOnClickListener {
            //判断登陆才能创作
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            // Checks run in the order login, photo, style; the first failure stops the click, so
            // preUploadCreate is only reached with a non-blank imagePath and colorStr.
            if (imagePath.isBlank()) {
                toast("请添加图片")
                return@setOnClickListener
            }
            if (colorStr.isBlank()) {
                toast("请选择颜色")
                return@setOnClickListener
            }
            // When showDialogToExamine returns true, the request is built only after the user
            // confirms the consent dialog, and declining does nothing; otherwise the same map is
            // built at once.
            if (KotlinUtils.showDialogToExamine(mContext)) {
                DialogUtil.DialogTwoBtnPermission(mContext, "照片授权", "请确保照片已获得\n本人授权同意",
                    object : DialogUtil.ConfirmationListener {
                        override fun confirmationYes(tag: String, position: Int) {
                            try {
                                val map = HashMap<String, Any?>()
                                // index matches the highlighted grid entry, so this is the
                                // selected style's name; any exception in this block ends the
                                // loading state through endLoading.
                                map["name"] = bean?.items?.get(index)?.name
                                map["imageUrl"] = imagePath
                                // post queues preUploadCreate on the view's message queue, so it
                                // runs after this callback returns.
                                mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreate(map) }
                            } catch (e: Exception) {
                                mViewModel?.endLoading()
                            }
                        }

                        override fun confirmationNo(tag: String, position: Int) {}
                    })
            } else {
                try {
                    val map = HashMap<String, Any?>()
                    map["name"] = bean?.items?.get(index)?.name
                    map["imageUrl"] = imagePath
                    mBinding?.btnCreateToast?.post { mViewModel?.preUploadCreate(map) }
                } catch (e: Exception) {
                    mViewModel?.endLoading()
                }
            }
        }
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            // With no photo yet, a tap requests camera and storage permissions and then captures
            // and crops; with a photo, it opens a one-item preview of imagePath.
            if (imagePath.isBlank()) {
                XXPermissions.with(this@PraiseActivity)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        // The interceptor first shows an explanation dialog and only hands the
                        // original permission list and callback to PermissionFragment.launch once
                        // the user confirms.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback
                        ) {
                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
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

                                    override fun confirmationNo(tag: String, position: Int) {}
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant stops here, so takePhotoAndCut runs only when every
                            // requested permission was granted.
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // Widths under 300 are replaced by 700; for example, 280 becomes 700,
                            // while 1080 passes through unchanged.
                            var widthRat = Resources.getSystem().displayMetrics.widthPixels
                            if (widthRat < 300) widthRat = 700
                            mViewModel.takePhotoAndCut(this@PraiseActivity, widthRat)
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                toast("被永久拒绝授权，请手动授予权限")
                                // On permanent denial, the settings page for the denied
                                // permissions is opened so the user can grant them by hand.
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                toast("获取权限失败")
                            }
                        }
                    }
                    )
            } else {
                // Wraps the current path in a single LocalMedia so the preview opens at position 0
                // on that one image.
                val selectList = ArrayList<LocalMedia>()
                val localMedia = LocalMedia()
                localMedia.path = imagePath
                selectList.add(localMedia)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selectList)
                    .setPreviewPosition(0)
                    .show()
            }

        }
        mBinding?.imagePicDelete?.setOnClickListener {
            // An empty path takes setPic's reset branch, which clears both the view model's path
            // and imagePath.
            setPic("")
        }
    }


    /**
     * A non-empty path only loads and shows the image and does not write imagePath, so callers
     * assign it first; an empty path clears imagePath and the view model's path and restores the
     * placeholder views.
     */
    private fun setPic(picPath: String) {
        if (picPath.isNotEmpty()) {
            GlideUtil.loadImageContext(mContext, mBinding?.imageChoose, picPath, R.drawable.shape_black_round_r10)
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
     * colorDatas mirrors bean.items one-to-one and in the same order, so a grid position is also
     * an index into bean.items.
     */
    var bean: CreateStyleResetBean? = null
    private val colorDatas = java.util.ArrayList<TagSelectBean>()
    private var colorStr = ""
    private lateinit var recColorListAdapter: MusicTextListAdapter
    private fun initView() {
        // A horizontal grid with span 2 gives two rows that fill column by column.
        mBinding?.recColor?.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        recColorListAdapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (colorDatas[position].selected) return@setOnItemClickListener
            val size = colorDatas.size
            for (i in 0 until size) colorDatas[i].selected = (i == position)
            colorStr = colorDatas[position].tag
            index = position
            recColorListAdapter.notifyDataSetChanged()
            GlideUtil.loadImageContext(
                mContext,
                mBinding?.imageNewCover,
                bean?.items?.get(position)?.coverUrl,
                R.drawable.shape_black_round_r10
            )
        }
        mBinding?.recColor?.adapter = recColorListAdapter
        // The load starts only after recColorListAdapter is assigned, because setView's style
        // branch calls notifyDataSetChanged on it.
        mViewModel?.getCreateInfo()
    }


    /**
     * Receives view model results by type code; each branch catches its own exceptions, and
     * unknown codes are ignored.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            1011 ->
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // Parse errors and indexing errors fall through to the catch, which shows a
                    // data-error toast.
                    bean = JsonUtil.toBean(data.toString(), CreateStyleResetBean::class.java)
                    if (bean?.items != null) {
                        colorDatas.clear()
                        bean?.items?.forEach { colorDatas.add(TagSelectBean(it.name)) }
                        // A new list always resets the selection to the first entry; if items is
                        // empty, colorDatas[0] throws and the catch shows the error toast instead.
                        colorDatas[0].selected = true
                        colorStr = colorDatas[0].tag
                        index = 0
                        GlideUtil.loadImageContext(
                            mContext,
                            mBinding?.imageNewCover,
                            bean?.items?.get(0)?.coverUrl,
                            R.drawable.shape_black_round_r10
                        )
                        recColorListAdapter.notifyDataSetChanged()
                    }
                    // A missing cost maps to -1; the cost hint is shown only for positive values
                    // and is not hidden again by this code.
                    costPoints = bean?.costPoints ?: -1
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }

                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: java.lang.Exception) {
                }
            }
            1013 -> {
                try {
                    HisoryActivity.start(mContext, 0)
                } catch (e: java.lang.Exception) {
                }
            }
            1014 -> {
                try {
                    toast(data.toString())
                } catch (e: java.lang.Exception) {
                }
            }
            202 -> try {
                // A non-String payload throws ClassCastException, which is caught and ignored;
                // imagePath is assigned before setPic because setPic does not set it.
                imagePath = data as String
                setPic(imagePath)
            } catch (e: java.lang.Exception) {
            }
            else -> {}
        }
    }

    /**
     * Uses EventBus's default posting thread mode; only flag 1015 is handled, parsing event.str as
     * PicTaskInfo and taking its inImageUrl, if present, as the current photo.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event != null) {
            when (event.flag) {
                1015 -> {
                    val bean: PicTaskInfo = Gson().fromJson(event.str, PicTaskInfo::class.java)

                    // post moves the field write and the view update onto the UI thread's queue,
                    // because under the posting mode this handler runs on whichever thread
                    // published the event.
                    mBinding?.btnCreate?.post {
                        bean.inImageUrl?.let { inImageUrl ->
                            imagePath = inImageUrl
                            setPic(inImageUrl)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
