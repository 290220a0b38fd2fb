/*
 * Drives four Me-tab screens under Robolectric against the StandIn backend that MeTools shares:
 * points history, feedback, account deletion and restore, and the update download. Each test signs
 * in with its own phone number so that backend records stay apart. It builds the activity, fires
 * clicks or callbacks, then polls with awaitMain until the UI or the backend's recorded requests
 * reach the expected state. Confirmation dialogs are found through ShadowDialog by their yes
 * button. After each test, cleanUp unregisters leftover screens from EventBus and signs out.
 */
package cn.drarivo.qianhui.ui.my

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.my.aboutus.AboutUsActivity
import cn.drarivo.qianhui.ui.my.delete.DeleteAccountActivity
import cn.drarivo.qianhui.ui.my.feedback.FeedBackActivity
import cn.drarivo.qianhui.ui.my.score.ScoreActivity
import cn.drarivo.qianhui.ui.my.score.UserScoreListAdapter
import cn.drarivo.qianhui.utils.awaitMain
import com.alibaba.fastjson.JSONObject
import com.lx.common.module.EventCommon
import com.lx.common.view.CommonLoadDialog
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AccountScreensTest {
    @After
    fun cleanUp() = MeTools.cleanUp()

    /**
     * This is the same backend object that MeTools holds for every test class in this package, so
     * tests check by phone number or by the last request rather than assume empty logs.
     */
    private val backend = MeTools.standIn.backend

    /**
     * Returns the yes button of the most recent showing dialog that has one, or null when none is
     * up. Using lastOrNull lets a newer dialog, such as the permission explanation after the
     * download prompt, win over an older one.
     */
    private fun confirmButton(): View? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_confirmation_yes) != null }
            ?.findViewById(R.id.tv_confirmation_yes)

    /**
     * Dialogs appear after asynchronous work, so this waits for a button before clicking it.
     */
    private fun confirmDialog() {
        awaitMain { confirmButton() != null }
        // The button is looked up a second time because the wait only tests for it and does not
        // keep it.
        confirmButton()!!.performClick()
    }

    @Test
    fun pointsHistoryLoadsPageByPage() {
        val phone = "13900001221"
        MeTools.signIn(phone)
        val records = backend.user(phone).pointRecords
        // Adds thirteen records with ids 1 to 13, with even ids marked as additions. Together with
        // the record the backend gives a new user, records.size becomes 14.
        for (i in 1..13) records.add(JSONObject(mapOf("id" to "$i", "changePoints" to "$i", "add" to (i % 2 == 0), "notes" to "记录$i", "createTime" to "2026-01-01")))

        val screen = Robolectric.buildActivity(ScoreActivity::class.java).setup().get()
        val rows = { (screen.mBinding.recCommon.adapter as UserScoreListAdapter).data }
        // The first page holds 10 rows, so only 10 of the 14 records show before more are loaded.
        awaitMain { rows().size == 10 }

        // Calls onLoadMore directly in place of the swipe gesture, which requests the next page.
        screen.onLoadMore(screen.mBinding.recRefreshLayout)
        // With 14 records in total, the second page adds the remaining 4.
        awaitMain { rows().size == records.size }              // 13 and the new user's gift
        // The newest record, id 13, must be the first row.
        assertEquals("记录13", rows().first().notes)
        // The second request's lastIndex equals the number of rows already shown, which is 10.
        assertEquals(10L, backend.last("/user/points_record").params.getLongValue("lastIndex"))
    }

    @Test
    fun feedbackIsSentAndThanked() {
        val phone = "13900001222"
        MeTools.signIn(phone)
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val b = screen.mBinding
        b.btnCommit.performClick()                                   // empty: the service refuses
        awaitMain { MeTools.toast() == "请填写反馈内容" }
        // After a refused send, the form stays visible.
        assertEquals(View.VISIBLE, b.layoutContent.visibility)

        b.editTextQuestion.setText("生成太慢")
        b.editTextPhone.setText("13900001222")
        // Overrides /user/complaint with a 500 response. The finally block removes the override so
        // that the next send reaches the normal handler.
        MeTools.standIn.handle("/user/complaint") { MockResponse().setResponseCode(500) }
        try {
            b.btnCommit.performClick()                               // a failed send ends its loading too
            awaitMain { MeTools.toast() == "网络错误(500)" }
            // The loading dialog must be gone even when the request failed.
            assertFalse(CommonLoadDialog.loadDialog!!.isShowing)
        } finally {
            MeTools.standIn.handle("/user/complaint", null)
        }
        b.btnCommit.performClick()
        // A successful send swaps the form for the toast layout.
        awaitMain { b.layoutToast.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.layoutContent.visibility)
        // single() fails if the refused send or the 500 send was stored as well.
        val sent = backend.user(phone).complaints.single()
        assertEquals("生成太慢", sent.getString("content"))
        // The phone field is sent under the key concat.
        assertEquals("13900001222", sent.getString("concat"))
    }

    @Test
    fun anAccountIsDeletedThenRestoredBeforeItsDate() {
        val phone = "13900001223"
        MeTools.signIn(phone)
        var screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        // The screen reads the account status from the backend, so the test waits for it. Before
        // deletion, only the delete button shows.
        awaitMain { screen.mBinding.btnDelete.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.mBinding.btnRestore.visibility)
        screen.mBinding.btnDelete.performClick()
        confirmDialog()
        awaitMain { screen.mBinding.layoutToast.visibility == View.VISIBLE }
        assertEquals("已提交注销申请", screen.mBinding.textToast.text.toString())
        // The confirmed request changes the backend user's status to "2".
        assertEquals("2", backend.user(phone).status)

        // Reopening the screen reads the status again, and the screen now offers restore instead
        // of delete.
        screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        awaitMain { screen.mBinding.btnRestore.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.mBinding.btnDelete.visibility)
        screen.mBinding.btnRestore.performClick()
        awaitMain { screen.mBinding.textToast.text.toString() == "已恢复" }
        // Restoring sets the backend status back to "1".
        assertEquals("1", backend.user(phone).status)
    }

    @Test
    fun theUpdateCheckDownloadsTheNewerVersionWithProgressNotices() {
        MeTools.signIn("13900001224")
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        screen.mBinding.imageCheck.performClick()
        confirmDialog()                                              // 下载
        // A second dialog, the permission explanation, follows the download prompt and has its own
        // yes button.
        awaitMain { confirmButton() != null }                        // the permission explanation
        assertEquals("权限获取", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        confirmDialog()
        // Robolectric does not answer permission requests by itself. The test grants the requested
        // permissions, then delivers the result by hand. An IntArray of zeros means every
        // permission is granted, since PERMISSION_GRANTED is 0.
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(MeTools.app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Waits for a sticky EventCommon with flag 1007. Its str is then read as the path of the
        // written file.
        awaitMain { EventBus.getDefault().getStickyEvent(EventCommon::class.java)?.flag == 1007 }

        val path = EventBus.getDefault().getStickyEvent(EventCommon::class.java).str
        // The APK is saved in externalCacheDir under a fixed file name.
        assertEquals(File(screen.externalCacheDir, "qianhuiAppUpdate.apk").path, File(path).path)
        // There must be exactly one request for the APK file.
        assertEquals(1, backend.requests("/standin/app-9.9.9.apk").size)
        assertTrue(File(path).length() > 0)
        val notices = shadowOf(screen.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // singleOrNull requires the progress to be shown in one notification, not posted as
        // several, and the final text to be the completion text.
        awaitMain { notices.allNotifications.singleOrNull()?.let { shadowOf(it).contentText.toString() } == "下载完成,点击安装" }
    }
}
