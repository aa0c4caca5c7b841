/*
 * A RecyclerView preset with no overscroll glow, scrollbars or fading edges, open for subclassing.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class MyRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        setFadingEdgeLength(0)
        // A zero change duration swaps updated items at once instead of cross-fading them.
        itemAnimator?.changeDuration = 0
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0F
    }

    override fun getTopFadingEdgeStrength(): Float {
        return 0F
    }

}
