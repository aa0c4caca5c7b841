/*
 * Single-callback listener that reports width and height once a resource is ready.
 */
package com.bribeza.go.utils.imageLoadUtil

/**
 * 只需要原始的图片宽高
 */
interface SourceReadyListener {
    fun onResourceReady(width: Int, height: Int)
}
