/*
 * Checks that MyPhotoSelectorUtil's two preview calls start the picture and video result screens,
 * passing the taskId string and isMyTask flag through unchanged. A plain Application and
 * FragmentActivity are enough because only the started intents are inspected, and the target class
 * names are compared as strings.
 */
package cn.drarivo.qianhui.ui.video.info.preview

import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyPhotoSelectorUtilTest {

    @Test
    fun taskPreviewsOpenTheAppsResultScreensWithTheirTask() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val media = arrayListOf(LocalMedia.generateHttpAsLocalMedia("https://oss.service.example/a.png"))

        // The picture call passes an id string with isMyTask true.
        MyPhotoSelectorUtil.create(activity).setSelectionData(media).showFragment(null, "t-7", true)
        val picture = shadowOf(activity).nextStartedActivity
        assertEquals("cn.drarivo.qianhui.ui.pic.info.MyPictureSelectorTransparentActivity", picture.component!!.className)
        assertEquals("t-7", picture.getStringExtra("taskId"))
        assertTrue(picture.getBooleanExtra("isMyTask", false))

        // Here the taskId is a JSON string and the flag is false.
        MyPhotoSelectorUtil.create(activity).setSelectionData(media).showVideoFragment(null, "{}", false)
        val video = shadowOf(activity).nextStartedActivity
        assertEquals("cn.drarivo.qianhui.ui.video.info.MyVideoSelectorTransparentActivity", video.component!!.className)
        assertEquals("{}", video.getStringExtra("taskId"))
        // The default is true, so reading false proves the extra was set.
        assertEquals(false, video.getBooleanExtra("isMyTask", true))
    }
}
