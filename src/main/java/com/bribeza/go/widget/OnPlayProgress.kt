/*
 * Playback callbacks keyed by path: one for progress updates and one for completion.
 */
package com.bribeza.go.widget

interface OnPlayProgress {
    fun updateProgress(path: String)
    fun onCompletion(path: String)
}
