/*
 * Callback contract for an image download: progress updates, then the final drawable with its
 * size.
 */
package com.bribeza.go.utils.imageLoadUtil

import android.graphics.drawable.Drawable

interface ProgressListener {
    /**
     * 监听下载进度
     */
    fun update(progress: Int)

    /**
     * 监听最终下载图片
     */
    fun onGetResource(d: Drawable?, width: Int, height: Int)
}
