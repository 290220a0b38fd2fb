package cn.drarivo.qianhui.ui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.*

/**
 * Test helper: the picture and video tabs' layouts for the data-binding runtime, until the app's
 * own mapper (cn.drarivo.qianhui.DataBinderMapperImpl, which needs every area's bindings) is built.
 */
object TabsBindings : DataBinderMapper() {
    private val binders = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.activity_spell to ::ActivitySpellBindingImpl,
        R.layout.activity_pic_recommend to ::ActivityPicRecommendBindingImpl,
        R.layout.fragment_recommendation_pic to ::FragmentRecommendationPicBindingImpl,
        R.layout.fragment_pic_create to ::FragmentPicCreateBindingImpl,
        R.layout.fragment_video_create to ::FragmentVideoCreateBindingImpl,
        R.layout.activity_pic_info to ::ActivityPicInfoBindingImpl,
        R.layout.activity_video_info to ::ActivityVideoInfoBindingImpl,
    )
    private var installed = false

    fun install() {
        if (installed) return
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
        installed = true
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
        binders[layoutId]?.invoke(component, view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = binders.keys.firstOrNull {
        tag == "layout/" + R.layout::class.java.fields.first { f -> f.getInt(null) == it }.name + "_0"
    } ?: 0

    override fun convertBrIdToString(id: Int): String? = null
}

/** Test helper: hosts a tab fragment the way the main screen does, as the page of an activity. */
class TabHost : androidx.appcompat.app.AppCompatActivity() {
    companion object {
        fun <F : androidx.fragment.app.Fragment> show(fragment: F): F {
            TabsBindings.install()
            val host = org.robolectric.Robolectric.buildActivity(TabHost::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return fragment
        }
    }
}
