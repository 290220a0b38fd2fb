/*
 * Tests DialogUtil's dialogs on a bare Activity. Confirmation dialogs report through a
 * ConfirmationListener, and the test records each answer as yes or no. Share and edit sheets
 * report an action constant through a lambda. The payment link opens WebActivity instead of
 * answering. click taps a view in the latest dialog and asserts that the dialog has closed.
 */
package cn.drarivo.qianhui.utils

import android.app.Activity
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.ui.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogUtilTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * JUnit builds a new instance for each test, so this list starts empty in each.
     */
    private val answers = mutableListOf<String>()
    private val listener = object : DialogUtil.ConfirmationListener {
        override fun confirmationYes(data: String?, code: Int) { answers.add("yes") }
        override fun confirmationNo(data: String?, code: Int) { answers.add("no") }
    }

    private fun click(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun twoButtonDialogsAnswerYesOrNoAndClose() {
        // The message argument is shown in the detail view.
        DialogUtil.DialogTwoBtn(activity, "删除", "确定删除这条记录？", listener)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定删除这条记录？", dialog.findViewById<android.widget.TextView>(R.id.detail).text.toString())
        click(R.id.tv_confirmation_yes)
        DialogUtil.DialogTwoBtnPermission(activity, "权限获取", "存储权限", listener)
        click(R.id.tv_confirmation_no)
        // The one-button dialog's only button answers yes.
        DialogUtil.DialogOneBtn(activity, "提示", "已完成", listener)
        click(R.id.image_btn)
        assertEquals(listOf("yes", "no", "yes"), answers)
    }

    @Test
    fun shareSheetsReportTheirActionAndAgreementLinksOpenTheWebPage() {
        val shared = mutableListOf<Int>()
        // With an empty second argument the sheet hides layoutLine2.
        DialogUtil.DialogMusicShared(activity, "") { shared.add(it) }
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutLine2).visibility)
        click(R.id.imageCopyUrl)
        DialogUtil.DialogVideoEdit(activity) { shared.add(it) }
        click(R.id.imageVideoHD)
        // Each sheet reports exactly one constant for its tapped item, in tap order.
        assertEquals(listOf(DialogUtil.SharedListener.SHARE_COPY, DialogUtil.EditListener.Edit_VIDEO_HD), shared)

        DialogUtil.DialogTwoBtnPay(activity, "开通会员", "", listener)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_payment).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The web page receives DUrl.APP_PAY_MENT under the webview_url extra.
        assertEquals(DUrl.APP_PAY_MENT, page.getStringExtra("webview_url"))
        // The payment link calls neither listener method, so answers stays empty.
        assertNull(answers.firstOrNull())
    }
}
