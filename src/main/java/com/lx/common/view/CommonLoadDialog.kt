/*
 * Shows a modal loading dialog with a spinning image and an optional tip message, keeping the
 * latest instance in the companion's loadDialog field. create hides any previous dialog and
 * replaces it. onCreate inflates the layout, prepares a one-second, endlessly repeating animation
 * and sizes the window, and the show and dismiss listeners start and stop the spin. showLoading
 * and hideLoading act on the shared instance only while the owning Activity is alive, and
 * dismissLoading also clears it.
 */
package com.lx.common.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.lx.common.R
import com.lx.common.utils.ComAnimation
import com.lx.common.utils.ScreenSizeUtil
import com.lx.common.utils.ToastUtils

/**
 * 通用加载进度条，可以设置用户是否可以 点击取消按钮
 * 调用方式 ： 初始化：CommonLoadDialog.create(context, canNotCancel, tipMsg)
 *           展示Loading：commDialog.showLoading();
 *           取消Loading：commDialog.dismissLoading();
 */
class CommonLoadDialog private constructor(private val mContext: Context,
                                           //是否不可以关闭进度条
                                           private val canNotCancel: Boolean,

                                           private val tipMsg: String?
) : Dialog(mContext, R.style.loadDialog) {

    private var animation: ComAnimation? = null

    var imageView: ImageView? = null
    private var mShowMessage: TextView? = null
    private var view: View? = null




    companion object {
        val TAG = "CommonLoadDialog"

        /**
         * Shared by all callers: showLoading, hideLoading and dismissLoading act on this field,
         * not necessarily on the receiver.
         */
        var loadDialog: CommonLoadDialog? = null

        fun create(context: Context, canNotCancel: Boolean, tipMsg: String?): CommonLoadDialog {
            // 释放之前数据

            try {
                // Failures are swallowed so that a stale dialog cannot stop the new one from being
                // created.
                loadDialog?.hideLoading()
            } catch (e: Exception) {

            }
            try {
                loadDialog = CommonLoadDialog(context, canNotCancel, tipMsg)
            } catch (ex: Exception) {

            }

            Log.d(TAG, "CommonLoadDialog new :" + loadDialog?.mContext + " context :" + loadDialog?.mContext)

            // If the constructor threw, loadDialog keeps its previous value, or it is null and
            // this cast throws.
            return loadDialog as CommonLoadDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_loading, null)

        this.view = view

        imageView = view.findViewById<View>(R.id.iv_loading) as ImageView

        if (animation == null) {
            animation = ComAnimation()
            animation!!.setRepeatCount(Animation.INFINITE)
            animation?.setDuration(1000)
        }

        setOnShowListener(MyShowListener())
        setOnDismissListener(MyDismissListener())

        setContentView(view)
        //设置点空白处不能关闭
        setCanceledOnTouchOutside(false)

        if (!TextUtils.isEmpty(tipMsg)) {
            mShowMessage = view.findViewById<View>(R.id.show_message) as TextView
            mShowMessage!!.text = tipMsg
            mShowMessage!!.visibility = View.VISIBLE
        } else {
            mShowMessage?.visibility = View.INVISIBLE
        }

        // The window is a square one third of the screen width on each side, for example 360 by
        // 360 on a 1080-wide screen.
        window?.setLayout(ScreenSizeUtil.getScreenWidth(mContext) / 3,
                ScreenSizeUtil.getScreenWidth(mContext) / 3)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed with a toast only when cancelling is disabled and a tip exists.
        // Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && canNotCancel) {
            if (tipMsg != null) {
                ToastUtils.showToast(mContext, tipMsg ?: "")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showLoading() {
        // Nothing happens unless the context is an Activity. The dialog is shown only if that
        // Activity is neither finishing nor destroyed and the dialog is not already showing.
        if (loadDialog != null && mContext is Activity) {
            val activity = mContext
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    if (loadDialog?.isShowing != true) {
                        loadDialog?.show()

                    }
                }
            }
            // Looked up again because onCreate assigns it only when a tip exists. view is null if
            // the dialog was never created.
            mShowMessage = view?.findViewById<View>(R.id.show_message) as TextView?
            if (!TextUtils.isEmpty(tipMsg)) {
                mShowMessage?.text =(tipMsg)
                mShowMessage?.visibility =(View.VISIBLE)
            } else {
                mShowMessage?.visibility =(View.INVISIBLE)
            }
        }
    }

    /**
     * Dismisses without clearing loadDialog, so the instance can be shown again. It is skipped for
     * a non-Activity context or for a finishing or destroyed Activity.
     */
    fun hideLoading() {
        if (loadDialog != null && mContext is Activity) {
            val activity = mContext
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    if (loadDialog!!.isShowing) {
                        loadDialog!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Dismisses regardless of Activity state and clears the field.
     */
    fun dismissLoading() {
        if (loadDialog != null) {

            loadDialog!!.dismiss()
            CommonLoadDialog.loadDialog = null
        }
    }

    private inner class MyShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            try {
                imageView?.startAnimation(animation)
            } catch (e: Exception) {

            }

        }
    }

    private inner class MyDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            try {
                imageView?.clearAnimation()
            } catch (e: Exception) {

            }

        }
    }
}
