/*
 * A NestedScrollView that hides its vertical scrollbar and passes each non-null touch event to a
 * GestureDetector before normal dispatch; the two shorter constructors chain into the
 * three-argument one, so its setup runs however the view is created.
 */
package cn.drarivo.qianhui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {
    private lateinit var gestureDetector: GestureDetector

    constructor(context: Context) : this(context, null)

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isVerticalScrollBarEnabled = false // 隐藏纵向滚动条
        // 在构造函数或初始化方法中设置手势检测器
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {})
    }

    /**
     * The result of super.dispatchTouchEvent is what gets returned, so the detector never consumes
     * events or changes scrolling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 将事件传递给手势检测器
        ev?.let { gestureDetector.onTouchEvent(it) }
        return super.dispatchTouchEvent(ev)
    }
}
