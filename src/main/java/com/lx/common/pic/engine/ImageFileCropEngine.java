package com.lx.common.pic.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * Crops the chosen image with uCrop, using the caller's options (aspect ratio and so on); the
 * selector reads the result from its fragment's activity result.
 */
public class ImageFileCropEngine implements CropFileEngine {
    private final UCrop.Options options;

    public ImageFileCropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(srcUri, destinationUri);
        if (options != null) uCrop.withOptions(options);
        fragment.startActivityForResult(uCrop.getIntent(fragment.requireContext()), requestCode);
    }
}
