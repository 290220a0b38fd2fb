/*
 * Permission interceptor with no overrides, used to launch the request once the user confirms the
 * recording dialog.
 */
package cn.drarivo.qianhui.ui.home.speech

import com.hjq.permissions.OnPermissionInterceptor

class RecordingConfirmedInterceptor : OnPermissionInterceptor
