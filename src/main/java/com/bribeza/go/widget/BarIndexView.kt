/*
 * Draws 28 index labels stacked in equal cells over the padded height, and maps a touch's y to one
 * of those cells. mSelectedIndex links the two. Touch handling sets it and calls the listener only
 * when the cell changes. onDraw highlights it. Lifting or cancelling the touch resets it to -1, so
 * nothing is highlighted.
 */
package com.bribeza.go.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical letter index beside a sorted list: "*" (the items pinned on top), A to Z and "#".
 * Touching or dragging over a letter reports it once to the listener, which scrolls the list to
 * the first item with that sort key.
 */
class BarIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterChangeListener {
        fun onLetterChange(letter: String)
    }

    private val letters = arrayOf("*") + ('A'..'Z').map { it.toString() } + arrayOf("#")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private var mListener: OnLetterChangeListener? = null
    /**
     * -1 means no letter is under the finger; otherwise it is an index into letters.
     */
    private var mSelectedIndex = -1

    fun setOnLetterChangeListener(listener: OnLetterChangeListener) {
        mListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val usableHeight = height - paddingTop - paddingBottom
        if (usableHeight <= 0) return
        val cellHeight = usableHeight.toFloat() / letters.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        for (i in letters.indices) {
            paint.color = if (i == mSelectedIndex) SELECTED_COLOR else NORMAL_COLOR
            paint.isFakeBoldText = i == mSelectedIndex
            val centerY = paddingTop + cellHeight * i + cellHeight / 2
            // ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
            // vertical middle on the cell's centre.
            canvas.drawText(letters[i], x, centerY - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val usableHeight = height - paddingTop - paddingBottom
        // Before layout, or when padding takes all the height, touches are not consumed.
        if (usableHeight <= 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With 560 px of usable height, each of the 28 cells is 20 px. A touch 45 px below
                // the top padding gives index 2, "B". Drags above or below the bar clamp to "*" or
                // "#".
                val index = ((event.y - paddingTop) / usableHeight * letters.size).toInt()
                    .coerceIn(0, letters.size - 1)
                if (index != mSelectedIndex) {
                    mSelectedIndex = index
                    mListener?.onLetterChange(letters[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mSelectedIndex = -1
                invalidate()
            }
        }
        // Consuming every event keeps the gesture's later MOVE and UP events coming to this view.
        return true
    }

    companion object {
        private val NORMAL_COLOR = Color.parseColor("#8E8E93")
        private val SELECTED_COLOR = Color.parseColor("#1E88E5")
    }
}
