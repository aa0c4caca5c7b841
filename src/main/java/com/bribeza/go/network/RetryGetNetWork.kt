/*
 * Throwable carrying an error message and an integer code, defaulting to empty and 0.
 */
package com.bribeza.go.network

class RetryGetNetWork(val errorMessage: String = "", val code: Int = 0) : Throwable(errorMessage)
