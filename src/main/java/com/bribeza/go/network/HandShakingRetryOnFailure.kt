/*
 * Maps a failed handshake (nonzero retcode) to a RetryGetNetWork marker and passes a successful
 * bean through. Serializable is the return type shared by both.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.HandShakingVO
import java.io.Serializable

internal object HandShakingRetryOnFailure : (BaseObjectBean<HandShakingVO>) -> Serializable {

    override fun invoke(it: BaseObjectBean<HandShakingVO>): Serializable {
        if (it.retcode != 0) return RetryGetNetWork()
        return it
    }
}
