/*
 * Settings-style "my" screen that turns each row of its layout into an action: logout with
 * confirmation, a score page that requires login, help and web pages, account deletion,
 * permissions and an app restart. initParams sets up the view model and then the click listeners
 * and version label. onResume shows or hides the account rows from Config.isLogin, so they follow
 * login changes each time the fragment resumes. Restart starts a fresh splash task before ending
 * the process.
 */
package cn.drarivo.qianhui.ui.my

import android.content.Intent
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.databinding.FragmentMyAbilitysBinding
import cn.drarivo.qianhui.ui.history.PicHistoryViewModel
import cn.drarivo.qianhui.ui.my.aboutus.AboutUsActivity
import cn.drarivo.qianhui.ui.my.delete.DeleteAccountActivity
import cn.drarivo.qianhui.ui.my.feedback.FeedBackActivity
import cn.drarivo.qianhui.ui.my.permission.PermissionActivity
import cn.drarivo.qianhui.ui.my.score.ScoreActivity
import cn.drarivo.qianhui.ui.webview.WebActivity
import cn.drarivo.qianhui.ui.welcome.SplashActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.VersionUtils
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import kotlin.system.exitProcess

class MyAbilitysFragment : BaseComFragment<PicHistoryViewModel, FragmentMyAbilitysBinding>() {

    companion object {
        fun getInstance(): MyAbilitysFragment {
            return MyAbilitysFragment()
        }
    }


    /**
     * VMProviders runs before the listeners and view are bound, so the view model exists before
     * any click can happen.
     */
    override fun initParams() {
        VMProviders(PicHistoryViewModel::class.java)
        initListener()
        initView()
    }

    private fun initView() {
        mBinding?.textVersion?.text = "当前版本V${VersionUtils.getAppVersionName(mContext)}"
    }

    private fun initListener() {
        mBinding?.layoutLogout?.setOnClickListener {
            DialogUtil.DialogTwoBtn(mContext, "退出当前账号", "是否退出登录？", object : DialogUtil.ConfirmationListener {
                override fun confirmationYes(tag: String?, position: Int) {
                    // User data is cleared before the event is posted. The post is sticky, so a
                    // subscriber that registers later still receives it.
                    Util.justClearUserData(activity)
                    // 402: logout event
                    EventBus.getDefault().postSticky(EventCommon(402))
                }

                override fun confirmationNo(tag: String?, position: Int) {
                }

            })
        }
        mBinding?.layoutCoreInfo?.setOnClickListener {
            // A true result ends the click here, so the score page opens only when the check
            // returns false.
            if (Util.checkLoginReturnIfNeeded()) {
                return@setOnClickListener
            }
            // activity is null once the fragment is detached, and the let skips navigation in that
            // case.
            activity?.let { ScoreActivity.start(it) }
        }
        mBinding?.layoutFeedback?.setOnClickListener {
            activity?.let { FeedBackActivity.start(it) }
        }
        mBinding?.layoutAboutUs?.setOnClickListener {
            activity?.let { AboutUsActivity.start(it) }
        }
        mBinding?.layoutAgreement?.setOnClickListener {
            activity?.let { WebActivity.start(it, DUrl.APP_AGREE_MENT,"用户协议",true) }
        }
        mBinding?.layoutPrivacy?.setOnClickListener {
            activity?.let { WebActivity.start(it, DUrl.APP_PRIVACY,"隐私政策",true) }
        }
        mBinding?.layoutPublicity?.setOnClickListener {
            activity?.let { WebActivity.start(it, DUrl.APP_FILING_PUBLICITY,"算法备案公示",true) }
        }
        mBinding?.layoutDeleteAccount?.setOnClickListener {
            activity?.let {  DeleteAccountActivity.start(it) }
        }
        mBinding?.layoutPermission?.setOnClickListener {
            activity?.let { PermissionActivity.start(it) }
        }
        mBinding?.layoutRestart?.setOnClickListener {
            // The splash activity is started first, then every activity is finished and the
            // process exits with status 0. If exitProcess came first, nothing would be relaunched.
            activity?.let {
                restartApp()
                MainApplication.finishAllActivitys()
                exitProcess(0)
            }
        }

    }
    fun restartApp(){
        // NEW_TASK together with CLEAR_TASK makes the splash screen the root of a new task and
        // drops the old task's activities.
        val intent = Intent(activity, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) // 清除旧任务栈

        startActivity(intent)

    }

    override fun onResume() {
        super.onResume()
        // Both rows use the same flag, so the delete-account and logout rows are always visible or
        // hidden together.
        mBinding?.layoutDeleteAccount?.visibility = if(Config.isLogin) View.VISIBLE else View.GONE
        mBinding?.layoutLogout?.visibility = if(Config.isLogin) View.VISIBLE else View.GONE

    }


    override fun setView(type: Int, data: Any) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_abilitys

}
