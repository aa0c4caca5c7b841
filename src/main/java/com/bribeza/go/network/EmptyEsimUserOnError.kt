/*
 * Replaces any error with an empty EsimUserVO (blank strings, zero balance) so an onErrorReturn
 * chain can go on.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.esim.EsimUserVO

internal object EmptyEsimUserOnError : Function1<Throwable, EsimUserVO> {
    override fun invoke(it: Throwable): EsimUserVO {
        return EsimUserVO("", 0.0f, "")
    }
}
