package com.bribeza.go.bean

/**
 * 语音转文字
 */
data class VoiceToTextVO(
    var voiceToText: Boolean = false,
    var voiceToTextLanguageCode: String = "",
    var voiceToTextLanguage: String = ""
)
