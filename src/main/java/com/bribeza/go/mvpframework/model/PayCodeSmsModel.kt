/*
 * Wraps membership, SMS pay-code and VIP subscription requests as Observables, and after a
 * successful subscription clears the stored chat-list date and notifies other components over
 * EventBus.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.event.ReCheckMessageEvent
import com.bribeza.go.bean.SubVipEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.PayCodeSmsContract
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class PayCodeSmsModel : PayCodeSmsContract.Model {

    override val memberShipInfo: Observable<ProfileVO>
        get() = httpDomain.getMemberShipInfo()

    override fun payCodeSms(id: String): Observable<SmsIdVO> {
        return httpDomain.payCodeSms(id)
    }

    override fun subVip(membershipId: Int): Observable<VerificationVO> {
        // doOnNext runs these side effects once per emitted result, before subscribers see it, and
        // not on error.
        return httpDomain.subVip(membershipId).doOnNext {
            UserSettingsSharedPreferences.saveLastGetChatListByDate("")
            EventBus.getDefault().post(ReCheckMessageEvent())
            EventBus.getDefault().post(SubVipEvent())
        }
    }
}
