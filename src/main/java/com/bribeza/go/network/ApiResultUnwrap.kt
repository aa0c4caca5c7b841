/*
 * Unwraps a response bean. Any nonzero retcode is thrown as ApiFailureException with retmsg and
 * retcode, and only retcode 0 passes the result through, which may be null.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.network.exception.ApiFailureException

/**
 * 拆解BaseObjectBean</>返回数据.
 */
internal object ApiResultUnwrap : (BaseObjectBean<*>) -> Any? {

    override fun invoke(it: BaseObjectBean<*>): Any? {
        val retcode = it.retcode
        val retmsg = it.retmsg
        val result = it.result
        if (retcode != 0) {
            // 抛出服务器返回异常.
            throw ApiFailureException(retmsg, retcode)
        }
        return result
    }
}
