/*
 * Receives the input text when the OK button of CommonEtDialog is clicked.
 */
package com.lx.common.view.dialog;

/**
 *  带输入框的 dialog回调
 */
public interface DialogEtCallBack {
    void onButtonClicked(String content);
}
