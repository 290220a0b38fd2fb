/*
 * Chains a coupon reveal onto the end of another animation. When the listener built with index 1
 * sees its animation end while the activity's doAnimation1 flag is set, it waits one second, hides
 * the large dialog layout and grows the coupon image into view. With any other index, or with the
 * flag off, it does nothing.
 */
package cn.drarivo.qianhui.ui.my.pay.member

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class NotificationLoopAnimatorListener internal constructor(
    private val index: Int,
    private val activity: PayMentActivity
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (index == 1 && activity.doAnimation1) {
            // doAnimation1 is checked when the outer animation ends, not when this delayed block
            // runs one second later.
            activity.mBinding?.layoutDialogLarge?.postDelayed({
                activity.mBinding?.layoutDialogLarge?.visibility = View.GONE
                // Scale and alpha are reset to zero first so the 1000 ms grow-in always starts
                // from a collapsed, invisible image.
                activity.mBinding?.imageCoupon?.scaleX = 0.0f
                activity.mBinding?.imageCoupon?.scaleY = 0.0f
                activity.mBinding?.imageCoupon?.alpha = 0.0f
                activity.mBinding?.imageCoupon?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.alpha(1.0f)
                    ?.setDuration(1000)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            activity.mBinding?.layoutDialogCoupon?.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            activity.mBinding?.layoutDialogCoupon?.visibility = View.VISIBLE
                        }
                    })
                    ?.start()
            }, 1000)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
