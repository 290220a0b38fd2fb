/*
 * Counts down to a payment deadline, ticking every 33 ms and splitting the remaining milliseconds
 * into hour, minute, second and millisecond fields on the activity's binding. When it ends, it
 * zeros the fields, clears isCounter and saves the finish time under currentTimeMillis.
 */
package cn.drarivo.qianhui.ui.my.pay.member

import android.os.CountDownTimer

/**
 * 倒计时
 */
class PaymentCountdownTimer(millisInFuture: Long, private val  activity: PayMentActivity) :
    CountDownTimer(millisInFuture, 33) {
    override fun onTick(millisUntilFinished: Long) {
        var l: Long
        // For example, 3,725,450 ms left shows 01:02:05.450. Hours wrap modulo 24.
        l = millisUntilFinished / 1000 % 60
        activity.mBinding?.textSecond?.text = "%02d".format(l)
        l = millisUntilFinished / 60000 % 60
        activity.mBinding?.textMinute?.text = "%02d".format(l)
        l = millisUntilFinished % 1000
        activity.mBinding?.textMS?.text = "%03d".format(l)
        l = millisUntilFinished / 3600000 % 24
        activity.mBinding?.textHour?.text = "%02d".format(l)
    }

    override fun onFinish() {
        //倒计时结束
        var l: Long
        l = 0
        activity.mBinding?.textHour?.text = "%02d".format(l)
        activity.mBinding?.textMinute?.text = "%02d".format(l)
        activity.mBinding?.textSecond?.text = "%02d".format(l)
        activity.mBinding?.textMS?.text = "%03d".format(l)
        activity.isCounter = false
        l = System.currentTimeMillis()
        activity.perferencesUtil?.saveLong("currentTimeMillis", l)
    }

}
