/*
 * Runs a music-creation form made of a title field, a lyrics field with a length counter, a
 * normal/pure-music switch and six tag lists (gender, emotion, sect, instrument, rhythm, model),
 * each shown through a MusicTextListAdapter. Tag data arrives through setView when the view model
 * reports type 3011. The lists are then replaced, the first model is preselected and item click
 * listeners are attached. The create button checks the inputs, joins each list's selected tags
 * into a comma-separated string and hands a parameter map to the view model's uploadCreate.
 * EventBus events can refill the form from an AI prompt (1013) or a history record (1014), or
 * reset it and open history (1012).
 */
package cn.drarivo.qianhui.ui.music.create

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.bean.HomeMusicCreateBean
import cn.drarivo.qianhui.bean.HomeVideoCreateBean
import cn.drarivo.qianhui.bean.TagSelectBean
import cn.drarivo.qianhui.databinding.FragmentMusicCreateBinding
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.music.lyric.LyricActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast
import com.google.gson.Gson
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mBinding and mViewModel are always reached through safe calls, so any call made while either is
 * null does nothing.
 */
class MusicCreateFragment : BaseComFragment<MusicCreateViewModel, FragmentMusicCreateBinding>() {
    /**
     * Holds the last parsed create-info response. It stays null until a 3011 result parses and is
     * replaced by every later one.
     */
    var bean: HomeMusicCreateBean? = null
    /**
     * Only the two mode buttons change this flag. It decides whether the lyrics are checked and
     * whether the short-lyrics dialog appears, and it is sent as the isPureMusic parameter.
     */
    var isPureMusic: Boolean = false;


    /**
     * These adapters are created in initView, so reSetMainConfig and the 3011 branch must not run
     * before it. Gender and model use item_text_gender rows; the other four use item_text100l35
     * rows.
     */
    private lateinit var recGenderListAdapter: MusicTextListAdapter
    private lateinit var recEmotionListAdapter: MusicTextListAdapter
    private lateinit var recSectListAdapter: MusicTextListAdapter
    private lateinit var recInstrumentListAdapter: MusicTextListAdapter
    private lateinit var recRhythmListAdapter: MusicTextListAdapter
    private lateinit var recModelListAdapter: MusicTextListAdapter

    /**
     * Selection state lives in each TagSelectBean.selected flag. The 3011 branch replaces these
     * references. The click listeners and getStringFromList read the fields when they run, so they
     * see the newest lists.
     */
    var recGenderListDatas: ArrayList<TagSelectBean> = ArrayList()
    var recEmotionListDatas: ArrayList<TagSelectBean> = ArrayList()
    var recSectListDatas: ArrayList<TagSelectBean> = ArrayList()
    var recInstrumentListDatas: ArrayList<TagSelectBean> = ArrayList()
    var recRhythmListDatas: ArrayList<TagSelectBean> = ArrayList()
    var recModelListDatas: ArrayList<TagSelectBean> = ArrayList()

    /**
     * Stays -1 until a response sets it. The cost label is shown only when the value is above
     * zero.
     */
    private var costPoints: Int = -1


    companion object {
        /**
         * Returns a new instance on each call, with no arguments set.
         */
        fun getInstance(): MusicCreateFragment {
            return MusicCreateFragment()
        }
    }


    /**
     * The view model is obtained first so that the listeners and initView have it. initView runs
     * last because it builds the adapters and then starts the first load.
     */
    override fun initParams() {
        VMProviders(MusicCreateViewModel::class.java)
        initListener()
        initView()
    }

