package cn.drarivo.qianhui.utils

import android.view.MotionEvent
import android.view.View

/**
 * 按钮点击遮罩
 */
object OnClickUtils {

    fun viewOnClick(vararg views: View?) {
        if (views.isEmpty()) {
            return
        }
        for (v in views) {
            // Alpha is dimmed to 0.5 on press, and UP, CANCEL and any other action restore it to
            // 1. On MOVE, it is restored once the finger has left the view.
            v?.setOnTouchListener { view, motionEvent ->
                if (view != null) {
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            view.alpha = 0.5f
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!inRangeOfView(view, motionEvent)) {
                                view.alpha = 1f
                            }
                        }
                        else -> view.alpha = 1f
                    }
                }
                // Returning false leaves the event unconsumed, so click listeners on the view
                // still fire.
                return@setOnTouchListener false
            }
        }
    }

    private fun inRangeOfView(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        return !(ev.rawX < x || ev.rawX > x + view.width || ev.rawY < y || ev.rawY > y + view.height)
    }


}
