/*
 * Replaces a text run with the same characters drawn at their own size and placed against the top
 * of the line, for superscript-like labels inside larger text.
 */
package com.bribeza.go.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

class VerticalToTopTextSpan(private var fontSizeSp: Int, private val mBiggestFontSize: Int) : ReplacementSpan() {

    private fun getCustomTextPaint(srcPaint: Paint, fontSizeSp: Int): TextPaint {
        val paint = TextPaint(srcPaint)
        // A value of -1 keeps the source paint's size; otherwise the sp value is scaled by the
        // paint's density field.
        if (fontSizeSp != -1) {
            paint.textSize = fontSizeSp * paint.density
        }
        return paint
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val centerLoadFontPaint: TextPaint = getCustomTextPaint(paint, mBiggestFontSize)
        val fontMetricsInt: Paint.FontMetricsInt = centerLoadFontPaint.fontMetricsInt
        // Font metrics top lies at or above ascent, so this is zero or negative; for example, top
        // -40 and ascent -36 give -4 and an offset of -6, so the baseline lands at line top minus
        // the span font's top, plus 6.
        val textHeight = fontMetricsInt.top - fontMetricsInt.ascent
        val offsetTop = textHeight * 1.5f
        val draw: TextPaint = getCustomTextPaint(paint, fontSizeSp)
        val fontMetricsInt1 = draw.fontMetricsInt
        canvas.drawText(text, start, end, x, top - fontMetricsInt1.top - offsetTop, draw)
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so line height comes from the surrounding text.
        val textWidth = getCustomTextPaint(paint, fontSizeSp).measureText(text, start, end)
        return textWidth.toInt()
    }
}
