/*
 * Scales the two cards involved in a ViewPager swipe, shrinking the one being left and growing the
 * one being entered. It also reports when paging settles. The constructor registers this object as
 * the pager's page-change listener, and transformPage does nothing.
 */
package com.bribeza.go.widget

import android.view.View
import androidx.viewpager.widget.ViewPager

class ShadowTransformer(
    viewPager: ViewPager,
    adapter: CardAdapter,
    listener: OnPageScrolledListener
) : ViewPager.SimpleOnPageChangeListener(), ViewPager.PageTransformer {
    private val mViewPager: ViewPager
    private val mAdapter: CardAdapter
    private val mOnPageScrolledListener: OnPageScrolledListener

    interface OnPageScrolledListener {
        fun onPageScrolled(index: Int, count: Int)
    }

    private var mLastOffset = 0f

    init {
        mOnPageScrolledListener = listener
        mViewPager = viewPager
        mAdapter = adapter
        mViewPager.addOnPageChangeListener(this)
    }

    override fun transformPage(page: View, position: Float) {}
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val realCurrentPosition: Int
        val nextPosition: Int
        val realOffset: Float
        // An offset that does not increase is taken as a move toward the lower page, so the card
        // at position+1 is the one being left. E.g. offset 0.6→0.4 gives realOffset 0.6: that card
        // is scaled 0.958×0.91 and the other 0.972×0.94.
        if (mLastOffset >= positionOffset) {
            // this is the page minus 1
            realCurrentPosition = position + 1
            nextPosition = position
            realOffset = 1 - positionOffset
        } else {
            // this is page plus 1
            nextPosition = position + 1
            realCurrentPosition = position
            realOffset = positionOffset
        }

        // Zero offset in both units means the pager rests on position.
        if (positionOffset == 0f && positionOffsetPixels == 0) {
            mOnPageScrolledListener.onPageScrolled(position, mAdapter.getCount())
        }

        // At realOffset 1 the card being left reaches 0.93×0.85 and the other 1×1; null cards are
        // skipped.
        val currentCard: View? = mAdapter.getCardViewAt(realCurrentPosition)
        currentCard?.scaleX = (1 - realOffset * 0.07).toFloat()
        currentCard?.scaleY = (1 - realOffset * 0.15).toFloat()
        val nextCard: View? = mAdapter.getCardViewAt(nextPosition)
        nextCard?.scaleX = (0.07 * realOffset + 0.93).toFloat()
        nextCard?.scaleY = (realOffset * 0.15 + 0.85).toFloat()
        mLastOffset = positionOffset
    }

}
