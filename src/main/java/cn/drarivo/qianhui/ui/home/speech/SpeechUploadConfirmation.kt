/*
 * On confirmation, builds the SpeechActivity's upload parameters and posts a pre-upload request to
 * its view model. An exception while building the parameters ends loading.
 */
package cn.drarivo.qianhui.ui.home.speech

import cn.drarivo.qianhui.utils.DialogUtil

class SpeechUploadConfirmation(private val speechActivity: SpeechActivity) :
                DialogUtil.ConfirmationListener {
    override fun confirmationYes(tag: String?, position: Int) {
        kotlin.runCatching {
            val params =
                            mutableMapOf<String, Any?>("imageUrl" to speechActivity.imagePath,
                                            "audioUrl" to speechActivity.customerUrl,
                                            "hq" to speechActivity.index)
            // ratio is added only when index is positive. For example, index 0 sends three keys
            // and index 2 sends four.
            if (speechActivity.index > 0) {
                params["ratio"] = speechActivity.ratioStr
            }
            // The view model call runs later, outside runCatching. A null binding or button skips
            // the upload.
            speechActivity.mBinding?.btnCreateToast?.post {
                speechActivity.mViewModel?.preUploadCreateOne(params)
            }

        }.onFailure { speechActivity.mViewModel?.endLoading() }
    }

    override fun confirmationNo(tag: String?, position: Int) {
    }
}
