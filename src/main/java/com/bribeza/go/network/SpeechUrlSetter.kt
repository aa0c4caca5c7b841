/*
 * Copies the captured URL onto each speech-to-text result and returns the same object for the next
 * step.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.SpeechToTextVO

internal class SpeechUrlSetter (private val url: String) : Function1<SpeechToTextVO, SpeechToTextVO> {
    override fun invoke(it: SpeechToTextVO): SpeechToTextVO {
        it.url = url
        return it
    }
}
