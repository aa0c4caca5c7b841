/*
 * Watches a content view's visible window frame and resizes the view to the space left above the
 * soft keyboard, telling an optional listener when it shows or hides. Construction registers a
 * global-layout listener and, 300 ms later, records the measured height as a ceiling and the first
 * usable height. Each later layout compares the clamped frame bottom with the previous value.
 * unAssistActivity only removes the listener.
 */
package com.bribeza.go.widget

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class SoftInputHelper(
    private val mChildOfContent: View, private val mListener: OnSoftListener?
) {
    private var mMaxHeight = 0

    private val mOnGlobalLayoutListener = OnGlobalLayout()

    private var usableHeightPrevious = 0
    private var frameLayoutParams: ViewGroup.LayoutParams?

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        frameLayoutParams = mChildOfContent.layoutParams
        Choreographer.getInstance().postFrameCallbackDelayed({
            mMaxHeight = mChildOfContent.measuredHeight
            usableHeightPrevious = computeUsableHeight()
        }, 300)

    }

    fun unAssistActivity() {
        mChildOfContent.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }


    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // Until the delayed callback sets mMaxHeight, the result clamps to 0, matching the initial
        // previous value, so no change is reported that early.
        return r.bottom.coerceAtMost(mMaxHeight)
    }

    interface OnSoftListener {
        fun softShow(difHeight: Int, maxHeight: Int)

        fun softHide()
    }

    inner class OnGlobalLayout : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            val usableHeightNow = computeUsableHeight()
            if (usableHeightNow != usableHeightPrevious) {
                // A shrink means the keyboard appeared: with a 2000 px ceiling and a frame bottom
                // of 1200, softShow gets 800 and 2000, and the view height becomes 1200.
                if (usableHeightPrevious > usableHeightNow) {
                    mListener?.softShow(
                        usableHeightPrevious - usableHeightNow, mMaxHeight
                    )
                } else if (usableHeightNow > usableHeightPrevious) {
                    mListener?.softHide()
                }
                // Layout params are captured once at construction and must be non-null by the time
                // a change is seen.
                frameLayoutParams!!.height = usableHeightNow

                mChildOfContent.requestLayout()

                usableHeightPrevious = usableHeightNow
            }
        }

    }

    companion object {
        @JvmOverloads
        fun assistActivity(content: View, listener: OnSoftListener? = null): SoftInputHelper {
            return SoftInputHelper(content, listener)
        }
    }

}
