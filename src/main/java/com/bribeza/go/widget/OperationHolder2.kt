/*
 * A plain view that records each touch-down and routes long presses to a listener that can be
 * replaced. The constructor installs one long-click handler that forwards to mLongClickListener.
 * It returns false, meaning not consumed, until setLongClickListener has supplied a listener.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Remembers where the last touch went down, in screen coordinates.
 */
class OperationHolder2:View {
    var touchX = 0
    var touchY = 0

    private var mLongClickListener:View.OnLongClickListener?=null

    constructor(context: Context) : this(context, null)
    constructor(context: Context,attributeSet: AttributeSet?):this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int):super(context, attributeSet, defStyleAttr){
        // Registering the handler here makes the view long-clickable as soon as it is created.
        setOnLongClickListener {
            mLongClickListener?.onLongClick(it)?:false
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if(event!=null&&event.action==MotionEvent.ACTION_DOWN){
            touchX= event.rawX.toInt()
            touchY= event.rawY.toInt()
        }
        return super.dispatchTouchEvent(event)
    }

    fun setLongClickListener(l:View.OnLongClickListener){
        mLongClickListener=l
    }
}
