package cn.drarivo.qianhui.ui.home.onePic

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class DrawBoardBitmapSaver(
    private val videoFile: File,
    private val activity: CreateFromOnePicActivity
) {
    // Writes the draw board's result bitmap as PNG; returns the compress result, or Unit on failure
    fun save(): Any? {
        return try {
            // use closes the stream even if compress throws; with no binding or bitmap the file is
            // still created, empty.
            FileOutputStream(videoFile).use { outputStream ->
                activity.mBinding?.drawBoardView?.resultBitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
