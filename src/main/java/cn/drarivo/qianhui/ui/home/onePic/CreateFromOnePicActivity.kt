/*
 * Drives a single-image generation screen whose mode comes from the "banner" extra. initParams
 * sets the title and the option panels for that mode, wires listeners through initListener, and
 * asks the view model for the feature info in initView. Results come back through setView by
 * numeric flag. An image arrives through setView flag 202 or an EventCommon with flag 1015. Both
 * store it in imagePath before calling setPic. For PART_RESET and CLEAR_WATERMARK the image opens
 * in a drawing overlay, and saveBitmap swaps imagePath for the edited cache file. The create
 * button sends imagePath, together with pickTag, the prompt or the age, to preUploadCreate.
 */
package cn.drarivo.qianhui.ui.home.onePic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.CreateFromOnePicYearBean
import cn.drarivo.qianhui.bean.PicTaskInfo
import cn.drarivo.qianhui.bean.PickerSelectBean
import cn.drarivo.qianhui.databinding.FragmentCreateFromOnePicBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.pic.utils.PhotoSelectorUtil
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import java.io.File

class CreateFromOnePicActivity:
    BaseComActivity<CreateFromOnePicViewModel, FragmentCreateFromOnePicBinding>() {

    /**
     * Only assigned for IMAGE_EXTEND, EXTRACT_LINE and LINE_COLOR, so other modes must never touch
     * it or the lateinit access throws.
     */
    private lateinit var recPickListAdapter: OnePicListAdapter
    /**
     * Option list for the mode picker; the click listener keeps exactly one entry selected.
     */
    private var pickerDatas = ArrayList<PickerSelectBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_from_one_pic
    }

    /**
     * Local path or URL of the chosen image, where empty means no image. The create button refuses
     * a blank value, and saveBitmap replaces it with the cached edited file.
     */
    var imagePath:String = ""//选择照片路径

    /**
     * True only between onResume and onPause; setPic checks it before retrying a failed bitmap
     * load.
     */
    private var isAlive = false
    /**
     * Stays -1 until feature info arrives; the cost hint is shown only for values above zero.
     */
    private var costPoints:Int = -1
    /**
     * Tag of the selected picker option, sent as "ratio" or "type". It is preset to the first
     * option's tag so it matches the item marked selected, and stays empty for modes without a
     * picker.
     */
    var pickTag = ""
    /**
     * Tracks whether the new or the old sample cover is on screen; toggled by textChange.
     */
    var isNewPic = true

    var bannerType:String = ""
    override fun initParams() {
        VMProviders(CreateFromOnePicViewModel::class.java)

        // A missing extra becomes the text "null" through toString, so no mode branch matches and
        // only the defaults below apply.
        bannerType = intent?.getStringExtra("banner").toString()

        setTopViewVisible(View.VISIBLE)
        setTitleVisible(View.VISIBLE)
        // Every optional panel is hidden first; each mode branch turns on only what it needs.
        mBinding?.layoutPicker?.visibility = View.GONE
        mBinding?.layoutPickerAge?.visibility = View.GONE
        mBinding?.tvLinggan?.visibility = View.GONE
        mBinding?.layoutEditBg?.visibility = View.GONE

        // Modes not listed here, including CLEAR_WATERMARK and PART_RESET, fall through and are
        // set up by the separate check below.
        when (bannerType) {
            "GRAFFITI_IMAGE" ->
                setTitle("涂鸦插画")

            "SEASONS_IMAGE" ->
                setTitle("四季写真")

            "EXTRACT_LINE" ->{
                setTitle("线稿工具")
                mBinding?.layoutPicker?.visibility = View.VISIBLE
                mBinding?.tvPick?.text = "模式"
                pickerDatas.clear()
                // Tags "1" and "2" are what the create button sends as "type"; pickTag starts at
                // "1" to match the preselected item.
                pickerDatas.add(PickerSelectBean("线稿提取",true,"1"))
                pickerDatas.add(PickerSelectBean("线稿上色",false,"2"))
                pickTag = "1"
            }

            "NEW_YEAR_IMAGE" ->
                setTitle("新年插画")

            "DOLL_IMAGE" ->
                setTitle("心动玩偶")

            "MIMIC" ->
                setTitle("仿图洗图")

            "FIX_FACE" ->
                setTitle("面部修复")

            "FIX_HAND" ->
                setTitle("手部修复")

            "IMAGE_EXTEND" ->{
                setTitle("AI扩图")
                mBinding?.layoutPicker?.visibility = View.VISIBLE
                mBinding?.tvPick?.text = "扩图比例"
                pickerDatas.clear()
                // The tag string, e.g. "1.25" for 125%, is sent unchanged as "ratio".
                pickerDatas.add(PickerSelectBean("125%",true,"1.25"))
                pickerDatas.add(PickerSelectBean("150%",false,"1.5"))
                pickTag = "1.25"
            }

            "SPEED_SPLIT" ->
                setTitle("极速抠图")

            "OLD_PHOTO" ->{
                setTitle("老照片修复")
                // initView sets this same hint again for OLD_PHOTO and clears it for every other
                // mode.
                mBinding?.tvPic1?.text = "(单人效果最佳)"
            }


            //线稿上色，线稿提取
            "LINE_COLOR" ->{
                // Same setup as EXTRACT_LINE, so both modes submit pickTag under "type".
                setTitle("线稿工具")
                mBinding?.layoutPicker?.visibility = View.VISIBLE
                mBinding?.tvPick?.text = "模式"
                pickerDatas.clear()
                pickerDatas.add(PickerSelectBean("线稿提取",true,"1"))
                pickerDatas.add(PickerSelectBean("线稿上色",false,"2"))
                pickTag = "1"
            }

            "AGE_UPDATE" ->{
                setTitle("年龄修改器")

                mBinding?.layoutPickerAge?.visibility = View.VISIBLE
                if(mBinding?.seekbarFidelity != null){
                    mBinding?.seekbarFidelity?.max = 100 //setMax()来设置SeekBar的最大值
                    mBinding?.seekbarFidelity?.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                        // Values under 10 are pushed back to 10. That setProgress call fires this
                        // callback again with 10, which takes the else branch. Example: dragging
                        // to 4 ends at progress 10 with label "10岁".
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            //在进度改变的时候会回调该方法 fromUser：如果用户引起的，为true，否则为false
                            if (progress < 10) {
                                mBinding?.tvFidelityNum?.text = "10"
                                seekBar?.progress = 10
                            } else {
                                mBinding?.tvFidelityNum?.text = "${progress}岁"
                            }
                        }
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            //在手指触碰SeekBar的时候会回调该方法
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            //在手指离开SeekBar的时候会回调该方法
                        }

                    })
                    // Set after the listener is attached so the callback runs and the label reads
                    // "20岁" right away.
                    mBinding?.seekbarFidelity?.progress = 20
                }

            }

            "HD_FIX" ->
                setTitle("高清修复")
        }

        // Both masking modes share one drawing-board setup; only PART_RESET also shows the prompt
        // editor.
        if (bannerType == "CLEAR_WATERMARK" || bannerType == "PART_RESET") {
            if(bannerType == "CLEAR_WATERMARK"){
                setTitle("去除水印")
            }
            if(bannerType == "PART_RESET"){
                setTitle("局部重绘")
                mBinding?.layoutEditBg?.visibility = View.VISIBLE
            }

            mBinding?.tvLinggan?.visibility = View.VISIBLE
            // The board is only configured here; the image itself is loaded later by setPic or by
            // tapping the picture area.
            mBinding?.drawBoardView?.showSelectedBox = false
            mBinding?.drawBoardView?.setPaintColor(Color.RED) // 涂抹层颜色为红色
            mBinding?.drawBoardView?.drawText = "操作图片"
            mBinding?.drawBoardView?.setEraserStrokeWidth(50f);
            mBinding?.drawBoardView?.drawMode = 9

            mBinding?.seekbarEraser?.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Stroke width follows the slider value directly, e.g. progress 30 gives width
                // 30f. The eraser preview shows while dragging and animates on release.
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // 设置橡皮擦的宽度
                    mBinding?.drawBoardView?.setEraserStrokeWidth(progress.toFloat());
                    mBinding?.drawBoardView?.showEraser()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    mBinding?.drawBoardView?.showEraser()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    mBinding?.drawBoardView?.startEraserAnimation()
                }
            })
        }

        // The title-bar back button closes the screen.
        setLeftListener {
            finish()
        }

        // Listeners are wired before initView requests feature info, whose reply arrives through
        // setView flag 1011.
        initListener()
        initView()


        // Same set of modes that filled pickerDatas above; the picker uses a two-column grid.
        if(bannerType == "IMAGE_EXTEND"
            || bannerType == "EXTRACT_LINE"
            || bannerType == "LINE_COLOR"){
            mBinding?.recPick?.layoutManager = GridLayoutManager(mContext, 2)
            recPickListAdapter =
                OnePicListAdapter(
                    R.layout.item_text_gender_big,
                    pickerDatas
                )
            recPickListAdapter.setOnItemClickListener { adapter, view, position ->
                if (pickerDatas[position].selected) {
                    return@setOnItemClickListener
                }
                val size = pickerDatas.size
                // Radio-style update: clicking position 1 of two options gives [false, true] and
                // pickTag "2".
                for (i in 0 until size) {
                    pickerDatas[i].selected = i == position
                }
                pickTag = pickerDatas[position].tag
                recPickListAdapter.notifyDataSetChanged()
            }
            mBinding?.recPick?.adapter = recPickListAdapter
        }
    }

    override fun onBackPressed() {
        if(mBinding?.layoutDialogPartSet?.visibility == View.VISIBLE){
            mBinding?.layoutDialogPartSet?.visibility = View.GONE
            setTitleVisible(View.VISIBLE)
        }else{
            super.onBackPressed()
        }
    }

    /**
     * 保存图像
     */
    private fun saveBitmap(){
        // A fixed file name in cacheDir, so each save overwrites the previous edit.
        val file: File = File(cacheDir, "tempImage.png");
        lifecycleScope.launch {
            // The board is written to the file on the IO dispatcher; the block below starts only
            // after the write returns.
            withContext(Dispatchers.IO) {
                //file为临时保存路径
                DrawBoardBitmapSaver(file, this@CreateFromOnePicActivity).save()
            }
            runOnUiThread {
                // 更新图片路径
                imagePath = file.path;
                // The preview uses the board's resultBitmap in memory rather than decoding the
                // saved file.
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

    /**
     * 初始化监听
     */
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate,mBinding?.btnCommitPic)
        mBinding?.btnCommitPic?.setOnClickListener {
            // Saving needs at least one stroke, unless the image is an http URL. Example: a local
            // path with nothing drawn only shows the toast.
            val size = mBinding?.drawBoardView?.drawList?.size ?: 0
            if(size > 0){
                saveBitmap()
            }else if(imagePath.startsWith("http")){
                saveBitmap()
            }else{
                toast("对图片涂抹后才能保存")
            }
        }
        mBinding?.imageBack?.setOnClickListener {
            mBinding?.layoutDialogPartSet?.visibility = View.GONE
            setTitleVisible(View.VISIBLE)
        }
        // An empty listener makes the overlay clickable, so taps on it do not reach the views
        // underneath.
        mBinding?.layoutDialogPartSet?.setOnClickListener {

        }

        // Both delete controls clear the prompt text the same way.
        mBinding?.imageEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }

        mBinding?.textEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }

        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本改变之前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时调用
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后调用
                s?.let {
                    val sl = s.toString()
                    // Shows the current length against 1000, e.g. "12/1000"; the counter itself
                    // does not enforce the limit.
                    mBinding?.textEditNum?.text = "${sl.length}/1000"
                }
            }
        })

        // Reloads feature info, but refresh and load-more are disabled just below, so pull
        // gestures do not trigger it.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo(bannerType)
        }

        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.btnCreate?.setOnClickListener{
            // Checks run in order: login, then a chosen image, then the consent dialog, then
            // submission.
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            if(imagePath.isBlank()){
                toast("请添加图片")
                return@setOnClickListener
            }
            // When this returns true the consent dialog is shown and the handler stops; anything
            // further is up to UploadConfirmListener.
            if(KotlinUtils.showDialogToExamine(mContext)){
                DialogUtil.DialogTwoBtnPermission(mContext,"照片授权","请确保照片已获得\n本人授权同意",
                    UploadConfirmListener(this));
                return@setOnClickListener
            }


            try{

                // "imageUrl" is always present, plus at most one mode-specific key. Example for
                // AGE_UPDATE at progress 35: {imageUrl: path, age: 35}.
                val map = HashMap<String, Any?>()
                map["imageUrl"] = imagePath
                when (bannerType) {
                    "IMAGE_EXTEND" -> {
                        map["ratio"] = pickTag
                    }

                    "EXTRACT_LINE" -> {
                        map["type"] = pickTag
                    }

                    "PART_RESET" -> {
                        val text = mBinding?.editText?.text?.trim()
                        map["prompt"] = text.toString()
                    }

                    //线稿上色，线稿提取
                    "LINE_COLOR" -> {
                        map["type"] = pickTag
                    }

                    "AGE_UPDATE" ->{
                        val age = mBinding?.seekbarFidelity?.progress
                        map["age"] = age
                    }
                }

                //通过 post 提交生成请求
                mBinding?.btnCreateToast?.post {
                    // Posted to the view's queue, so preUploadCreate runs after this handler
                    // returns and outside the surrounding try.
                    mViewModel?.preUploadCreate(map, bannerType)
                }
            }catch (e:Exception){
                // Ends the loading state if building the request throws.
                mViewModel?.endLoading()
            }
        }

        mBinding?.layoutChoosePicBg?.setOnClickListener {
            try {
                // With no image yet, camera and storage permissions are requested, and
                // PermissionResultListener receives the outcome.
                if(imagePath.isBlank()){
                    XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .interceptor(PermissionRationaleListener(this))
                        .request(PermissionResultListener(this))

                }else{
                    // With an image already set, masking modes reopen the drawing overlay and
                    // other modes open a preview.
                    if (bannerType == "PART_RESET" || bannerType == "CLEAR_WATERMARK") {
                        //修复图片
                        mBinding?.layoutDialogPartSet?.visibility = View.VISIBLE
                        setTitleVisible(View.GONE)
                        // 设置撤销按钮点击事件监听器
                        mBinding?.tvEraserNum?.setOnClickListener {
                            // getBitmapFromPath returns null for URLs. For a remote image this
                            // listener therefore leaves the board unchanged, while the one
                            // installed by setPic reuses its loaded bitmap.
                            val bitmapFromPath = getBitmapFromPath(imagePath)
                            if(bitmapFromPath != null){
                                mBinding?.drawBoardView?.setImageBitmap(bitmapFromPath)
                            }
                        }

                        val bitmapFromPath = getBitmapFromPath(imagePath)
                        if(bitmapFromPath != null){
                            mBinding?.drawBoardView?.setImageBitmap(bitmapFromPath)
                            // The board's ratio follows the bitmap's pixel size, e.g. 1080x1920
                            // becomes "1080:1920".
                            setDrawBoardViewRatio("${bitmapFromPath.width}:${bitmapFromPath.height}")
                        }
                    } else {
                        // The current image is wrapped as a single LocalMedia and previewed at
                        // position 0.
                        val localMedia: ArrayList<LocalMedia> = ArrayList()
                        val search = LocalMedia()
                        search.path = imagePath
                        localMedia.add(search)
                        PhotoSelectorUtil.create(mContext)
                            .setChooseType(PhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                            .setSelectionData(localMedia)
                            .setPreviewPosition(0)
                            .show()



                    }
                }
            }catch (e:Exception){}
        }

        mBinding?.imagePicDelete?.setOnClickListener {
            // An empty path takes the reset branch of setPic, clearing both the field and the view
            // model's path.
            setPic("")
        }

        mBinding?.textChange?.setOnClickListener {
            // Switches between the new and old sample covers; INVISIBLE keeps the hidden one's
            // layout space.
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
     * Falls back to "1:1" when the text has no colon. It compares by string against the current
     * dimensionRatio, so "1080:1920" and "9:16" count as different and the constraints are
     * reapplied. Percent width and height are zeroed so the ratio alone sizes the board, and any
     * failure is only printed.
     */
    private fun setDrawBoardViewRatio(imageRatio:String){
        try {
            var irt = imageRatio
            if(!imageRatio.contains(":")){
                irt = "1:1"
            }
            val constraintSet = ConstraintSet()
            val constraintLayoutParams = mBinding?.drawBoardView?.layoutParams as ConstraintLayout.LayoutParams
            val percentWidth = constraintLayoutParams.dimensionRatio
            // 比例有变化时才重新设置约束

            if (irt != percentWidth) {
                // 获取和更新layout的约束
                constraintSet.clone(mBinding?.layoutDrawBoardView)

                mBinding?.drawBoardView?.let {
                    constraintSet.constrainPercentWidth(it.id, 0f)
                    constraintSet.constrainPercentHeight(it.id, 0f)
                    constraintSet.setDimensionRatio(it.id, irt)
                }

                // 应用更新后的约束
                constraintSet.applyTo(mBinding?.layoutDrawBoardView)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The parameter shadows the field, and for a non-empty path only the UI is updated. Callers
     * must therefore assign this.imagePath themselves, as setView and onEventMain do.
     */
    private fun setPic(imagePath:String){
        if (mContext != null && imagePath.length > 0){
            GlideUtil.loadImageContext(mContext, mBinding?.imageChoose, imagePath, R.drawable.shape_black_round_r10)
            mBinding?.imagePicToast?.visibility = View.GONE
            mBinding?.tvPicToast?.visibility = View.GONE
            mBinding?.imageChoose?.visibility = View.VISIBLE
            mBinding?.imagePicDelete?.visibility = View.VISIBLE
            if (bannerType == "PART_RESET" || bannerType == "CLEAR_WATERMARK") {
                //修复图片
                mBinding?.layoutDialogPartSet?.visibility = View.VISIBLE
                setTitleVisible(View.GONE)

                // The bitmap loads asynchronously. The callback installs it on the board, sizes
                // the board to its ratio, and binds the undo control to this same bitmap, which
                // also covers URLs.
                KotlinUtils.loadImageContextBitmap(mContext, imagePath, R.drawable.shape_black_round_r10, object :
                    KotlinUtils.BitmapCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        var isToRemore = false
                        if(bitmap != null){
                            mBinding?.drawBoardView?.setImageBitmap(bitmap)
                            setDrawBoardViewRatio("${bitmap.width}:${bitmap.height}")
                            // 设置撤销按钮点击事件监听器
                            mBinding?.tvEraserNum?.setOnClickListener {
                                mBinding?.drawBoardView?.setImageBitmap(bitmap)
                            }
                            isToRemore = mBinding?.tvEraserNum != null
                        }

                        // If no bitmap came back, or tvEraserNum is absent, setPic is called again
                        // with the same path while the screen is resumed, restarting the load.
                        if(!isToRemore){
                            if(mContext != null && isAlive){
                                setPic(imagePath)
                            }
                        }
                    }
                })
            }
        }else{
            // Resets the view model's path, the field and the placeholder visibility together.
            mViewModel?.setImagePath("")
            this.imagePath = ""
            mBinding?.imagePicToast?.visibility = View.VISIBLE
            mBinding?.tvPicToast?.visibility = View.VISIBLE
            mBinding?.imageChoose?.visibility = View.GONE
            mBinding?.imagePicDelete?.visibility = View.GONE
        }
    }
    /**
     * Returns null when no file exists at the path, which includes any http URL; otherwise it
     * decodes the file at full size.
     */
    fun getBitmapFromPath(filePath: String): Bitmap? {
        val file = File(filePath)
        if (file.exists()) {
            return BitmapFactory.decodeFile(filePath)
        }
        return null
    }

    private fun initView() {
        // The reply arrives through setView flag 1011.
        mViewModel?.getCreateInfo(bannerType)

        if (bannerType == "OLD_PHOTO") {
            mBinding?.tvPic1?.text = "(单人效果最佳)"
        } else {
            mBinding?.tvPic1?.text = ""
        }
    }

    /**
     * EventBus delivers on the posting thread by default, so the UI work is posted to a view. Flag
     * 1015 carries a PicTaskInfo as JSON, whose inImageUrl becomes the new input image.
     */
    @Subscribe
    fun onEventMain(message: EventCommon?) {
        message?.let {
            if(it.flag == 1015){
                val taskInfo: PicTaskInfo = Gson().fromJson(message.str, PicTaskInfo::class.java)
                mBinding?.btnCreate?.post {
                    taskInfo.inImageUrl?.let {
                        imagePath = it
                        setPic(it)
                    }
                }
            }
        }
    }


    /**
     * Flags from the view model: 1011 is feature info, 1012 an error message that also ends
     * refresh, 1013 opens history at index 0, 202 a new image path, and 1014 a message to toast.
     */
    override fun setView(flag: Int, any: Any) {
        when (flag) {
            1011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    val data = JsonUtil.toBean(any.toString(),CreateFromOnePicYearBean::class.java)
                    // A missing result or a missing cost gives -1, and a cost of 0 also keeps the
                    // hint hidden.
                    costPoints = data?.costPoints ?: -1
                    if(costPoints > 0){
                        mBinding?.btnCreateToast?.text = "本次消耗${costPoints}积分"
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }

                    // MIMIC has a single cover, so the new/old toggle is hidden.
                    if(bannerType == "MIMIC"){
                        GlideUtil.loadImageContext(mContext, mBinding?.imageNewCover, data.cover, R.drawable.shape_black_round_r10)
                        mBinding?.textChange?.visibility = View.GONE
                    }else{
                        GlideUtil.loadImageContext(mContext, mBinding?.imageNewCover, data.newCover, R.drawable.shape_black_round_r10)
                        GlideUtil.loadImageContext(mContext, mBinding?.imageOldCover, data.oldCover, R.drawable.shape_black_round_r10)
                        mBinding?.textChange?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext,"数据错误")
                }
            }

            1012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(any.toString())
                } catch (e: Exception) {

                }
            }
            1013 -> {
                try {
                    HisoryActivity.start(mContext, 0)
                } catch (e: Exception) { }
            }

            202 -> {
                try {
                    // A value that is not a String throws and the empty catch ignores it.
                    imagePath = any as String
                    setPic(imagePath)
                } catch (e: Exception) { }
            }

            1014 -> {
                try {
                    toast(any.toString())
                } catch (e: Exception) { }
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume so any callback checking isAlive already sees true.
        isAlive = true
        super.onResume()
    }

    override fun onPause() {
        isAlive = false
        super.onPause()
    }

    companion object {

        /**
         * 启动页面，banner 为功能类型
         */
        fun start(context: Context, banner: String) {
            // The "banner" extra set here is what initParams reads to choose the mode.
            val intent = Intent(context, CreateFromOnePicActivity::class.java)
            intent.putExtra("banner", banner)
            context.startActivity(intent)
        }
    }
}
