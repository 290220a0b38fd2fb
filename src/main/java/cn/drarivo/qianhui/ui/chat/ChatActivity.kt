/*
 * Screen that shows ChatFragment inside a view pager with the title bar hidden. initParams builds
 * the one-item fragment list, wires VpAdapter to the pager, hides the title and then shows
 * content. start opens the screen from any Context.
 */
package cn.drarivo.qianhui.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityChatBinding

import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class ChatActivity : BaseComActivity<BaseModel, ActivityChatBinding>() {
    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        initPreUI()
        setTitleVisible(View.GONE)
        showContent()
    }

    private fun initPreUI() {
        fragments = mutableListOf(ChatFragment.instance)
        // mBinding!! throws if the binding is not yet set, so initParams must run after the
        // binding exists.
        mBinding!!.viewpager.apply {
            // With a single page, a limit of 2 keeps every page alive; it only has an effect once
            // more fragments are added.
            offscreenPageLimit = 2
            adapter =
                VpAdapter(supportFragmentManager, fragments)
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }

    /**
     * Pages come straight from the given list, so the page count equals the list size; a null fm
     * makes !! throw NullPointerException.
     */
    class VpAdapter(fm: FragmentManager?, private val data: List<Fragment>) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getCount(): Int {
            return data.size
        }
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatActivity::class.java))
        }
    }

}
