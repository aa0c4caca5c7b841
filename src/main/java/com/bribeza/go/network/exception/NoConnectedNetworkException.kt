/*
 * Unchecked exception whose no-argument constructor takes its message from a string resource; the
 * shorter constructors chain to a null cause.
 */
package com.bribeza.go.network.exception

import com.bribeza.go.R
import com.bribeza.go.utils.ResourceUtils

class  NoConnectedNetworkException : RuntimeException {
	constructor() : this(ResourceUtils.getString(R.string.q7))
	constructor(detailMessage: String) : this(detailMessage, null)
	constructor(detailMessage: String, cause: Throwable?) : super(detailMessage, cause)
}
