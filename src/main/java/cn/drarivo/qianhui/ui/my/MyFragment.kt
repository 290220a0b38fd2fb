/*
 * Drives the account page: it sets up a two-page pager, copies the login, VIP and points state
 * held in Config onto the header views, and sends taps to the login, payment, points or history
 * screens. onResume and a LoginAccess event both run goCheckNeedRefreshTask, which redraws the
 * header at once and, when logged in, asks the view model for user info. setView reacts to two
 * type codes: 1035 redraws the header, and 1037 parses customer-service data and opens a chat
 * through the WX open SDK. initParams builds the view model, the pager and the listeners that the
 * later calls use.
 */
package cn.drarivo.qianhui.ui.my

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.api.EventFlag
import cn.drarivo.qianhui.bean.CustomerServiceChatInfo
import cn.drarivo.qianhui.databinding.FragmentMyBinding
import cn.drarivo.qianhui.ui.login.LoginActivity
import cn.drarivo.qianhui.ui.my.history.HistoryFragment
import cn.drarivo.qianhui.ui.my.pay.member.PayMentActivity
import cn.drarivo.qianhui.ui.my.pay.score.PayScoreActivity
import cn.drarivo.qianhui.ui.my.score.ScoreActivity
import cn.drarivo.qianhui.utils.OnClickUtils
import cn.drarivo.qianhui.utils.Util
import cn.drarivo.qianhui.utils.ext.toast

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyFragment : BaseComFragment<MyViewModel, FragmentMyBinding?>() {
    /**
     * Holds the pager pages. initPreUI replaces it, so the empty list exists only until that runs.
     */
    private var fragments: List<Fragment> =
        ArrayList()

    /**
     * VMProviders runs before the UI and listeners are built, because several listeners call
     * mViewModel.
     */
    override fun initParams() {
        VMProviders(MyViewModel::class.java)
        initPreUI()
        initListener()
    }

    private fun initPreUI() {
        // The first call ties a status bar placeholder view to the layout with a fully transparent
        // bar. The call that follows then sets light status bar icons, adding a 0.2 alpha on
        // devices that can't show dark icons.
        ImmersionBar.with(this).statusBarView(mBinding?.topView).statusBarAlpha(0f).init()
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init()
        }
        // This order fixes the tab mapping: index 0 is history and index 1 is abilities. The
        // setCurrentItem calls and onPageSelected both rely on it.
        fragments = arrayListOf(HistoryFragment.getInstance(), MyAbilitysFragment.getInstance())
        // With a limit of 2 and only two pages, both pages stay alive once created.
        mBinding?.viewpager?.offscreenPageLimit = 2
        mBinding?.viewpager?.adapter = MyVpAdapter(childFragmentManager, fragments)
        mBinding?.viewpager?.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        // Swaps the pressed and plain versions of the two tab labels so only one tab looks
        // selected. The "all" link shows only on the history tab. Any other position leaves the
        // views as they are.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    mBinding?.textHistoryPress?.visibility = View.VISIBLE
                    mBinding?.imageHistoryPress?.visibility = View.VISIBLE
                    mBinding?.textHistory?.visibility = View.GONE
                    mBinding?.textAbilityPress?.visibility = View.GONE
                    mBinding?.imageAbilityPress?.visibility = View.GONE
                    mBinding?.textAbility?.visibility = View.VISIBLE
                    mBinding?.textAll?.visibility = View.VISIBLE
                }

                1 -> {
                    mBinding?.textHistoryPress?.visibility = View.GONE
                    mBinding?.imageHistoryPress?.visibility = View.GONE
                    mBinding?.textHistory?.visibility = View.VISIBLE
                    mBinding?.textAbilityPress?.visibility = View.VISIBLE
                    mBinding?.imageAbilityPress?.visibility = View.VISIBLE
                    mBinding?.textAbility?.visibility = View.GONE
                    mBinding?.textAll?.visibility = View.GONE
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    })
    }

    private fun initListener(){
        OnClickUtils.viewOnClick(
            mBinding?.textAll,
            mBinding?.textCoreTap,
            mBinding?.textCore,
            mBinding?.imageBuy,
            mBinding?.textVipBtn,
            mBinding?.imageCustomerService,
            mBinding?.textName,
            mBinding?.layoutAbility,
            mBinding?.layoutHistory,
        )

        // Passing false switches pages without the slide animation. onPageSelected still fires and
        // updates the tab visuals.
        mBinding?.layoutHistory?.setOnClickListener {
            mBinding?.viewpager?.setCurrentItem(0, false)
        }
        mBinding?.layoutAbility?.setOnClickListener {
            mBinding?.viewpager?.setCurrentItem(1, false)
        }
        // Acts only when logged out. A tap from a logged-in user does nothing.
        mBinding?.textName?.setOnClickListener {
            if (!Config.isLogin) {
                LoginActivity.start(mContext)
            }
        }
        // Only requests the chat info. The chat itself is opened in setView's type-1037 branch,
        // which parses CustomerServiceChatInfo.
        mBinding?.imageCustomerService?.setOnClickListener {
            if (mContext != null) {
                mViewModel.getCustomerServiceChat()
            }
        }
        mBinding?.textVipBtn?.setOnClickListener {
            //开通VIP
            PayMentActivity.start(mContext)
        }
        // Routes three ways: logged out goes to login, logged in without VIP goes to VIP payment,
        // and VIP goes to points purchase. resetUI shows this button only when logged in with
        // points above zero.
        mBinding?.imageBuy?.setOnClickListener {
            if (!Config.isLogin) {
                LoginActivity.start(mContext)
            } else {
                if (!Config.isVip) {
                    //开通VIP
                    PayMentActivity.start(mContext)
                } else {
                    //购买算力
                    PayScoreActivity.start(mContext)

                }
            }

        }
        // A true result from Util.checkLoginReturnIfNeeded stops here; only false opens the points
        // screen. textCoreTap below uses the same logic.
        mBinding?.textCore?.setOnClickListener{
            if (Util.checkLoginReturnIfNeeded()){
                return@setOnClickListener
            }else{
                ScoreActivity.start(mContext)
            }
        }
        mBinding?.textCoreTap?.setOnClickListener{
            if (Util.checkLoginReturnIfNeeded()){
                return@setOnClickListener
            }else{
                ScoreActivity.start(mContext)
            }
        }
        // Posts JumpToHistory with an empty payload to the default EventBus. This fragment's own
        // subscriber ignores that flag.
        mBinding?.textAll?.setOnClickListener{
            EventBus.getDefault().post(EventCommon(EventFlag.JumpToHistory,""))
        }
    }

    override fun onResume() {
        super.onResume()
        goCheckNeedRefreshTask()
    }

    /**
     * resetUI runs in both branches so the header shows the cached Config values straight away.
     * When logged in, getUserInfo is requested after that.
     */
    fun goCheckNeedRefreshTask() {
        if (Config.isLogin) {
            resetUI()
            mViewModel.getUserInfo()
        } else {
            resetUI()
        }
    }

    /**
     * Reads only Config, so it can be called repeatedly. Example: logged in, isVip false, points 0
     * gives the nickname, "您还不是会员", all four points views GONE, and the button reading 开通会员.
     */
    fun resetUI(){
        mBinding?.textName?.text = if (Config.isLogin) Config.nickName else "未登录"
        mBinding?.textNameTap?.text = if (Config.isLogin && Config.isVip) "尊敬的会员您好!" else "您还不是会员"
        mBinding?.imageBuy?.visibility =
            if (Config.isLogin && Config.points > 0) View.VISIBLE else View.GONE
        mBinding?.textCore?.visibility =
            if (Config.isLogin && Config.points > 0) View.VISIBLE else View.GONE
        mBinding?.imageCoreTap?.visibility =
            if (Config.isLogin && Config.points > 0) View.VISIBLE else View.GONE
        mBinding?.textCoreTap?.visibility =
            if (Config.isLogin && Config.points > 0) View.VISIBLE else View.GONE
        mBinding?.textCore?.text = if (Config.isLogin) {
            Config.points.toString()
        } else {
            "0"
        }
        mBinding?.textVipToast?.text =
            (if (Config.isLogin && Config.isVip) Config.vipExpireTime.toString() else "成为会员解锁全部功能")
        mBinding?.textVipBtn?.text = (if (Config.isLogin && Config.isVip) "续费会员" else "开通会员")
        // The button hides only when logged in and showBuyVip is false. A logged-out user always
        // sees it, whatever showBuyVip holds.
        mBinding?.textVipBtn?.visibility =  if (Config.isLogin && !Config.showBuyVip) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        // Type 1035 reads no payload; it only redraws the header from Config.
        if (type == 1035){
            resetUI()
        }else if (type == 1037){
            // Any exception from parsing, SDK setup or sending lands in the catch, which prints
            // the trace and toasts the message.
            try {
                // 使用Gson解析JSON
                val customerServiceInfo = Gson().fromJson(data.toString(), CustomerServiceChatInfo::class.java)
                
                // 检查必要参数是否存在
                if (customerServiceInfo.appId.isNullOrEmpty() || 
                    customerServiceInfo.cropId.isNullOrEmpty() || 
                    customerServiceInfo.url.isNullOrEmpty()) {
                    // All three fields must be non-empty before any SDK call. If any one is
                    // missing, the method stops with a toast.
                    toast("客服信息获取失败，请稍后再试")
                    return
                }
                
                // 创建微信API
                val api = WXAPIFactory.createWXAPI(activity, customerServiceInfo.appId, true)
                // The API is registered with the app id from the parsed reply, not a fixed id.
                api.registerApp(customerServiceInfo.appId)
                
                // 检查微信是否安装
                if (!api.isWXAppInstalled) {
                    toast("请先安装微信客户端")
                    return
                }
                
                // 检查微信版本是否支持客服功能
                if (api.wxAppSupportAPI < 671090490) {
                    // Reached when the installed client reports an API level below the minimum in
                    // the check.
                    toast("当前微信版本不支持客服会话功能")
                    return
                }
                
                // 创建客服请求
                val req = WXOpenCustomerServiceChat.Req()
                // The parsed field cropId fills the request's corpId.
                req.corpId = customerServiceInfo.cropId
                req.url = customerServiceInfo.url
                
                // 发送请求打开客服会话
                val sendReqResult = api.sendReq(req)
                // Only sendReq's boolean decides which toast appears.
                if (sendReqResult) {
                    toast("正在打开客服会话...")
                } else {
                    toast("发起客服会话失败，请稍后再试")
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
                toast("发生错误：${e.message}")
            }
        }
    }

    /**
     * Pages come straight from the given list, so its order and size define the tabs. getItem
     * indexes the list directly.
     */
    class MyVpAdapter constructor(fm: FragmentManager?, private val data: List<Fragment>) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return data.size

        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }
    }


    /**
     * Refreshing on LoginAccess updates the header after a login that happens outside this
     * fragment.
     */
    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        // Null events are ignored, and only LoginAccess triggers a refresh.
        if (event != null) {
            when (event.flag) {
                EventFlag.LoginAccess -> {
                    goCheckNeedRefreshTask()
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    companion object {
        /**
         * Each read builds a new MyFragment instead of returning a shared one.
         */
        val instance: MyFragment
            get() = MyFragment()
    }
}
