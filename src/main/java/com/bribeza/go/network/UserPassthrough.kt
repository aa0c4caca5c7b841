/*
 * Drops the eSIM user emitted upstream and emits the captured UserVO instead.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.UserVO
import com.bribeza.go.bean.esim.EsimUserVO

internal class UserPassthrough(private val user: UserVO) :
    Function1<EsimUserVO, UserVO> {
    override fun invoke(it: EsimUserVO): UserVO {
        return user
    }
}
