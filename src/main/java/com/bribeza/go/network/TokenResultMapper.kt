/*
 * Maps a token response to itself when retcode is 0, and to a RetryGetNetWork marker for any
 * nonzero code.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.VerificationVO
import java.io.Serializable

internal object TokenResultMapper : Function1<BaseObjectBean<VerificationVO>, Serializable> {
    override fun invoke(it: BaseObjectBean<VerificationVO>): Serializable {
        return if (it.retcode != 0) RetryGetNetWork() else it
    }
}
