/*
 * A SuperTextView that hugs its drawn glyphs. Each onMeasure measures normally, then removeSpace
 * shifts the top padding and cuts the measured height. After setText, one extra measure applies
 * the new padding.
 */
package com.bribeza.go.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.bribeza.go.utils.ViewUtils

class MyNoSpaceTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SuperTextView(context, attrs, defStyleAttr) {
    private var refreshMeasure = false

    /**
     * Splits the text at each line end of the layout, which super.onMeasure has built by the time
     * this runs.
     */
    private fun getLinesText(): List<String> {
        val list = ArrayList<String>()
        val text = text.toString()
        val layout = layout
        val lineCount = lineCount
        var tempIndex = 0
        for (index in 0 until lineCount) {
            val end = layout.getLineEnd(index)
            list.add(text.substring(tempIndex, end))
            tempIndex = end
        }
        return list
    }

    // Trims the font's extra space above the first line and below the last line
    private fun removeSpace(widthspc: Int, heightspc: Int) {
        val lineText = getLinesText()
        val rect = Rect()
        ViewUtils.getTextBound(lineText[0], getPaint(), rect)
        val fontMetricsInt = Paint.FontMetricsInt()
        getPaint().getFontMetricsInt(fontMetricsInt)
        // Both tops are negative offsets from the baseline, e.g. font top -30 and glyph top -22
        // give -8, which as top padding pulls the text up.
        val baseline = fontMetricsInt.top - rect.top
        setPadding(paddingLeft + leftPaddingOffset, baseline + topPaddingOffset, paddingRight + rightPaddingOffset, bottomPaddingOffset)
        ViewUtils.getTextBound(lineText[lineText.size - 1], getPaint(), rect)
        // Removes the gap between the font bottom and the last line's glyph bottom, e.g. 8 - 2 = 6
        // px.
        setMeasuredDimension(measuredWidth, measuredHeight - (fontMetricsInt.bottom - rect.bottom))
        // The flag is cleared before measuring again, so the nested onMeasure does not recurse
        // further.
        if (refreshMeasure) {
            refreshMeasure = false
            measure(widthspc, heightspc)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        removeSpace(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        refreshMeasure = true
    }
}
