package cn.drarivo.qianhui.ui.welcome

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.app.MainApplication
import cn.drarivo.qianhui.databinding.ActivitySplashBinding
import cn.drarivo.qianhui.ui.MainActivity
import cn.drarivo.qianhui.ui.webview.WebActivity
import cn.drarivo.qianhui.utils.KotlinUtils

import com.lx.common.ComConfig
import com.lx.common.base.BaseComActivity
import com.lx.common.utils.AppStatusManager
import com.lx.common.utils.PerferencesUtil
import com.lx.common.utils.SharedPreferencesHelper

class SplashActivity : BaseComActivity<SplashViewModel, ActivitySplashBinding>() {

    private val TAG = "SplashActivity"
    var spUtils: PerferencesUtil = PerferencesUtil.getinstance(application);

    companion object{

        fun start(context: Context){
            context.startActivity(Intent(context,SplashActivity::class.java))
        }

    }

    override fun initParams() {
        VMProviders(SplashViewModel::class.java)
        //页面初始化,可以重写该方法,做一些事件初始化

        AppStatusManager.getInstance().setAppStatus(1)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setTheme(R.style.AppStartTheme)
        setTopViewVisible(View.GONE)
        // Each stored value falls back to the value already in Config when its key is absent.
        val token = spUtils.getString("token", Config.token)
        val isLogin = spUtils.getBoolean("isLogin", false)
        val userCode =
            spUtils.getString("userCode", Config.userCode)
        val points = spUtils.getLong("points", Config.points)
        // The saved session is copied into Config and the HTTP headers only when the stored
        // isLogin flag is true.
        if (isLogin) {
            val util = PerferencesUtil.getinstance(mContext)
            Config.token = token
            Config.isLogin = isLogin
            Config.userCode = userCode
            Config.points = points
            Config.nickName = spUtils.getString("nickName", "")
            Config.vipExpireTime = spUtils.getString("vipExpireTime", "")
            Config.status = spUtils.getString("status", "")
            Config.isVip = spUtils.getBoolean("isVip", false)
            Config.showBuyVip = spUtils.getBoolean("showBuyVip", false)

            val headerMap = KotlinUtils.getHeaderMap(mContext)
            // A missing imei is sent as an empty header value, never as null.
            headerMap["imei"] = util?.getString("imei", "") ?: ""
            ComConfig.setHttpHead(headerMap)
        }
        // The consent dialog shows on every launch until Config.sp_agree has been saved as true.
        if (!spUtils.getBoolean(Config.sp_agree, false)) {
            val s =
                "感谢您信任并使用本产品，我们非常重视您的个人隐私，为了更好的给您提供服务，您在使用产品的过程中，产品可能收集您的信息和数据。\n1、我们会严格按照国家的法律法规保护您的个人隐私。\n2、未经您的授权，我们不会使用您的个人信息用于您未授权的地方。确保您的权益得到充分的保障，在您使用本产品之前，请您仔细阅读并充分了解本产品的《用户协议》和《隐私政策》，点击“同意”表示您已完全清楚并接受我们的条款。"
            val spannableString = SpannableString(s)

            // Span offsets count back from the end of s, so changing the text after the links
            // shifts them. Here length-30 to length-24 covers 《隐私政策》.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        mContext,
                        "https://oss.example/agreement/20250327/yinsizhengce.html",
                        "隐私政策",
                        true
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#2189FF") //设置文字颜色
                    ds.isUnderlineText = false
                }
            }, spannableString.length - 30, spannableString.length - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // length-37 to length-31 covers 《用户协议》, the six characters before 和《隐私政策》.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        mContext,
                        "https://oss.example/agreement/yonghuxieyi.html",
                        "用户协议",
                        true
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#2189FF") //设置文字颜色
                    ds.isUnderlineText = false
                }
            }, spannableString.length - 37, spannableString.length - 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Transparent, so tapping a link leaves no highlight box behind.
            mBinding?.detail?.highlightColor = Color.TRANSPARENT
            mBinding?.detail?.append(spannableString)
            // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
            mBinding?.detail?.movementMethod = LinkMovementMethod.getInstance()
            mBinding?.detail?.isLongClickable = false
            mBinding?.btnYes?.setOnClickListener {
                mBinding?.layoutDialog?.visibility = View.GONE

                // Consent is saved before moving on, so the dialog stays hidden on the next
                // launch.
                spUtils.saveBoolean(Config.sp_agree, true)
                val spUtil = SharedPreferencesHelper(mContext,"lx")
                spUtil.put("uminit","1")
                initView()
            }
            mBinding?.btnNo?.setOnClickListener {
                // Declining keeps the flag false, so the dialog returns on the next launch.
                spUtils.saveBoolean(Config.sp_agree,false)
                MainApplication.finishAllActivitys()
            }
            mBinding?.layoutDialog?.visibility = View.VISIBLE
        } else {
            mBinding?.layoutDialog?.visibility = View.GONE
            initView()

        }
    }

    private fun initView(){
        System.currentTimeMillis()
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        enterHome()
    }

    protected fun enterHome() {
        // A zero delay still defers the switch until initParams has returned. If mBinding or
        // rlWelcome is null, nothing is posted and the splash stays.
        mBinding?.rlWelcome?.postDelayed({
            MainActivity.start(this)
            finish()
        }, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setView(type: Int, data: Any) {
        when(type){
            SplashViewModel.FLAG_ARGEE_SUCCESS -> initView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }


    /**
     * 倒计时结束后进入首页
     */
    inner class ADTimeCount : CountDownTimer {

        constructor(millisInFuture: Long, countDownInterval: Long) : super(
            millisInFuture,
            countDownInterval
        )

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            enterHome()
        }

    }
}
