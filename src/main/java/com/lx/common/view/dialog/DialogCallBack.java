/*
 * Receives the dialog and the position of the clicked button from the dialog builders.
 */
package com.lx.common.view.dialog;

import android.app.Dialog;

/**
 * dialog回调接口
 */
public interface DialogCallBack {
    void onButtonClicked(Dialog dialog, int position);
}
