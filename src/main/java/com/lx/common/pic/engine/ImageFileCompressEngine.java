package com.lx.common.pic.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Compresses the chosen images with Luban into savePath (the app's cache when null); images under
 * 100 KB stay as they are. A failed image is reported without a compressed path.
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    private final String savePath;

    public ImageFileCompressEngine(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.Builder builder = Luban.with(context).load(source).ignoreBy(100);
        if (savePath != null) builder.setTargetDir(savePath);
        builder.setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String src, File compressFile) {
                if (call != null) call.onCallback(src, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String src, Throwable e) {
                if (call != null) call.onCallback(src, null);
            }
        }).launch();
    }
}
