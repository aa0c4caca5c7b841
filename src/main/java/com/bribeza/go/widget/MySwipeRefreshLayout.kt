/*
 * A SwipeRefreshLayout that colours its spinner from an app colour resource and exposes its top
 * margin as marginTop.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bribeza.go.R
import com.bribeza.go.utils.ResourceUtils

class MySwipeRefreshLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null
) : SwipeRefreshLayout(context, attributeSet) {
    init {
        setColorSchemeColors(ResourceUtils.getColor(R.color.refresh_indicator))
    }

    /**
     * Works only when the parent is a CoordinatorLayout; otherwise the getter returns 0 and the
     * setter does nothing.
     */
    var marginTop: Int
        get() {
            val layoutParams = layoutParams
            return if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.topMargin
            } else {
                0
            }
        }
        set(value) {
            val layoutParams = layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.topMargin = value
                // Reassigning the params and requesting layout makes the new margin take effect.
                setLayoutParams(layoutParams)
                requestLayout()
            }
        }
}
