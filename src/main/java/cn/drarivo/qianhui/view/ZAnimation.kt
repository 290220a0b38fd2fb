/*
 * Spins a view one full turn about its center: initialize stores the center and sets a
 * decelerating interpolator, and each frame applyTransformation builds the rotation from the
 * progress.
 */
package cn.drarivo.qianhui.view

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation

/**
 * 绕视图中心旋转一圈的动画
 */
class ZAnimation: Animation(){
    var centerX:Float=0F//旋转轴横坐标
    var centerY:Float=0F//旋转轴纵坐标
    var camera:Camera=Camera()

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        //获取旋转轴坐标
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        interpolator=DecelerateInterpolator()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        //执行动画
        val matrix: Matrix? = t?.matrix
        camera.save()
        //角度是0-360,interpolatedTime从0-1
        camera.rotateZ(-360 * interpolatedTime)
        //将动画执行的结果返回给matrix
        camera.getMatrix(matrix)
        //设置界面旋转轴中心位置(以view中心为中心点)
        matrix?.preTranslate(-centerX, -centerY)
        //还原轴中心点
        matrix?.postTranslate(centerX, centerY)
        // Restoring balances the save above, so the next frame rotates from zero instead of adding
        // to this frame's angle.
        camera.restore()
    }
}
