/*
 * Handles Yes on a confirmation dialog by reading the prompt, ratio tag, fidelity, model and video
 * path from VideoCreateFragment into a map, which it hands to preUploadCreateOneVideo. No does
 * nothing.
 */
package cn.drarivo.qianhui.ui.video.create

import cn.drarivo.qianhui.utils.DialogUtil

// Builds the request from the form and the uploaded video, then submits it on the UI thread
class VideoCreateConfirmVideo(private val fragment: VideoCreateFragment): DialogUtil.ConfirmationListener{

    override fun confirmationYes(tag: String?, position: Int) {
        try {
            val body: MutableMap<String, Any?> = HashMap()
            if (!fragment.mBinding?.editText?.text.isNullOrBlank()){
                body["prompt"] = fragment.mBinding?.editText?.text.toString()
            }
            body["v1Ratio"] = fragment.ratiosTag
            body["fidelity"] = fragment.mBinding?.seekbarFidelity?.progress
            // Unlike the prompt, this key is always set, even when the path is null or blank.
            body["uploadVideoUrl"] = fragment.videoImagePath
            body["model"] = fragment.mode
            fragment.mBinding?.btnCreateToast?.post {
                fragment.mViewModel?.preUploadCreateOneVideo(body)
            }
        }catch (e: Exception){
            // Only failures while reading the form or posting reach this line. The posted call
            // runs later, outside this try.
            fragment.mViewModel?.endLoading()
        }
    }

    override fun confirmationNo(tag: String?, position: Int) {

    }

}
