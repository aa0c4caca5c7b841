/*
 * Base unchecked exception for an API failure that carries a numeric return code.
 */
package com.bribeza.go.network.exception

open class ApiFailureException(detailMessage: String, val returnCode: Int) :
    RuntimeException(detailMessage)
