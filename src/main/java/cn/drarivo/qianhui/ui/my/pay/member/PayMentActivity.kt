package cn.drarivo.qianhui.ui.my.pay.member

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.bean.HomeIconListBean
import cn.drarivo.qianhui.bean.PaymentInfo
import cn.drarivo.qianhui.databinding.ActivityPayMemberBinding
import cn.drarivo.qianhui.ui.home.HomeIconRecFragmentListAdapter
import cn.drarivo.qianhui.ui.my.pay.PayViewModel
import cn.drarivo.qianhui.ui.webview.WebActivity
import cn.drarivo.qianhui.utils.DialogUtil
import cn.drarivo.qianhui.utils.Util

import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.PerferencesUtil
import com.lx.common.utils.ToastUtils

import java.io.File
import java.io.FileOutputStream
import java.util.Random

import org.greenrobot.eventbus.Subscribe

class PayMentActivity(): BaseComActivity<PayViewModel, ActivityPayMemberBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        VMProviders(PayViewModel::class.java)

        initPreUI()

        setTopViewVisible(View.GONE)
        setTitleVisible(View.GONE)
        mBinding?.imageBack?.setOnClickListener { finish() }


        mBinding?.layoutAliPay?.setOnClickListener { setPayType(true) }
        mBinding?.layoutWechatPay?.setOnClickListener { setPayType(false) }


        mBinding?.dialogLayoutAliPay?.setOnClickListener { setPayType(true) }
        mBinding?.dialogLayoutWechatPay?.setOnClickListener { setPayType(false) }

        mBinding?.imageBack?.postDelayed(runnable,1000)

        initVideo()

        mBinding?.textChange?.setOnClickListener {
            try {
                if (mBinding?.textChange?.text == "静音"){
                    mediaPlayer?.setVolume(0f, 0f)
                    mBinding?.textChange?.text = "取消静音"
                }else{
                    mediaPlayer?.setVolume(1f, 1f)
                    mBinding?.textChange?.text = "静音"
                }
            }catch (e:Exception){

            }
        }
    }

    fun initVideo(){
        try {
            val file = File(cacheDir, "video_vip_top314.mp4")
            val inputStream = assets.open("video_vip_top314.mp4")
            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var read: Int

            try {
                while (inputStream.read(buffer).also { read = it } > 0) {
                    outputStream.write(buffer, 0, read)
                }
            } finally {
                outputStream.close()
                inputStream.close()
            }
            mBinding?.videoView?.setVideoURI(Uri.fromFile(file))
            mBinding?.videoView?.setOnPreparedListener {
                it.isLooping = true // 设置循环播放
                mediaPlayer = it
                // 按静音按钮文字设置音量
                if (mBinding?.textChange?.text == "静音"){
                    mediaPlayer?.setVolume(1f, 1f)
                }else{
                    mediaPlayer?.setVolume(0f, 0f)
                }

                mViewModel?.getGoodsList(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // 按静音按钮文字设置音量
            if (mBinding?.textChange?.text == "静音"){
                mediaPlayer?.setVolume(1f, 1f)
            }else{
                mediaPlayer?.setVolume(0f, 0f)
            }
        }catch (e:Exception){

        }

    }

    var firstNum = 0L
    var secondNum = 0L
    var endNum = 0L
    var doAnimation1 = true
    private var doAnimation2 = true
    fun showCoupon(str:String){
        allDataList[0].price = firstNum.toString()
        adapter.notifyDataSetChanged()
        mBinding?.layoutDialogLarge?.setOnClickListener {  }
        mBinding?.textCouponLarge?.text = str
        val imageCoupon = mBinding?.imageCouponLarge
        if (imageCoupon != null) {
            // 设置初始状态
            imageCoupon.scaleX = 0f
            imageCoupon.scaleY = 0f
            imageCoupon.alpha = 0f // 初始透明度为0
            val animator = imageCoupon.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f) // 透明度变为1
                .setDuration(750)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        if (doAnimation1)mBinding?.layoutDialogLarge?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (doAnimation1){
                            mBinding?.layoutDialogLarge?.visibility = View.VISIBLE
                            mBinding?.layoutDialogLarge?.visibility = View.VISIBLE
                            mBinding?.layoutDialogLarge?.postDelayed(Runnable {
                                if (doAnimation1)startAnimationAndDisappear(imageCoupon,1)
                            },2000)
                        }
                    }
                })
            animator.start()
        }

        mBinding?.layoutDialogCoupon?.setOnClickListener {
            mBinding?.layoutDialogCoupon?.setOnClickListener {  }
            mBinding?.layoutDialogCoupon?.setBackgroundColor(resources.getColor(R.color.transparent))
            startAnimationAndDisappear(mBinding?.imageCoupon, 2)
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.videoView?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        initVideo()
    }

    private fun startAnimationAndDisappear(imageCoupon: View?,count:Int) {
        if (imageCoupon != null){
            // 创建一个组合动画
            val scaleXAnimator = ObjectAnimator.ofFloat(imageCoupon, "scaleX", 1f, 0f) // 缩小到0
            val scaleYAnimator = ObjectAnimator.ofFloat(imageCoupon, "scaleY", 1f, 0f) // 缩小到0
            val translateXAnimator = ObjectAnimator.ofFloat(imageCoupon, "translationX", 0f, -imageCoupon.width.toFloat()+300) // 向左移动

            val translateYAnimator = ObjectAnimator.ofFloat(imageCoupon, "translationY", 0f, -imageCoupon.height.toFloat() + 450)

            // 设置动画集合
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator)
            animatorSet.duration = if (count == 1)1000 else 1500 // 动画持续时间

            // 添加监听器
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后隐藏视图
                    if (doAnimation2){
                        imageCoupon.visibility = View.GONE
                        mBinding?.layoutDialogLarge?.setBackgroundResource(R.color.transparent)
                        startNotificationLoop(count)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            animatorSet.start()
        }
    }

    private fun startNotificationLoop(count: Int) {
        // 首个条目的价格先放大再还原
        val itemView = mBinding?.rec?.get(0)
        val itemButton = itemView?.findViewById<View>(R.id.text_price)
        if (itemButton != null) {
                itemButton.pivotX = 0f
                val scaleUpX = ObjectAnimator.ofFloat(itemButton, "scaleX", 1f, 1.5f)
                val scaleUpY = ObjectAnimator.ofFloat(itemButton, "scaleY", 1f, 1.5f)
                val scaleDownX = ObjectAnimator.ofFloat(itemButton, "scaleX", 1.5f, 1f)
                val scaleDownY = ObjectAnimator.ofFloat(itemButton, "scaleY", 1.5f, 1f)
                val scaleUpAnimator = AnimatorSet().apply {
                    playTogether(scaleUpX, scaleUpY)
                    duration = 500
                }
                val scaleDownAnimator = AnimatorSet().apply {
                    playTogether(scaleDownX, scaleDownY)
                    duration = 500
                }
                val animatorSet = AnimatorSet().apply {
                    playSequentially(scaleUpAnimator, ObjectAnimator.ofFloat(itemButton, "scaleX", 1.5f,1.5f).setDuration(1000), scaleDownAnimator)
                    addListener(NotificationLoopAnimatorListener(count, this@PayMentActivity))
                }
                animatorSet.start()
        }
        if (count == 1 && doAnimation1){
            mBinding?.rec?.postDelayed(Runnable {
                this@PayMentActivity.count = 0
                handler.post(runnableCoupon1)
            },500)
        }
        if (count == 2 && doAnimation2){
            mBinding?.rec?.postDelayed(Runnable {
                this@PayMentActivity.count = 0
                handler.post(runnableCoupon2)
            },500)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var count = 0
    private val runnableCoupon1 = object : Runnable {
        override fun run() {
            if (doAnimation1){
                if (count < (firstNum - secondNum)) {
                    allDataList[0].price = (allDataList[0].price.toLong() -10).toString()
                    adapter.notifyDataSetChanged()
                    count+=10
                    handler.postDelayed(this, 9)
                } else {
                    count = 0
                    allDataList[0].price = secondNum.toString()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    private val runnableCoupon2 = object : Runnable {
        override fun run() {
            if (doAnimation2){
                if (count < (secondNum - endNum)) {
                    allDataList[0].price = (allDataList[0].price.toLong() -1).toString()
                    adapter.notifyDataSetChanged()
                    count++
                    handler.postDelayed(this, 33)
                } else {
                    allDataList[0].price = endNum.toString()
                    adapter.notifyDataSetChanged()
                    mBinding?.layoutDialogCoupon?.visibility = View.GONE
                    mBinding?.videoView?.start()
                }
            }
        }
    }

    private var videoPlay = false
    override fun onDestroy() {
        try {
            mBinding?.videoView?.stopPlayback()
            mediaPlayer?.release()

            mBinding?.imageBack?.removeCallbacks(runnable)
            mBinding?.imageBack?.removeCallbacks(runnableCoupon1)
            mBinding?.imageBack?.removeCallbacks(runnableCoupon2)
            countDownTimer?.cancel()
            buttonAnimatorSet?.cancel()
        } catch (e: Exception) { }
        super.onDestroy()
    }

    var isAliPay = false
    var isCounter = false
    private var mediaPlayer: MediaPlayer? = null
    fun setPayType(changeToAli:Boolean){
        isAliPay = changeToAli

        mBinding?.imageBtnAli?.setBackgroundResource(if (isAliPay) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
        mBinding?.imageBtnWechat?.setBackgroundResource(if (isAliPay) R.mipmap.iv_register_no_check else R.mipmap.iv_register_check)
        mBinding?.dialogImageBtnAli?.setBackgroundResource(if (isAliPay) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
        mBinding?.dialogImageBtnWechat?.setBackgroundResource(if (isAliPay) R.mipmap.iv_register_no_check else R.mipmap.iv_register_check)
    }


    private lateinit var adapter: PaymentListAdapter
    var allDataList = ArrayList<PaymentInfo>()
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PayMentActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_pay_member

    fun generateMaskedPhoneNumber():String {
        val random = Random()

        // 随机生成第二位数字（1到9）
        val secondDigit = random.nextInt(9) + 1 // 生成1到9之间的随机数

        // 随机生成第三位数字（0到9）
        val thirdDigit = String.format("%01d", random.nextInt(10)) // 生成0到9之间的随机数

        // 随机生成后四位
        val lastFourDigits = String.format("%04d", random.nextInt(10000)) // 生成0到9999之间的随机数，并确保是四位数

        return "1$secondDigit$thirdDigit****$lastFourDigits"
    }

    private var mobileList = mutableListOf("","","")
    val runnable: Runnable = object : Runnable {
        override fun run() {
            runOnUiThread{
                val num = generateMaskedPhoneNumber() + "  刚刚开通了永久会员"
                mobileList[2] = mobileList[1]
                mobileList[1] = mobileList[0]
                mobileList[0] = num
                mBinding?.textTop2?.text = mobileList[2]
                mBinding?.textTop1?.text = mobileList[1]
                mBinding?.textTop0?.text = mobileList[0]
                if (mobileList[2].isNotBlank()) mBinding?.layoutTop2?.visibility = View.VISIBLE
                if (mobileList[1].isNotBlank()) mBinding?.layoutTop1?.visibility = View.VISIBLE
                if (mobileList[0].isNotBlank()) mBinding?.layoutTop0?.visibility = View.VISIBLE
                mBinding?.imageBack?.postDelayed(this,2000)
            }
        }
    }

    private lateinit var iconAdapter: HomeIconRecFragmentListAdapter
    private var iconDataList = ArrayList<HomeIconListBean>()
    private fun initPreUI() {
        iconDataList.clear()
        iconDataList.add(HomeIconListBean("AI视频", R.mipmap.ic_home_bottom_video_press,"icon_gray_video"))
        iconDataList.add(HomeIconListBean("AI绘图", R.mipmap.ic_home_bottom_pic_press,"icon_gray_image"))
        iconDataList.add(HomeIconListBean("AI唱歌", R.mipmap.icon_home_music,"icon_home_music"))
        iconDataList.add(HomeIconListBean("AI扩图", R.mipmap.icon_home_extend,"icon_home_extend"))
        iconDataList.add(HomeIconListBean("照片跳舞", R.mipmap.icon_home_dance,"icon_home_dance"))
        iconDataList.add(HomeIconListBean("照片唱歌", R.mipmap.icon_home_sing,"icon_home_sing"))
        iconDataList.add(HomeIconListBean("局部重绘", R.mipmap.icon_home_part_reset,"icon_home_part_reset"))
        iconDataList.add(HomeIconListBean("风格转绘", R.mipmap.icon_home_style_change,"icon_home_style_change"))
        iconDataList.add(HomeIconListBean("换衣试穿", R.mipmap.icon_home_cloth,"icon_home_cloth"))
        iconDataList.add(HomeIconListBean("高清修复", R.mipmap.icon_home_hd,"icon_home_hd"))
        iconDataList.add(HomeIconListBean("线稿工具", R.mipmap.icon_home_get_line,"icon_home_get_line"))
        iconDataList.add(HomeIconListBean("面部修复", R.mipmap.icon_home_face,"icon_home_face"))
        iconDataList.add(HomeIconListBean("手部修复", R.mipmap.icon_home_hand,"icon_home_hand"))
        iconDataList.add(HomeIconListBean("涂鸦插画", R.mipmap.icon_home_new_year,"icon_home_new_year"))
        iconDataList.add(HomeIconListBean("心动玩偶", R.mipmap.icon_home_doll,"icon_home_doll"))
        iconDataList.add(HomeIconListBean("证件照", R.mipmap.icon_home_cert,"icon_home_cert"))
        iconDataList.add(HomeIconListBean("四季写真", R.mipmap.icon_home_season,"icon_home_season"))
        iconDataList.add(HomeIconListBean("极速抠图", R.mipmap.icon_home_split,"icon_home_split"))
        iconDataList.add(HomeIconListBean("染发试色", R.mipmap.icon_home_hair,"icon_home_hair"))
        iconDataList.add(HomeIconListBean("年龄修改", R.mipmap.icon_home_age,"icon_home_age"))
        iconDataList.add(HomeIconListBean("照片修复", R.mipmap.icon_home_old_pic,"icon_home_old_pic"))
        iconDataList.add(HomeIconListBean("去除水印", R.mipmap.icon_home_water,"icon_home_water"))

        mBinding?.recIcons?.layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        iconAdapter = HomeIconRecFragmentListAdapter(R.layout.fragment_home_icon, iconDataList)
        mBinding?.recIcons?.adapter = iconAdapter


        mBinding?.rec?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        adapter  = PaymentListAdapter(R.layout.item_activity_pay, allDataList)
        adapter.setOnItemClickListener { adapter, _, position ->
            if (position < allDataList.size) {
                for (i in allDataList.indices) {
                    allDataList[i].isChecked = i == position
                }
                mBinding?.textPayPrice?.text = "赠送${allDataList[position].points}积分"
                if (allDataList[position].wx && allDataList[position].ali){
                    mBinding?.layoutPay?.visibility = View.VISIBLE
                }else{
                    mBinding?.layoutPay?.visibility = View.GONE
                    setPayType(allDataList[position].ali)
                }
                adapter.notifyDataSetChanged()
            }
        }
        mBinding?.rec?.adapter = adapter

        mBinding?.tvLoginXy?.setOnClickListener { mBinding?.cbLoginCheck?.isChecked = !(mBinding?.cbLoginCheck?.isChecked?:false) }
        mBinding?.dialogTvLoginXy?.setOnClickListener { mBinding?.dialogCbLoginCheck?.isChecked = !(mBinding?.dialogCbLoginCheck?.isChecked?:false) }
        mBinding?.layoutPayBtn?.setOnClickListener {
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener

            if (!(mBinding?.cbLoginCheck?.isChecked?:false)){
                DialogUtil.DialogTwoBtnPay(mContext,"","", PreUiConfirmationListener(this))
                return@setOnClickListener
            }
            if (allDataList.isEmpty()) {
                mViewModel?.getGoodsList(true)
            }else{
                for (i in allDataList.indices){
                    if (allDataList[i].isChecked){
                        if (isAliPay) mViewModel.getALiPayInfo(allDataList[i].goodsId)
                        else mViewModel.getWXPayInfo(allDataList[i].goodsId)
                        break
                    }
                }
            }
        }

        mBinding?.tvPrivacy?.setOnClickListener { WebActivity.start(mContext,DUrl.APP_AGREE_MENT, "用户协议",true) }
        mBinding?.tvPayment?.setOnClickListener { WebActivity.start(mContext,DUrl.APP_PAY_MENT, "付费协议",true) }

        mBinding?.dialogTvPrivacy?.setOnClickListener { WebActivity.start(mContext,DUrl.APP_AGREE_MENT, "用户协议",true) }
        mBinding?.dialogTvPayment?.setOnClickListener { WebActivity.start(mContext,DUrl.APP_PAY_MENT, "付费协议",true) }
        mBinding?.layoutDialog?.setOnClickListener {  }

    }
    var countDownTimer:CountDownTimer ?= null

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            1001 -> {
                try {
                    val dataList: List<PaymentInfo>? = JsonUtil.fromJson(data.toString(), PaymentInfo::class.java)
                    if (dataList == null)return
                    if (dataList.size > 0) {
                        dataList[0].isChecked = true
                        mBinding?.textPayPrice?.text = "赠送${dataList[0].points}积分"
                        mBinding?.dialogTextPrice?.text = dataList[0].price
                        mBinding?.dialogTextPriceAvg?.text = "约¥${dataList[0].avgPrice}/${dataList[0].avgUnit}"
                        mBinding?.dialogTextOriginalPrice?.text = "仅此一次机会, 错过恢复原价¥${dataList[0].originalPrice}"
                        if (dataList[0].wx && dataList[0].ali){
                            mBinding?.layoutPay?.visibility = View.VISIBLE
                            mBinding?.dialogLayoutPay?.visibility = View.VISIBLE
                        }else{
                            mBinding?.layoutPay?.visibility = View.GONE
                            mBinding?.dialogLayoutPay?.visibility = View.GONE
                            setPayType(dataList[0].ali)
                        }
                        mBinding?.dialogBtnCreate?.setOnClickListener {
                            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener

                            if (!(mBinding?.dialogCbLoginCheck?.isChecked?:false)){
                                DialogUtil.DialogTwoBtnPay(mContext,"","", SetViewConfirmationListener(this))
                                return@setOnClickListener
                            }

                            if (allDataList.isEmpty()) {
                                mViewModel?.getGoodsList(true)
                            }else{
                                if (isAliPay)mViewModel.getALiPayInfo(allDataList[0].goodsId)
                                else mViewModel.getWXPayInfo(allDataList[0].goodsId)
                            }

                        }
                        mBinding?.dialogBtnCancel?.setOnClickListener {
                            finish()
                        }
                    }
                    allDataList.clear()
                    allDataList.addAll(dataList)
                    adapter.notifyDataSetChanged()
                    startButtonAnimation()

                    mBinding?.videoView?.post {
                        if(perferencesUtil.getBoolean("needShowVipPageCoupon",true)){
                            firstNum = allDataList[0].originalPrice.toLong()
                            secondNum = allDataList[0].price.toLong() + 20
                            endNum = allDataList[0].price.toLong()
                            perferencesUtil.saveBoolean("needShowVipPageCoupon",false)
                            showCoupon(allDataList[0].discount ?: "")
                        }else{
                            mBinding?.videoView?.start()
                        }
                    }
                }catch (e:Exception){
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }
            1003 -> { }
            else -> {
                try {
                    ToastUtils.showToast(mContext, data.toString())
                }catch (e:Exception){ }
            }
        }
    }

    private fun startButtonAnimation() {
        // 创建放大和缩小的动画
        val scaleUpX = ObjectAnimator.ofFloat(mBinding!!.btnCreate, "scaleX", 0.9f, 1.1f)
        val scaleUpY = ObjectAnimator.ofFloat(mBinding!!.btnCreate, "scaleY", 0.9f, 1.1f)
        val scaleDownX = ObjectAnimator.ofFloat(mBinding!!.btnCreate, "scaleX", 1.1f, 0.9f)
        val scaleDownY = ObjectAnimator.ofFloat(mBinding!!.btnCreate, "scaleY", 1.1f, 0.9f)

        // 设置动画属性
        scaleUpX.repeatCount = ObjectAnimator.INFINITE
        scaleUpY.repeatCount = ObjectAnimator.INFINITE
        scaleDownX.repeatCount = ObjectAnimator.INFINITE
        scaleDownY.repeatCount = ObjectAnimator.INFINITE
        scaleUpX.repeatMode = ObjectAnimator.REVERSE
        scaleUpY.repeatMode = ObjectAnimator.REVERSE
        scaleDownX.repeatMode = ObjectAnimator.REVERSE
        scaleDownY.repeatMode = ObjectAnimator.REVERSE
        scaleUpX.duration = 900
        scaleUpY.duration = 900
        scaleDownX.duration = 900
        scaleDownY.duration = 900

        // 组合动画
        buttonAnimatorSet?.cancel()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleUpX, scaleUpY, scaleDownX, scaleDownY)
        animatorSet.duration = 900 * 2 // 总时长
        animatorSet.start()
        buttonAnimatorSet = animatorSet
    }

    private var buttonAnimatorSet: AnimatorSet? = null

    var perferencesUtil = PerferencesUtil.getinstance(mContext)

    override fun onBackPressed() {
        if (mBinding?.layoutDialogLarge?.visibility == View.VISIBLE){
            doAnimation1 = false
            mBinding?.imageBack?.removeCallbacks(runnableCoupon1)
            count = 0
            allDataList[0].price = secondNum.toString()
            adapter.notifyDataSetChanged()
            mBinding?.imageCouponLarge?.clearAnimation()
            mBinding?.layoutDialogLarge?.visibility = View.GONE
            mBinding?.layoutDialogCoupon?.visibility = View.VISIBLE
            return
        }
        if (mBinding?.layoutDialogCoupon?.visibility == View.VISIBLE){
            doAnimation2 = false
            mBinding?.layoutDialogCoupon?.clearAnimation()
            mBinding?.layoutDialogCoupon?.visibility = View.GONE
            mBinding?.imageBack?.removeCallbacks(runnableCoupon2)
            count = 0
            allDataList[0].price = endNum.toString()
            adapter.notifyDataSetChanged()
            mBinding?.videoView?.start()
            return
        }
        if (mBinding?.dialogTextPrice?.text.isNullOrBlank()){
            finish()
        }else{
            if (Util.getAppChannel(mContext) == "HUAWEI"){
                finish()
                return
            }
            if (mBinding?.layoutDialog?.visibility == View.VISIBLE){
                finish()
            }else{
                mBinding?.layoutDialog?.visibility = View.VISIBLE
                if (allDataList.size > 0) {
                    if (allDataList[0].wx && allDataList[0].ali){
                        mBinding?.dialogLayoutPay?.visibility = View.VISIBLE
                    }else{
                        mBinding?.dialogLayoutPay?.visibility = View.GONE
                        setPayType(allDataList[0].ali)
                    }
                }

                if(!isCounter){
                    isCounter = true
                    try {
                        countDownTimer?.cancel()
                    }catch (e:Exception){ }
                    var timeLeftInMillis: Long = 10 * 60 * 1000L
                    val reOpenTime = System.currentTimeMillis()
                    val lastTime = perferencesUtil?.getLong("currentTimeMillis",-1L) ?: 0L
                    if(lastTime < 0){
                        perferencesUtil?.saveLong("currentTimeMillis",reOpenTime)
                    }else{
                        timeLeftInMillis = timeLeftInMillis - (reOpenTime-lastTime)
                        if (timeLeftInMillis < 3 * 60 * 1000L){
                            timeLeftInMillis = kotlin.random.Random.nextInt(180, 301) * 1000L
                            perferencesUtil?.saveLong("currentTimeMillis",reOpenTime-(10 * 60 * 1000L-timeLeftInMillis))
                        }
                    }
                    countDownTimer = PaymentCountdownTimer(timeLeftInMillis, this).start()
                }

            }
        }
    }

    @Subscribe
    override fun onEventMainThread(event: EventCommon) {
        when (event.flag) {
            333 ->{
                ToastUtils.showToast(this, "支付成功")
                finish()
            }
            444 ->{
                ToastUtils.showToast(this, "支付错误")
            }

        }
    }
}
