/*
 * Checks BaseApplication's activity stack under Robolectric. Three activities are pushed, main
 * first, and the test reads the top activity and its simple class name.
 * finishTopWithoutMainActivity must finish both others and keep main as the only entry and the
 * current activity. finishAllActivity must then finish it and empty the stack.
 */
package cn.drarivo.qianhui.app

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseApplicationTest {
    /**
     * Both classes are nested here so that the stack holds one activity whose class is named
     * MainActivity and two of another class.
     */
    class MainActivity : Activity()
    class OtherActivity : Activity()

    @Test
    fun finishTopWithoutMainActivityLeavesOnlyTheMainScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        listOf(main, first, second).forEach { BaseApplication.pushActivity(it) }
        assertEquals(second, BaseApplication.getTopActivity())
        assertEquals("OtherActivity", BaseApplication.getTopActivityName())

        BaseApplication.finishTopWithoutMainActivity()

        assertTrue(first.isFinishing && second.isFinishing)
        assertFalse(main.isFinishing)
        assertEquals(listOf<Activity>(main), BaseApplication.mActivitys.toList())
        assertEquals(main, BaseApplication.currentActivity())

        BaseApplication.finishAllActivity()
        assertTrue(main.isFinishing && BaseApplication.mActivitys.isEmpty())
    }
}
