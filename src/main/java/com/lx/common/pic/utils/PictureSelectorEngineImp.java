/*
 * Answers the restored selector's requests for engines: the shared GlideEngine for loading, a new
 * ImageFileCompressEngine for compression, and null for every other engine. The result listener it
 * returns only logs the restored outcome, so a selection finished after a restore reaches no
 * caller's callback.
 */
package com.lx.common.pic.utils;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lx.common.pic.engine.ImageFileCompressEngine;
import com.lx.common.utils.LogUtils;

import java.util.ArrayList;

/**
 * The engines PictureSelector falls back to when it restores itself after the process was killed
 * (the application hands this out): Glide for images, Luban for compression, the library's
 * defaults for the rest.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createImageLoaderEngine() {
        return GlideEngine.createGlideEngine();
    }

    @Override
    public CompressEngine createCompressEngine() {
        // Null here; compression is supplied through createCompressFileEngine instead.
        return null;
    }

    @Override
    public CompressFileEngine createCompressFileEngine() {
        // A null save path leaves Luban's target directory unset, so compressed files go to its
        // default location in the app's cache.
        return new ImageFileCompressEngine(null);
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        return null;
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        return null;
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        return null;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // A new anonymous listener on each call. It holds no state and only writes to the log.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Logs only the number of items restored, and reads size() on the list it is
                // given.
                LogUtils.i("PictureSelector restored result: " + result.size());
            }

            @Override
            public void onCancel() {
                LogUtils.i("PictureSelector restored cancel");
            }
        };
    }
}
