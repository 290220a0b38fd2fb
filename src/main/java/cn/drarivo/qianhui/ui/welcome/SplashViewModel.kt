/*
 * View model for the splash screen; it defines the result flag that setView handles.
 */
package cn.drarivo.qianhui.ui.welcome

import android.app.Application

import com.lx.common.base.BaseModel

class SplashViewModel (application: Application?) : BaseModel(application!!){

    companion object {

        const val FLAG_ARGEE_SUCCESS = 100

    }
}
