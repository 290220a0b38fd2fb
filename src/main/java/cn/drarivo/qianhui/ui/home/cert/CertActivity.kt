/*
 * Builds an ID-style photo from a user image and a template chosen through three linked lists:
 * gender, then background color, then template photo. VMProviders runs first, ahead of the
 * listeners and initView that call into mViewModel; initView then requests the creation info,
 * which comes back through setView type 1011 as JSON for CreateCertBean. The three lists are
 * filled from that bean and each tap narrows the lists after it. The image path arrives through
 * setView type 202 or an EventCommon with flag 1015. The create button sends the image path and
 * the selected template tag to preUploadCreate.
 */
package cn.drarivo.qianhui.ui.home.cert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateCertBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.databinding.FragmentCertCreateBinding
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

class CertActivity : BaseComActivity<CertViewModel, FragmentCertCreateBinding>() {
    private lateinit var recColorListAdapter: MusicTextListAdapter
    private lateinit var recGenderListAdapter: MusicTextListAdapter
    private lateinit var recommendListAdapter: CertListAdapter
    /**
     * Backing lists shared with the three adapters; because the adapters hold these same
     * instances, the lists are only cleared and refilled, and each change is followed by
     * notifyDataSetChanged.
     */
    private val genderDatas = ArrayList<TagSelectBean>()
    private val colorDatas = ArrayList<TagSelectBean>()
    private val moduleDatas = ArrayList<TagSelectBean>()
    /**
     * Last parsed creation info; the tap handlers index genders, backgrounds and photos by list
     * position, so the list order has to match the bean order.
     */
    var bean: CreateCertBean? = null
    /**
     * Tags of the current gender and color; colorStr is looked up again after a gender change to
     * keep the same background color selected if the new gender offers it.
     */
    private var genderStr = ""
    private var colorStr = ""
    /**
     * Blank means no image: the pick area then asks for permissions instead of previewing, and the
     * create button refuses to start.
     */
    var imagePath = ""
    /**
     * Sent as modelUrl; it is blank when the selected color has no photos, which blocks creation.
     */
    var moduleStr = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_cert_create
    }

    override fun initParams() {
        VMProviders(CertViewModel::class.java)
        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        setTitle("证件照生成")
        setLeftListener { finish() }
        initListener()
        initView()
        setupKeyboardVisibilityListener()
    }

    /**
     * Stays -1 when the info has no cost; the cost hint is shown only for values above zero.
     */
    private var costPoints = -1
    private fun initListener() {
        // 设置点击事件
        OnClickUtils.viewOnClick(mBinding?.btnCreate)

        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        // Pull-to-refresh and load-more are turned off, so the refresh listener above fires only
        // if refresh is enabled elsewhere; setView still calls finishRefresh and finishLoadMore on
        // each reply.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        mBinding?.btnCreate?.setOnClickListener {
            // Returns early when the login check says the user must log in first.
            if (Util.checkLoginReturnIfNeeded())
                return@setOnClickListener

            // The checks run in order: the image is checked first and the template second, so only
            // one toast shows per tap.
            if (imagePath.isBlank()) {
                toast("请添加图片")
            } else if (moduleStr.isBlank()) {
                toast("请选择模板")
            } else {

                // When showDialogToExamine is true the upload waits for the user to confirm
                // consent; declining does nothing. Otherwise the same request is sent at once.
                if (KotlinUtils.showDialogToExamine(mContext)) {
                    DialogUtil.DialogTwoBtnPermission(mContext, "照片授权",
                        "请确保照片已获得\n本人授权同意",
                        object : DialogUtil.ConfirmationListener {
                            override fun confirmationYes(tag: String, position: Int) {
                                try {
                                    val objectMap = java.util.HashMap<String, Any?>()
                                    objectMap["modelUrl"] = moduleStr
                                    objectMap["imageUrl"] = imagePath
                                    // The request is posted to the hint view's queue, so
                                    // preUploadCreate runs on a later main-thread pass and not
                                    // inside the click or dialog callback.
                                    mBinding?.btnCreateToast?.post {
                                        mViewModel?.preUploadCreate(objectMap)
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
                        val objectMap = java.util.HashMap<String, Any?>()
                        objectMap["modelUrl"] = moduleStr
                        objectMap["imageUrl"] = imagePath
                        mBinding?.btnCreateToast?.post {
                            mViewModel?.preUploadCreate(objectMap)
                        }

                    } catch (e: Exception) {
                        mViewModel?.endLoading()
                    }

                }

            }
        }

        // With no image this asks for camera and storage access and then takes a photo; with an
        // image it opens a preview of that single path.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            if (imagePath.isBlank()) {
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)

                    .interceptor(object : OnPermissionInterceptor {
                        // The interceptor replaces the default request with a consent dialog
                        // first; only Yes launches the system request with the original callback,
                        // and No leaves the callback unanswered.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {

                            DialogUtil.DialogTwoBtnPermission(
                                mContext,
                                "权限获取",
                                this@CertActivity.getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String, position: Int) {
                                        // A plain interceptor is passed here so launching does not
                                        // open the same dialog again.
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object :
                                                OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String, position: Int) {

                                    }
                                })
                        }
                    })
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // Partial grants stop here with a toast, so takePhoto runs only when
                            // every requested permission was granted.
                            if (!all) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            mViewModel!!.takePhoto(
                                this@CertActivity
                            )
                        }

                        // never is true for a permanent denial; the user is then sent to the app's
                        // permission settings page.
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
                // Wraps the current path in a one-item LocalMedia list so the selector opens in
                // preview mode at index 0.
                val selected = ArrayList<LocalMedia>()
                val localMedia = LocalMedia()
                localMedia.path = imagePath
                selected.add(localMedia)
                PhotoSelectorUtil.create(mContext)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(selected)
                    .setPreviewPosition(0)
                    .show()
            }
        }

        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }

    /**
     * Shows or clears the picked image. A non-empty path only updates the views, so callers must
     * set imagePath first. An empty path also resets imagePath and the view model's copy and
     * brings back the placeholder.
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
            mViewModel!!.setImagePath("")
            imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }

    /**
     * Sets up a two-column gender grid and horizontal color and template rows, wires the three tap
     * handlers, then requests the creation info.
     */
    private fun initView() {
        mBinding?.recGender?.layoutManager = GridLayoutManager(mContext, 2)
        mBinding?.recColor?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        mBinding?.recModule?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recGenderListAdapter = MusicTextListAdapter(R.layout.item_text_gender_big, genderDatas)
        recColorListAdapter = MusicTextListAdapter(R.layout.item_text100l35, colorDatas)
        recommendListAdapter = CertListAdapter(R.layout.item_home_fragment_video_list_horizontal_3l4,
            moduleDatas)
        // Tapping an already selected item returns early, so repeat taps never rebuild the lists
        // below it.
        recGenderListAdapter.setOnItemClickListener { _, _, position: Int ->
            if (genderDatas[position].selected)
                return@setOnItemClickListener
            for (i in genderDatas.indices) {
                genderDatas[i].selected = i == position
            }
            genderStr = genderDatas[position].tag
            // Rebuilds colors from the tapped gender. Example: colorStr is "blue" and the new
            // gender offers red and blue, so index 1 stays selected; if blue is missing,
            // selectPosition stays 0 and red becomes the selection.
            if (bean?.genders != null) {
                colorDatas.clear()
                moduleDatas.clear()
                // An empty backgrounds list for the tapped gender leaves the color and template
                // lists empty.
                for (i in bean!!.genders!![position].backgrounds) {
                    colorDatas.add(TagSelectBean(i.background))
                }

                var selectPosition = 0
                for (i in colorDatas.indices) {
                    if (colorDatas[i].tag == colorStr) {
                        selectPosition = i
                        break
                    }
                }
                // The index check is needed because selectPosition 0 does not exist in an empty
                // list.
                if (colorDatas.isNotEmpty()) {
                    colorDatas[selectPosition].selected = true
                    colorStr = colorDatas[selectPosition].tag
                    for (i in bean!!.genders!![position].backgrounds[selectPosition].photos) {
                        moduleDatas.add(TagSelectBean(i))
                    }
                }
                // The first template is selected automatically; with no photos moduleStr becomes
                // blank.
                moduleDatas.firstOrNull()?.selected = true
                moduleStr = moduleDatas.firstOrNull()?.tag ?: ""
            }
            recGenderListAdapter.notifyDataSetChanged()
            recColorListAdapter.notifyDataSetChanged()
            recommendListAdapter.notifyDataSetChanged()
        }

        // Only the template list is rebuilt here; the gender list is unchanged, so just the color
        // and template adapters are refreshed.
        recColorListAdapter.setOnItemClickListener { _, _, position: Int ->
            if (colorDatas[position].selected)
                return@setOnItemClickListener
            for (i in colorDatas.indices) {
                colorDatas[i].selected = i == position
            }
            colorStr = colorDatas[position].tag

            if (bean?.genders != null) {
                moduleDatas.clear()

                // Finds the gender index from genderStr so the photos come from the right branch
                // of the bean; if no tag matches, index 0 is used.
                var selectPosition = 0
                for (i in genderDatas.indices) {
                    if (genderDatas[i].tag == genderStr) {
                        selectPosition = i
                        break
                    }
                }
                for (i in bean!!.genders!![selectPosition].backgrounds[position].photos) {
                    moduleDatas.add(TagSelectBean(i))
                }
                moduleDatas.firstOrNull()?.selected = true
                moduleStr = moduleDatas.firstOrNull()?.tag ?: ""

            }
            recColorListAdapter.notifyDataSetChanged()
            recommendListAdapter.notifyDataSetChanged()
        }

        // The template row only moves the single selected flag and updates moduleStr.
        recommendListAdapter.setOnItemClickListener { _, _, position: Int ->
            if (moduleDatas[position].selected)
                return@setOnItemClickListener
            for (i in moduleDatas.indices) {
                moduleDatas[i].selected = i == position
            }
            moduleStr = moduleDatas[position].tag
            recommendListAdapter.notifyDataSetChanged()
        }

        mBinding?.recGender?.adapter = recGenderListAdapter
        mBinding?.recColor?.adapter = recColorListAdapter
        mBinding?.recModule?.adapter = recommendListAdapter

        mViewModel?.getCreateInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun setView(type: Int, data: Any) {
        when (type) {
            // The payload is cast to String; any other type is ignored by the catch.
            202 -> {
                try {
                    imagePath = data as String
                    setPic(imagePath)
                } catch (e: Exception) {
                }
            }
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // Parsing replaces bean. An empty genders list, or an empty first backgrounds
                    // or photos list, throws at the index 0 lookups below and ends in the error
                    // toast. By then the lists may already have been cleared.
                    bean = JsonUtil.toBean(data.toString(), CreateCertBean::class.java)
                    if (bean?.genders != null) {
                        genderDatas.clear()
                        colorDatas.clear()
                        moduleDatas.clear()
                        for (i in bean!!.genders!!) {
                            genderDatas.add(TagSelectBean(i.gender))
                        }

                        for (i in bean!!.genders!![0].backgrounds) {
                            colorDatas.add(TagSelectBean(i.background))
                        }
                        for (i in bean!!.genders!![0].backgrounds[0].photos) {
                            moduleDatas.add(TagSelectBean(i))
                        }
                        // The first gender, color and template start out selected, so a fresh load
                        // can be submitted once an image is added.
                        genderDatas[0].selected = true
                        genderStr = genderDatas[0].tag
                        colorDatas[0].selected = true
                        colorStr = colorDatas[0].tag
                        moduleDatas[0].selected = true
                        moduleStr = moduleDatas[0].tag
                        recGenderListAdapter.notifyDataSetChanged()
                        recColorListAdapter.notifyDataSetChanged()
                        recommendListAdapter.notifyDataSetChanged()
                    }

                    bean?.genders
                    costPoints = bean?.costPoints ?: -1
                    // Example: costPoints 20 shows the hint with 20; a missing value falls back to
                    // -1 and the hint stays in its current state.
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Error reply: it stops the refresh indicators and shows the message text.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }

            // Opens the history screen with argument 0.
            1013 -> {
                try {
                    HisoryActivity.Companion.start(mContext, 0)
                } catch (e: Exception) {
                }
            }

            1014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * Receives EventCommon through EventBus; only flag 1015 is handled, and its str is parsed as a
     * PicTaskInfo.
     */
    @Subscribe
    fun onEventMain(event: EventCommon?) {
        if (event != null) {
            when (event.flag) {
                1015 -> {
                    val detail = Gson().fromJson(event.str, PicTaskInfo::class.java)
                        // Applying the image is posted to the create button's queue so the views
                        // are touched on the main thread; a null inImageUrl leaves the current
                        // image in place.
                        mBinding?.btnCreate?.post {
                            if (detail.inImageUrl != null) {
                                imagePath = detail.inImageUrl!!
                                setPic(imagePath)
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

    /**
     * Launches this screen from any Context with no extras.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CertActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Last reported keyboard state, so the hint is updated only when the state changes.
     */
    private var isKeyboardVisible = false

    /**
     * Returns early without a listener if the binding or its observer is missing. The listener is
     * added once and runs on every layout pass.
     */
    private fun setupKeyboardVisibilityListener() {
        val rootView = mBinding?.root ?: return
        val viewTreeObserver = rootView.viewTreeObserver ?: return

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                mBinding?.root?.getWindowVisibleDisplayFrame(r)
                val screenHeight = mBinding?.root?.rootView?.height ?: 0
                // This is the height hidden below the visible frame. Example: a root height of
                // 2000 with r.bottom 1200 gives 800, which is above 300 (15%), so the keyboard
                // counts as shown; r.bottom 2000 gives 0, which counts as hidden.
                val visibleHeight = screenHeight - r.bottom

                val isNewKeyboardVisible = visibleHeight > screenHeight * 0.15

                if (isNewKeyboardVisible != isKeyboardVisible) {
                    isKeyboardVisible = isNewKeyboardVisible
                    onKeyboardVisibilityChanged(isKeyboardVisible)
                }
            }
        })
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hint keeps its space and the layout does not shift
     * while the keyboard is open.
     */
    private fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            mBinding?.tvToast?.visibility = View.INVISIBLE // 键盘弹出时隐藏
        } else {
            mBinding?.tvToast?.visibility = View.VISIBLE // 键盘收起时显示
        }
    }
}
