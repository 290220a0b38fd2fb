/*
 * Tests MyDownloadFileUtils.saveLocalFile against a file served by the backend. save gathers every
 * string the callback reports, waiting on the main looper until the last one is "*done*". A served
 * audio file lands in the public music folder under its URL's last segment with the same bytes. An
 * unserved URL reports an empty path.
 */
package cn.drarivo.qianhui.utils

import android.os.Environment
import cn.drarivo.qianhui.standin.StandIn
import com.lx.common.ComConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyDownloadFileUtilsTest {
    private val standIn = StandIn.get()

    @Before
    fun pointAtStandIn() {
        // The proxy is turned on before each test so downloads go to the backend.
        ComConfig.setProxy(true)
    }

    private fun save(url: String, mime: String): List<String> {
        val answers = mutableListOf<String>()
        MyDownloadFileUtils.saveLocalFile(RuntimeEnvironment.getApplication(), url, mime) { answers.add(it) }
        awaitMain { answers.lastOrNull() == "*done*" }
        return answers
    }

    @Test
    fun savesTheServedFileIntoThePublicFolderOfItsKind() {
        // putFile serves the bytes with the given content type and returns the URL to fetch them.
        val url = standIn.backend.putFile("files/song.mp3", byteArrayOf(3, 1, 4), "audio/mpeg")
        val answers = save(url, "audio")
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        // The saved path comes first. For files/song.mp3 with kind "audio" it is song.mp3 in the
        // music folder.
        assertEquals(listOf(File(music, "song.mp3").path, "*done*"), answers)
        assertArrayEquals(byteArrayOf(3, 1, 4), File(answers[0]).readBytes())

        // An unserved URL reports "" in place of a path, still followed by "*done*".
        assertEquals(listOf("", "*done*"), save("https://oss.service.example/files/none.mp4", "video/mp4"))
    }
}
