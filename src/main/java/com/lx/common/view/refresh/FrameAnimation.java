/*
 * Builds a looping frame animation from the refresh_anim array into a 40 dp image centred in a
 * parent at least 60 dp tall. It also maps an attribute value to a SpinnerStyle. The header and
 * footer call addImage once when built, then start and stop the animation from the refresh
 * layout's callbacks. Both of those casts assume the image still holds the AnimationDrawable that
 * addImage set.
 */
package com.lx.common.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lx.common.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * The frame animation of {@link RefreshHeader} and {@link RefreshFooter}: the drawables of the
 * refresh_anim array, shown in turn in a centred image, and the spinner style read from the
 * component's srlClassicsSpinnerStyle attribute.
 */
final class FrameAnimation {
    private static final int FRAME_MS = 40;

    private FrameAnimation() {
    }

    static ImageView addImage(RelativeLayout parent) {
        Context context = parent.getContext();
        AnimationDrawable frames = new AnimationDrawable();
        TypedArray ids = context.getResources().obtainTypedArray(R.array.refresh_anim);
        for (int i = 0; i < ids.length(); i++) {
            // An entry that isn't a resource yields id 0, and getDrawable(0) throws, so every
            // array entry must be a drawable.
            frames.addFrame(context.getDrawable(ids.getResourceId(i, 0)), FRAME_MS);
        }
        ids.recycle();
        frames.setOneShot(false);
        ImageView image = new ImageView(context);
        image.setImageDrawable(frames);
        // Dp to pixels, truncated: at density 2.0 this is 80 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(image, lp);
        parent.setGravity(Gravity.CENTER);
        parent.setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        return image;
    }

    static SpinnerStyle spinnerStyle(TypedArray ta, int index) {
        int i = ta.getInt(index, SpinnerStyle.Translate.ordinal);
        // An out-of-range value, such as 99 or -1, falls back to Translate.
        return i >= 0 && i < SpinnerStyle.values.length ? SpinnerStyle.values[i] : SpinnerStyle.Translate;
    }

    static void start(ImageView image) {
        ((AnimationDrawable) image.getDrawable()).start();
    }

    static void stop(ImageView image) {
        ((AnimationDrawable) image.getDrawable()).stop();
    }
}
