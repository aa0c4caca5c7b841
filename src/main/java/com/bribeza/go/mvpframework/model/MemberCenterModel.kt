/*
 * Wraps three membership calls on httpDomain so that each one broadcasts a SubVipEvent on the
 * default EventBus once its result has been delivered, letting other components react to a changed
 * membership.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.SubVipEvent
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.mvpframework.contract.MemberCenterContract
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class MemberCenterModel : MemberCenterContract.Model {
    override fun restoreVIP(): Observable<VerificationVO> {
        // The event is posted after each onNext reaches the subscriber, so an error or an empty
        // stream posts nothing.
        return httpDomain
                .restoreVIP()
                .doAfterNext { EventBus.getDefault().post(SubVipEvent()) }
    }

    override fun subVip(membershipId: Int): Observable<VerificationVO> {
        return httpDomain.subVip(membershipId)
                .doAfterNext { EventBus.getDefault().post(SubVipEvent()) }
    }

    override fun cancelVip(): Observable<VerificationVO> {
        return httpDomain.cancelVip()
                .doAfterNext { EventBus.getDefault().post(SubVipEvent()) }
    }

}
