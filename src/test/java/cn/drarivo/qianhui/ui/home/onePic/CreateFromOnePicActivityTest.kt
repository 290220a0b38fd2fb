/*
 * Drives CreateFromOnePicActivity, one screen that serves many tools, each chosen by the banner
 * extra of the starting intent. A loop checks that every plain tool sends the uploaded picture to
 * its own generator path. Other tests cover tool-specific options: extend ratio, line type and
 * age. They also cover the permission explanation that comes before the system request, and the
 * part-reset flow. In that flow the picture must be painted on the draw board and saved as a new
 * file before create.
 */
package cn.drarivo.qianhui.ui.home.onePic

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.app.BaseApplication
import cn.drarivo.qianhui.ui.home.PicTools
import cn.drarivo.qianhui.utils.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CreateFromOnePicActivityTest {

    /**
     * The banner extra picks the tool, and the intent is passed to PicTools.open to start the
     * screen.
     */
    private fun open(banner: String): CreateFromOnePicActivity {
        val start = Intent(PicTools.app, CreateFromOnePicActivity::class.java).putExtra("banner", banner)
        return PicTools.open(CreateFromOnePicActivity::class.java, start) { it.mBinding.btnCreateToast }
    }

    @Test
    fun eachToolSendsThePictureToItsOwnGenerator() {
        PicTools.signIn("13900000821")
        // GRAFFITI_IMAGE and NEW_YEAR_IMAGE share generate_graffiti_image; only the mode told
        // apart below separates them.
        val tools = mapOf(
            "OLD_PHOTO" to "generate_old_photo", "HD_FIX" to "generate_hd_fix_image",
            "FIX_FACE" to "generate_fix_face", "FIX_HAND" to "generate_fix_hand",
            "SPEED_SPLIT" to "generate_speed_split_image", "MIMIC" to "generate_mimic",
            "DOLL_IMAGE" to "generate_doll_image", "SEASONS_IMAGE" to "generate_seasons_image",
            "GRAFFITI_IMAGE" to "generate_graffiti_image", "NEW_YEAR_IMAGE" to "generate_graffiti_image",
            "LINE_COLOR" to "generate_line_image", "CLEAR_WATERMARK" to "generate_clear_watermark_image")
        // Each tool gets a fresh screen and a file named after its banner, so one tool's upload
        // cannot match another's.
        for ((banner, generator) in tools) {
            val screen = open(banner)
            val picture = PicTools.pick(screen.mBinding.layoutChoosePicBg, "$banner.png")
            val sent = PicTools.create(screen, screen.mBinding.btnCreate, "/ai_image/$generator")
            // The banner is the assertion message, so a failure names the tool.
            assertTrue(banner, PicTools.isUploadOf(sent.params["imageUrl"], picture))
            // The new-year tool asks its config with mode newYear and sends newYearImage on
            // generate.
            if (banner == "NEW_YEAR_IMAGE") {
                assertEquals("newYear", PicTools.standIn.backend.last("/ai_image/get_graffiti_new_year_config").params.getString("mode"))
                assertEquals("newYearImage", sent.params.getString("mode"))
            }
        }
    }

    @Test
    fun theToolsOptionsGoWithThePicture() {
        PicTools.signIn("13900000822")
        val extend = open("IMAGE_EXTEND")
        PicTools.pick(extend.mBinding.layoutChoosePicBg, "extend.png")
        // recPick position 1 is expected to send ratio "1.5".
        PicTools.click(extend.mBinding.recPick, 1)
        assertEquals("1.5", PicTools.create(extend, extend.mBinding.btnCreate, "/ai_image/generate_ai_extend").params.getString("ratio"))

        val line = open("EXTRACT_LINE")
        PicTools.pick(line.mBinding.layoutChoosePicBg, "line.png")
        // With no option chosen, line extraction sends type "1".
        assertEquals("1", PicTools.create(line, line.mBinding.btnCreate, "/ai_image/generate_line_image").params.getString("type"))

        val age = open("AGE_UPDATE")
        val b = age.mBinding
        // The age label reads 20 before the seekbar is touched.
        assertEquals("20岁", b.tvFidelityNum.text.toString())
        // The tap shows the old cover and hides the new one.
        b.textChange.performClick()     // before / after
        assertEquals(View.VISIBLE, b.imageOldCover.visibility)
        assertEquals(View.INVISIBLE, b.imageNewCover.visibility)
        b.btnCreate.performClick()
        assertEquals("请添加图片", PicTools.toast())
        PicTools.pick(b.layoutChoosePicBg, "age.png")
        // 3 reads back as 10, the lowest age the screen keeps.
        b.seekbarFidelity.progress = 3
        assertEquals(10, b.seekbarFidelity.progress)
        b.seekbarFidelity.progress = 66
        assertEquals(66, PicTools.create(age, b.btnCreate, "/ai_image/generate_age_update_image").params.getIntValue("age"))
    }

    @Test
    fun thePermissionIsExplainedBeforeItIsAsked() {
        PicTools.signIn("13900000823")
        // Camera and storage are denied, so picking has to ask for them.
        shadowOf(PicTools.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val screen = open("HD_FIX")
        PicTools.galleryReady()
        screen.mBinding.layoutChoosePicBg.performClick()
        // An explanation dialog must be showing before any system request. Yes lets the request go
        // out.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_confirmation_yes).performClick()

        val asked = shadowOf(screen).lastRequestedPermission
        // Exactly camera and then storage are requested, in that order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(PicTools.app).grantPermissions(*asked.requestedPermissions)
        // The result is fed by hand. IntArray(2) holds two zeros, each equal to
        // PackageManager.PERMISSION_GRANTED, matching the grant just made.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2))
        // answerGallery returns the picked file, which the generate request's imageUrl must match.
        val picture = PicTools.answerGallery("hd.png")
        assertTrue(PicTools.isUploadOf(PicTools.create(screen, screen.mBinding.btnCreate, "/ai_image/generate_hd_fix_image").params["imageUrl"], picture))
    }

    @Test
    fun partResetSendsThePaintedPictureWithThePrompt() {
        PicTools.signIn("13900000824")
        val screen = open("PART_RESET")
        val b = screen.mBinding
        PicTools.pick(b.layoutChoosePicBg, "part.png")
        // Picking opens the painting panel at once. Saving with no strokes is refused with a
        // toast.
        assertEquals(View.VISIBLE, b.layoutDialogPartSet.visibility)
        b.btnCommitPic.performClick()
        assertEquals("对图片涂抹后才能保存", PicTools.toast())

        val board = b.drawBoardView
        // Waiting for a laid-out board keeps the touch points at x 2 to 40, y 10, inside it.
        awaitMain { board.width > 0 }
        val t = SystemClock.uptimeMillis()
        // DOWN, MOVE and UP make one stroke, so drawList holds exactly 1 entry.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 2f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 40f)) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
        assertEquals(1, board.drawList.size)
        b.btnCommitPic.performClick()
        // Saving writes tempImage.png in the cache dir, and the screen's imagePath switches to it.
        // The test waits for that switch before idling.
        val painted = File(screen.cacheDir, "tempImage.png")
        awaitMain { screen.imagePath == painted.path }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, b.layoutDialogPartSet.visibility)
        // Two leading spaces, 7 characters and one trailing space count as 10, so the counter
        // counts the untrimmed text. The prompt sent below is trimmed.
        b.editText.setText("  换成一顶红帽子 ")
        assertEquals("10/1000", b.textEditNum.text.toString())

        val sent = PicTools.create(screen, b.btnCreate, "/ai_image/generate_part_reset_image")
        assertEquals("换成一顶红帽子", sent.params.getString("prompt"))
        // The upload must match the painted file's path, not the picked part.png.
        assertTrue(PicTools.isUploadOf(sent.params["imageUrl"], painted.path))
    }
}
