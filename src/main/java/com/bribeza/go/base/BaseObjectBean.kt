/*
 * Generic server response envelope holding a result payload, return code and message.
 */
package com.bribeza.go.base

import java.io.Serializable

data class BaseObjectBean<T>(var result: T, var retcode: Int, var retmsg: String) : Serializable
