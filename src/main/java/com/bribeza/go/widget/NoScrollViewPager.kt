/*
 * A ViewPager whose swiping can be switched off with setNoScroll.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {
    private var noScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With noScroll set, both methods return false, so the pager neither intercepts nor
        // consumes touches.
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

}
