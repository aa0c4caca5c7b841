/*
 * Contract for screens to report an error and show or hide loading.
 */
package com.bribeza.go.base

interface BaseView {
    fun onError(throwable: Throwable)

    fun showLoading()

    fun hideLoading()
}
