/*
 * Centred dialog with a title, a message, an optional extra text line and a text input, plus
 * cancel and OK buttons. The Builder inflates the layout and wires both buttons in its
 * constructor. The OK listener reads the EditText's current text when clicked and hands it to
 * DialogEtCallBack. create sets the content view and sizes the window from the shorter screen
 * side, as CommonDialog does.
 */
package com.lx.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lx.common.R;
import com.lx.common.utils.ScreenSizeUtil;

/**
 * 自定义带输入框的dialog
 */
public class CommonEtDialog extends Dialog {

    public CommonEtDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private CommonEtDialog mDialog;
        private DialogEtCallBack mCallBack;
        private View mContentView;
        private TextView mContentTv;
        private TextView mTitleTv;
        private TextView mUtilsTv;
        private EditText mContentEt;

        /**
         * Checked only by the OK button; cancel always dismisses.
         */
        private boolean mIsDismissAfterClickBtn = true;

        public Builder(Context context) {
            super();
            this.mContext = context;
            mDialog = new CommonEtDialog(context, R.style.DialogNoTitleStyleTranslucentBg);
            mContentView = LayoutInflater.from(context).inflate(R.layout.com_dialog_et_layout, null);
            mContentTv = mContentView.findViewById(R.id.dialog_content_tv);
            mTitleTv = mContentView.findViewById(R.id.dialog_title_tv);
            mUtilsTv = mContentView.findViewById(R.id.dialog_utils_tv);
            mContentEt = mContentView.findViewById(R.id.dialog_content_et);
            // Cancel dismisses without calling the callback, so DialogEtCallBack never hears about
            // a cancel.
            mContentView.findViewById(R.id.tv_cancal).setOnClickListener(v -> mDialog.dismiss());
            mContentView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
                if (mCallBack != null){
                    // The text is read at click time, so the latest input is passed, and an empty
                    // field gives an empty string.
                    mCallBack.onButtonClicked(mContentEt.getText().toString());
                }
                if (mIsDismissAfterClickBtn) {
                    mDialog.dismiss();
                }
            });
        }

        public Builder setTitle(String title) {
            mTitleTv.setText(title);
            mTitleTv.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(String message) {
            // Unlike setTitle and setUtilsTv, this leaves visibility unchanged, so the message
            // view shows or hides as the layout defines.
            mContentTv.setText(message);
            return this;
        }

        public Builder setEtHint(String hint){
            mContentEt.setHint(hint);
            return this;
        }

        public Builder setInputType(int inputType){
            // Takes android.text.InputType flags, for example to restrict entry to numbers.
            mContentEt.setInputType(inputType);
            return this;
        }

        public Builder setUtilsTv(String message) {
            mUtilsTv.setText(message);
            mUtilsTv.setVisibility(View.VISIBLE);
            return this;
        }


        public Builder setCallBack(DialogEtCallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel){
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setDismissAfterClickBtn(boolean dismissAfterClickBtn){
            mIsDismissAfterClickBtn = dismissAfterClickBtn;
            return this;
        }

        public Builder setCancelable(boolean cancel){
            mDialog.setCancelable(cancel);
            return this;
        }

        public CommonEtDialog create(){
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ScreenSizeUtil.getScreenWidth(mContext);
            int height = ScreenSizeUtil.getScreenHeight(mContext);
            // Shorter screen side minus 200: a 720 by 1280 screen gives a width of 520.
            width = width > height ? height : width;
            width -= 200;
            lp.width = width;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            return mDialog;
        }
    }
}
