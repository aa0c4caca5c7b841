/*
 * Draws a ring whose colored arc, or filled wedge, shows progress out of a maximum, with optional
 * text for the value in the middle. XML attributes are read once in the constructor into fields.
 * Progress is changed through a synchronized setter that clamps it to max and schedules a redraw.
 * onDraw reads those fields to paint the track circle, then the progress arc, then the text. One
 * Paint object is reused for all three steps, so each step sets every paint property it relies on.
 */
package com.bribeza.go.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.utils.ViewUtils

class RoundProgressBar : View {
    private val paint: Paint

    /**
     * 圆环颜色
     */
    private var roundColor = 0

    /**
     * 圆环进度颜色
     */
    private var roundProgressColor = 0

    /**
     * 中间进度百分比的字符串的颜色
     */
    var textColor = 0

    /**
     * 中间进度百分比的字符串的字号
     */
    var textSize = 0f

    /**
     * 圆环的宽度
     */
    var roundWidth = 0f

    /**
     * 最大进度
     */
    private var max = 0

    /**
     * Both max accessors lock on the view, as the progress accessors do; setMax does not redraw,
     * so a new max shows only on the next draw.
     */
    @Synchronized
    fun getMax(): Int = max

    @Synchronized
    fun setMax(max: Int) {
        require(max >= 0) { "max not less than 0" }
        this.max = max
    }

    /**
     * 当前进度
     */
    @get:Synchronized
    @set:Synchronized
    var progress = 0
        set(value) {
            // Negative values throw IllegalArgumentException and values above max are stored as
            // max, e.g. 150 with max 100 stores 100; postInvalidate lets this be called from
            // threads other than the UI thread.
            require(value >= 0) { "progress not less than 0" }
            val max = max
            var progress = value
            if (progress > max) {
                progress = max
            }
            if (progress <= max) {
                field = progress
                postInvalidate()
            }
        }

    /**
     * 是否显示中间的进度
     */
    private var textIsDisplayable = false

    /**
     * 是否显示中间的百分比
     */
    private var textIsPercent = false

    /**
     * 进度的风格，实心或者空心
     */
    private var style = 0
    /**
     * onDraw matches the style attribute against these two values, and the attribute defaults to
     * STROKE.
     */
    var STROKE = 0
        private set
    val FILL = 1

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint = Paint()
        val mTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)

        //获取自定义属性
        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED)
        roundProgressColor =
            mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN)
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN)
        // getDimension returns these defaults as given, so without the attributes the text is 15
        // pixels and the ring 5 pixels wide.
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15f)
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5f)
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100)
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, false)
        textIsPercent = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsPercent, false)
        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, STROKE)
        mTypedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width
        // Both center coordinates come from width. The radius is pulled in by half the stroke so
        // the ring's outer edge meets the view edge, e.g. width 100 and roundWidth 5 give center
        // 50 and radius 47.5.
        val center = x / 2.0f // 获取圆心的x坐标
        val radius = center - roundWidth / 2 // 圆环的半径
        paint.color = roundColor // 设置圆环的颜色
        paint.style = Paint.Style.STROKE // 设置空心
        paint.strokeWidth = roundWidth // 设置圆环的宽度
        paint.isAntiAlias = true // 消除锯齿
        canvas.drawCircle(center, center, radius, paint) // 画出圆环
        /**
         * 画圆弧 ，画圆环的进度
         */

        paint.strokeWidth = roundWidth // 设置圆环的宽度
        paint.color = roundProgressColor // 设置进度的颜色
        val oval = RectF(
            center - radius, center - radius, center
                    + radius, center + radius
        ) // 用于定义的圆弧的形状和大小的界限

        // The sweep is progress*360/max degrees clockwise from 3 o'clock, e.g. 25 of 100 gives 90.
        // FILL draws a wedge through the center and skips progress 0; any other style value draws
        // no progress.
        when (style) {
            STROKE -> {
                paint.style = Paint.Style.STROKE
                canvas.drawArc(oval, 0f, progress * 360f / max, false, paint) // 根据进度画圆弧
            }
            FILL -> {
                paint.style = Paint.Style.FILL_AND_STROKE
                if (progress != 0) canvas.drawArc(
                    oval,
                    0f,
                    progress * 360f / max,
                    true,
                    paint
                ) // 根据进度画圆弧
            }
        }

        /**
         * 画进度百分比
         */
        paint.strokeWidth = 0f
        paint.color = textColor
        paint.textSize = textSize
        paint.typeface =
            Typeface.DEFAULT_BOLD // 设置字体
        paint.style =
            Paint.Style.FILL_AND_STROKE // 设置画笔的做的类型为‘填充和描边’
        var percent: String? = null
        // Text appears only in STROKE style, and the percent is truncated, e.g. progress 2 of max
        // 3 shows 66%.
        if (textIsDisplayable && style == STROKE) {
            percent = if (textIsPercent) {
                ((progress.toFloat() / max.toFloat() * 100).toInt()).toString() + "%"
            } else {
                progress.toString()
            }
            val rect = Rect()
            ViewUtils.getTextBound(percent, paint, rect)
            // x subtracts half the measured width. The baseline sits half the measured height
            // below the middle, raised by the bounds' bottom, so the text's box is centered
            // vertically.
            canvas.drawText(
                percent, center - rect.width() / 2, height / 2f + rect.height() / 2 - rect.bottom, paint
            ) // 画出进度百分比
        }
    }

    /**
     * Public aliases for the ring colors; setting them does not invalidate, so a change shows on
     * the next draw.
     */
    var cricleColor: Int
        /**
         * 获取圆环颜色
         */
        get() = roundColor
        /**
         * 设置圆环颜色
         */
        set(cricleColor) {
            roundColor = cricleColor
        }
    var cricleProgressColor: Int
        /**
         * 获取圆环进度颜色
         */
        get() = roundProgressColor
        /**
         * 设置圆环进度颜色
         */
        set(value) {
            roundProgressColor = value
        }

    constructor(context: Context) : this(context, null)
}
