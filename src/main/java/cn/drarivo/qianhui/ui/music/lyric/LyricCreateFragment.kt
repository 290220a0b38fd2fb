/*
 * Lets the user type or pick lyric text, asks LyricCreateViewModel to create a song from it, and
 * reacts to the typed results that come back through setView. initParams must create the view
 * model before initListener and initView, because the create button and the first
 * getCreateLyricInfo request both use mViewModel. Suggested tags from the view model refill
 * strList and the adapter, and tapping one copies it into the editor. A type 2015 result is
 * broadcast on EventBus and the hosting activity closes.
 */
package cn.drarivo.qianhui.ui.music.lyric

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.FragmentLyricCreateBinding
import cn.drarivo.qianhui.utils.ext.toast

import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.LogUtils
import com.lx.common.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class LyricCreateFragment : BaseComFragment<LyricCreateViewModel, FragmentLyricCreateBinding>()  {
    companion object {
        fun getInstance() = LyricCreateFragment()
    }
    private lateinit var textListAdapter: LyricTextListAdapter
    /**
     * Backs the suggestion list. setView replaces it with a new list and hands that same list to
     * the adapter, so click positions index the items actually shown.
     */
    private var strList = mutableListOf<String>()

    override fun initParams() {
        VMProviders(LyricCreateViewModel::class.java)
        initListener()
        initView()
    }

    private fun initListener() {
        mBinding?.textEditDelete?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
        mBinding?.btnCreate?.setOnClickListener {
            var content = mBinding?.editText?.text?.toString()
            // Null text skips everything, and an empty string shows a prompt toast. Any other
            // text, including text that is only spaces, is sent to geMusicLyric.
            if (content!= null) {
                if (content.isEmpty()) {
                    ToastUtils.showToast(mContext,"请输入歌词")
                } else {
                    mViewModel?.geMusicLyric(content)
                }
            }

        }
    }


    private fun initView() {
        // Span count 3 with HORIZONTAL orientation gives three rows that scroll sideways, and
        // GAP_HANDLING_NONE stops the manager from moving items to fill gaps.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        staggeredGridLayoutManager.gapStrategy =StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mBinding?.recTextList?.layoutManager = staggeredGridLayoutManager
        textListAdapter= LyricTextListAdapter(R.layout.item_text, strList)
        textListAdapter.setOnItemClickListener { adapter, view, i ->
            mBinding?.editText?.setText(strList[i])
        }
        mBinding?.recTextList?.adapter = textListAdapter
        mBinding?.editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                var content =  s?.toString()
                if (content != null) {
                    // Shows the current length against 1000; for example, 12 typed characters
                    // display "12/1000". This watcher only reports the count and sets no limit
                    // itself.
                    mBinding?.textEditNum?.text = "${content.length}/1000"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mViewModel?.getCreateLyricInfo()
    }


    /**
     * 2011 fills the tag list, 2012, 2014 and 2016 toast the message, 2015 posts the result and closes;
     * other types are ignored.
     */
    override fun setView(type: Int, data: Any) {
        when (type){
            2011 -> {
                try {
                    mBinding?.layoutContent?.visibility = View.VISIBLE
                    var content = data.toString()
                    //去除[]
                    var strings = content.trim('[', ']').split(",")
                    var temp = mutableListOf<String>()
                    strings.forEach {item ->
                        if (item.isNotBlank()) temp.add(item.trim())
                    }

                    LogUtils.i(temp.toString())
                    strList = temp
                    textListAdapter.setNewData(strList)
                    textListAdapter.notifyDataSetChanged()
                    mBinding?.tvTextList?.visibility = View.VISIBLE
                    mBinding?.recTextList?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext,"数据错误")
                }

            }
            2012 -> {
                try {
                    toast(this@LyricCreateFragment, data.toString())
                } catch (e: Exception) {
                }
            }
            2014 -> {
                try {
                    toast(this@LyricCreateFragment, data.toString())
                } catch (e: Exception) {
                }
            }
            2016 -> toast(this@LyricCreateFragment, data.toString())
            2015 -> {
                try {
                    // The finally block closes the activity even when posting the event throws, so
                    // a failed post never leaves the screen open.
                    try {
                        EventBus.getDefault().post(EventCommon(1013,data.toString()))
                    } catch (e: Exception) {
                    } finally {
                        activity?.finish()
                    }
                } catch (e: Exception) {
                    LogUtils.i(e.toString())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lyric_create
    }
    override fun onResume() {
        super.onResume()
    }
}
