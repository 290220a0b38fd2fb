/*
 * A pull-to-refresh header built as a relative layout holding the frame animation image. Its
 * constructor reads the background colour, spinner style and horizontal-drag flag from the
 * RefreshHeader styleable. The refresh layout starts the frames in onStartAnimator and stops them
 * in onFinish; no other callback touches them.
 */
package com.lx.common.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lx.common.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header for SmartRefreshLayout: a frame animation that runs while the
 * list refreshes.
 */
public class RefreshHeader extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    private final ImageView mImage;
    private final boolean mHorizontalDrag;

    public RefreshHeader(Context context) {
        this(context, null);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mImage = FrameAnimation.addImage(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshHeader);
        if (ta.hasValue(R.styleable.RefreshHeader_srlPrimaryColor)) {
            setBackgroundColor(ta.getColor(R.styleable.RefreshHeader_srlPrimaryColor, 0));
        }
        mSpinnerStyle = FrameAnimation.spinnerStyle(ta, R.styleable.RefreshHeader_srlClassicsSpinnerStyle);
        // Horizontal drag defaults to false, so the header reports no horizontal-drag support
        // unless the layout attribute sets it.
        mHorizontalDrag = ta.getBoolean(R.styleable.RefreshHeader_srlEnableHorizontalDrag, false);
        ta.recycle();
    }

    /**
     * Returns this so the call chains with others when the header is built in code.
     */
    public RefreshHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return mHorizontalDrag;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        FrameAnimation.start(mImage);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        FrameAnimation.stop(mImage);
        // Zero asks the layout to wait no extra milliseconds after finishing before closing the
        // header.
        return 0;
    }
}
