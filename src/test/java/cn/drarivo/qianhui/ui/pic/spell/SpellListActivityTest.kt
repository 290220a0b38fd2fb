package cn.drarivo.qianhui.ui.pic.spell

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.standin.StandIn
import cn.drarivo.qianhui.ui.music.AppBindings
import cn.drarivo.qianhui.utils.awaitMain
import com.lx.common.ComConfig
import com.lx.common.module.EventCommon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
class SpellListActivityTest {
    private val posted = mutableListOf<EventCommon>()

    @Subscribe
    fun onEvent(event: EventCommon) {
        posted.add(event)
    }

    @Test
    fun chosenTagsGoBackAsThePrompt() {
        StandIn.get()
        ComConfig.setProxy(true)
        AppBindings.install()
        EventBus.getDefault().register(this)
        val controller = Robolectric.buildActivity(SpellListActivity::class.java).setup()
        val screen = controller.get()
        val binding = screen.mBinding
        awaitMain { binding.linkage.getmInitItems().size == 12 } // 3 groups, each a header and 3 tags
        val tags = binding.linkage.getChildAt(1) as RecyclerView
        awaitMain { tags.findViewHolderForAdapterPosition(5) != null }
        fun tap(position: Int) = tags.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.view.View>(R.id.iv_goods_item).performClick()

        binding.btnCreate.performClick() // nothing chosen: nothing is sent
        assertTrue(posted.isEmpty())
        tap(1) // 水彩
        tap(5) // 森林
        tap(2) // 油画, then again: unchosen
        tap(2)
        assertEquals("已选中2个标签,去生成", binding.btnCreate.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val tag = tags.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("水彩", tag.findViewById<TextView>(R.id.tv_name_press).text.toString())
        assertEquals(android.view.View.VISIBLE, tag.findViewById<TextView>(R.id.tv_name_press).visibility)

        binding.btnCreate.performClick()
        assertEquals(listOf(1001 to "水彩,森林", 1005 to "1"), posted.map { it.flag to it.str })
        assertTrue(screen.isFinishing)
        EventBus.getDefault().unregister(this)
    }
}
