/*
 * Grid layout manager whose layout pass does not crash the app: any Exception from the standard
 * child layout is printed and dropped.
 */
package com.bribeza.go.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 捕获 onLayoutChildren 中抛出异常的 GridLayoutManager
 */

class WrapContentGridLayoutManager: GridLayoutManager {
    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    constructor(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Whatever the parent layout did before throwing stays as it is, and nothing retries
            // or recovers.
            e.printStackTrace()
        }
    }
}
