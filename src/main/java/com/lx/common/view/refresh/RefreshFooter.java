/*
 * A load-more footer built as a relative layout holding the frame animation image. The constructor
 * reads the background colour, spinner style and horizontal-drag flag from the RefreshFooter
 * styleable. The refresh layout then starts the frames in onStartAnimator and stops them in
 * onFinish. setNoMoreData stops and hides the image, or shows it again.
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
 * The app's load-more footer for SmartRefreshLayout: a frame animation that runs while the
 * next page loads; with no more data it stops and hides.
 */
public class RefreshFooter extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshFooter {
    private final ImageView mImage;
    private final boolean mHorizontalDrag;

    public RefreshFooter(Context context) {
        this(context, null);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mImage = FrameAnimation.addImage(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshFooter);
        // The background is set only when the attribute is present, so a footer without it keeps
        // its inherited background.
        if (ta.hasValue(R.styleable.RefreshFooter_srlPrimaryColor)) {
            setBackgroundColor(ta.getColor(R.styleable.RefreshFooter_srlPrimaryColor, 0));
        }
        mSpinnerStyle = FrameAnimation.spinnerStyle(ta, R.styleable.RefreshFooter_srlClassicsSpinnerStyle);
        mHorizontalDrag = ta.getBoolean(R.styleable.RefreshFooter_srlEnableHorizontalDrag, false);
        ta.recycle();
    }

    public RefreshFooter setSpinnerStyle(SpinnerStyle style) {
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
    public boolean setNoMoreData(boolean noMoreData) {
        if (noMoreData) FrameAnimation.stop(mImage);
        mImage.setVisibility(noMoreData ? INVISIBLE : VISIBLE);
        // Returning true tells the layout that the footer handles the no-more-data state itself.
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        FrameAnimation.stop(mImage);
        // Zero is the delay in milliseconds that the layout waits after finishing before it hides
        // the footer, so it closes at once.
        return 0;
    }
}
