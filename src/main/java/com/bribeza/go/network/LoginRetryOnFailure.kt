/*
 * Maps a login response with a nonzero retcode to a RetryGetNetWork marker and returns successful
 * responses unchanged, so that LoginRethrowRetry can tell them apart.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.UserVO
import java.io.Serializable

internal object LoginRetryOnFailure : (BaseObjectBean<UserVO>) -> Serializable {

    override fun invoke(it: BaseObjectBean<UserVO>): Serializable {
        if (it.retcode != 0) return RetryGetNetWork()
        return it
    }
}
