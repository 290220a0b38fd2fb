/*
 * Screen with three rows (camera, storage management and package installing) that each open the
 * settings page for one permission through XXPermissions when tapped. BaseComActivity drives setup
 * by calling initParams and getLayoutId, and nothing is requested or checked here.
 */
package cn.drarivo.qianhui.ui.my.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityUserPermissionBinding

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lx.common.base.BaseComActivity
import com.lx.common.base.BaseModel

class PermissionActivity : BaseComActivity<BaseModel, ActivityUserPermissionBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Called by the base class during setup. It wires the rows first, then shows the title bar,
     * whose left button just closes the screen.
     */
    override fun initParams() {
        initPreUI()

        setTitleVisible(View.VISIBLE)
        setTitle("权限管理")

        setLeftListener(View.OnClickListener {
            finish()
        });
    }


    /**
     * mBinding is nullable, so if the binding isn't ready the rows silently get no listeners.
     */
    private fun initPreUI() {
        mBinding?.layoutCamera?.setOnClickListener {
            XXPermissions.startPermissionActivity(mContext, Permission.CAMERA)
        }
        mBinding?.layoutFile?.setOnClickListener {
            XXPermissions.startPermissionActivity(
                mContext,
                Permission.MANAGE_EXTERNAL_STORAGE
            )
        }
        mBinding?.layoutInstall?.setOnClickListener {
            XXPermissions.startPermissionActivity(
                mContext,
                Permission.REQUEST_INSTALL_PACKAGES
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_permission
    }

}
