/*
 * Sends plan requests for one phone number fixed at construction, passing the tel code and number
 * separately for subscribe and changePlan but joined as one string for preChangePlan and
 * getNumberDetail.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.PlanHintVO
import com.bribeza.go.bean.PlanVO
import com.bribeza.go.bean.PreChangePlanVO
import com.bribeza.go.bean.SubscribeVO
import com.bribeza.go.mvpframework.contract.PlanContract
import io.reactivex.Observable

class PlanModel(private val isFree: Int, private val telCode: String, private val phone: String) : PlanContract.Model {

    override fun getPlans(code: String, number: String, category: Int): Observable<PlanVO> {
        // Only isFree equal to 1 selects "free"; any other value, such as 0 or 2, selects
        // "charge".
        return httpDomain.getPlans(if (isFree == 1) "free" else "charge", code, category, number)
    }

    override fun subscribe(planId: Int, membershipId: Int, code: String): Observable<SubscribeVO> {
        // isFree is forwarded unchanged as an Int here, unlike getPlans, which maps it to a
        // string.
        return httpDomain.subscribe(telCode, phone, planId, membershipId, isFree, code)
    }

    override fun preChangePlan(planId: Int): Observable<PreChangePlanVO> {
        return httpDomain.preChangePlan("$telCode$phone", planId)
    }

    override fun changePlan(planId: Int, membershipId: Int, isCurrentMonth: Int): Observable<PlanHintVO> {
        return httpDomain.changePlan(telCode, phone, planId, membershipId, isCurrentMonth)
    }

    override fun getNumberDetail(): Observable<ManageNumberVO> {
        return httpDomain.getNumberDetail(telCode + phone)
    }
}
