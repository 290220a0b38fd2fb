/*
 * PopupWindow subclass that passes every constructor straight to PopupWindow and changes only the
 * single-argument showAsDropDown. On API level 24 it sets the popup's height to fill the screen
 * below the anchor before showing it. On all other versions it behaves as the base class.
 */
package com.lx.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 修复android7.0 PopupWindow 不准备适配问题;
 */
public class FixPopupWindow extends PopupWindow {

    public FixPopupWindow(Context context) {
        super(context);
    }

    public FixPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixPopupWindow() {
    }

    public FixPopupWindow(View contentView) {
        super(contentView);
    }

    public FixPopupWindow(int width, int height) {
        super(width, height);
    }

    public FixPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public FixPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The check is for exactly Build.VERSION_CODES.N, so later releases skip the height
        // change.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's visible bottom edge in screen
            // coordinates; with a 1920-pixel screen and an anchor ending at 400, the popup gets
            // 1520.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
