/*
 * Two small utility checks. OnClickUtils.viewOnClick dims a pressed view to half alpha and
 * restores full alpha only once the finger moves outside it. MyFileNameGenerator gives the same
 * name for the same URL and different names for different URLs.
 */
package cn.drarivo.qianhui.utils

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsSlipsTest {

    @Test
    fun pressedViewLightsUpAgainOnlyOnceTheFingerLeavesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = View(activity)
        activity.setContentView(FrameLayout(activity).apply {
            // The button is 100 by 100 at left 200 and top 300, so its screen bounds are the
            // test's reference.
            addView(button, FrameLayout.LayoutParams(100, 100).apply { leftMargin = 200; topMargin = 300 })
        })
        // Idling lays the views out so getLocationOnScreen returns the real position.
        shadowOf(Looper.getMainLooper()).idle()
        OnClickUtils.viewOnClick(button)
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        fun touch(action: Int, dx: Float, dy: Float) {
            val e = MotionEvent.obtain(0, 0, action, at[0] + dx, at[1] + dy, 0)
            // Offsetting makes x and y relative to the view while the raw values stay on screen
            // coordinates.
            e.offsetLocation(-at[0].toFloat(), -at[1].toFloat()) // view-relative x/y, screen raw x/y
            button.dispatchTouchEvent(e)
        }
        touch(MotionEvent.ACTION_DOWN, 50f, 50f)
        // (60, 40) is still inside 0..100 on both axes, so the view stays dimmed.
        touch(MotionEvent.ACTION_MOVE, 60f, 40f)
        assertEquals(0.5f, button.alpha)
        // x of -40 is left of the view, so alpha returns to 1.
        touch(MotionEvent.ACTION_MOVE, -40f, 50f)
        assertEquals(1f, button.alpha)
    }

    @Test
    fun eachCachedVideoUrlGetsItsOwnFile() {
        // The same URL twice must yield the same name, and a second URL a different one.
        val names = MyFileNameGenerator()
        val a = names.generate("https://oss.service.example/standin/a.mp4")
        assertEquals(a, names.generate("https://oss.service.example/standin/a.mp4"))
        assertNotEquals(a, names.generate("https://oss.service.example/standin/b.mp4"))
    }
}
