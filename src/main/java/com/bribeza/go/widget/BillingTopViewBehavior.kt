/*
 * CoordinatorLayout behavior that moves the child header and the R.id.W6 refresh layout together
 * whenever a vertical nested scroll happens. A scroll with positive dy plays the in-set, which
 * shifts the child down by its own height while the layout's marginTop shrinks from that height to
 * 0. Negative dy plays the out-set, which reverses both. Each set is built lazily on the first
 * matching scroll and then reused.
 */
package com.bribeza.go.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.bribeza.go.R

/**
 * 说明：账单详情页面整体滑动，完全跟着子列表的滑动事件而动
 */
class BillingTopViewBehavior : CoordinatorLayout.Behavior<View> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * The start and end values are captured from child.height when the set is first built, so a
     * later change in the child's height is not picked up.
     */
    private var inAnimatorSet: AnimatorSet? = null
    private var outAnimatorSet: AnimatorSet? = null

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int
    ): Boolean {
        // 表示是竖向的滑动
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    /**
     * Nothing is written to consumed, so the scrolling target still receives the full dy.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        // This lookup runs on every pre-scroll; the view is animated through its marginTop
        // property alongside the child.
        val swipeRefreshLayout = coordinatorLayout.findViewById<MySwipeRefreshLayout>(R.id.W6)

        //发现dy:上滑是正数，下滑是负数
        if (dy < 0) {
            if (outAnimatorSet == null) {
                val tlAnimator =
                    ObjectAnimator.ofFloat(child, "translationY", child.height.toFloat(), 0f)
                val bodyAnimator =
                    ObjectAnimator.ofInt(swipeRefreshLayout, "marginTop", 0, child.height)
                outAnimatorSet = AnimatorSet().also {
                    it.playTogether(tlAnimator, bodyAnimator)
                }
                outAnimatorSet?.duration = 360
            }

            // The reveal starts only from the fully shifted position. With a height of 120,
            // translationY must be at least 120, so repeated negative dy while the set is running
            // or after it finishes does nothing.
            if (!(outAnimatorSet?.isRunning?:false) && child.translationY >= child.height) {
                outAnimatorSet?.start()
            }

        } else if (dy > 0) {
            if (inAnimatorSet == null) {
                val tlAnimator =
                    ObjectAnimator.ofFloat(child, "translationY", 0f, child.height.toFloat())
                val bodyAnimator =
                    ObjectAnimator.ofInt(swipeRefreshLayout, "marginTop", child.height, 0)
                inAnimatorSet = AnimatorSet().also {
                    it.playTogether(tlAnimator, bodyAnimator)
                }
                inAnimatorSet?.duration = 350
            }

            // The mirror check starts the hide only when the child sits at translationY 0 or above
            // it and the set is not already running.
            if (!(inAnimatorSet?.isRunning?:false) && child.translationY <= 0f) {
                inAnimatorSet?.start()
            }
        }
    }
}
