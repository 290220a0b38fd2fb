/*
 * Provides Kotlin extension helpers shared across screens. It has click-listener shorthands that
 * return the view for chaining, and toast wrappers for Context and Fragment that end in
 * ToastUtils.showToast. It also covers clearing a BaseQuickAdapter, two-decimal number formatting,
 * mapping a month number to its Chinese name, list copying and checking for audio file extensions.
 */
package cn.drarivo.qianhui.utils.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import cn.drarivo.qianhui.api.Config
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.ToastUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 点击扩展方法
 */

fun View.onClick(listener: View.OnClickListener) =
    apply { setOnClickListener(listener) }

/**
 * Wraps the lambda in an OnClickListener. apply returns the view itself, so further calls can be
 * chained.
 */
fun View.onClick(method: () -> Unit) =
    apply { setOnClickListener { method() } }


/**
 * toast 扩展 点击
 */
fun Context.toastShort(message: String, duration: Int = 0, position: Int = 0x2) {
    ToastUtils.showToast(this, message)
}


/**
 * toast 扩展
 */
fun Context.toast(message: String, duration: Int = 0, position: Int = 0x2) {
    ToastUtils.showToast(this, message)
}

/**
 * 是否登录
 */
fun Context.isLogin(method: () -> Unit) {
    val isLogin = Config.isLogin
}

/**
 * 清除corller
 */
 fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.clear() {
    // Clearing the data list alone does not redraw anything, so notifyDataSetChanged makes the
    // list rebind to the now-empty data.
    data.clear()
    notifyDataSetChanged()
}
/**
 * activity is null when the fragment is not attached, and then nothing is shown and the result is
 * null.
 */
fun Fragment.toast(text: String) = activity?.toast(text)

/**
 * toast 直接调用: does nothing without a context
 */
fun toast(context: Context?, message: String) {
    context?.toast(message)
}

fun toast(fragment: Fragment, message: String) {
    fragment.toast(message)
}

/**
 * 科学计数法 求费用 保留2位小数
 */
fun Double.saveTwoBit(): String {

    val df: DecimalFormat = DecimalFormat("#.00")
    val symbols: DecimalFormatSymbols = DecimalFormatSymbols()
    symbols.decimalSeparator = '.'
    df.decimalFormatSymbols = symbols
    val format = df.format(this)
    val formatDouble = format.toDouble()
    if (Math.round(formatDouble) - formatDouble == 0.0) {//判断是否为整数
        return (formatDouble.toLong()).toString()
    }

    return formatDouble.toString()
}

fun Double.saveTwoDouble(): Double {

    // Locale.US symbols make '.' the separator so the text parses back. The returned value is the
    // input rounded to two decimals, e.g. 1.236 becomes 1.24.
    val df: DecimalFormat = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
    val format = df.format(this)
    val formatDouble = format.toDouble()
    formatDouble.roundToInt()

    return formatDouble
}

fun String.toChineseMonth(): String {
    // Only two-digit, zero-padded keys match, so "1" or "13" return "".
    when (this) {
        "01" -> return "一月"
        "02" -> return "二月"
        "03" -> return "三月"
        "04" -> return "四月"
        "05" -> return "五月"
        "06" -> return "六月"
        "07" -> return "七月"
        "08" -> return "八月"
        "09" -> return "九月"
        "10" -> return "十月"
        "11" -> return "十一月"
        "12" -> return "十二月"
    }

    return ""
}

fun <E> List<E>.toArrayList(): ArrayList<E> {
    // Copies into a new ArrayList, so changes to the result leave the source list untouched.
    val arrayList: ArrayList<E> = ArrayList<E>()
    arrayList.addAll(this)
    return arrayList
}
fun String.endsWithMusic(): Boolean {
    var atlast = false
    // The match is case-sensitive and only checks the end of the string, so "song.MP3" gives
    // false.
    if (this.endsWith(".mp3") || this.endsWith(".wav") || this.endsWith(".ram")
        || this.endsWith(".aif") || this.endsWith(".au") || this.endsWith(".wma")
        || this.endsWith(".mmf") || this.endsWith(".amr") || this.endsWith(".aac")
        || this.endsWith(".flac")
    ) {
        atlast = true
    }
    return atlast
}
