package cn.drarivo.qianhui.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.drarivo.qianhui.ui.music.AppBindings
import org.robolectric.Robolectric

/** Test helper: hosts a tab fragment the way the main screen does, as the page of an activity. */
class TabHost : AppCompatActivity() {
    companion object {
        fun <F : Fragment> show(fragment: F): F {
            AppBindings.install()
            val host = Robolectric.buildActivity(TabHost::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return fragment
        }
    }
}
