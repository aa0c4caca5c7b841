/*
 * A single callback with no arguments that reports something has finished.
 */
package com.bribeza.go.widget

interface OnFinishListener {
    fun onFinish()
}
