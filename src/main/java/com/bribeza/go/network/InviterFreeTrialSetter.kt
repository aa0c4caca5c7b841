/*
 * Attaches the received inviter to the captured subscription, sets the free-trial value on that
 * inviter, and returns the same subscription instance.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.InviterInfo
import com.bribeza.go.bean.SubscribeVO

internal class InviterFreeTrialSetter(
    private val subscribe: SubscribeVO, private val freeTrial: Int
) : Function1<InviterInfo, SubscribeVO> {
    override fun invoke(it: InviterInfo): SubscribeVO {
        subscribe.inviter = it
        subscribe.inviter.freeTrial = freeTrial
        return subscribe
    }
}
