/*
 * No-op base for ProgressListener, so subclasses override only the callback they need.
 */
package com.bribeza.go.utils.imageLoadUtil

import android.graphics.drawable.Drawable

abstract class SimpleProgressListener : ProgressListener{
    override fun update(progress: Int) {}
    override fun onGetResource(d: Drawable?, width: Int, height: Int) {}

}