    private fun initListener() {
        OnClickUtils.viewOnClick(mBinding?.btnCreate)
        // The two mode buttons act as a toggle. Each returns at once when its mode is already
        // active, so repeated taps and the callOnClick calls from the 1014 import do no extra
        // work.
        mBinding?.textImageNormal?.setOnClickListener {
            if (!isPureMusic) return@setOnClickListener
            isPureMusic = false;
            // Normal mode shows the lyric editor and the magic button that opens LyricActivity.
            // Pure-music mode hides both.
            mBinding?.textImageNormal?.background = resources.getDrawable(R.drawable.shape_r10_ff4c5156)
            mBinding?.textImagePureMusic?.background = resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.layoutEditBg?.visibility = View.VISIBLE
            mBinding?.imageMagic?.visibility = View.VISIBLE
        }
        mBinding?.textImagePureMusic?.setOnClickListener {
            if (isPureMusic) return@setOnClickListener
            isPureMusic = true;
            mBinding?.textImageNormal?.background = resources.getDrawable(R.drawable.bg_transparent_r10)
            mBinding?.textImagePureMusic?.background = resources.getDrawable(R.drawable.shape_r10_ff4c5156)
            mBinding?.layoutEditBg?.visibility = View.GONE
            mBinding?.imageMagic?.visibility = View.GONE
        }



        // Both delete controls clear only the lyrics, never the title.
        mBinding?.textEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
        mBinding?.imageEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
        // This listener would reload the create info, but refresh and load-more are switched off
        // just below, so a pull gesture cannot trigger it.
        mBinding?.recRefreshLayout?.setOnRefreshListener {
            mViewModel?.getCreateInfo()
        }
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        // The checks run in order and stop at the first failure: login, then a non-blank title,
        // then non-blank lyrics unless pure-music mode is on.
        mBinding?.btnCreate?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            if (mBinding?.editTitleText?.getText().toString().trim().isBlank()) {
                toast("")
                return@setOnClickListener
            }
            if (!isPureMusic) {
                if (mBinding?.editText?.getText().toString().trim().isBlank()) {
                    toast("")
                    return@setOnClickListener
                }
            }

            // The lyrics are measured after trimming. For example, "  la la la  " counts 8
            // characters, which is under 20, so the dialog appears and creation waits for the
            // user's answer.
            if (!isPureMusic) {
                // Short lyrics: offer AI expansion before creating
                if (mBinding?.editText?.getText().toString().trim().length < 20) {
                    DialogUtil.DialogTwoBtnSetBtnBlueText(mContext, "检测到歌词内容较少，是否进行AI扩写？", "", "", "", object : DialogUtil.ConfirmationListener {
                        // Yes sends the trimmed lyrics for expansion and starts no creation here.
                        override fun confirmationYes(tag: String, position: Int) {
                            mViewModel?.geMusicLyric(mBinding?.editText?.getText().toString().trim())
                        }

                        // No builds the same parameters as the main path below and uploads them,
                        // so the two maps must be changed together.
                        override fun confirmationNo(tag: String, position: Int) {
                            try {
                                var params: MutableMap<String, Any?> = HashMap()
                                // The title and prompt are sent untrimmed, although only their
                                // trimmed text was checked.
                                params["title"] = mBinding?.editTitleText?.getText().toString()
                                params["prompt"] = mBinding?.editText?.getText().toString()
                                params["gender"] = getStringFromList(recGenderListDatas)
                                params["emotion"] = getStringFromList(recEmotionListDatas)
                                params["sect"] = getStringFromList(recSectListDatas)
                                params["instrument"] = getStringFromList(recInstrumentListDatas)
                                params["rhythm"] = getStringFromList(recRhythmListDatas)
                                params["model"] = getStringFromList(recModelListDatas)
                                params["isPureMusic"] = isPureMusic
                                // The upload is posted to the cost label's message queue, so it
                                // runs on the view's thread after this callback returns.
                                mBinding?.btnCreateToast?.post {
                                    mViewModel?.uploadCreate(params)
                                }
                            } catch (e: java.lang.Exception) {
                                // If building the map throws, the loading state is ended rather
                                // than left running.
                                mViewModel?.endLoading()
                            }
                        }
                    })
                    return@setOnClickListener
                }
            }
            // This path is reached in pure-music mode, or when the trimmed lyrics are at least 20
            // characters long.
            try {
                var params: MutableMap<String, Any?> = HashMap()
                params["title"] = mBinding?.editTitleText?.getText().toString()
                params["prompt"] = mBinding?.editText?.getText().toString()
                params["gender"] = getStringFromList(recGenderListDatas)
                params["emotion"] = getStringFromList(recEmotionListDatas)
                params["sect"] = getStringFromList(recSectListDatas)
                params["instrument"] = getStringFromList(recInstrumentListDatas)
                params["rhythm"] = getStringFromList(recRhythmListDatas)
                params["model"] = getStringFromList(recModelListDatas)
                params["isPureMusic"] = isPureMusic
                mBinding?.btnCreateToast?.post {
                    // Posted for the same reason as in the dialog path, so it runs after the click
                    // handler returns.
                    mViewModel?.uploadCreate(params)
                }
            } catch (e: java.lang.Exception) {
                mViewModel?.endLoading()
            }
        }
        mBinding?.textHistory?.setOnClickListener {
            HisoryActivity.start(mContext, 2)
        }
        mBinding?.imageMagic?.setOnClickListener {
            LyricActivity.start(mContext)
        }
    }

    /**
     * Joins the tags of selected items in list order, with a comma only between entries. For
     * example, pop (selected), rock and jazz (selected) give "pop,jazz".
     */
    fun getStringFromList(lsit: java.util.ArrayList<TagSelectBean>): String {
        var builder: StringBuilder = StringBuilder()
        for (bean in lsit) {
            if (bean.selected) {
                builder.append(if (builder.isNotEmpty()) "," else "").append(bean.tag)
            }
        }
        // If nothing is selected the builder stays empty, and the method returns an empty string.
        if (builder.isBlank()) {
            return ""
        }
        return builder.toString()
    }

    private fun initView() {
        // Gender and model scroll as one horizontal row. The other four lists use horizontal grids
        // with two rows.
        mBinding?.recGenderList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recEmotionList?.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recSectList?.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recInstrumentList?.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recRhythmList?.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recModelList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Each adapter starts with its own empty list until the tag data arrives.
        recGenderListAdapter = MusicTextListAdapter(R.layout.item_text_gender, ArrayList())
        recEmotionListAdapter = MusicTextListAdapter(R.layout.item_text100l35, ArrayList())
        recSectListAdapter = MusicTextListAdapter(R.layout.item_text100l35, ArrayList())
        recInstrumentListAdapter = MusicTextListAdapter(R.layout.item_text100l35, ArrayList())
        recRhythmListAdapter = MusicTextListAdapter(R.layout.item_text100l35, ArrayList())
        recModelListAdapter = MusicTextListAdapter(R.layout.item_text_gender, ArrayList())

        mBinding?.recGenderList?.adapter = recGenderListAdapter
        mBinding?.recEmotionList?.adapter = recEmotionListAdapter
        mBinding?.recSectList?.adapter = recSectListAdapter
        mBinding?.recInstrumentList?.adapter = recInstrumentListAdapter
        mBinding?.recRhythmList?.adapter = recRhythmListAdapter
        mBinding?.recModelList?.adapter = recModelListAdapter

        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            // The counter updates after every edit, including the setText calls in reset and
            // import. For example, 37 characters shows "37/1000".
            override fun afterTextChanged(arg0: Editable?) {
                if (arg0 != null) {
                    var its = arg0.toString()
                    mBinding?.textEditNum?.setText(its.length.toString() + "/1000")
                }
            }
        })
        // The tag lists are still empty at this point, so this mainly clears both text fields and
        // gives the empty lists to the adapters.
        reSetMainConfig();
        mViewModel?.getCreateInfo()
    }


    /**
     * Clears both text fields and every selection, then preselects the first model, the same
     * default the 3011 load applies. Exceptions are swallowed, so a failure part way leaves the
     * form partly reset.
     */
    private fun reSetMainConfig() {
        try {

            mBinding?.editText?.setText("");
            mBinding?.editTitleText?.setText("");
            for (item in recGenderListDatas) {
                item.selected = false;
            }
            for (item in recEmotionListDatas) {
                item.selected = false;
            }
            for (item in recSectListDatas) {
                item.selected = false;
            }
            for (item in recInstrumentListDatas) {
                item.selected = false;
            }
            for (item in recRhythmListDatas) {
                item.selected = false;
            }
            for (item in recModelListDatas) {
                item.selected = false;
            }

            // A non-empty model list always ends with its first item chosen. An empty list is left
            // with no choice.
            if (recModelListDatas.firstOrNull() != null) {
                recModelListDatas.firstOrNull()?.selected = true;
            }

            recGenderListAdapter.setNewData(recGenderListDatas)
            recEmotionListAdapter.setNewData(recEmotionListDatas)
            recSectListAdapter.setNewData(recSectListDatas)
            recInstrumentListAdapter.setNewData(recInstrumentListDatas)
            recRhythmListAdapter.setNewData(recRhythmListDatas)
            recModelListAdapter.setNewData(recModelListDatas)

        } catch (e: Exception) {
        }
    }

    /**
     * Handles view-model results by type code. Only 3011 changes the tag lists or their click
     * handling.
     */
    override fun setView(type: Int, data: Any) {
        when (type) {
            2015 -> {
                try {
                    // Sends the data again under event flag 1013, which the 1013 branch of
                    // onEventMainThread turns into a filled title and lyrics.
                    EventBus.getDefault().post(EventCommon(1013, data.toString()));
                } catch (e: Exception) {
                }
            }
            2016 -> toast(data.toString())
            3014 -> {
                try {
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }

            // Ends any refresh indicator, shows the content area and rebuilds all six lists from
            // the response.
            3011 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    mBinding?.layoutContent?.visibility = View.VISIBLE

                    // If parsing gives null, the old lists stay and are bound again below, and
                    // costPoints drops to -1.
                    bean = JsonUtil.toBean(data.toString(), HomeMusicCreateBean::class.java)
                    if (bean != null) {

                        recGenderListDatas = bean!!.getTags("gender")
                        recEmotionListDatas = bean!!.getTags("emotion")
                        recSectListDatas = bean!!.getTags("sect")
                        recInstrumentListDatas = bean!!.getTags("instrument")
                        recRhythmListDatas = bean!!.getTags("rhythm")
                        recModelListDatas = bean!!.getTags("model")

                        // The first model is preselected on every load, even if the user had
                        // chosen another one before.
                        if (recModelListDatas.firstOrNull() != null) {
                            recModelListDatas.firstOrNull()?.selected = true;
                        }
                    }

                    mBinding?.recGenderList?.visibility = View.VISIBLE
                    mBinding?.recEmotionList?.visibility = View.VISIBLE
                    mBinding?.recSectList?.visibility = View.VISIBLE
                    mBinding?.recInstrumentList?.visibility = View.VISIBLE
                    mBinding?.recRhythmList?.visibility = View.VISIBLE
                    mBinding?.recModelList?.visibility = View.VISIBLE

                    recGenderListAdapter.setNewData(recGenderListDatas)
                    recEmotionListAdapter.setNewData(recEmotionListDatas)
                    recSectListAdapter.setNewData(recSectListDatas)
                    recInstrumentListAdapter.setNewData(recInstrumentListDatas)
                    recRhythmListAdapter.setNewData(recRhythmListDatas)
                    recModelListAdapter.setNewData(recModelListDatas)

                    costPoints = if (bean != null) bean!!.costPoints else -1;
                    // With a zero or negative cost, the label keeps whatever visibility it already
                    // had.
                    if (costPoints > 0) {
                        mBinding?.btnCreateToast?.setText("" + costPoints + "")
                        mBinding?.btnCreateToast?.visibility = View.VISIBLE
                    }


                    // Listeners are attached again on each 3011 result. Gender and model are
                    // single-choice: every item is cleared before the tapped one is marked.
                    recGenderListAdapter.setOnItemClickListener { adapter, view, position ->
                        for (item in recGenderListDatas) {
                            item.selected = false;
                        }
                        recGenderListDatas.get(position).selected = true;
                        recGenderListAdapter.notifyDataSetChanged()
                    }

                    // Emotion, sect, instrument and rhythm are multi-choice. A tap flips the item,
                    // so tapping position 2 twice leaves it unselected.
                    recEmotionListAdapter.setOnItemClickListener { adapter, view, position ->
                        recEmotionListDatas.get(position).selected = !recEmotionListDatas.get(position).selected;
                        recEmotionListAdapter.notifyDataSetChanged()
                    }
                    recSectListAdapter.setOnItemClickListener { adapter, view, position ->
                        recSectListDatas.get(position).selected = !recSectListDatas.get(position).selected;
                        recSectListAdapter.notifyDataSetChanged()
                    }
                    recInstrumentListAdapter.setOnItemClickListener { adapter, view, position ->
                        recInstrumentListDatas.get(position).selected = !recInstrumentListDatas.get(position).selected;
                        recInstrumentListAdapter.notifyDataSetChanged()
                    }
                    recRhythmListAdapter.setOnItemClickListener { adapter, view, position ->
                        recRhythmListDatas.get(position).selected = !recRhythmListDatas.get(position).selected;
                        recRhythmListAdapter.notifyDataSetChanged()
                    }
                    recModelListAdapter.setOnItemClickListener { adapter, view, position ->
                        for (item in recModelListDatas) {
                            item.selected = false;
                        }
                        recModelListDatas.get(position).selected = true;
                        recModelListAdapter.notifyDataSetChanged()
                    }

                } catch (e: Exception) {
                    // Any failure while binding shows a toast instead of crashing, and the lists
                    // may be left half updated.
                    ToastUtils.showToast(mContext, "")
                }
            }

            // Stops the refresh indicators and shows the returned message.
            3012 -> {
                try {
                    mBinding?.recRefreshLayout?.finishRefresh()
                    mBinding?.recRefreshLayout?.finishLoadMore()
                    toast(data.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Handles three event flags. A null event or any other flag is ignored.
     */
    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event == null) {
            return
        }

        when (event.flag) {
            1013 -> {
                val str = event.str
                if (str != null) {
                    // The 1013 payload is JSON for an AIPromptBean. Its title and content replace
                    // both fields, and the cursor moves to the end of the lyrics with focus.
                    var bean: HomeVideoCreateBean.AIPromptBean = Gson().fromJson<HomeVideoCreateBean.AIPromptBean>(str, HomeVideoCreateBean.AIPromptBean::class.java)
                    mBinding?.editTitleText?.setText(bean.title)
                    mBinding?.editText?.setText(bean.content)
                    mBinding?.editText?.let {
                        it.setSelection(it.text.toString().length)
                        it.requestFocus()
                    }
                }
            }

            1014 -> {//导入歌词
                try {
                    // A parse failure here is swallowed and leaves the form unchanged. The rebuild
                    // is posted on the lyrics field, so it runs on that view's thread after the
                    // current event returns.
                    var bean: HomeHistoryMusicListBean.HomeHistoryMusicBean = Gson().fromJson<HomeHistoryMusicListBean.HomeHistoryMusicBean>(event.str, HomeHistoryMusicListBean.HomeHistoryMusicBean::class.java)
                    mBinding?.editText?.post {
                        // The mode is switched through the button handlers so the backgrounds and
                        // editor visibility follow. If the form is already in that mode, the
                        // handler returns at once.
                        if (bean.pureMusic) {
                            mBinding?.textImagePureMusic?.callOnClick()
                        } else {
                            mBinding?.textImageNormal?.callOnClick()
                        }
                        mBinding?.editTitleText?.setText(bean.title)
                        mBinding?.editText?.setText(bean.prompt.toString())
                        mBinding?.editText?.let {
                            it.setSelection(it.text.toString().length)
                            it.requestFocus()
                        }
                        // Every selection except model is cleared first, so only the record's tags
                        // end up selected.
                        for (item in recGenderListDatas) {
                            item.selected = false;
                        }
                        for (item in recEmotionListDatas) {
                            item.selected = false;
                        }
                        for (item in recSectListDatas) {
                            item.selected = false;
                        }
                        for (item in recInstrumentListDatas) {
                            item.selected = false;
                        }
                        for (item in recRhythmListDatas) {
                            item.selected = false;
                        }
                        // Gender is compared as one whole value against each tag.
                        for (item in recGenderListDatas) {
                            if (item.tag == bean.gender) {
                                item.selected = true
                            }
                        }
                        // Multi-choice fields are comma lists. For example, emotion "happy, calm"
                        // splits and trims to happy and calm, which selects exactly the tags with
                        // those names.
                        for (item in recEmotionListDatas) {
                            bean.emotion.split(",").map { it.trim() }.let {
                                if (it.contains(item.tag)) {
                                    item.selected = true
                                }
                            }
                        }
                        for (item in recSectListDatas) {
                            bean.sect.split(",").map { it.trim() }.let {
                                if (it.contains(item.tag)) {
                                    item.selected = true
                                }
                            }
                        }
                        for (item in recInstrumentListDatas) {
                            bean.instrument.split(",").map { it.trim() }.let {
                                if (it.contains(item.tag)) {
                                    item.selected = true
                                }
                            }
                        }
                        for (item in recRhythmListDatas) {
                            bean.rhythm.split(",").map { it.trim() }.let {
                                if (it.contains(item.tag)) {
                                    item.selected = true
                                }
                            }
                        }
                        // The model is changed only when the record names one. Otherwise the
                        // current model choice stays. A name that matches no tag leaves no model
                        // selected.
                        if (!bean?.model.isNullOrEmpty()) {
                            for (item in recModelListDatas) {
                                item.selected = false;
                            }
                            for (item in recModelListDatas) {
                                if (item.tag == bean.model) {
                                    item.selected = true
                                }
                            }
                        }
                        // The lists are bound again so the adapters show the restored selections.
                        recGenderListAdapter.setNewData(recGenderListDatas)
                        recEmotionListAdapter.setNewData(recEmotionListDatas)
                        recSectListAdapter.setNewData(recSectListDatas)
                        recInstrumentListAdapter.setNewData(recInstrumentListDatas)
                        recRhythmListAdapter.setNewData(recRhythmListDatas)
                        recModelListAdapter.setNewData(recModelListDatas)
                    }
                } catch (e: Exception) {
                }
            }

            1012 -> {
                // Clears the form, then opens history with the same argument 2 that the history
                // text button uses.
                reSetMainConfig();
                HisoryActivity.start(mContext, 2)
            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music_create
    }
}
