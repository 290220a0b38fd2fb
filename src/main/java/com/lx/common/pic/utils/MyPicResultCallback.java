package com.lx.common.pic.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * What PhotoSelectorUtil's callers get back: the chosen media, or a cancel.
 */
public interface MyPicResultCallback {
    void dataListener(List<LocalMedia> result);

    void onCancel();
}
