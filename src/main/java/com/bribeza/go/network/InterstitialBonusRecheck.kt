/*
 * Posts ReCheckBalanceEvent(true) on the default EventBus when an interstitial bonus value
 * arrives, without reading its fields.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.InterstitialBonusVO
import com.bribeza.go.event.ReCheckBalanceEvent
import org.greenrobot.eventbus.EventBus

internal object InterstitialBonusRecheck : (InterstitialBonusVO) -> Unit {

    override fun invoke(vo: InterstitialBonusVO) {
        EventBus.getDefault().post(ReCheckBalanceEvent(true))
    }
}
