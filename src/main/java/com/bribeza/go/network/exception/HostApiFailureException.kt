/*
 * API failure whose return code is always fixed at -1.
 */
package com.bribeza.go.network.exception

class HostApiFailureException(msgException: String) : ApiFailureException(msgException,-1)
