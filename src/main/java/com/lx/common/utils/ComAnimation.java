/*
 * View animation that spins its target one full turn around its own center. initialize records the
 * center from the view size before the first frame. applyTransformation, called on every frame,
 * builds a Z rotation with a Camera and shifts it so the pivot is that center. The linear
 * interpolator set in the constructor makes the angle grow evenly with time.
 */
package com.lx.common.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class ComAnimation extends Animation {

    private Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public ComAnimation() {
        setInterpolator(new LinearInterpolator());
    }

    /**
     * 在动画第一次开始之前调用
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Half the view's own size, e.g. a 100x60 view pivots at (50, 30).
        centerX = width / 2f;
        centerY = height / 2f;
    }

    /**
     * 用于更改变换矩阵，动画进行期间会被反复调用。
     *
     * @param interpolatedTime 一个在 0 到 1 之间的值。这个值是用来当做图片旋转的依据
     * @param transformation   变换对象
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        if (transformation == null) {
            return;
        }
        // The transformation's own Matrix is filled in place, so the camera result becomes this
        // frame's transform.
        Matrix matrix = transformation.getMatrix();
        // save and restore keep each frame's rotation from accumulating in the shared Camera.
        camera.save();
        // 此处，让图片绕Z轴旋转
        camera.rotateZ(interpolatedTime * -360);
        camera.getMatrix(matrix);
        // 以视图中心为旋转中心
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }
}
