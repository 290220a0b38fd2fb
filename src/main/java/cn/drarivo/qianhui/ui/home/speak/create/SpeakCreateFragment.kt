/*
 * Drives a text-to-speech creation screen. The user types text against a 500-character counter,
 * picks a speed on a seek bar, and chooses either preset voices from a male or female horizontal
 * list or a custom voice recorded with the microphone. initView asks the view model for the voice
 * catalog, and setView receives results keyed by integer type, fills both lists and preselects the
 * first entry of each. The create button builds a request map from the text, speed and chosen
 * voice and hands it to the view model. One MediaRecorder and one MediaPlayer are kept in fields,
 * and the paths that release them also null the field so the next use builds a fresh one; EventBus
 * events can prefill text, speed and voice.
 */
package cn.drarivo.qianhui.ui.home.speak.create

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.bean.HomeSpeakCreateBean
import cn.drarivo.qianhui.bean.HomeVideoCreateBean
import cn.drarivo.qianhui.databinding.FragmentSpeakCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SpeakCreateFragment : BaseComFragment<SpeakCreateViewModel, FragmentSpeakCreateBinding>() {

    /**
     * Last parsed voice catalog; it stays null until a 3011 result parses, and toSetUsedVoice does
     * nothing while it is null.
     */
    var bean: HomeSpeakCreateBean? = null
    private lateinit var recManListAdapter: SpeakTextListAdapter
    private lateinit var recFemaleListAdapter: SpeakTextListAdapter
    /**
     * Reassigned to the catalog bean's own manList on each 3011 result, so the selected flags
     * written here are the bean's flags; the female list below works the same way.
     */
    private var recManListDatas = arrayListOf<HomeSpeakCreateBean.TagBean>()
    private var recFemaleListDatas = arrayListOf<HomeSpeakCreateBean.TagBean>()
    private var costPoints: Int = -1
    /**
     * Picks which gender list is shown and which list the create button reads voices from;
     * toSetUsedVoice can flip it to the list that holds a restored voice.
     */
    private var isManList = true
    /**
     * Voice id restored from a history entry (event 1024); while it is empty, the first-item
     * default selection made on catalog load is kept.
     */
    private var usedVoice = ""
    override fun getLayoutId(): Int = R.layout.fragment_speak_create

    companion object {
        fun getInstance(): SpeakCreateFragment {
            val fragment = SpeakCreateFragment()
            return fragment
        }
    }

    /**
     * 初始化相关
     */
    override fun initParams() {
        // Runs before initView, which calls mViewModel to load the catalog.
        VMProviders(SpeakCreateViewModel::class.java)
        initListener()
        initView()
        OnClickUtils.viewOnClick(mBinding?.textImageNormal,
            mBinding?.textImagePureCustomer,
            mBinding?.textEditDelete,
            mBinding?.imageEditDelete,
            mBinding?.btnCreate,
            mBinding?.layoutCustomerSetup,
            mBinding?.layoutCustomerPlay,
            mBinding?.layoutCustomerDelete,
            mBinding?.recordingClose,
            mBinding?.recordingStart,
            mBinding?.recordingStop,
            mBinding?.layoutMan,
            mBinding?.layoutFemale)
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        // Switches to preset mode; the early return makes repeat taps a no-op, and stopAudio keeps
        // a custom clip from playing on after its panel is hidden.
        mBinding?.textImageNormal?.setOnClickListener {
            if (!isPureCustomer)
                return@setOnClickListener
            stopAudio()
            isPureCustomer = false
            mBinding?.textImageNormal?.background = resources.getDrawable(R.drawable.shape_r4_ff4b8bff)
            mBinding?.textImagePureCustomer?.background = resources?.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.layoutSystem?.visibility = View.VISIBLE
            mBinding?.layoutCustomer?.visibility = View.GONE

        }
        // Switches to custom mode; setCustomer then shows either the record prompt or the existing
        // clip, depending on customerUrl.
        mBinding?.textImagePureCustomer?.setOnClickListener {
            if (isPureCustomer)
                return@setOnClickListener
            stopAudio()
            isPureCustomer = true
            mBinding?.textImageNormal?.background = resources?.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImagePureCustomer?.background = resources.getDrawable(R.drawable.shape_r4_ff4b8bff)
            mBinding?.layoutSystem?.visibility = View.GONE
            mBinding?.layoutCustomer?.visibility = View.VISIBLE
            setCustomer()
        }
        mBinding?.textEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
        mBinding?.imageEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
        // Pulling to refresh would reload the catalog, but refresh and load-more are both disabled
        // just below; setView still calls finishRefresh on results.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // Checks run in this order: stop playback, bail out if login is required, require
        // non-blank text, and in custom mode require a recorded or catalog clip.
        mBinding?.btnCreate?.setOnClickListener {
            stopAudio()
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            // The trimmed copy is used only for the emptiness check; the map sends the untrimmed
            // text.
            val text = mBinding?.editText?.text.toString().trim()
            if (text.isBlank()) {
                toast("请填写要朗读的内容")
                return@setOnClickListener
            }
            if (isPureCustomer && customerUrl.trim().isBlank()) {
                toast("请录制语音")
                return@setOnClickListener
            }
            try {
                val map = HashMap<String, Any?>()
                map["text"] = mBinding?.editText?.text.toString()
                // Speed is sent as the label's text rather than a number, e.g. the CharSequence
                // "1.5" when the seek bar sits at 15.
                map["speed"] = mBinding?.tvFidelityNum?.text
                // Custom mode sends customUrl (a local recording path or the catalog's custom url)
                // in place of a voice id; preset modes send the comma-joined ids and names of the
                // selected items in the visible gender list only.
                if (isPureCustomer) {
                    map["customUrl"] = customerUrl
                    map["name"] = "自定义音色"
                } else if (isManList) {
                    map["voice"] = getStringFromList(recManListDatas)
                    map["name"] = getNameFromList(recManListDatas)
                } else {
                    map["voice"] = getStringFromList(recFemaleListDatas)
                    map["name"] = getNameFromList(recFemaleListDatas)
                }

                // The upload runs in a posted runnable after this click returns; custom voices go
                // through preUploadCreate and presets through uploadCreate.
                mBinding?.btnCreateToast?.post {
                    if (isPureCustomer) mViewModel?.preUploadCreate(map) else mViewModel?.uploadCreate(map)
                }
            } catch (e: Exception) {
                mViewModel?.endLoading()
            }
        }

        mBinding?.layoutCustomerSetup?.setOnClickListener {
            // The recording panel opens only when every requested permission is granted.
            XXPermissions.with(this)
                .permission("android.permission.RECORD_AUDIO")
                .interceptor(PermissionInterceptor(this))
                .request(PermissionResultCallback(this))
        }
        // Toggles on isPlaying, which is set before playAudio finishes preparing, so a second tap
        // during preparation stops and releases the player.
        mBinding?.layoutCustomerPlay?.setOnClickListener {
            if (!isPlaying) {
                isPlaying = true
                playAudio(customerUrl)
            } else {
                isPlaying = false
                stopAudio()
            }
        }
        // Only the reference is cleared, so setCustomer shows the record prompt again; the next
        // recording writes to the same fixed cache file.
        mBinding?.layoutCustomerDelete?.setOnClickListener {
            stopAudio()
            customerUrl = ""
            setCustomer()
        }
        mBinding?.recordingClose?.setOnClickListener {
            closeRecordingNoSave()
            mBinding?.layoutSoundRecording?.visibility = View.GONE
        }
        //空处理防止点击事件穿透
        mBinding?.layoutSoundRecording?.setOnClickListener { }
        mBinding?.recordingBottomBg?.setOnClickListener { }
        mBinding?.recordingStart?.setOnClickListener {
            startRecording()
        }
        // elapsedTime is whole seconds, updated once per timer tick, so a stop at 4.9 s reads 4
        // and the take is discarded rather than saved.
        mBinding?.recordingStop?.setOnClickListener {
            if (elapsedTime < 5) {
                closeRecordingNoSave()
                toast("不足五秒，用户取消录制")
            } else stopRecording()
        }
        mBinding?.tvTime?.setOnClickListener {

        }
    }

    /**
     * The view must be focusable in touch mode and hold focus, or its key listener never sees the
     * back key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // While the recording panel is open, the back key (on release) discards the take, hides
        // the panel and is consumed; in every other case returning false lets normal back handling
        // run.
        view.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBinding?.layoutSoundRecording?.visibility == View.VISIBLE) {
                    closeRecordingNoSave()
                    mBinding?.layoutSoundRecording?.visibility = View.GONE
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Joins the voice of every selected item with commas, adding a comma only once the builder is
     * non-empty: A (selected), B, C (selected) gives "A,C". Returns "" when nothing is selected;
     * the item click handlers keep at most one item selected, so this is usually a single id.
     */
    fun getStringFromList(lsit: ArrayList<HomeSpeakCreateBean.TagBean>): String {
        val s = StringBuilder()
        lsit.forEach {
            if (it.selected) {
                s.append(if (s.isNotEmpty()) "," else "")
                s.append(it.voice)
            }
        }
        if (s.isBlank()) {
            return ""
        }
        return s.toString()
    }

    /**
     * Same join as getStringFromList but over item names, giving the display name sent with the
     * request.
     */
    fun getNameFromList(lsit: ArrayList<HomeSpeakCreateBean.TagBean>): String {
        val s = StringBuilder()
        lsit.forEach {
            if (it.selected) {
                s.append(if (s.isNotEmpty()) "," else "")
                s.append(it.name)
            }
        }
        if (s.isBlank()) {
            return ""
        }
        return s.toString()
    }

    /**
     * Empty means no custom clip. It is filled from the catalog's custom url or the saved
     * recording path, and cleared by the delete button.
     */
    private var customerUrl: String = ""
    /**
     * True while the custom-voice panel is shown; it decides both the create request's shape and
     * which upload call is made.
     */
    private var isPureCustomer = false
    /**
     * Shows the record prompt when there is no clip and the clip row (play/delete) when there is
     * one.
     */
    private fun setCustomer() {
        if (customerUrl.isEmpty()) {
            mBinding?.layoutCustomerSetup?.visibility = View.VISIBLE
            mBinding?.layoutCustomerUrl?.visibility = View.GONE
        } else {
            mBinding?.layoutCustomerSetup?.visibility = View.GONE
            mBinding?.layoutCustomerUrl?.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        mBinding?.recManList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recFemaleList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Both adapters start empty and are filled when the catalog result (3011) arrives.
        recManListAdapter = SpeakTextListAdapter(this@SpeakCreateFragment, R.layout.item_text_speak_man, arrayListOf())
        recFemaleListAdapter = SpeakTextListAdapter(this@SpeakCreateFragment, R.layout.item_text_speak_female, arrayListOf())
        mBinding?.recManList?.adapter = recManListAdapter
        mBinding?.recFemaleList?.adapter = recFemaleListAdapter
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Counts UTF-16 chars of the whole text, e.g. "你好" shows "2/500"; the counter only
            // displays the length.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val textNum = s.toString()
                    mBinding?.textEditNum?.text = "${textNum.length}/500"
                }
            }
        })
        // Speed is progress divided by ten, e.g. 15 gives "1.5". Progress below 5 is pushed back
        // to 5, which re-enters this callback, so the lowest speed shown is "0.5".
        mBinding?.seekbarFidelity?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress < 5) {
                    mBinding?.tvFidelityNum?.text = "0.5"
                    seekBar?.progress = 5
                } else mBinding?.tvFidelityNum?.text = (progress.toFloat() / 10).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Gender tabs only switch which list is visible; each list keeps its own selection.
        mBinding?.layoutMan?.setOnClickListener {
            isManList = true
            changeGenderList()
        }
        mBinding?.layoutFemale?.setOnClickListener {
            isManList = false
            changeGenderList()
        }
        // Loads the voice catalog once the adapters exist to receive it.
        mViewModel?.getCreateInfo()
    }

    /**
     * Shows the list for isManList and swaps the pressed and plain tab labels. The indicator
     * images use INVISIBLE so they keep their space. It then scrolls to the first selected item,
     * and when indexOfFirst returns -1 (nothing selected) it does not scroll.
     */
    private fun changeGenderList() {
        stopAudio()
        if (isManList) {
            mBinding?.recManList?.visibility = View.VISIBLE
            mBinding?.recFemaleList?.visibility = View.GONE
            mBinding?.textManPress?.visibility = View.VISIBLE
            mBinding?.textMan?.visibility = View.GONE
            mBinding?.textFemalePress?.visibility = View.GONE
            mBinding?.textFemale?.visibility = View.VISIBLE
            mBinding?.imageManPress?.visibility = View.VISIBLE
            mBinding?.imageFemalePress?.visibility = View.INVISIBLE
            val scrollToPosition = recManListDatas.indexOfFirst { it.selected }
            if (scrollToPosition!= -1)mBinding?.recManList?.scrollToPosition(scrollToPosition)
        } else {
            mBinding?.recFemaleList?.visibility = View.VISIBLE
            mBinding?.recManList?.visibility = View.GONE
            mBinding?.textManPress?.visibility = View.GONE
            mBinding?.textMan?.visibility = View.VISIBLE
            mBinding?.textFemalePress?.visibility = View.VISIBLE
            mBinding?.textFemale?.visibility = View.GONE
            mBinding?.imageManPress?.visibility = View.INVISIBLE
            mBinding?.imageFemalePress?.visibility = View.VISIBLE
            val scrollToPosition = recFemaleListDatas.indexOfFirst { it.selected }
            if (scrollToPosition!= -1) mBinding?.recFemaleList?.scrollToPosition(scrollToPosition)
        }
    }

    /**
     * 设置配置参数
     */
    private fun reSetMainConfig() {
        // Clears the text and every selection in both lists, then resubmits the lists; any
        // exception, including adapters not yet initialised, is swallowed.
        try {
            mBinding?.editText?.setText("")
            recManListDatas.forEachIndexed { _, tagBean ->
                tagBean.selected = false
            }
            recFemaleListDatas.forEachIndexed { _, effectsBean ->
                effectsBean.selected = false
            }
            recManListAdapter.setNewData(recManListDatas)
            recFemaleListAdapter.setNewData(recFemaleListDatas)
        } catch (e: Exception) {
        }

    }


    /**
     * 处理返回参数
     */
    override fun setView(type: Int, data: Any) {
        // Dispatches results by integer type code; unknown codes are ignored.
        when (type) {
            3011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    // If parsing yields null, the lists keep their previous contents, but the view
                    // refresh below still runs on them.
                    bean = JsonUtil.toBean(data.toString(), HomeSpeakCreateBean::class.java)
                    if (null != bean) {
                        recManListDatas = bean!!.manList
                        recFemaleListDatas = bean!!.femaleList
                        // Preselects the first voice of each list, so both gender tabs start with
                        // a usable choice.
                        if (recManListDatas.isNotEmpty()) {
                            recManListDatas.firstOrNull()?.selected = true
                        }
                        if (recFemaleListDatas.isNotEmpty()) {
                            recFemaleListDatas.firstOrNull()?.selected = true
                        }
                        // A custom clip stored in the catalog becomes customerUrl, so custom mode
                        // opens with that clip ready to play or send.
                        if (null != bean!!.custom) {
                            customerUrl = bean!!.custom?.url ?: ""
                        }
                        // Runs after the first-item defaults, so a voice restored from history
                        // overrides them.
                        toSetUsedVoice()
                    }
                    changeGenderList()
                    setCustomer()
                    recManListAdapter.setNewData(recManListDatas)
                    recFemaleListAdapter.setNewData(recFemaleListDatas)
                    costPoints = -1
                    // Click handlers are re-registered on every catalog load and read the current
                    // list field at click time; each click clears all flags and selects only the
                    // tapped item.
                    recManListAdapter.setOnItemClickListener { _, _, position ->
                        stopAudio()
                        recManListDatas.forEachIndexed { _, effectsBean ->
                            effectsBean.selected = false
                        }
                        recManListDatas[position].selected = true
                        recManListAdapter.notifyDataSetChanged()
                    }
                    recFemaleListAdapter.setOnItemClickListener { _, _, position ->
                        stopAudio()
                        recFemaleListDatas.forEachIndexed { _, effectsBean ->
                            effectsBean.selected = false
                        }
                        recFemaleListDatas[position].selected = true
                        recFemaleListAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            // Re-posts the data under flag 1013, the same flag onEventMainThread handles by
            // parsing an AIPromptBean into the text field.
            2015 -> {
                try {
                    EventBus.getDefault().post(EventCommon(1013, data.toString()))
                } catch (e: Exception) {
                }
            }
            // Ends any refresh and shows the returned message.
            3012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())

                } catch (e: Exception) {

                }
            }
            3014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Selects the item whose voice equals usedVoice and clears every other item in both lists,
     * switching isManList to the list holding it. If both lists contain that voice, the female
     * list wins because it is scanned second. If neither does, nothing is selected and the create
     * request sends an empty voice.
     */
    private fun toSetUsedVoice() {
        if (bean != null) {
            if (usedVoice.isNotEmpty()) {
                //默认选中对应的音色
                recManListDatas.forEachIndexed { index, tagBean ->
                    if (usedVoice == tagBean.voice) {
                        isManList = true
                        recManListDatas[index].selected = true
                    } else recManListDatas[index].selected = false
                }
                recFemaleListDatas.forEachIndexed { index, tagBean ->
                    if (usedVoice == tagBean.voice) {
                        isManList = false
                        recFemaleListDatas[index].selected = true
                    } else recFemaleListDatas[index].selected = false
                }
            }
        }

    }

    /**
     * EventCommon
     */

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event != null) {
            when (event.flag) {
                1012 -> {
                    // Opens the history screen, passing 2 as its argument.
                    HisoryActivity.start(mContext, 2)
                }
                1013 -> {
                    // A null string is ignored; otherwise the prompt text is set, the cursor goes
                    // to its end and the field takes focus.
                    event.str?.let { str ->
                        val bean: HomeVideoCreateBean.AIPromptBean =
                            Gson().fromJson(str, HomeVideoCreateBean.AIPromptBean::class.java)
                        mBinding?.editText?.setText(bean.content)
                        mBinding?.editText?.apply {
                            setSelection(text.toString().length)
                            requestFocus()
                        }
                    }
                }

                1024 -> {
                    // Restores a history entry. Text, speed and voice are applied in a runnable
                    // posted to editText, so they run outside this try block.
                    try {
                        val bean: HomeHistoryMusicListBean.HomeHistoryMusicBean =
                            Gson().fromJson(event.str, HomeHistoryMusicListBean.HomeHistoryMusicBean::class.java)
                        mBinding?.editText?.post {
                            mBinding?.editText?.setText(bean.prompt.toString())
                            // A null speed falls back to "1"; e.g. "1.5" becomes progress 15 and
                            // "1" becomes 10. A non-numeric string throws NumberFormatException.
                            mBinding?.seekbarFidelity?.progress = ((bean.speed ?: "1").toString().toDouble() * 10).toInt()
                            // For the custom voice name this clicks the custom tab, which does
                            // nothing if custom mode is already on; presets go through usedVoice
                            // so the match is made by voice id.
                            if (bean.name == "自定义音色") {
                                mBinding?.textImagePureCustomer?.callOnClick()
                            } else {
                                if (bean.voice != null) {
                                    usedVoice = bean.voice!!
                                    toSetUsedVoice()
                                    changeGenderList()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }


            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Releases the timer, recorder and player and nulls each, so no callback reaches this
        // fragment's fields after destruction.
        recordingTimer?.cancel()
        recordingTimer = null
        mediaRecorder?.release()
        mediaRecorder = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /************************** 录音 ***************************/
    var elapsedTime: Long = 0
    private var recordingStartTime: Long = 0
    private var recordingTimer: CountDownTimer? = null
    private var mediaRecorder: MediaRecorder? = null
    private var recordingFilePath: String? = null

    /**
     * An existing recorder is reused; a new one is set up as AAC in an MPEG-4 container at 16 kHz
     * and 64 kbps, writing a fixed file in the external cache that each new take overwrites.
     * MediaRecorder needs source, then format, then encoder set before prepare.
     */
    private fun startRecording() {
        // 如果已经在录音，则不重新创建录音实例
        if (mediaRecorder == null) {
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(64000)

                recordingFilePath = File(context?.externalCacheDir, "recording.3gp").absolutePath
                setOutputFile(recordingFilePath)

                // The return exits startRecording itself, before the apply result is assigned, so
                // mediaRecorder stays null and the panel is left unchanged.
                try {
                    prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                    release()
                    return
                }
            }
        }
        // On a recorder error, the timer is cancelled, the recorder dropped and the panel reset to
        // its idle state.
        mediaRecorder?.setOnErrorListener { recorder, what, extra ->
            toast("录音失败,请重试")
            recordingTimer?.cancel()
            recorder.reset()
            recorder.release()
            mediaRecorder = null
            mBinding?.recordingStart?.visibility = View.VISIBLE
            mBinding?.recordingStop?.visibility = View.GONE
            mBinding?.tvHint?.text = "点击录入"
        }
        elapsedTime = 0
        mediaRecorder?.start() // 开始录音
        mBinding?.recordingStart?.visibility = View.GONE
        mBinding?.recordingStop?.visibility = View.VISIBLE
        mBinding?.tvHint?.text = "点击停止"
        recordingStartTime = System.currentTimeMillis()

        // Caps a take at 60 s with one tick per second; reaching the limit saves the take as a
        // manual stop would. Elapsed time is computed from the wall clock, so a late or skipped
        // tick does not skew it.
        recordingTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedTime = (System.currentTimeMillis() - recordingStartTime) / 1000
                mBinding?.tvTime?.text = "${elapsedTime}s"
            }

            override fun onFinish() {
                stopRecording()
            }
        }.start()

    }

    /**
     * Discards the take. stop() throws RuntimeException when too little was recorded, and the
     * catch ensures release still runs. customerUrl is left as it was.
     */
    private fun closeRecordingNoSave() {
        recordingTimer?.cancel()
        mediaRecorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            release()
        }
        mediaRecorder = null
        this.setCustomer()
        mBinding?.tvTime?.text = "0s"
        mBinding?.recordingStart?.visibility = View.VISIBLE
        mBinding?.recordingStop?.visibility = View.GONE
        mBinding?.layoutSoundRecording?.visibility = View.GONE
        mBinding?.tvHint?.text = "点击录入"
    }

    /**
     * Saves the take by pointing customerUrl at the recorded file, so the custom panel switches to
     * the clip row; release frees the microphone.
     */
    private fun stopRecording() {
        recordingTimer?.cancel()
        mediaRecorder?.apply {
            stop()
            release()
        }
        mediaRecorder = null
        this.customerUrl = (recordingFilePath ?: "")
        this.setCustomer()
        mBinding?.tvTime?.text = "0s"
        mBinding?.recordingStart?.visibility = View.VISIBLE
        mBinding?.recordingStop?.visibility = View.GONE
        mBinding?.layoutSoundRecording?.visibility = View.GONE
        mBinding?.tvHint?.text = "点击录入"
    }

    /************************** 播放 ***************************/
    private var mediaPlayer: MediaPlayer? = null
    private var isPlaying = false

    /**
     * Reuses the player after reset(), or builds one. Playback starts once asynchronous
     * preparation finishes, and completion or error releases and nulls the player, setting the
     * icon back to play.
     */
    fun playAudio(url: String) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        } else {
            mediaPlayer?.reset()
        }
        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener { mp: MediaPlayer ->
                mp.start()
                isPlaying = true
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_pause)
            }
            mediaPlayer?.setOnCompletionListener { mp: MediaPlayer ->
                mp.release()
                mediaPlayer = null
                isPlaying = false
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
            }
            // Returning true marks the error handled, so the completion listener is not also
            // called for this failure.
            mediaPlayer?.setOnErrorListener { mp: MediaPlayer, _: Int, _: Int ->
                toast("播放失败,请重试")
                mp.release()
                mediaPlayer = null
                isPlaying = false
                mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("播放失败,请重试")
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
        }
    }

    /**
     * Same flow as playAudio, but the play/pause icons are set on the supplied ImageView instead
     * of layoutCustomerPlay; a null view just skips the icon updates.
     */
    fun playAudioForView(url: String, view: ImageView?) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        } else {
            mediaPlayer?.reset()
        }
        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener { mp: MediaPlayer ->
                mp.start()
                isPlaying = true
                view?.setImageResource(R.mipmap.icon_speak_pause)
            }
            mediaPlayer?.setOnCompletionListener { mp: MediaPlayer ->
                mp.release()
                mediaPlayer = null
                isPlaying = false
                view?.setImageResource(R.mipmap.icon_speak_play)
            }
            mediaPlayer?.setOnErrorListener { mp: MediaPlayer, _: Int, _: Int ->
                toast("播放失败,请重试")
                mp.release()
                mediaPlayer = null
                isPlaying = false
                view?.setImageResource(R.mipmap.icon_speak_play)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("播放失败,请重试")
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            view?.setImageResource(R.mipmap.icon_speak_play)
        }
    }

    /**
     * Releases the player rather than pausing it, so the next play starts from the beginning with
     * a new player; it resets only the custom clip's icon.
     */
    fun stopAudio() {
        try {
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            mBinding?.layoutCustomerPlay?.setImageResource(R.mipmap.icon_speak_in_play)
        } catch (e: Exception) {
        }
    }

}
