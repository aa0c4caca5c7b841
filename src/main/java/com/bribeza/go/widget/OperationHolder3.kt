/*
 * A text view that records each touch-down and sends clicks through one handler, set in the
 * constructor. That handler forwards to whatever setClickListener last stored and does nothing
 * while none is set. Either way the view stays clickable.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Remembers where the last touch went down, in screen coordinates.
 */
class OperationHolder3:MyTextView {
    var touchX = 0
    var touchY = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int) : super(context, attributeSet, defStyleAttr) {
        setOnClickListener {
            mClickListener?.onClick(it)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if(event!=null&&event.action==MotionEvent.ACTION_DOWN){
            touchX= event.rawX.toInt()
            touchY= event.rawY.toInt()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The constructor's handler reads this field on every click, so a replacement takes effect on
     * the next click.
     */
    private var mClickListener:View.OnClickListener?=null
    fun setClickListener(c:View.OnClickListener){
        mClickListener=c
    }

}
