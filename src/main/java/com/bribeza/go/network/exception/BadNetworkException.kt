/*
 * Unchecked network failure; the no-argument and message-only constructors chain down to a null
 * cause.
 */
package com.bribeza.go.network.exception

class BadNetworkException : RuntimeException {
	constructor() : this("bad network !!!!")
	constructor(detailMessage: String) : this(detailMessage, null)
	constructor(detailMessage: String, cause: Throwable?) : super(detailMessage, cause)
}
