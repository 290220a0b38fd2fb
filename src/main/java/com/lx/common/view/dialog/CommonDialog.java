/*
 * Centred alert dialog with an optional icon, title and message, and a horizontal row of equally
 * weighted buttons. The Builder creates the dialog and inflates its layout in its constructor. The
 * content setters fill their views and make their containers visible immediately, while the button
 * list, callback and dismiss flag are used only when create runs. create picks either the default
 * cancel/confirm pair (for a null or empty list) or one button per BtnBean, then sizes the window
 * from the shorter screen side. Button clicks report a position through DialogCallBack.
 */
package com.lx.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lx.common.R;
import com.lx.common.utils.OnClickUtils;
import com.lx.common.utils.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义dialog
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private CommonDialog mDialog;
        private DialogCallBack mCallBack;
        private View mContentView;
        private TextView mContentTv;
        private TextView mTitleTv;
        private ImageView mIcon;
        private LinearLayout mBtnLayout;
        private LinearLayout mLLContent;

        /**
         * A null or empty list makes create fall back to the default cancel and confirm pair;
         * onlyShowOk and onlyShowcancel replace it with a one-item list.
         */
        private List<BtnBean> mBtns;
        /**
         * Read at click time by the confirm button and the list buttons; the default cancel button
         * dismisses regardless of it.
         */
        private boolean mIsDismissAfterClickBtn = true;

        public Builder(Context context) {
            super();
            this.mContext = context;
            mDialog = new CommonDialog(context, R.style.DialogNoTitleStyleTranslucentBg);
            mContentView = LayoutInflater.from(context).inflate(R.layout.com_dialog_alert_layout, null);
            mContentTv = mContentView.findViewById(R.id.dialog_content_tv);
            mTitleTv = mContentView.findViewById(R.id.dialog_title_tv);
            mIcon = mContentView.findViewById(R.id.dialog_content_iv);
            mBtnLayout = mContentView.findViewById(R.id.btn_layout);
            mLLContent = mContentView.findViewById(R.id.ll_content);
        }

        private void initBt() {
            // Width 0 with weight 1 makes the buttons share the row width equally; both default
            // buttons reuse this one params object.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ScreenSizeUtil.Dp2Px(mContext, 45));
            params.weight = 1;//占用1个单位值
            TextView textView = new TextView(mContext);
            textView.setText("取消");
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeUtil.Dp2Px(mContext, 17));
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setOnClickListener(v->{
                if (mCallBack != null){
                    // Cancel reports position 0 and then always dismisses, whatever
                    // mIsDismissAfterClickBtn holds.
                    mCallBack.onButtonClicked(mDialog, 0);
                }
                mDialog.dismiss();
            });
            OnClickUtils.viewOnClick(textView);
            mBtnLayout.addView(textView,params);
            View view = new View(mContext);
            view.setBackgroundColor(Color.parseColor("#F0F0F0"));
            // A vertical line Dp2Px(1) wide and full height separates the two default buttons.
            mBtnLayout.addView(view,new LinearLayout.LayoutParams(ScreenSizeUtil.Dp2Px(mContext, 1), LinearLayout.LayoutParams.MATCH_PARENT));
            textView = new TextView(mContext);
            textView.setText("确定");
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeUtil.Dp2Px(mContext, 17));
            textView.setTextColor(Color.parseColor("#048EFB"));
            textView.setOnClickListener(v -> {
                if (mCallBack != null) {
                    // Confirm reports position 1 and, unlike cancel, dismisses only when
                    // mIsDismissAfterClickBtn is true.
                    mCallBack.onButtonClicked(mDialog, 1);
                }
                if (mIsDismissAfterClickBtn){
                    mDialog.dismiss();
                }
            });
            OnClickUtils.viewOnClick(textView);
            mBtnLayout.addView(textView,params);
        }

        private void addBtns() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ScreenSizeUtil.Dp2Px(mContext, 45));
            params.weight = 1;//占用1个单位值
            int allSize = mBtns.size();
            for (int idx = 0; idx < allSize; idx++) {
                BtnBean btnBean = mBtns.get(idx);
                TextView textView = new TextView(mContext);
                textView.setText(btnBean.name);
                // The tag holds the list index, boxed to Integer, which the listener casts back
                // and passes as the position.
                textView.setTag(idx);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeUtil.Dp2Px(mContext, 17));
                // A missing colour becomes #048EFB and is stored back into the caller's BtnBean;
                // onlyShowOk relies on this fallback, while onlyShowcancel sets its own #999999.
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
                view.setBackgroundColor(Color.parseColor("#F0F0F0"));
                // A vertical divider follows every button except the last: two buttons give one
                // divider, and one button gives none.
                if (idx < allSize - 1 && allSize > 1) {
                    mBtnLayout.addView(view, new LinearLayout.LayoutParams(ScreenSizeUtil.Dp2Px(mContext, 1), LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }

        public Builder setIcon(int image){
            mIcon.setImageResource(image);
            // Makes the content container visible along with the icon, as the message setters do
            // for the container.
            mLLContent.setVisibility(View.VISIBLE);
            mIcon.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setIconSize(int width,int height){
            mIcon.setVisibility(View.VISIBLE);
            // The cast means the icon's parent in the inflated layout has to be a LinearLayout;
            // the width and height pass through Dp2Px before use.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
            params.width = ScreenSizeUtil.Dp2Px(mContext,width);
            params.height = ScreenSizeUtil.Dp2Px(mContext,height);
            mIcon.setLayoutParams(params);
            return this;
        }

        public Builder setTitle(String title) {
            mTitleTv.setText(title);
            mTitleTv.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(String message) {
            mContentTv.setText(message);
            mLLContent.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setH5Message(String H5Mess){
            // The string is parsed as HTML, so tags render as formatting rather than appearing as
            // text.
            mContentTv.setText(Html.fromHtml(H5Mess));
            mLLContent.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMovementMethod(){
            // Lets the message scroll inside its TextView, which pairs with setMaxHeight to cap a
            // long message.
            mContentTv.setMovementMethod(new ScrollingMovementMethod());
            mLLContent.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMaxHeight(int maxHeight){
            // The cap passes through Dp2Px before it is applied.
            mContentTv.setMaxHeight(ScreenSizeUtil.Dp2Px(mContext,maxHeight));
            mLLContent.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setBtns(List<BtnBean> btns){
            mBtns = btns;
            return this;
        }

        public Builder setCallBack(DialogCallBack callBack) {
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

        public Builder onlyShowOk(){
            // Replaces any list set earlier with a single confirm button, which addBtns reports as
            // position 0, not the 1 the default confirm uses.
            mBtns = new ArrayList<>();
            BtnBean btnBean = new BtnBean("确定");
            mBtns.add(btnBean);
            return this;
        }

        public Builder onlyShowcancel(){
            // A single cancel button, also at position 0; because it goes through addBtns, it
            // dismisses only when mIsDismissAfterClickBtn is true, unlike the default cancel.
            mBtns = new ArrayList<>();
            BtnBean btnBean = new BtnBean("取消","#999999");
            mBtns.add(btnBean);
            return this;
        }

        public CommonDialog create(){
            // Buttons are added here rather than in the setters, so setBtns, onlyShowOk and
            // onlyShowcancel must be called before create.
            if (null == mBtns || mBtns.size() == 0){
                initBt();
            }else {
                addBtns();
            }
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ScreenSizeUtil.getScreenWidth(mContext);
            int height = ScreenSizeUtil.getScreenHeight(mContext);
            // The result does not change with rotation: a 1080 by 2340 screen gives 1080 in either
            // orientation, and 880 after the subtraction below.
            width = width > height ? height : width;
            //按屏幕较短边计算宽度，并留出左右边距
            width -= 200;
            lp.width = width;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            return mDialog;
        }
    }
}
