/*
 * A SuperTextView base that auto-adjusts with a ripple adjuster and reads the second drawable's
 * rotation from XML.
 */
package com.bribeza.go.widget

import android.content.Context
import android.util.AttributeSet
import com.coorchice.library.R
import com.coorchice.library.SuperTextView
import com.bribeza.go.ui.adapter.RippleAdjuster

open class MyTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuperTextView(context, attributeSet, defStyleAttr) {
    init {
        setAutoAdjust(true)
        // R here is the library's, so the app colour is named in full.
        addAdjuster(RippleAdjuster(com.bribeza.go.R.color.ripple))
        if (attributeSet != null) {
            // Reads the library's styleable; -1000 is passed on when the attribute is absent, and
            // recycle releases the array.
            val styleable = context.obtainStyledAttributes(attributeSet, R.styleable.SuperTextView)
            val floatResult = styleable.getFloat(R.styleable.SuperTextView_stv_state_drawable2_rotate, -1000f)
            setDrawable2Rotate(floatResult)
            styleable.recycle()
        }
    }
}
