/*
 * Shows the account-cancellation screen and switches which panels and buttons are visible
 * according to the codes passed to setView. initParams binds the view model, wires the buttons and
 * asks for user info. Code 1035 either requests the cancellation status when Config.status is "2"
 * or reveals the delete button, and code 1037 carries a date that decides whether the restore
 * button appears. Confirming delete or tapping restore calls the view model; codes 1031 and 1033
 * hide the content and show a message panel, and any other code shows data as a toast.
 */
package cn.drarivo.qianhui.ui.my.delete

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.databinding.ActivityUserDeleteAccountBinding
import cn.drarivo.qianhui.utils.DialogUtil
import com.lx.common.base.BaseComActivity
import com.lx.common.utils.ToastUtils
import java.time.LocalDate

/**
 * Des: 删除账号
 */
class DeleteAccountActivity : BaseComActivity<DeleteAccountViewModel, ActivityUserDeleteAccountBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_delete_account
    }

    /**
     * The view model is bound and the listeners are wired before getUserInfo is requested, so the
     * codes that come back into setView find the buttons ready.
     */
    override fun initParams() {
        VMProviders(DeleteAccountViewModel::class.java)
        initPreUI()
        setTitleVisible(0)
        setTitle("注销账号")
        setLeftListener { finish() }
        mViewModel?.getUserInfo()
    }

    private fun initPreUI() {
        // Tapping the message panel shown for codes 1031 and 1033 closes the screen.
        mBinding?.layoutToast?.setOnClickListener { finish() }
        // The delete request is sent only after the user confirms the two-button dialog; choosing
        // no does nothing.
        mBinding?.btnDelete?.setOnClickListener {
            DialogUtil.DialogTwoBtn(mContext,"注销","是否注销当前账号？",object :
                DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String?, position: Int) {
                    mViewModel?.delete()
                }
                override fun confirmationNo(tag: String?, position: Int) { }
            })
        }
        mBinding?.btnRestore?.setOnClickListener {
            mViewModel?.restore()
        }
    }

    /**
     * Returns true when today is on or before targetDate, so a target equal to today gives true
     * and the day before gives false. LocalDate.parse expects an ISO year-month-day string and
     * throws on anything else. Below API 26 LocalDate is unavailable and the method always returns
     * true.
     */
    fun isTodayBeforeOrInTheDate(targetDate: String): Boolean {
        // Android 8.0 以下无法比较日期，默认返回 true
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val today = LocalDate.now()
            val deleteDate = LocalDate.parse(targetDate)
            today.isBefore(deleteDate) || today.isEqual(deleteDate)
        } else {
            true
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            1031 -> {// 已提交注销申请
                // An exception from the view updates is caught and replaced by a generic error
                // toast.
                try {
                    mBinding?.layoutContent?.visibility = View.GONE
                    mBinding?.layoutToast?.visibility = View.VISIBLE
                    mBinding?.textToast?.text = "已提交注销申请"
                    mBinding?.btnDelete?.visibility = View.GONE
                    mBinding?.btnRestore?.visibility = View.GONE
                }catch (e: Exception){
                    ToastUtils.showToast(mContext,"数据错误")
                }
            }
            1033 -> { // 已恢复
                mBinding?.layoutContent?.visibility = View.GONE
                mBinding?.layoutToast?.visibility = View.VISIBLE
                mBinding?.textToast?.text = "已恢复"
                mBinding?.btnDelete?.visibility = View.GONE
                mBinding?.btnRestore?.visibility = View.GONE
            }
            1035 -> { // 状态为 "2" 时查询注销状态，否则显示注销按钮
                if (Config.status == "2"){
                    mViewModel?.getLogOffStatus()
                }else{
                    mBinding?.btnDelete?.visibility = View.VISIBLE
                }
            }
            1037 -> { // 未过注销日期时显示恢复按钮
                // data is turned into a string and parsed as a date, so a value that does not
                // parse makes this call throw.
                if (isTodayBeforeOrInTheDate(data.toString())){
                    mBinding?.btnRestore?.visibility = View.VISIBLE
                }
            }
            else -> {
                // Any other code treats data as a message to show; exceptions from showing it are
                // ignored.
                try {
                    ToastUtils.showToast(mContext,data.toString())
                }catch (e: Exception){ }
            }
        }
    }

}
