package cn.drarivo.qianhui.ui.pic.recommend

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.music.AppBindings
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PicRecommendationFragmentTest {
    private val standIn = StandIn.get()

    /** The card ratio each attached row shows, by adapter position. */
    private fun shownRatios(list: RecyclerView): Map<Int, String?> =
        (0 until list.childCount).map { list.getChildAt(it) }.associate { row ->
            list.getChildAdapterPosition(row) to
                (row.findViewById<android.view.View>(R.id.imageTopLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio
        }

    @Test
    fun pagesThroughTheRecommendationsShowingEachRowOnce() {
        ComConfig.setProxy(true)
        AppBindings.install()
        val screen = Robolectric.buildActivity(PicRecommendationListActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<PicRecommendationFragment>().single()
        val list = fragment.mBinding!!.recCommon
        awaitMain { (list.adapter?.itemCount ?: 0) == 10 }
        assertEquals(0L, standIn.backend.last("/ai_image/recommends_page").params.getLongValue("lastIndex"))

        list.scrollToPosition(9) // the last row is on screen when more is loaded
        awaitMain { list.findViewHolderForAdapterPosition(9) != null }
        fragment.onLoadMore(fragment.mBinding!!.recRefreshLayout)
        awaitMain { list.adapter!!.itemCount == 12 }
        assertEquals(10L, standIn.backend.last("/ai_image/recommends_page").params.getLongValue("lastIndex"))
        list.scrollToPosition(11)
        awaitMain { list.findViewHolderForAdapterPosition(11) != null }

        val shown = shownRatios(list)
        val expected = mapOf(9 to "384:512", 10 to "512:288", 11 to "512:512")
        expected.forEach { (position, ratio) -> assertEquals("row $position", ratio, shown[position]) }
    }
}
