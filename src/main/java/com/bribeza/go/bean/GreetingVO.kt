/*
 * Mutable data holder for custom and default greeting text, a greeting type and a voicemail flag.
 */
package com.bribeza.go.bean

data class GreetingVO(
    var customGreeting:String = "",
    var defaultGreeting:String = "",
    var type:String = "",
    var voiceMail:Boolean = false
)
