/*
 * Unchecked exception with no message or cause, recognised only by its type.
 */
package com.bribeza.go.network.exception

class NoSuchPermissionException : RuntimeException()
