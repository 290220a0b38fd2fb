/*
 * Collects a feedback question and a phone number, submits them through the view model and reacts
 * to the code passed to setView. Code 1001 swaps the form for a message panel that closes the
 * screen when tapped, code 1002 shows data as a toast, and other codes get only the base handling.
 */
package cn.drarivo.qianhui.ui.my.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityUserFeedbackBinding
import cn.drarivo.qianhui.utils.VersionUtils
import com.lx.common.base.BaseComActivity
import com.lx.common.utils.ToastUtils

/**
 * Des: 反馈投诉
 */
class FeedBackActivity : BaseComActivity<FeedBackViewModel, ActivityUserFeedbackBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_feedback
    }

    override fun initParams() {
        VMProviders(FeedBackViewModel::class.java)
        initPreUI()
        setTitleVisible(0)
        setTitle("反馈投诉")
        setLeftListener { finish() }

    }

    private fun initPreUI() {
        mBinding?.btnCommit?.setOnClickListener {
            // The keyboard is dismissed before submitting. Calling toString on the nullable text
            // gives the string "null" if a field or the binding is missing.
            VersionUtils.keyBoardCancel(this)
            mViewModel?.postQuestion(mBinding?.editTextQuestion?.text.toString(),
                mBinding?.editTextPhone?.text.toString())
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            1001 -> {//提交问题反馈
                try {
                    mBinding?.layoutContent?.visibility = View.GONE
                    mBinding?.layoutToast?.visibility = View.VISIBLE
                    // The tap-to-close listener is attached only once code 1001 arrives, so the
                    // panel does nothing before then.
                    mBinding?.layoutToast?.setOnClickListener { finish() }
                }catch (e: Exception){
                    ToastUtils.showToast(mContext,"数据错误")
                }
            }
            1002 -> {
                try {
                    ToastUtils.showToast(mContext,data.toString())
                }catch (e: Exception){ }
            }
        }
    }


}
