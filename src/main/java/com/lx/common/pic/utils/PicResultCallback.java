/*
 * Forwards both outcomes to the wrapped callback. When that callback is null, both methods do
 * nothing.
 */
package com.lx.common.pic.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Hands PictureSelector's result on to the caller's {@link MyPicResultCallback}, if one was set.
 */
public class PicResultCallback implements OnResultCallbackListener<LocalMedia> {
    private final MyPicResultCallback callback;
    private final Context context;

    public PicResultCallback(MyPicResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // The list is passed on as received, so the caller gets the selector's own list object.
        if (callback != null) callback.dataListener(result);
    }

    @Override
    public void onCancel() {
        if (callback != null) callback.onCancel();
    }
}
