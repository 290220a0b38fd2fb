package cn.drarivo.qianhui.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.lx.common.net.RetrofitManager
import com.lx.common.retrofit.download.DownloadListener

/**
 * Saves a created picture, video or song: downloads url into the public Pictures, Movies or Music
 * folder, chosen by mime ("image/jpeg", "video/mp4", "audio"). The callback runs on the main
 * thread, first with the saved file's path ("" when the download failed), then with "*done*".
 */
object MyDownloadFileUtils {

    fun saveLocalFile(context: Context?, url: String?, mime: String, callback: (String) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val answer = { path: String ->
            main.post {
                callback(path)
                callback("*done*")
            }
        }
        if (url.isNullOrBlank()) {
            answer("")
            return
        }
        val (folder, ext) = when {
            mime.startsWith("video") -> Environment.DIRECTORY_MOVIES to ".mp4"
            mime.startsWith("audio") -> Environment.DIRECTORY_MUSIC to ".mp3"
            else -> Environment.DIRECTORY_PICTURES to ".jpg"
        }
        val dir = Environment.getExternalStoragePublicDirectory(folder)
        val last = Uri.parse(url).lastPathSegment.orEmpty()
        val name = if (last.contains('.')) last else System.currentTimeMillis().toString() + ext
        RetrofitManager.getInstance().downLoadFile(url, dir.path, name, object : DownloadListener {
            override fun onStart() {}
            override fun onProgress(progress: Int) {}
            override fun onFinish(path: String) { answer(path) }
            override fun onError(msg: String) { answer("") }
        })
    }
}
