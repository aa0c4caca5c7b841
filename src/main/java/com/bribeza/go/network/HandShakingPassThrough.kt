/*
 * Replaces any incoming EsimUserVO with the handshake bean given at construction, so the chain
 * goes on with that stored bean.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.esim.EsimUserVO

internal class HandShakingPassThrough(
        private val bean: BaseObjectBean<HandShakingVO>
) : (EsimUserVO) -> BaseObjectBean<HandShakingVO> {

    override fun invoke(it: EsimUserVO): BaseObjectBean<HandShakingVO> {
        return bean
    }
}
