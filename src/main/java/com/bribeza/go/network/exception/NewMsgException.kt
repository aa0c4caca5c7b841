/*
 * Checked exception holding a message, a link string and an integer link type.
 */
package com.bribeza.go.network.exception

class NewMsgException(msg: String, val link:String,val linkType:Int) : Exception(msg)
