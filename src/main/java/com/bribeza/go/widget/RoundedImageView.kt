/*
 * Clips an image view's drawing to a path, then optionally strokes that same path as a border. The
 * path is one of three shapes: a circle, a single inverse corner, or a rectangle with a separate
 * radius per corner. Attributes are read in init, size is recorded in onSizeChanged, and onDraw
 * rebuilds the path from those fields on every frame. cornerRadius, when nonzero, overrides all
 * four corner radii through initCorner. The setters convert dp values to pixels and request a
 * redraw.
 */
package com.bribeza.go.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.bribeza.go.R
import com.bribeza.go.utils.ResourceUtils

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.appcompat.widget.AppCompatImageView(
        context, attributeSet, defStyleAttr
    ) {
    private var borderColor = Color.WHITE
    private var innerBorderColor = Color.WHITE
    private var borderWidth = 0
    private var innerBorderWidth = 0

    /**
     * 统一设置圆角
     */
    private var cornerRadius = 0

    /**
     * 四个角的圆角半径
     */
    private var cornerTopLeftRadius = 0
    private var cornerTopRightRadius = 0
    private var cornerBottomLeftRadius = 0
    private var cornerBottomRightRadius = 0

    /**
     * 用于绘制边框
     */
    private var paint: Paint = Paint()

    /**
     * 用于记录图片的构造路径
     */
    private var path: Path = Path()

    /**
     * 是否为圆形
     */
    private var isCircle = false

    /**
     * 遮罩层颜色
     */
    @ColorInt
    private var maskColor = 0

    /**
     * 是否为反圆角（边框仅支持当前模式）
     */
    private var isContraAngle = false
    /**
     * Copied in onSizeChanged and 0 until the first layout; onDraw and isCircle build their shapes
     * from them.
     */
    private var mWidth = 0f
    private var mHeight = 0f
    private var srcPath: Path? = null

    /**
     * 绘制边框
     *
     * @param borderWidth 宽度
     * @param borderColor 颜色
     */
    private fun initBorderPaint(borderWidth: Int, borderColor: Int) {
        paint.strokeWidth = borderWidth.toFloat()
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
    }

    /**
     * A nonzero cornerRadius overwrites all four corners with the same value. Zero leaves each
     * corner as it was, so setCornerRadius(0) keeps corners that were set earlier.
     */
    private fun initCorner() {
        if (cornerRadius != 0) {
            cornerBottomLeftRadius = cornerRadius
            cornerTopLeftRadius = cornerBottomLeftRadius
            cornerBottomRightRadius = cornerBottomLeftRadius
            cornerTopRightRadius = cornerBottomRightRadius
        }
    }

    /**
     * Turning the circle on sets cornerRadius to half the shorter side, e.g. 200×120 gives 60, and
     * copies it to every corner. Before layout the size is 0, so the radius stays 0. Turning it
     * off leaves the radii as they are.
     */
    fun isCircle(isCircle: Boolean) {
        this.isCircle = isCircle
        if (isCircle) {
            cornerRadius = (mWidth.coerceAtMost(mHeight) / 2).toInt()
        }
        initCorner()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // reset drops the previous frame's contours before the shape is rebuilt from the current
        // size and radii.
        path.reset()
        if (isCircle) {
            // Radius is half the shorter side less one pixel, e.g. 200×120 gives 59.
            path.addCircle(
                mWidth / 2f,
                mHeight / 2f,
                (mWidth / 2f - 1).coerceAtMost(mHeight / 2f - 1),
                Path.Direction.CW
            )
        } else if (isContraAngle) {
            // Only the first nonzero corner in the order top-left, top-right, bottom-left,
            // bottom-right is used. Each branch encloses the sliver between a quarter arc of
            // radius r and a square corner, and every branch lies inside the r-by-r square at the
            // view's origin. For top-left the sliver is bounded by the arc from (0,r) to (r,0) and
            // the point (0,0).
            if (cornerTopLeftRadius != 0) {
                path.moveTo(0f, cornerTopLeftRadius * 1f)
                path.arcTo(
                    RectF(
                        0f,
                        0f,
                        2f * cornerTopLeftRadius,
                        2f * cornerTopLeftRadius
                    ), 180f, 90f
                )
                path.lineTo(0f, 0f)
                path.lineTo(0f, cornerTopLeftRadius * 1f)
            } else if (cornerTopRightRadius != 0) {
                path.moveTo(0f, 0f)
                path.arcTo(
                    RectF(
                        -1 * cornerTopRightRadius * 1f,
                        0f,
                        cornerTopRightRadius * 1f,
                        2f * cornerTopRightRadius
                    ), 270f, 90f
                )
                path.lineTo(cornerTopRightRadius * 1f, 0f)
                path.lineTo(0f, 0f)
            } else if (cornerBottomLeftRadius != 0) {
                path.moveTo(1.0f * cornerBottomLeftRadius, cornerBottomLeftRadius * 1.0f)
                path.arcTo(
                    RectF(
                        0f, -1 * cornerBottomLeftRadius * 1f,
                        2f * cornerBottomLeftRadius,
                        cornerBottomLeftRadius * 1f
                    ), 90f, 90f
                )
                path.lineTo(0f, cornerBottomLeftRadius * 1f)
                path.lineTo(
                    cornerBottomLeftRadius * 1.0f,
                    cornerBottomLeftRadius * 1.0f
                )
            } else if (cornerBottomRightRadius != 0) {
                path.moveTo(1f * cornerBottomRightRadius, 0f)
                path.arcTo(
                    RectF(
                        -1f * cornerBottomRightRadius,
                        -1 * cornerBottomRightRadius * 1f,
                        cornerBottomRightRadius * 1f,
                        cornerBottomRightRadius * 1f
                    ), 0f, 90f
                )
                path.lineTo(
                    cornerBottomRightRadius * 1f,
                    cornerBottomRightRadius * 1f
                )
                path.lineTo(cornerBottomRightRadius * 1f, 0f)
            }
        } else {
            // The outline runs clockwise from the top edge. Each side runs to the start of the
            // next arc, and each arc sweeps 90 degrees inside a 2r box at its corner. E.g. 100×80
            // with top-right radius 10: the top edge ends at (90,0), then the arc in box
            // (80,0,100,20) ends at (100,10). A zero radius shrinks the box to a point, leaving a
            // square corner.
            val width = mWidth
            val height = mHeight
            path.moveTo(cornerTopLeftRadius * 1f, 0f)
            path.lineTo(width - cornerTopRightRadius, 0f)
            path.arcTo(
                RectF(
                    width - 2 * cornerTopRightRadius,
                    0f,
                    width,
                    2f * cornerTopRightRadius
                ), 270f, 90f
            )
            path.lineTo(width, height - cornerBottomRightRadius)
            path.arcTo(
                RectF(
                    width - 2 * cornerBottomRightRadius,
                    height - 2 * cornerBottomRightRadius,
                    width,
                    height
                ), 0f, 90f
            )
            path.lineTo(cornerBottomLeftRadius * 1f, height)
            path.arcTo(
                RectF(
                    0f,
                    height - 2 * cornerBottomLeftRadius,
                    2f * cornerBottomLeftRadius,
                    height
                ), 90f, 90f
            )
            path.lineTo(0f, cornerTopLeftRadius * 1f)
            path.arcTo(
                RectF(
                    0f,
                    0f,
                    2f * cornerTopLeftRadius,
                    2f * cornerTopLeftRadius
                ), 180f, 90f
            )
        }
        // Clipping before super.onDraw confines the image drawn by AppCompatImageView to the path,
        // and the clip still holds for the border stroke below.
        canvas.clipPath(path)
        super.onDraw(canvas)
        if (this.borderWidth > 0) {
            // The stroke is centered on the path and its outer half falls outside the clip, so
            // doubling the width leaves a visible border borderWidth pixels wide.
            initBorderPaint(2 * borderWidth, borderColor)
            canvas.drawPath(path, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
    }

    fun setBorderColor(@ColorInt borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    /**
     * This and the other size setters take dp, keep ResourceUtils.dp2px's result truncated to
     * whole pixels, then redraw.
     */
    fun setBorderWidth(dpValue: Int) {
        borderWidth = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        invalidate()
    }

    fun setCornerBottomLeftRadius(dpValue: Int) {
        cornerBottomLeftRadius = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        invalidate()
    }

    fun setCornerBottomRightRadius(dpValue: Int) {
        cornerBottomRightRadius = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        invalidate()
    }

    /**
     * Unlike the single-corner setters, this also copies a nonzero value to all four corners.
     */
    fun setCornerRadius(dpValue: Int) {
        cornerRadius = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        initCorner()
        invalidate()
    }

    fun setCornerTopLeftRadius(dpValue: Int) {
        cornerTopLeftRadius = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        invalidate()
    }

    fun setCornerTopRightRadius(dpValue: Int) {
        cornerTopRightRadius = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        invalidate()
    }

    fun setInnerBorderColor(@ColorInt innerBorderColor: Int) {
        this.innerBorderColor = innerBorderColor
        invalidate()
    }

    fun setInnerBorderWidth(dpValue: Int) {
        innerBorderWidth = ResourceUtils.dp2px(dpValue.toFloat()).toInt()
        invalidate()
    }

    fun setMaskColor(@ColorInt maskColor: Int) {
        this.maskColor = maskColor
        invalidate()
    }

    /**
     * This block runs after every property initializer above, so each lookup falls back to the
     * field's default. Looping over indexCount visits only the attributes set in XML. initCorner
     * runs after the loop, so cornerRadius overrides per-corner values whatever order they come
     * in.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.RoundedImageView, 0, 0)
        val count = typedArray.indexCount
        for (i in 0 until count) {
            when (val attr = typedArray.getIndex(i)) {
                // From XML only the flag is set; the circle in onDraw takes its size from the
                // view, not from cornerRadius.
                R.styleable.RoundedImageView_isCircle -> isCircle =
                    typedArray.getBoolean(attr, isCircle)
                R.styleable.RoundedImageView_borderWidth -> borderWidth =
                    typedArray.getDimensionPixelSize(attr, borderWidth)
                R.styleable.RoundedImageView_borderColor -> borderColor =
                    typedArray.getColor(attr, borderColor)
                R.styleable.RoundedImageView_innerBorderWidth -> innerBorderWidth =
                    typedArray.getDimensionPixelSize(attr, innerBorderWidth)
                R.styleable.RoundedImageView_innerBorderColor -> innerBorderColor =
                    typedArray.getColor(attr, innerBorderColor)
                R.styleable.RoundedImageView_cornerRadius -> cornerRadius =
                    typedArray.getDimensionPixelSize(attr, cornerRadius)
                R.styleable.RoundedImageView_cornerTopLeftRadius -> cornerTopLeftRadius =
                    typedArray.getDimensionPixelSize(attr, cornerTopLeftRadius)
                R.styleable.RoundedImageView_cornerTopRightRadius -> cornerTopRightRadius = typedArray.getDimensionPixelSize(
                    attr,
                    cornerTopRightRadius
                )
                R.styleable.RoundedImageView_cornerBottomLeftRadius -> cornerBottomLeftRadius = typedArray.getDimensionPixelSize(
                    attr,
                    cornerBottomLeftRadius
                )
                R.styleable.RoundedImageView_cornerBottomRightRadius -> cornerBottomRightRadius = typedArray.getDimensionPixelSize(
                    attr,
                    cornerBottomRightRadius
                )
                R.styleable.RoundedImageView_maskColor -> maskColor = typedArray.getColor(attr, maskColor)
                R.styleable.RoundedImageView_isContraAngle -> isContraAngle = typedArray.getBoolean(
                    attr,
                    isContraAngle
                )
            }
        }
        initCorner()
        typedArray.recycle()
        path = Path()
    }
}
