/*
 * Refresh callback that carries one boolean flag from the caller.
 */
package com.bribeza.go.widget

interface OnRefreshListener {
    fun refresh(r: Boolean)
}
