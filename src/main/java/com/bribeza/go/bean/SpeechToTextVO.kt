/*
 * Pairs a text string with a url, both defaulting to empty strings, with data-class equality over
 * both.
 */
package com.bribeza.go.bean

data class SpeechToTextVO(
    var text: String = "",
    var url: String = "",
)
