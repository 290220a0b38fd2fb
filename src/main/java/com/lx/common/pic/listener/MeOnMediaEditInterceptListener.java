/*
 * Builds a source Uri from the media's available path and a new destination file in the cache,
 * then starts uCrop from the fragment, so the result comes back under the given request code.
 */
package com.lx.common.pic.listener;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * The selector's edit button: opens the chosen image in uCrop with the caller's options, writing
 * the edited copy into the app's cache.
 */
public class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {
    private final UCrop.Options options;

    public MeOnMediaEditInterceptListener(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        String path = currentLocalMedia.getAvailablePath();
        Uri src = PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
        // The millisecond timestamp gives each edit its own name, and the copy is always named
        // .jpg, whatever the source type.
        Uri dest = Uri.fromFile(new File(fragment.requireContext().getCacheDir(), "EDIT_" + System.currentTimeMillis() + ".jpg"));
        UCrop uCrop = UCrop.of(src, dest);
        if (options != null) uCrop.withOptions(options);
        fragment.startActivityForResult(uCrop.getIntent(fragment.requireContext()), requestCode);
    }
}
