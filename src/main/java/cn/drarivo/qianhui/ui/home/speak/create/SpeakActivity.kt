/*
 * Hosts the speak-create screen as one page of a ViewPager whose FragmentPagerAdapter returns a
 * list holding a single SpeakCreateFragment. getLayoutId supplies the layout to the base activity.
 * The initParams override builds the pager and hooks the back button to finish, then hides the
 * base title bar and calls showContent.
 */
package cn.drarivo.qianhui.ui.home.speak.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivitySpeakCreateBinding

import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class SpeakActivity : BaseComActivity<BaseModel, ActivitySpeakCreateBinding>() {

    companion object {
        /**
         * The intent carries no extras, so the screen takes no arguments from its caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SpeakActivity::class.java))
        }
    }

    private var mIsChecking = false
    private var fragments: List<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        initPreUI()
        setTitleVisible(View.GONE)
        showContent()
    }

    private fun initPreUI() {
        fragments = arrayListOf(SpeakCreateFragment.getInstance())
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.adapter = SpeakVpAdapter(supportFragmentManager, fragments)
        mBinding?.imageBack?.setOnClickListener { finish() }
    }

    /**
     * The adapter hands out the exact fragment instances from the list, so the list order is the
     * page order. A null fm throws NullPointerException at the non-null assertion.
     */
    class SpeakVpAdapter(fm: FragmentManager?, private val data: List<Fragment>) :
        FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return data.size
        }

        /**
         * A position outside 0 until data.size throws IndexOutOfBoundsException. The pager only
         * asks for positions below getCount.
         */
        override fun getItem(position: Int): Fragment {
            return data[position]
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_speak_create
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }


}
