/*
 * Reacts to the results LoginModel posts through setView codes. A tick swaps the get-code button
 * for a seconds countdown. The end of the countdown brings the button back with a resend label. A
 * successful login announces LoginAccess on the event bus and closes the screen. The phone and
 * code are passed on as typed, and any checks are left to LoginModel.
 */
package cn.drarivo.qianhui.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.databinding.ActivityLoginBinding
import cn.drarivo.qianhui.ui.webview.WebActivity
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Sign in with a phone code: sends the code (LoginModel.sendMobileCode), shows the resend
 * countdown, and signs in (LoginModel.login) once the agreement is ticked.
 */
class LoginActivity : BaseComActivity<LoginModel, ActivityLoginBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initParams() {
        VMProviders(LoginModel::class.java)
        // The base screen's top bar and title are hidden, and imageBack takes over closing the
        // screen.
        setTopViewVisible(View.GONE)
        setTitleVisible(View.GONE)
        mBinding?.imageBack?.setOnClickListener { finish() }
        mBinding?.tvLoginGetCode?.setOnClickListener {
            mViewModel?.sendMobileCode(mBinding?.loginPhone?.text.toString())
        }
        mBinding?.loginButton?.setOnClickListener {
            // Comparing with true counts a missing binding as unchecked, so login is refused.
            if (mBinding?.cbLoginCheck?.isChecked != true) {
                ToastUtils.showToast(mContext, "请阅读并同意${getString(R.string.app_name)}用户协议和隐私政策")
                return@setOnClickListener
            }
            mViewModel?.login(mBinding?.loginPhone?.text.toString(), mBinding?.etLoginPhoneCode?.text.toString())
        }
        mBinding?.tvLoginXy?.setOnClickListener {
            // Tapping the agreement text toggles the checkbox.
            mBinding?.cbLoginCheck?.isChecked = mBinding?.cbLoginCheck?.isChecked != true
        }
        mBinding?.tvLoginUser?.setOnClickListener { WebActivity.start(mContext, DUrl.APP_AGREE_MENT, "用户协议", true) }
        mBinding?.tvLoginPrivacy?.setOnClickListener { WebActivity.start(mContext, DUrl.APP_PRIVACY, "隐私政策", true) }
    }

    override fun setView(type: Int, data: Any?) {
        // The base class's handling runs first, before the codes for this screen.
        super.setView(type, data)
        when (type) {
            LoginModel.FLAG_TIME_TICK -> {
                mBinding?.tvLoginGetCode?.visibility = View.GONE
                mBinding?.tvLoginGetCodeNum?.visibility = View.VISIBLE
                // data is the remaining milliseconds, and integer division rounds down. For
                // example, 59999 shows as 59s.
                mBinding?.tvLoginGetCodeNum?.text = "${(data as Long) / 1000}s"
            }
            LoginModel.FLAG_TIME_FINISH -> {
                mBinding?.tvLoginGetCodeNum?.visibility = View.GONE
                mBinding?.tvLoginGetCode?.visibility = View.VISIBLE
                mBinding?.tvLoginGetCode?.text = "重新获取"
            }
            LoginModel.FLAG_SEND_MSG_SUCC -> mBinding?.etLoginPhoneCode?.requestFocus()
            LoginModel.FLAG_LOGIN_SUCCESS -> {
                EventBus.getDefault().post(EventCommon(EventFlag.LoginAccess))
                finish()
            }
            // Both failures carry their message as data, and it is shown as given.
            LoginModel.FLAG_SEND_MSG_FAIL, LoginModel.FLAG_LOGIN_FAIL -> ToastUtils.showToast(mContext, data.toString())
        }
    }
}
