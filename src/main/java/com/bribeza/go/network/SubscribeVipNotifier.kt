/*
 * Posts a SubVipEvent on the default EventBus after a subscription result, but only when a
 * membership id other than -1 was given. The subscription value itself is not read.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.SubVipEvent
import com.bribeza.go.bean.SubscribeVO
import org.greenrobot.eventbus.EventBus

internal class SubscribeVipNotifier(private val membershipId: Int) :
    Function1<SubscribeVO, Unit> {
    override fun invoke(vo: SubscribeVO) {
        if (membershipId != -1) {
            // 有会员订阅
            EventBus.getDefault().post(SubVipEvent())
        }
    }
}
