/*
 * Contract that ImageLoader implements. It covers loads into an ImageView with or without a
 * placeholder and disk cache, loads that report through a ProgressListener, an SVG load, and cache
 * size, clearing and trimming.
 */
package com.bribeza.go.utils.imageLoadUtil

import android.widget.ImageView

interface LoadImageStrategy {
    fun loadImage(url: String, placeholder: Int, imageView: ImageView)
    fun loadGifImage(url: String, placeholder: Int, imageView: ImageView)
    fun loadImageNoCache(url: String, imageView: ImageView)
    fun loadGifWithProgress(url: String, listener: ProgressListener)
    fun clearImageMemoryCache()
    fun clearImageDiskCache()
    fun loadImage(url: String, imageView: ImageView)
    fun loadImageWithProgress(url: String, listener: ProgressListener)
    fun loadImageWithProgressNoCache(url: String, listener: ProgressListener)
    fun getCacheSize(): String
    fun showSvg(url: String, imageView: ImageView, listener: ProgressListener)
    fun trimMemory(level: Int)
}
