/*
 * When the dialog is confirmed, builds the request parameters for the activity's current
 * bannerType and passes them to the view model to start creation. Declining does nothing.
 */
package cn.drarivo.qianhui.ui.home.onePic

import cn.drarivo.qianhui.utils.DialogUtil

class UploadConfirmListener(
    private val activity: CreateFromOnePicActivity
) : DialogUtil.ConfirmationListener {
    override fun confirmationNo(tag: String?, position: Int) {
    }

    override fun confirmationYes(tag: String?, position: Int) {
        try {
            val paramsMap = HashMap<String, Any?>()
            paramsMap["imageUrl"] = activity.imagePath
            // Each type adds one key to imageUrl; for example, AGE_UPDATE with the seek bar at 40
            // sends age=40. An unknown type sends imageUrl alone.
            when (activity.bannerType) {
                "IMAGE_EXTEND" -> {
                    paramsMap["ratio"] = activity.pickTag
                }
                "AGE_UPDATE" -> {
                    paramsMap["age"] = activity.mBinding?.seekbarFidelity?.progress
                }
                "LINE_COLOR" -> {
                    paramsMap["type"] = activity.pickTag
                }
                "PART_RESET" -> {
                    paramsMap["prompt"] = "${activity.mBinding?.editText?.text?.trim()}"
                }
                "EXTRACT_LINE" -> {
                    paramsMap["type"] = activity.pickTag
                }
                else -> {}
            }
            // The upload is posted to the button's message queue, so it runs on the UI thread
            // after this dialog callback returns.
            activity.mBinding?.btnCreateToast?.post {
                activity.mViewModel?.preUploadCreate(paramsMap,activity.bannerType)
            }
        } catch (e: Exception) {
            activity.mViewModel?.endLoading()
        }

    }
}
