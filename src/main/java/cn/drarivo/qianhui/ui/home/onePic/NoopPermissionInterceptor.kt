/*
 * Overrides nothing, so only the interface's default behaviour applies.
 */
package cn.drarivo.qianhui.ui.home.onePic

import com.hjq.permissions.OnPermissionInterceptor

class NoopPermissionInterceptor : OnPermissionInterceptor
