/*
 * Handles Yes on a confirmation dialog by reading the prompt, ratio tag, fidelity, model and up to
 * two image paths from VideoCreateFragment into a map, which it hands to preUploadCreateOne. No
 * does nothing.
 */
package cn.drarivo.qianhui.ui.video.create

import cn.drarivo.qianhui.utils.DialogUtil

// Builds the request from the form and the selected images, then submits it on the UI thread
class VideoCreateConfirmImages (private val fragment: VideoCreateFragment) : DialogUtil.ConfirmationListener{

    override fun confirmationYes(tag: String?, position: Int) {
        try {
            val body: MutableMap<String, Any?> = HashMap()
            // A blank prompt or a blank image path leaves its key out of the map instead of
            // sending an empty value.
            if (!fragment.mBinding?.editText?.text.isNullOrBlank()){
                body["prompt"] = fragment.mBinding?.editText?.text.toString()
            }
            body["v1Ratio"] = fragment.ratiosTag
            body["fidelity"] = fragment.mBinding?.seekbarFidelity?.progress
            if (!fragment.imagePathFirst.isNullOrBlank()) {
                body["oneImageUrl"] = fragment.imagePathFirst
            }
            if (!fragment.imagePathSecond.isNullOrBlank()) {
                body["twoImageUrl"] = fragment.imagePathSecond
            }
            body["model"] = fragment.mode
            // The call runs later on the button's message queue, so this catch does not see errors
            // from preUploadCreateOne. A null binding skips the call entirely.
            fragment.mBinding?.btnCreateToast?.post {
                fragment.mViewModel?.preUploadCreateOne(body)
            }
        }catch (e: Exception){
            fragment.mViewModel?.endLoading()
        }
    }

    override fun confirmationNo(tag: String?, position: Int) {

    }

}
