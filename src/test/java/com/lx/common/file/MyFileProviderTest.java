/*
 * Checks that the FileProvider under AUTHORITY maps a file in the cache directory to a content URI
 * under the "cache" path and refuses a file outside its configured paths.
 */
package com.lx.common.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The app's FileProvider (the downloaded APK is installed through it): authority and paths from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyFileProviderTest {
    private static final String AUTHORITY = "cn.drarivo.qianhui.myFileProvider";

    @Test
    public void sharesFilesUnderItsPathsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), "update.apk");
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        // The "cache" segment is the path name the provider's path configuration gives the cache
        // directory.
        assertEquals("content://" + AUTHORITY + "/cache/update.apk", uri.toString());

        // /proc/self/status lies under none of the configured roots.
        assertThrows(IllegalArgumentException.class,
                () -> FileProvider.getUriForFile(context, AUTHORITY, new File("/proc/self/status")));
    }
}
