/*
 * A NestedScrollView with no visible fading edges, whose interception of touch gestures can be
 * turned off so children keep the events.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class MyNestedScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attributeSet, defStyleAttr) {
    private var shouldInterceptTouchEvent = true

    init {
        isVerticalFadingEdgeEnabled = true
        isHorizontalFadingEdgeEnabled = true
        // Edges are enabled but given zero length, and both strengths below return 0, so no fade
        // is drawn.
        setFadingEdgeLength(0)
    }


    override fun getBottomFadingEdgeStrength(): Float {
        return 0F
    }

    override fun getTopFadingEdgeStrength(): Float {
        return 0F
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // super still runs each time so scrolling keeps tracking the gesture; its answer is
        // ignored when interception is off.
        val onInterceptTouchEvent = super.onInterceptTouchEvent(ev)
        return if (!shouldInterceptTouchEvent) false else onInterceptTouchEvent
    }

    fun setInterceptTouchEvent(intercept: Boolean) {
        shouldInterceptTouchEvent = intercept
    }
}
