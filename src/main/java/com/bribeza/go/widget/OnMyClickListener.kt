/*
 * Click callback that receives the clicked view, which may be null.
 */
package com.bribeza.go.widget

import android.view.View

interface OnMyClickListener {
    fun event(view: View?)
}
