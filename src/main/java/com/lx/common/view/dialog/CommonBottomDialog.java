/*
 * Bottom-anchored dialog with a vertical stack of caller-defined buttons and a separate cancel
 * view. The Builder creates the dialog and inflates its layout up front, then collects the button
 * list, callback and flags. create builds one TextView per BtnBean, sets the content view and
 * stretches the window to the screen width at the bottom edge. Clicking a button reports its list
 * index through DialogCallBack.
 */
package com.lx.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.common.R;
import com.lx.common.utils.OnClickUtils;
import com.lx.common.utils.ScreenSizeUtil;

import java.util.List;

/**
 * 自定义底部dialog
 */
public class CommonBottomDialog extends Dialog {

    public CommonBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context mContext;
        private CommonBottomDialog mDialog;
        private DialogCallBack mCallBack;
        private View mContentView;
        private LinearLayout mBtnLayout;
        private TextView mTvCancal;

        /**
         * Read by addBtns during create, so setBtns has to be called first with a non-null list.
         */
        private List<BtnBean> mBtns;
        /**
         * Read inside each button's click listener, so its value at click time is the one that
         * counts, not its value at create.
         */
        private boolean mIsDismissAfterClickBtn = true;

        public Builder(Context context) {
            super();
            this.mContext = context;
            mDialog = new CommonBottomDialog(context, R.style.DialogNoTitleStyleTranslucentBg);
            mContentView = LayoutInflater.from(context).inflate(R.layout.com_dialog_bottom_layout, null);
            mBtnLayout = mContentView.findViewById(R.id.ll_bt);
            mTvCancal = mContentView.findViewById(R.id.tv_cancal);
            // Cancel only dismisses and never reaches the callback.
            mTvCancal.setOnClickListener(v -> mDialog.dismiss());
        }

        private void addBtns() {
            // Every button shares this one LayoutParams: full width and a height of Dp2Px(45).
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenSizeUtil.Dp2Px(mContext, 45));
            int allSize = mBtns.size();
            for (int idx = 0; idx < allSize; idx++) {
                BtnBean btnBean = mBtns.get(idx);
                TextView textView = new TextView(mContext);
                textView.setText(btnBean.name);
                // The index stored as the tag is what the listener reports as the position, so
                // positions follow the list order starting at 0.
                textView.setTag(idx);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeUtil.Dp2Px(mContext, 17));
                // A null or empty colour falls back to #048EFB, and the fallback is written back
                // into the caller's BtnBean.
                btnBean.colorStr = (TextUtils.isEmpty(btnBean.colorStr) ? "#048EFB" : btnBean.colorStr);
                textView.setTextColor(Color.parseColor(btnBean.colorStr));
                textView.setOnClickListener(v->{
                    if (mCallBack != null){
                        mCallBack.onButtonClicked(mDialog, (Integer) v.getTag());
                    }
                    if (mIsDismissAfterClickBtn){
                        mDialog.dismiss();
                    }
                });
                OnClickUtils.viewOnClick(textView);
                mBtnLayout.addView(textView, params);
                //加分割线
                View view = new View(mContext);
                view.setBackgroundColor(Color.parseColor("#DADBDD"));
                // Dividers go only between buttons: with three buttons one follows index 0 and one
                // follows index 1, none follows index 2, and a single button gets none.
                if (idx < allSize - 1 && allSize > 1) {
                    mBtnLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenSizeUtil.Dp2Px(mContext, 1)));
                }
            }
        }


        public Builder setBtns(List<BtnBean> btns){
            mBtns = btns;
            return this;
        }

        public Builder setCallBack(DialogCallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        /**
         * Applied to the dialog immediately, because the dialog already exists from the
         * constructor.
         */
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

        public CommonBottomDialog create(){
            addBtns();
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            // The window attributes are changed after setContentView, making the dialog as wide as
            // getScreenWidth returns and pinning it to the bottom edge.
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ScreenSizeUtil.getScreenWidth(mContext);
            lp.width = width;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            return mDialog;
        }
    }
}
