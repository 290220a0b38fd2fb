package cn.drarivo.qianhui.ui.my

import android.content.Intent
import android.webkit.WebView
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.webview.WebActivity
import com.lx.common.base.BaseAndroidInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebActivityTest {

    @Test
    fun aPageOpensWithItsTitleAndItsH5pageObjectClosesTheScreen() {
        MeTools.standIn
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebActivity.start(from, DUrl.APP_PRIVACY, "隐私政策", true)
        val started: Intent = shadowOf(from).nextStartedActivity
        val screen = Robolectric.buildActivity(WebActivity::class.java, started).setup().get()

        assertEquals("隐私政策", screen.mBaseBinding.mTitle.text.toString())
        val web = screen.mBinding.mLinearLayout.let { root ->
            generateSequence(listOf(root as android.view.View)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<WebView>().single()
        }
        assertEquals(DUrl.APP_PRIVACY, shadowOf(web).lastLoadedUrl)

        val h5page = shadowOf(web).getJavascriptInterface("H5page") as BaseAndroidInterface
        h5page.logout()
        assertTrue(!screen.isFinishing)
        h5page.back()
        assertTrue(screen.isFinishing)
    }
}
