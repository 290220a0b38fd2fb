// Stand-in for GradientTextView (com.william.gradient), which no registry serves: a TextView whose text
// is painted with a left-to-right gradient.
package com.william.gradient;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shades text with a two-colour gradient spanning the view's width, rebuilt on resize; none at
 * width zero.
 */
public class GradientTextView extends AppCompatTextView {

    private static final int START_COLOR = 0xFF9C6BFF;
    private static final int END_COLOR = 0xFF3CC8FF;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getPaint().setShader(w == 0 ? null
                : new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}
