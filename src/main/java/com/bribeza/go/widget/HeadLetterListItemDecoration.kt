/*
 * Draws section headers and thin dividers for a RecyclerView, asking the listener at each adapter
 * position which header text belongs there. getItemOffsets reserves mHeaderHeight above rows that
 * start a section and one pixel above the others. onDraw paints into those gaps beneath each
 * visible child. onDrawOver then paints a pinned header for the first visible child over the list,
 * pushing it up as the next section arrives. All drawing shares one Paint and one Rect, so each
 * step sets the color and clears the shader before it draws.
 */
package com.bribeza.go.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils

class HeadLetterListItemDecoration : RecyclerView.ItemDecoration {
    /**
     * 父视图接口，实现根据position获取头文部文本 取消粘性头部
     */
    private val mDecorationListener: OnHeaderDecorationListener
    /**
     * 头部的高度
     */
    private val mHeaderHeight: Int
    /**
     * 头部文字顶部偏移
     */
    private val mTextPaddingTop: Int

    /**
     * 头部文字大小
     */
    private val mTextSize: Int
    /**
     * 头部背景色颜色
     */
    private val mBackColor: Int
    /**
     * 头部字体颜色
     */
    private val mTextColor: Int
    /**
     * Color of the one-pixel line drawn above rows that have no header.
     */
    private val mDivideColor: Int
    /**
     * 头部文字左间距
     */
    private val mTextPadding: Int
    /**
     * 画笔
     */
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch Rect passed to ViewUtils.getTextBound; its height and bottom are read afterwards to
     * center the header text vertically.
     */
    private val mRect = Rect()
    private var linearGradient: LinearGradient? = null

    /**
     * Every resource lookup is force-unwrapped, so a null from ResourceUtils throws here, when the
     * decoration is built.
     */
    constructor(decoration: OnHeaderDecorationListener) {
        mDecorationListener = decoration
        mHeaderHeight = ResourceUtils.getDimenInPixel(R.dimen.R)!!
        mTextPaddingTop = ResourceUtils.getDimenInPixel(R.dimen.y)!!
        mTextSize = ResourceUtils.getDimenInPixel(R.dimen.g)!!
        mBackColor = ResourceUtils.getColor(R.color.G)!!
        mTextColor = ResourceUtils.getColor(R.color.q)!!
        mDivideColor = ResourceUtils.getColor(R.color.d)!!
        mTextPadding = ResourceUtils.getDimenInPixel(R.dimen.G)!!
        mPaint.textSize = mTextSize.toFloat()
        mPaint.strokeWidth = 1f
        mPaint.typeface = Typeface.DEFAULT_BOLD
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos != RecyclerView.NO_POSITION) {
            // Only whether shouldShowHeader returns null matters here; the returned text is used
            // later by onDraw.
            if (mDecorationListener.shouldShowHeader(pos) != null) {
                outRect.top = mHeaderHeight
            } else {
                // The one-pixel gap gives room for the divider that onDraw strokes at view.top -
                // 0.5f.
                outRect.top =1
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        //遍历所有的children
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view: View = parent.getChildAt(i) ?: continue
            //获取当前child对应的position
            val position = parent.getChildAdapterPosition(view)
            // Children that are being removed during an animation report NO_POSITION and are
            // skipped.
            if (position != RecyclerView.NO_POSITION) {
                //获取对应position的头文本
                val headerLetter = mDecorationListener.shouldShowHeader(position)
                if (headerLetter == null) {
                    //绘制分割线
                    mPaint.color = mDivideColor
                    // The divider starts at mTextPadding, so it lines up with the header text
                    // rather than the row's left edge.
                    c.drawLine(
                        mTextPadding.toFloat(),
                        view.top.toFloat() - 0.5f,
                        view.right.toFloat(),
                        view.top.toFloat() - 0.5f,
                        mPaint
                    )
                    continue
                }
                //绘制背景
                mPaint.color = mBackColor
                // The background fills exactly the mHeaderHeight band that getItemOffsets reserved
                // above this child.
                c.drawRect(
                    Rect(
                        view.left,
                        view.top - mHeaderHeight,
                        view.right,
                        view.top
                    ),
                    mPaint
                )

                mPaint.shader = null
                //绘制文字
                ViewUtils.getTextBound(headerLetter, mPaint, mRect)
                mPaint.color = mTextColor
                // The baseline centers the text in the band, using integer halves. For example,
                // with header height 40, text bounds height 20 and bottom 4, the baseline is top -
                // 20 + 10 - 4 + mTextPaddingTop.
                c.drawText(
                    headerLetter,
                    mTextPadding.toFloat(),
                    view.top.toFloat() - mHeaderHeight / 2 + mRect.height() / 2 - mRect.bottom + mTextPaddingTop,
                    mPaint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = parent.childCount
        if (count == 0) {
            return
        }
        // Only the first visible child decides which header is pinned.
        val view = parent.getChildAt(0) ?: return
        //获取position
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        mPaint.color = mBackColor
        //获取当前position对应的头文本
        val headerLetter = mDecorationListener.getHeaderTitle(position)
        // Top 0 pins the header to the list's top edge unless it is being pushed.
        var top = 0
        if (!StringUtil.isEmpty(headerLetter)) {
            // A header that should not stick is pushed up by the first row's bottom edge once
            // another child follows it.
            if (parent.childCount > 1 && !mDecorationListener.shouldStickHeader(position)) {
                val firstView = view
                val firstViewBottom = firstView.bottom
                // For example, with header height 40 and the first row's bottom at 25, top becomes
                // -15. The header is then drawn from -15 to 25 and slides off as the row scrolls
                // away.
                if (firstViewBottom < mHeaderHeight) {
                    //实现推撞
                    top = firstViewBottom - mHeaderHeight
                }
            }
            //绘制背景
            c.drawRect(
                Rect(
                    view.left,
                    top,
                    view.right,
                    top + mHeaderHeight
                ),
                mPaint
            )
            //绘制头文本
            mPaint.shader = null
            ViewUtils.getTextBound(headerLetter, mPaint, mRect)
            mPaint.color = mTextColor
            c.drawText(
                headerLetter,
                mTextPadding.toFloat(),
                top + mHeaderHeight / 2 + mRect.height() / 2 - mRect.bottom + mTextPaddingTop.toFloat(),
                mPaint
            )
        }
    }

    /**
     * 父视图需要实现的接口
     */
    interface OnHeaderDecorationListener {
        /**
         * 通过position获取对应的头文本
         */
        fun getHeaderTitle(position: Int): String

        /**
         * 是否需要绘制头部
         */
        fun shouldShowHeader(position: Int): String?

        /**
         * 是否需要头部悬停(推撞头部动画)
         */
        fun shouldStickHeader(position: Int): Boolean
    }
}
