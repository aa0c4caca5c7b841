/*
 * Error fallback that discards the throwable and returns an EsimUserVO built from empty strings
 * and 0f.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.esim.EsimUserVO

internal object EsimUserFallback : (Throwable) -> EsimUserVO {

    override fun invoke(it: Throwable) = EsimUserVO("", 0f, "")
}
