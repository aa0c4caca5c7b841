/*
 * Draws a spinning, pulsing open ring for the Indicator base class. Two endlessly repeating 750 ms
 * animators write scaleFloat and degrees and request a redraw. draw then applies both values
 * around the view's center before stroking the arc.
 */
package com.bribeza.go.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bribeza.go.utils.ResourceUtils
import com.wang.avi.Indicator

class LoadingIndicator : Indicator() {
    var scaleFloat = 1f
    var degrees = 0f
    override fun draw(canvas: Canvas?, paint: Paint?) {
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = ResourceUtils.dp2px(3f)
        // Half the width and height become the center offset. The arc's box is then inset 12 px
        // from each edge, so a 100 px square view gives a box from -38 to 38.
        val width = (width / 2).toFloat()
        val height = (height / 2).toFloat()
        canvas?.translate(width, height)
        canvas?.scale(scaleFloat, scaleFloat)
        canvas?.rotate(degrees)
        val rect = RectF(
            -width + 12f,
            -height + 12f,
            width - 12f,
            height - 12f
        )
        // Sweeping 270 degrees from -45 leaves a 90 degree gap that turns with degrees and shrinks
        // with scaleFloat.
        canvas?.drawArc(rect, -45f, 270f, false, paint!!)
    }

    override fun onCreateAnimators(): ArrayList<ValueAnimator> {
        val animatorList = ArrayList<ValueAnimator>()
        val scaleAnim = ValueAnimator.ofFloat(1f, 0.6f, 0.5f, 1f)
        scaleAnim.duration = 750
        scaleAnim.repeatCount = ValueAnimator.INFINITE
        addUpdateListener(scaleAnim) {
            scaleFloat = it.animatedValue as Float
            postInvalidate()
        }
        val rotateAnim = ValueAnimator.ofFloat(0f, 180f, 360f)
        rotateAnim.duration = 750
        rotateAnim.repeatCount = ValueAnimator.INFINITE
        addUpdateListener(rotateAnim) {
            degrees = it.animatedValue as Float
            postInvalidate()
        }
        animatorList.add(scaleAnim)
        animatorList.add(rotateAnim)
        return animatorList
    }
}
