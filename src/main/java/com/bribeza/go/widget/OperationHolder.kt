/*
 * Extends the project's text view so click handlers can read the point where a press started. It
 * can also add or remove a ripple adjuster at adjuster index 0. Adding is skipped when index 0
 * already holds one, and removing is skipped when it is empty.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bribeza.go.R
import com.bribeza.go.ui.adapter.RippleAdjuster

/**
 * Remembers where the last touch went down, in screen coordinates.
 */
class OperationHolder:MyTextView {
    var touchX = 0
    var touchY = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int) : super(context, attributeSet, defStyleAttr)



    fun addDefaultRipple(){
        if (getAdjuster(0)==null)
            addAdjuster(RippleAdjuster(R.color.r))
    }
    fun removeRipple(){
        if (getAdjuster(0)!=null)
            removeAdjuster(0)
    }

    /**
     * The coordinates are saved before super runs, so click or long-press listeners that fire
     * later read this press point. Raw values are truncated to whole pixels.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if(event!=null&&event.action==MotionEvent.ACTION_DOWN){
            touchX= event.rawX.toInt()
            touchY= event.rawY.toInt()
        }
        return super.dispatchTouchEvent(event)
    }
}
