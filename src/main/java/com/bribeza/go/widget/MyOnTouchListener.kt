/*
 * Callback contract taking a touch event and an optional view and returning a Boolean.
 */
package com.bribeza.go.widget

import android.view.MotionEvent
import android.view.View

interface MyOnTouchListener {
    fun onTouch(ev: MotionEvent, view: View?): Boolean
}
