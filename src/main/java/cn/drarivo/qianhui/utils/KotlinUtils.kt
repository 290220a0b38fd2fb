/*
 * Stateless helpers for image loading, install intents, clipboard, request headers, image ratios,
 * storage permissions and small string and file checks. Glide results reach callers only through
 * BitmapCallback, never a view. The review-stage check and the header map both read the shared
 * PerferencesUtil store and combine it with Util.getAppChannel and fixed version values. The
 * storage permission flow shows an explanatory dialog first and runs the caller's function only
 * after every requested permission is granted.
 */
package cn.drarivo.qianhui.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.FileProvider

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.Config
import cn.drarivo.qianhui.utils.ext.toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.lx.common.utils.LogUtils
import com.lx.common.utils.PerferencesUtil

import java.io.File

object KotlinUtils {

    /**
     * 加载图片-使用contenex-加载bitmap
     *
     * @param context      Context的上下文
     * @param placeholder  占位图
     * @param url          String的图片链接
     * @param callback     BitmapCallback 的回掉
     */
    fun loadImageContextBitmap(
        context: Context,
        url: String,
        placeholder: Int,
        callback: BitmapCallback
    ) {
        // Skipping the memory cache means the bitmap is never served from Glide's in-memory cache;
        // loading into a CustomTarget hands the result to the callback instead of a view.
        Glide.with(context).asBitmap().load(url)
            .skipMemoryCache(true)
            .placeholder(placeholder)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    callback.onBitmapLoaded(resource)
                }

