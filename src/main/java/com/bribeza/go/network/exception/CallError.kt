/*
 * Checked exception that carries only a detail message.
 */
package com.bribeza.go.network.exception

class CallError(detailMessage: String) : Exception(detailMessage)
