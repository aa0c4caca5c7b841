/*
 * Holds four on/off flags and two counts; every field defaults to false or zero.
 */
package com.bribeza.go.bean

data class SwitchVO(
    var callForward: Boolean = false,
    var membership: Boolean = false,
    //所有number的数量
    var numberCount: Int = 0,
    var voiceMail: Boolean = false,
    var voiceToText: Boolean = false,
    var hostingCount:Int = 0


)
