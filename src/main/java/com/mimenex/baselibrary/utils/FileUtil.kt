/*
 * Collects path helpers: the app's cache, files and data directories from the Context, and a
 * storage root ending in a slash that falls back to the data directory when external storage is
 * not mounted. It also makes a random UUID with its dashes removed.
 */
package com.mimenex.baselibrary.utils

import android.content.Context
import android.os.Environment
import java.util.UUID

object FileUtil {
    fun getCacheDir(context:Context):String{
        return context.cacheDir.absolutePath
    }


    fun getFileDir(context: Context):String{
        return context.filesDir.absolutePath
    }

    fun getDataParentDir(context: Context):String{
        return context.filesDir.parent
    }

    var SCREENSHOT_DIR: String = "/QIANHUI/" // 屏幕截图目录


    fun getSdPath(): String {
        return (if (Environment.getExternalStorageState() ==
                Environment.MEDIA_MOUNTED) (Environment.getExternalStorageDirectory().absolutePath
                + "/") else Environment.getDataDirectory().absolutePath + "/")
    }

    /**
     * 生成随机码
     */
    fun getUUID(): String {
        var uuid = UUID.randomUUID().toString()
        // The result is 32 hex characters.
        uuid = uuid.replace("-", "")
        return uuid
    }
}
