/*
 * Callback through which a listener learns whether a full-screen ad is currently showing.
 */
package com.bribeza.go.init

/**
 * 广告展示状态监听
 */
interface AdStateListener {
    fun isAdShowing(showing: Boolean)
}
