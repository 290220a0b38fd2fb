/*
 * Drives an image-creation form: a prompt box, aspect-ratio and model pickers, count and fidelity
 * sliders, an optional reference picture, and a horizontal list of recommended works. The ratio
 * list and slider limits come from a JSON string resource, while models, recommendations and the
 * cost per image come back through setView, keyed by an integer type code. The current choices are
 * held in fragment fields (ratiosTag, modelName, imagePath), and the create button reads them to
 * build its request map. EventBus messages refill the form from a chosen task, insert prompt text
 * or reset it, and a five-second loop refetches until data arrives.
 */
package cn.drarivo.qianhui.ui.pic.create

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.HomePicCreateBean
import cn.drarivo.qianhui.bean.HomePicListBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.databinding.FragmentPicCreateBinding
import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.pic.spell.SpellListActivity
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.Utils
import cn.drarivo.qianhui.utils.ext.toast
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.pic.utils.PhotoSelectorUtil
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.LogUtils
import com.lx.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment for the creation form; mBinding and mViewModel are not declared here and come from
 * BaseComFragment.
 */
class PicCreateFragment : BaseComFragment<PicCreateViewModel, FragmentPicCreateBinding>() {

    companion object {
        /**
         * Creates a fragment with no arguments; all state is built later in initParams.
         */
        fun getInstance(): PicCreateFragment {
            val fragment = PicCreateFragment()
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_pic_create
    //随机提示词
    private var strList: List<String>? = null

    /**
     * initView creates the lateinit adapters before reSetMainConfig touches them and starts the
     * first data request; initListener then only wires clicks.
     */
    override fun initParams() {
        VMProviders(PicCreateViewModel::class.java)
        initView()
        initListener()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(
            mBinding?.imagePicDelete,
            mBinding?.layoutChoosePicBg,
            mBinding?.textEditRandom,
            mBinding?.tvRecommendMore,
            mBinding?.imageMagic,
            mBinding?.textHistory,
            mBinding?.btnCreate,
            mBinding?.imageEditDelete,
            mBinding?.textEditDelete
        )
        // Both the text link and the icon empty the prompt; the TextWatcher in initView then
        // resets the counter to 0/1000.
        mBinding?.textEditDelete?.setOnClickListener { mBinding?.editText?.setText("") }
        mBinding?.imageEditDelete?.setOnClickListener { mBinding?.editText?.setText("") }
        // Pull-to-refresh and load-more are switched off, so this listener stays idle unless
        // refresh is enabled again; setView still calls finishRefresh and finishLoadMore on each
        // reply.
        mBinding?.recRefreshLayout?.setOnRefreshListener { mViewModel?.getCreateInfo() }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // Sends a creation request. It stops if the login check returns true or the trimmed prompt
        // is blank; with a reference picture and the consent check on, the request waits for the
        // photo authorization dialog, and choosing no sends nothing.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            // Trimming is only for the blank check; the map below sends the untrimmed text.
            val editText = mBinding?.editText?.text.toString().trim()
            if (editText.isBlank()) {
                toast("请输入您的文字描述")
                return@setOnClickListener
            }
            if (imagePath.isNotBlank()) {
                // When this returns false the code falls through to the direct request below, so a
                // picture is then sent without the dialog.
                if (KotlinUtils.showDialogToExamine(mContext)) {
                    DialogUtil.DialogTwoBtnPermission(mContext,
                        "照片授权",
                        "请确保照片已获得\n本人授权同意",
                        object : DialogUtil.ConfirmationListener {
                            override fun confirmationYes(tag: String?, position: Int) {
                                try {
                                    // Same map as the direct path below: count goes as a String of
                                    // the slider value, fidelity as an Int, and imageUrl only when
                                    // a picture is set. Example: 2 images at fidelity 60 gives
                                    // count "2" and fidelity 60.
                                    val map = HashMap<String, Any?>()
                                    map["prompt"] = mBinding?.editText?.text.toString()
                                    map["v1Ratio"] = ratiosTag
                                    map["modelName"] = modelName
                                    map["count"] = mBinding?.seekbarCount?.progress.toString()
                                    map["fidelity"] = mBinding?.seekbarFidelity?.progress
                                    if (imagePath.isNotBlank()) {
                                        map["imageUrl"] = imagePath
                                    }
                                    // The request is queued on the label view's message queue
                                    // rather than run inside the dialog callback; a failure while
                                    // building or posting it ends loading in the view model.
                                    mBinding?.btnCreateToast?.post {
                                        mViewModel?.preUploadCreate(map)
                                    }
                                } catch (e: Exception) {
                                    mViewModel?.endLoading()
                                }
                            }

                            // Declining leaves the form as it is and sends no request.
                            override fun confirmationNo(tag: String?, position: Int) {

                            }
                        })
                    return@setOnClickListener
                }
            }
            // Path without a picture, or with a picture when no consent dialog is needed; it
            // builds the same map as the confirm branch.
            try {
                val map = HashMap<String, Any?>()
                map["prompt"] = mBinding?.editText?.text.toString()
                map["v1Ratio"] = ratiosTag
                map["modelName"] = modelName
                map["count"] = mBinding?.seekbarCount?.progress.toString()
                map["fidelity"] = mBinding?.seekbarFidelity?.progress
                if (imagePath.isNotBlank()) {
                    map["imageUrl"] = imagePath
                }
                mBinding?.btnCreateToast?.post {
                    mViewModel?.preUploadCreate(map)
                }
            } catch (e: Exception) {
                mViewModel?.endLoading()
            }
        }
        // Opens the history screen with argument 0, the same call made for event 1006.
        mBinding?.textHistory?.setOnClickListener {
            HisoryActivity.start(mContext, 0)
        }
        mBinding?.imageMagic?.setOnClickListener {
            SpellListActivity.start(mContext)
        }
        // Posts a sticky event, so a subscriber for HomeShowPicRecommendationFragment still
        // receives it if it registers later; this fragment does not switch screens itself.
        mBinding?.tvRecommendMore?.setOnClickListener {
            EventBus.getDefault().postSticky(EventCommon(EventFlag.HomeShowPicRecommendationFragment, ""))
        }
        // Fills the prompt with a random suggestion. With no list yet, the button hides and a
        // fetch starts; setView type 1015 stores the list and shows the button again with its
        // icon.
        mBinding?.textEditRandom?.setOnClickListener {
            if (strList.isNullOrEmpty()) {
                mBinding?.textEditRandom?.setVisibility(View.GONE)
                toast("正在获取")
                mViewModel?.geRandomSpell()
                return@setOnClickListener
            }
            // Picks an index with Utils.getRandom between 0 and the last index, e.g. bounds 0 and
            // 2 for three suggestions, then puts the cursor after the inserted text.
            val s = strList!![Utils.getRandom(0, strList!!.size - 1)]
            mBinding?.editText?.setText(s)
            mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
        }
        // With no picture, asks for camera and storage permission and then takes a photo; with a
        // picture, opens a preview of it instead.
        mBinding?.layoutChoosePicBg?.setOnClickListener {
            if (imagePath.isBlank()) {
                XXPermissions.with(this@PicCreateFragment)
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(object : OnPermissionInterceptor {
                        // Replaces the library's direct request: an explanation dialog appears
                        // first, and only its confirm button launches the real system request
                        // through PermissionFragment. Declining launches no request.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?,
                        ) {
                            DialogUtil.DialogTwoBtnPermission(mContext,
                                "权限获取",
                                getString(R.string.app_name) + "即将向您获取\n相机权限和存储权限,\n以完成图片上传操作",
                                object : DialogUtil.ConfirmationListener {
                                    override fun confirmationYes(tag: String?, position: Int) {
                                        // An empty interceptor is passed so this custom dialog is
                                        // not shown a second time for the same request.
                                        PermissionFragment.launch(
                                            activity,
                                            allPermissions,
                                            object : OnPermissionInterceptor {},
                                            callback
                                        )
                                    }

                                    override fun confirmationNo(tag: String?, position: Int) {

                                    }
                                })

                        }
                    }).request(object : OnPermissionCallback {
                        // A partial grant stops here; the photo flow goes on only when both
                        // permissions are granted.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            // The cast requires the host activity to be MainActivity; any other
                            // host throws here.
                            mViewModel.takePhoto(activity as MainActivity)
                        }

                        // When the user chose never to be asked again, the app's permission
                        // settings page opens so the permission can be granted by hand.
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
                // Wraps the current path in a single LocalMedia so the selector can preview it at
                // position 0.
                var list = arrayListOf<LocalMedia>()
                list.add(LocalMedia().apply {
                    path = imagePath
                })
                PhotoSelectorUtil.create(context)
                    .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(list)
                    .setPreviewPosition(0)
                    .show()
            }
        }
        // Clearing goes through setPic(""), which also empties imagePath and the view model's
        // copy.
        mBinding?.imagePicDelete?.setOnClickListener {
            setPic("")
        }
    }

    /**
     * Each adapter is lateinit and created in initView; its backing list is the mutable field
     * below it, so lists are changed in place and then notified, never replaced.
     */
    private lateinit var ratiosListAdapter: PicRatiosListAdapter
    private var ratiosDataList = arrayListOf<HomePicCreateBean.RatioSelect>()
    private lateinit var recommendListAdapter: PicRecommendListAdapter
    private var recommendDataList = arrayListOf<HomePicListBean.HomePicBean>()
    private lateinit var modelListAdapter: PicModelListAdapter
    private var modelDataList = arrayListOf<HomePicCreateBean.ModelInfoBean>()
    /**
     * Path or URL of the reference picture; blank means none. It is set from setView type 202 or
     * event 1002 before setPic is called, and sent as imageUrl.
     */
    var imagePath: String = ""

    //设置图片
    private fun setPic(picPath: String) {
        // A non-empty path only changes the views, since callers set imagePath themselves
        // beforehand. An empty path also clears the stored path in both fragment and view model.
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
     * Tag of the selected ratio, sent as v1Ratio; reSetMainConfig starts it at the first ratio.
     */
    var ratiosTag: String = ""

    //当前模型
    var modelName: String = ""
    private fun initView() {
        mBinding?.recRatios?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.recRecommendList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Models are shown in a horizontal grid of two rows.
        mBinding?.recModule?.layoutManager = GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false)
        ratiosListAdapter = PicRatiosListAdapter(R.layout.item_fragment_create_ratios, ratiosDataList)
        recommendListAdapter =
            PicRecommendListAdapter(R.layout.item_home_fragment_pic_list_horizontal_1l1_small, recommendDataList)
        modelListAdapter =
            PicModelListAdapter(R.layout.item_home_fragment_pic_model_list_horizontal_1l1, modelDataList)
        // Exactly one ratio stays selected: every item is rewritten to match the tapped position,
        // then the whole list redraws.
        ratiosListAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until ratiosDataList.size) {
                ratiosDataList[i].selected = position == i
            }
            ratiosTag = ratiosDataList[position].imageRatioTag
            ratiosListAdapter.notifyDataSetChanged()
        }
        // Tapping an item's name posts event 1002 with that item as JSON; onEventMainThread below
        // handles 1002 by loading its settings into the form. Any exception here is ignored.
        recommendListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.textName) {
                try {
                    EventBus.getDefault().post(
                        EventCommon(
                            1002,
                            JsonUtil.toJson(recommendDataList[position])
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Tapping elsewhere on an item opens a preview of it, passed as JSON with no selection
        // list; errors are ignored.
        recommendListAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                MyPhotoSelectorUtil.create(mContext)
                    .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null)
                    .setPreviewPosition(0)
                    .setFullScreenModel(false)
                    .setPreviewZoomEffect(false)
                    .setPreviewActivity(false)
                    .showFragment(null, JsonUtil.toJson(recommendDataList[position]), false)
            } catch (e: Exception) {
            }
        }
        // Tapping the selected model does nothing. Otherwise only rows that were selected are
        // redrawn, then the tapped one, so one model stays marked and modelName follows it.
        modelListAdapter.setOnItemClickListener { adapter, view, position ->
            if (modelDataList[position].selected) {
                return@setOnItemClickListener
            }
            for (i in 0 until modelDataList.size) {
                if (modelDataList[i].selected) {
                    modelDataList[i].selected = false
                    modelListAdapter.notifyItemChanged(i)
                }
            }
            modelDataList[position].selected = true
            modelName = modelDataList[position].name
            modelListAdapter.notifyItemChanged(position)
        }
        mBinding?.recRatios?.adapter = ratiosListAdapter
        mBinding?.recRecommendList?.adapter = recommendListAdapter
        mBinding?.recModule?.adapter = modelListAdapter
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val toString: String = s.toString()
                    // Shows characters used out of 1000, e.g. 12/1000 for a 12-character prompt.
                    mBinding?.textEditNum?.setText(toString.length.toString() + "/1000")
                }
            }
        })
        // The local config is applied first, so the ratio list and sliders exist before any server
        // reply; no models are loaded yet, so its model reset is skipped on this call.
        reSetMainConfig()
        mViewModel?.getCreateInfo()
        // Starts a poll every 5 seconds that refetches while neither models nor recommendations
        // have arrived, so a refetch never resets the chosen model.
        mBinding?.recRecommendList?.postDelayed({
            //定时检测 如果列表空就再调取
            checkList()
        }, 5000)
    }

    /**
     * Refetches only while both lists are still empty, then schedules itself again every time,
     * whether or not it fetched; the loop stops only when mBinding or the list view is null.
     */
    private fun checkList() {
        if (modelDataList.isEmpty() && (recommendDataList.isEmpty() || recommendDataList.size < 1)) {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRecommendList?.postDelayed({ checkList() }, 5000)
    }

    /**
     * Loads the bundled ratio list and fidelity limit from a JSON string resource and resets the
     * form: prompt emptied, first ratio and first model selected, slider listeners installed and
     * sliders set to 50 and 1. Any exception, such as an empty ratios array failing at index 0,
     * silently skips the remaining steps.
     */
    private fun reSetMainConfig() {
        try {
            val homeConfig = Gson().fromJson(getString(R.string.app_main_str), HomePicCreateBean::class.java)
            if (homeConfig.ratios != null) {
                mBinding?.editText?.setText("")
                ratiosDataList.clear()
                // Each ratio string becomes a RatioSelect built from Utils.getRadio of the string
                // and the raw string itself.
                homeConfig.ratios!!.forEach { str ->
                    ratiosDataList.add(HomePicCreateBean.RatioSelect(Utils.getRadio(str), str))
                }
                ratiosDataList[0].selected = true
                ratiosTag = ratiosDataList[0].imageRatioTag
                ratiosListAdapter.notifyDataSetChanged()
                // Models are present here only on a later reset, e.g. event 1006, because the
                // first call runs before the server reply.
                if (modelDataList.isNotEmpty() && modelDataList.size > 0) {
                    for (i in 0 until modelDataList.size) {
                        modelDataList[i].selected = (i == 0)
                    }
                    modelName = modelDataList[0].name
                    modelListAdapter.notifyDataSetChanged()
                }

                ratiosTag = ratiosDataList[0].imageRatioTag
                ratiosListAdapter.notifyDataSetChanged()
                // Both sliders are configured only when the config has a fidelity block; without
                // it neither listener is set and the labels stay unchanged.
                if (homeConfig.fidelity != null) {
                    mBinding?.seekbarFidelity?.max = homeConfig.fidelity!!.maxFidelity
                    mBinding?.seekbarFidelity?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        // Values below 1 are pushed back to 1. Setting progress re-enters this
                        // listener, so a drag to 0 first writes "1" and then, on the re-entry with
                        // 1, "1%".
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (progress < 1) {
                                mBinding?.tvFidelityNum?.text = "1"
                                seekBar?.progress = 1
                            } else {
                                mBinding?.tvFidelityNum?.text = progress.toString() + "%"
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })
                    mBinding?.seekbarCount?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        // Count cannot stay below 1 either. The cost label uses trialshow from
                        // this local config, not from the server reply, and costPoints stays -1
                        // until setView type 1011 sets it; with costPoints 10 and 3 images it
                        // reads 本次消耗30积分.
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (progress < 1) {
                                mBinding?.tvCountNum?.text = "1张"
                                seekBar?.progress = 1
                            } else {
                                mBinding?.tvCountNum?.text = progress.toString() + "张"
                                if (homeConfig.trialshow != 1 && costPoints > 0) {
                                    //积分消耗
                                    if (mBinding?.btnCreateToast != null) {
                                        mBinding?.btnCreateToast?.setText("本次消耗" + (mBinding?.seekbarCount?.progress?.let { costPoints * it }) + "积分")
                                    }
                                    mBinding?.btnCreateToast?.setVisibility(View.VISIBLE)
                                }
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })

                    // Initial values; they pass through the listeners above when they change the
                    // bar, which fills the labels, e.g. 50% and 1张.
                    mBinding?.seekbarFidelity?.setProgress(50)
                    mBinding?.seekbarCount?.setProgress(1)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Points per image from the server; -1 until type 1011 arrives, and a value of 0 or below
     * makes setView hide the cost label.
     */
    private var costPoints = -1
    /**
     * Receives results keyed by integer type: 202 picture path, 1014 and 1012 messages, 1015
     * random prompts, 1011 full form data, 1017 only trial or cost text. Each branch catches its
     * own exceptions.
     */
    override fun setView(type: Int, data: Any) {

        when (type) {
            202 -> {
                try {
                    imagePath = data as String
                    setPic(imagePath)
                } catch (e: Exception) {
                }
            }
            1014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
            1015 -> {
                try {
                    strList = data as List<String>
                    mBinding?.textEditRandom?.visibility = View.VISIBLE
                    // Shows the random button again with a 17dp icon on its left and 2dp padding;
                    // setCompoundDrawables draws with the bounds as given, so they must be set
                    // first.
                    val rechargeDiscountDrawableLeft = resources.getDrawable(R.mipmap.icon_pic_info_random)
                    rechargeDiscountDrawableLeft?.setBounds(
                        0, 0, Utils.dp2px(
                            mContext,
                            17f
                        ), Utils.dp2px(mContext, 17f)
                    )
                    mBinding?.textEditRandom?.setCompoundDrawables(
                        rechargeDiscountDrawableLeft,
                        null,
                        null,
                        null
                    )
                    mBinding?.textEditRandom?.setCompoundDrawablePadding(Utils.dp2px(mContext, 2f))
                } catch (e: Exception) {
                    LogUtils.i(e.toString())
                }
            }
            // Full reply: stops the refresh spinners, shows the content, replaces recommendations
            // and models when present, and resets the model choice to the first one.
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.setVisibility(View.VISIBLE)
                    val picCreateBean = JsonUtil.toBean(data.toString(), HomePicCreateBean::class.java)
                    if (picCreateBean?.recommends != null) {
                        recommendDataList.clear()
                        recommendDataList.addAll(picCreateBean.recommends!!)
                        recommendListAdapter.notifyDataSetChanged()
                        mBinding?.recRecommendList?.visibility = View.VISIBLE
                        mBinding?.tvRecommendMore?.visibility = View.VISIBLE
                        mBinding?.tvRecommend?.visibility = View.VISIBLE
                    }
                    if (picCreateBean?.modelInfos != null) {
                        modelDataList.clear()
                        modelDataList.addAll(picCreateBean.modelInfos!!)
                        // An empty model list fails here. The catch then shows "数据错误" and leaves
                        // costPoints unchanged. The first model is the one sent until another is
                        // tapped.
                        modelDataList[0].selected = true
                        modelName = modelDataList[0].name
                        modelListAdapter.notifyDataSetChanged()
                        mBinding?.tvModule?.visibility = View.VISIBLE
                        mBinding?.recModule?.visibility = View.VISIBLE
                    }
                    // A missing costPoints falls back to -1, which hides the cost label below.
                    costPoints = picCreateBean?.costPoints ?: -1
                    // Trial mode shows trialcount as the label text instead of a cost. Otherwise
                    // the cost is points per image times the count slider, e.g. 5 × 4 = 20 shows
                    // 本次消耗20积分.
                    if (picCreateBean.trialshow == 1) {
                        mBinding?.btnCreateToast?.setText(picCreateBean.trialcount)
                        mBinding?.btnCreateToast?.setVisibility(View.VISIBLE)
                    } else {
                        if (costPoints > 0) {
                            //积分消耗
                            mBinding?.btnCreateToast?.setText("本次消耗" + (mBinding?.seekbarCount?.progress?.let { costPoints * it }) + "积分")
                            mBinding?.btnCreateToast?.setVisibility(View.VISIBLE)
                        } else {
                            mBinding?.btnCreateToast?.setVisibility(View.GONE)
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Lighter reply: only the trial or cost label is refreshed, using the costPoints
            // stored by the last type 1011; lists and selections are untouched.
            1017 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.setVisibility(View.VISIBLE)
                    val picCreateBean = JsonUtil.toBean(data.toString(), HomePicCreateBean::class.java)
                    if (picCreateBean.trialshow == 1) {
                        mBinding?.btnCreateToast?.setText(picCreateBean?.trialcount)
                        mBinding?.btnCreateToast?.setVisibility(View.VISIBLE)
                    } else {
                        if (costPoints > 0) {
                            //积分消耗
                            mBinding?.btnCreateToast?.setText("本次消耗" + (mBinding?.seekbarCount?.progress?.let { costPoints * it }) + "积分")
                            mBinding?.btnCreateToast?.setVisibility(View.VISIBLE)
                        } else {
                            mBinding?.btnCreateToast?.setVisibility(View.GONE)
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Error reply: spinners stop and the message is shown; the form keeps its state.
            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event != null) {
            when (event.flag) {
                // After a LoginAccess event only the view model's goCheckNeedRefreshTask runs; the
                // form is unchanged.
                EventFlag.LoginAccess -> {
                    mViewModel?.goCheckNeedRefreshTask()
                }

                // Event 1006 resets ratios, sliders and prompt from the local config, removes the
                // picture and opens the history screen.
                1006 -> {
                    reSetMainConfig()
                    setPic("")
                    HisoryActivity.start(mContext, 0)
                }
                // Event 1001 puts the carried text in the prompt with the cursor at the end; a
                // null string changes nothing.
                1001 -> {
                    val role = event.str

                    role?.let {
                        mBinding?.editText?.setText(role)
                        mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
                    }
                }

                // Event 1002 loads a task's settings into the form. The JSON is parsed on the
                // handler's thread, and the view changes are posted to the prompt view's queue.
                1002 -> {
                    val infoBean: PicTaskInfo = Gson().fromJson(event.str, PicTaskInfo::class.java)


                    mBinding?.editText?.post {

                        // ratio takes priority; imageRatio is used only when ratio is null or
                        // empty.
                        val imageRatio =
                            if (infoBean.ratio.isNullOrEmpty()) {
                                infoBean.imageRatio
                            } else {
                                infoBean.ratio
                            }


                        // When the slider listeners are installed, a count of 0 comes back as 1
                        // through them; a fidelity of 0 or below leaves that slider as it is.
                        mBinding?.seekbarCount?.progress = infoBean.count
                        if (infoBean.fidelity > 0) {
                            mBinding?.seekbarFidelity?.progress = infoBean.fidelity
                        }
                        mBinding?.editText?.setText(infoBean.prompt.toString())
                        mBinding?.editText?.setSelection(mBinding?.editText?.text.toString().length)
                        var index = 0
                        //选择比例
                        for (i in 0 until ratiosDataList.size) {
                            // Marks the ratio whose tag equals imageRatio. If none matches, all
                            // are unselected and the scroll goes to position 0, while ratiosTag
                            // still takes imageRatio and is sent with the next request.
                            ratiosDataList[i].selected = (ratiosDataList[i].imageRatioTag == imageRatio)
                            if (ratiosDataList[i].selected) {
                                index = i
                            }
                        }
                        ratiosTag = imageRatio
                        ratiosListAdapter.notifyDataSetChanged()
                        mBinding?.recRatios?.smoothScrollToPosition(index)

                        //选择模型
                        index = -1
                        // Same match by model name; index stays -1 when no name matches, the block
                        // below is skipped, and modelName keeps its earlier value.
                        for (i in 0 until modelDataList.size) {
                            modelDataList[i].selected = (modelDataList[i].name == infoBean.modelName)
                            if (modelDataList[i].selected) {
                                index = i
                            }
                        }

                        if (index >= 0) {
                            modelDataList[index].selected = true
                            modelName = modelDataList[index].name
                            modelListAdapter.notifyDataSetChanged()
                            mBinding?.recModule?.smoothScrollToPosition(index)
                        }
                        // Only a non-null inImageUrl replaces the picture; an empty string clears
                        // it through setPic, and null keeps the current one.
                        if (infoBean?.inImageUrl != null) {
                            imagePath = infoBean?.inImageUrl!!
                            setPic(infoBean?.inImageUrl!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only calls the parent; nothing in the form is refreshed on resume.
     */
    override fun onResume() {
        super.onResume()
    }
}
