/*
 * Collects stateless Android helpers for this app: the installed package's version name and code,
 * device model and brand, random integers, soft-keyboard show and hide, phone calls, masking of
 * ID, phone and name strings for display, a main-process check, and clipboard read and clear. Each
 * function takes the Context or Activity it needs and keeps no state between calls. The keyboard
 * helpers build on each other. showSoftInputFromWindow first makes an EditText focusable and
 * focused, then hands it to keyBoardShow. The touch-based keyBoardCancel hides the keyboard when a
 * touch lands outside the focused EditText.
 */
package cn.drarivo.qianhui.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Random

/**
 * 通用Utils
 */
object VersionUtils {


    /**
     * 获取程序 版本名称
     */
    fun getAppVersionName(context: Context): String {
        // The version name is read from the PackageInfo of this app's own package, and the literal
        // "Unknown" is returned if that lookup throws NameNotFoundException.
        return try {
            val pm: PackageManager = context.getPackageManager()
            val packageInfo: PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
            packageInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }

    }


    /**
     * 打电话
     */
    val CALL_PHONE_REQUSET_CODE = 1


    /**
     * 获取手机型号
     *
     */
    fun getSystemModel(): String {
        return android.os.Build.MODEL
    }

    /**
     * 手机品牌
     *
     */
    fun getDeviceBrand(): String {

        return android.os.Build.BRAND
    }

    /**
     * 获取程序 版本号
     */
    fun getAppVersionCode(context: Context): Int {
        // From API 28 (P) the int versionCode gives way to longVersionCode, which is cut down to
        // Int here. A failed lookup leaves the result at 0.
        var packageInfo: PackageInfo?
        var versionCode = 0
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            versionCode = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                packageInfo.versionCode
            } else {
                packageInfo.longVersionCode.toInt()
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return versionCode
    }

    /**
     * 获取随机数
     *
     * @param min  最小值
     * @param max  最大值
     */
    fun getRandom(min: Int, max: Int): Int {

        // The nextInt bound is max - min + 1, so both ends are included: min 3 and max 5 give
        // nextInt(3), which is 0..2, shifted to 3..5. max must be at least min, or the bound is
        // not positive and nextInt throws.
        return Random().nextInt(max - min + 1) + min

    }

    /**
     * 隐藏输入法软件盘
     */
    fun keyBoardCancel(context: Activity) {
        // peekDecorView returns null while the window has no decor view, and then nothing is
        // hidden. Hiding needs that view's window token.
        var view: View? = context.getWindow().peekDecorView()
        if (view != null) {
            val inputManger: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputManger.isActive()) {
                inputManger.hideSoftInputFromWindow(
                    view!!.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * 显示输入法软键盘
     */
    fun keyBoardShow(context: Activity, view: View?) {
        // Asks the input method to show the keyboard for the view, then also calls toggleSoftInput
        // unless the window's soft input mode is SOFT_INPUT_STATE_VISIBLE.
        if (view != null && view is View) {
            val inputManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            if (context.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
//如果输入法在窗口上已经显示，则隐藏，反之则显示
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * 输入法显示
     */
    fun showSoftInputFromWindow(activity: Activity, editText: EditText) {
        // Focus must be taken first, because the input method shows the keyboard for the view that
        // holds focus.
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        keyBoardShow(activity, editText)
    }

    /**
     * Meant for touch dispatch, with view being the view that currently has focus. Returns true
     * only when it asked the keyboard to hide, so the caller can tell that the touch fell outside
     * the EditText.
     */
    fun keyBoardCancel(event: MotionEvent, view: View?, activity: Activity): Boolean {
        if (view != null && view is EditText) {
            try {
                val inputMethodManager: InputMethodManager =
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                //获取现在拥有焦点的View的位置
                val left = location[0]
                val top = location[1]
                // The bounds are in screen coordinates to match rawX and rawY. An EditText at
                // (100, 200) sized 300×50 covers x 100..400 and y 200..250, so a touch at rawX 450
                // is outside and hides the keyboard.
                val right = left + view.getWidth()
                val bottom = top + view.getHeight()
                if (event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom) {
                    // 隐藏键盘
                    val token: IBinder = view.getWindowToken()
                    inputMethodManager.hideSoftInputFromWindow(
                        token,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 拨打客服电话
     */
    fun callPhone(context: Context) {
        // ACTION_CALL places the call straight away instead of opening the dialer, which Android
        // allows only when the app holds the CALL_PHONE permission.
        val intentCallPhone = Intent(Intent.ACTION_CALL)
        intentCallPhone.setData(Uri.parse("tel:4001234567"))
        context.startActivity(intentCallPhone)
    }

    /**
     * 打电话
     *
     * @param context     activity
     * @param phoneNumber 电话号码
     */
    fun callPhone(context: Context, phoneNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no permission is
            // needed. Any failure to start it, such as no dialer being present, is swallowed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            context.startActivity(intent)
        } catch (e: Exception) {

        }

    }


    /**
     * 隐私保护加密展示身份证
     */
    fun plusStarIdCode(enter_idcode: String): String {
        // Only 18-character strings are masked, and others come back unchanged. The first 6 and
        // last 4 characters are kept with 8 stars between them, so the length stays 18.
        if (enter_idcode.length != 18) return enter_idcode
        val morenStart: String = enter_idcode.substring(0, 6)
        val string: String = enter_idcode.substring(14)
        return "$morenStart********$string"
    }


    /**
     * 隐私保护加密展示手机号码
     */
    fun plusStarPhone(enter_mobile: String): String {
        // Only 11-character strings are masked: "abcdefghijk" becomes "abc****hijk", keeping the
        // first 3 and last 4 characters. Other lengths are returned as given.
        if (enter_mobile.length != 11) return enter_mobile
        val morenStart: String = enter_mobile.substring(0, 3)
        val string: String = enter_mobile.substring(7)
        return "$morenStart****$string"
    }

    fun plusStarName(name: String): String {
        // Keeps the first character and adds one star for each remaining character, so a
        // three-character name becomes its first character followed by "**".
        var string = ""
        string = name.substring(0, 1)
        for (i in 1..name.length - 1) {
            string += "*"
        }

        return string
    }

    /**
     * 判断当前进程是否为主进程
     */
    fun shouldInit(context: Context): Boolean {
        // A process counts as main when its pid matches the current one and its process name
        // equals the package name. Processes declared with a separate android:process name fail
        // this test, as does a list with no matching entry.
        val am: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos: List<ActivityManager.RunningAppProcessInfo> =
            am.runningAppProcesses
        val mainProcessName: String = context.packageName
        val myPid: Int = android.os.Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 获取剪切版内容
     */
    fun getClipboard(context: Context): String {
        val manager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item of the primary clip is read. A null clip, or an item with null or
        // empty text, gives "".
        val data: ClipData? = manager.getPrimaryClip()
        if (data != null) {
            val item: ClipData.Item = data.getItemAt(0)
            return if (item.getText() != null && item.getText() != "") {
                item.getText().toString()
            } else ""
        }
        return ""
    }

    /**
     * 清空剪切版内容
     */
    fun clipboardClear(context: Context) {
        val manager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Clearing works by replacing the primary clip with an empty plain-text clip.
        val data = ClipData.newPlainText(null, "")
        if (data != null) {
            manager.setPrimaryClip(data)
        }
    }

}
