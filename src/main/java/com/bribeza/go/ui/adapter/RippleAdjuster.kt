package com.bribeza.go.ui.adapter

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.coorchice.library.SuperTextView
import kotlin.math.hypot

/**
 * Touch ripple for SuperTextView: a circle in the colour [rippleColorRes] grows from the touch
 * point until it covers the view, and fades out once the finger is lifted.
 */
class RippleAdjuster(@ColorRes private val rippleColorRes: Int) : SuperTextView.Adjuster() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var x = 0f
    private var y = 0f
    private var radius = 0f
    private var alpha = 0
    private var animator: ValueAnimator? = null

    override fun adjust(v: SuperTextView, canvas: Canvas) {
        if (radius <= 0f || alpha <= 0) return
        paint.color = ContextCompat.getColor(v.context, rippleColorRes)
        paint.alpha = paint.alpha * alpha / 255
        canvas.save()
        canvas.clipRect(0, 0, v.width, v.height)
        canvas.drawCircle(x, y, radius, paint)
        canvas.restore()
    }

    override fun onTouch(v: SuperTextView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                x = event.x
                y = event.y
                // The farthest corner from the touch point, so the circle ends up covering the view.
                val maxRadius = maxOf(
                    hypot(x, y), hypot(v.width - x, y),
                    hypot(x, v.height - y), hypot(v.width - x, v.height - y)
                )
                alpha = 255
                animator?.cancel()
                animator = ValueAnimator.ofFloat(0f, maxRadius).apply {
                    duration = 300
                    addUpdateListener {
                        radius = it.animatedValue as Float
                        v.invalidate()
                    }
                    start()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animator?.cancel()
                animator = ValueAnimator.ofInt(alpha, 0).apply {
                    duration = 200
                    addUpdateListener {
                        alpha = it.animatedValue as Int
                        v.invalidate()
                    }
                    start()
                }
            }
        }
        // The touch is only watched, never consumed, so clicks still reach the view.
        return false
    }
}
