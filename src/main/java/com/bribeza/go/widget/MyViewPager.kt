/*
 * A ViewPager that takes its height from its pages instead of from the parent's height spec.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class MyViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {

    // Sizes the pager to the tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Each child gets a height spec from its own layout height, e.g. WRAP_CONTENT under
            // EXACTLY 600 becomes AT_MOST 600.
            child.measure(widthMeasureSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height))
            val h = child.measuredHeight
            if (h > height)
                height = h
        }
        // The pager is measured EXACTLY at that height, which is 0 when there are no children.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
