/*
 * A fragment that inflates the splash layout and adds no setup of its own, since initParams is
 * empty; getInstance only returns a fresh instance.
 */
package cn.drarivo.qianhui.ui.empty

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivitySplashBinding
import com.lx.common.base.BaseComFragment
import com.lx.common.base.BaseModel

class EmptyFragment : BaseComFragment<BaseModel, ActivitySplashBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initParams() {
    }

    companion object {
        fun getInstance(): EmptyFragment {
            return EmptyFragment()
        }
    }
}
