/*
 * Ignores the plan hint it receives and posts ReCheckBalanceEvent(true) on the default EventBus.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.PlanHintVO
import com.bribeza.go.event.ReCheckBalanceEvent
import org.greenrobot.eventbus.EventBus

internal object ChangePlanBalanceRecheck : (PlanHintVO) -> Unit {

    override fun invoke(vo: PlanHintVO) {
        EventBus.getDefault().post(ReCheckBalanceEvent(true))
    }
}