                // Glide calls this when the target is cleared, so callback implementations must
                // accept a null bitmap as well as a loaded one.
                override fun onLoadCleared(placeholder: Drawable?) {
                    callback.onBitmapLoaded(null)
                }
            })
    }

    /**
     * Receives the decoded Bitmap on success and null when the load is cleared.
     */
    interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    // 查看安装新版本apk信息
    fun getApkFileIntent(param: String, mContext: Context): Intent {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent()
            // NEW_TASK lets the intent be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val apkUri: Uri
            val file = File(param)
            // The authority must match a FileProvider declared in the manifest and the file must
            // lie within its configured paths, otherwise getUriForFile throws
            // IllegalArgumentException.
            apkUri = FileProvider.getUriForFile(
                mContext,
                "cn.drarivo.qianhui.myFileProvider",
                file
            )
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            return intent
        } else {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.fromFile(File(param))
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            return intent
        }
    }

    /**
     * 复制到剪贴板
     * @param mContext
     */
    fun copyToClipboard(mContext: Context, promptText: String) {

        val clipboard =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("prompt", promptText)
        clipboard.setPrimaryClip(clip)

        //复制成功给出的提示
        Toast.makeText(mContext, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    /**
     * 审核阶段是否显示对话框提示
     * @param mContext
     * @return
     */
    fun showDialogToExamine(mContext: Context): Boolean {
        // Any exception, such as a version code that fails toInt(), leaves the result false.
        var isExamine = false
        try {
            var isExamineCode: Int = 0
            isExamineCode =
                PerferencesUtil.getinstance(mContext).getInt("isExamineCode", 0)
            // True only when the channel equals the given string, a positive code is stored, and
            // that code equals getVersionCode; a stored 0 gives false.
            isExamine =
                Util.getAppChannel(mContext) == "OPPO" && isExamineCode > 0 && isExamineCode == getVersionCode(
                    mContext
                ).toInt()
            LogUtils.i("isExamine:$isExamine ")
        } catch (e: Exception) {
        }
        return isExamine
    }

    /**
     * 是否在审核阶段
     * @param mContext
     * @return
     */
    fun setShowDialogToExamine(mContext: Context, isExamine: Boolean) {
        // Writes a boolean under the key isExamine in the shared preferences store.
        PerferencesUtil.getinstance(mContext).saveBoolean("isExamine", isExamine)
    }

    /**
     * 获取当前版本的code
     * @param mContext
     * @return
     */
    fun getVersionCode(mContext: Context): String {
        // Returned as a string, so callers convert it, as showDialogToExamine does with toInt().
        return "1312"
    }

    /**
     * 获取请求头
     * @param mContext
     * @return
     */
    fun getHeaderMap(mContext: Context): MutableMap<String, String> {
        val spUtil: PerferencesUtil = PerferencesUtil.getinstance(mContext)
        val headerMap = HashMap<String, String>()
        headerMap["device"] = "ANDROID"
        headerMap["app"] = "AI"
        headerMap["version"] = "1.3.12"
        headerMap["channel"] = Util.getAppChannel(mContext)
        // Falls back to Config.token when no token is stored; the elvis operator turns a null
        // result into an empty string.
        headerMap["token"] = spUtil.getString("token", Config.token) ?: ""
        headerMap["oaId"] = spUtil.getString("oaid", "")
        headerMap["imei"] = spUtil.getString("imei", "")
        return headerMap
    }

    /**
     *  对需要上传到sd的图片进行裁剪，返回最完美的的Ratio
     * @param ratio String
     * @return String
     */
    fun getRatioBetweenLimit(ratio: String): String {
        // Any parse failure, such as "1:" where the empty second part cannot become a Float,
        // returns 1:1.
        return try {
            var tempRatio = ratio
            // Only the parsed numbers default to 1:1 when there is no colon; tempRatio still holds
            // the original input and is returned unless a limit below applies.
            val temp: List<String> = (if (ratio.contains(":")) {
                ratio
            } else {
                "1:1"
            }).split(":")

            val tempRatioFirst: Float = temp[0].toFloat()
            val tempRatioSecond: Float = temp[1].toFloat()

            //长宽
            if ((tempRatioFirst - tempRatioSecond) > (5 * 1.00f)) {
                tempRatio = "1:1"
            } else if ((tempRatioSecond / tempRatioFirst) > (1.34f)) {
                tempRatio = "3:4"
            }

            return tempRatio
        } catch (e: Exception) {
            e.printStackTrace()
            "1:1"
        }
    }

    /**
     * 下载按钮时的权限检测方式
     * @param mContext
     * @param function
     */
    fun saveFilePreCheckPermission(
        mContext: Context,
        function: () -> Unit, // 匿名函数作为参数
    ) {
        // The interceptor replaces the direct system request with a two-button explanation dialog,
        // so the request starts only if the user confirms.
        XXPermissions.with(mContext).permission(Permission.Group.STORAGE)
            .interceptor(object : OnPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    callback: OnPermissionCallback?
                ) {
                    DialogUtil.DialogTwoBtnPermission(
                        mContext,
                        "权限获取",
                        com.lx.common.utils.Util.getString(
                            R.string.app_name
                        )
                                + "即将向您获取\n存储权限,\n以完成下载操作",
                        object : DialogUtil.ConfirmationListener {
                            override fun confirmationYes(tag: String?, position: Int) {
                                // Launching PermissionFragment with an empty interceptor and the
                                // original callback resumes the standard request, so onGranted or
                                // onDenied below still receive the result.
                                PermissionFragment.launch(
                                    activity,
                                    allPermissions,
                                    object : OnPermissionInterceptor {},
                                    callback
                                )
                            }

                            // No request is launched on decline, so function does not run.
                            override fun confirmationNo(tag: String?, position: Int) {
                            }
                        })
                }
            })

            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // all is false when only some permissions were granted; function is then
                    // skipped and only a toast appears.
                    if (!all) {
                        mContext.toast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    function()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // never is true when a permission was permanently denied; the user is then
                    // sent to the app's system permission settings instead of being asked again.
                    if (never) {
                        mContext.toast("被永久拒绝授权，请手动授予权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(mContext, permissions)
                    } else {
                        mContext.toast("获取权限失败")
                    }
                }
            })
    }

    /**
     * 去除字符串首尾的引号
     * @param str
     * @return
     */
    fun removeQuotes(str: String, remove: Boolean): String {
        var cleanedStr = str
        // With remove false the input comes back untouched. Each end loses at most one quote, so
        // ""a"" becomes "a"; a lone quote is removed by the first step, leaving an empty string
        // that the end check skips.
        if (remove) {
            if (!TextUtils.isEmpty(cleanedStr)) {
                // 检查字符串是否以"开头
                if (cleanedStr.startsWith("\"")) {
                    // The quote is a single literal character, so this regex removes only the
                    // first occurrence, which the startsWith check places at index 0.
                    cleanedStr = cleanedStr.replaceFirst("\"".toRegex(), "") // 移除开头的"
                }

                // 检查字符串是否以"结尾
                if (cleanedStr.endsWith("\"")) {
                    cleanedStr = cleanedStr.substring(0, cleanedStr.length - 1) // 移除结尾的"
                }
            }
        }
        return cleanedStr
    }


    /**
     * 判断该文件是否大于10M
     * @param file
     * @return
     */
    fun isFileGreaterThan10MB(file: File): Boolean {
        // File.length() returns 0 for a file that does not exist, so a missing file yields false.
        val fileSizeInBytes = file.length()
        // The size is kept as a fraction of a megabyte, so a 10.9 MB file returns true.
        // The result becomes true for anything above 10×1024×1024 bytes.
        val fileSizeInMegabytes = fileSizeInBytes / (1024.0 * 1024)
        return fileSizeInMegabytes > 10
    }
}
