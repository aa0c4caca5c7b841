/*
 * Plan screen contract. The Model fetches plans and number details, checks a plan id with
 * preChangePlan, and performs plan changes and subscriptions, all as Observables. Each result type
 * goes to one View callback; for example, changePlan's PlanHintVO goes to onUpgradeSuccess.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.PlanHintVO
import com.bribeza.go.bean.PlanVO
import com.bribeza.go.bean.PreChangePlanVO
import com.bribeza.go.bean.SubscribeVO
import io.reactivex.Observable

interface PlanContract {
    interface Model : BaseModel {
        fun getPlans(code: String, number:String, category: Int): Observable<PlanVO>
        fun getNumberDetail(): Observable<ManageNumberVO>
        fun changePlan(planId: Int, membershipId: Int, isCurrentMonth: Int): Observable<PlanHintVO>
        fun preChangePlan(planId: Int): Observable<PreChangePlanVO>
        /**
         * Model.subscribe needs a code string that Presenter.subscribe does not take.
         */
        fun subscribe(planId: Int, membershipId: Int, code: String): Observable<SubscribeVO>
    }

    interface View : BaseView {
        fun getPlansSuccess(result: PlanVO)
        fun onGetNumberDetailSuccess(result: ManageNumberVO)
        fun onUpgradeSuccess(result: PlanHintVO)
        fun onGetPreChangePlanSuccess(result: PreChangePlanVO)
        fun onSubscribeSuccess(result: SubscribeVO)
    }

    interface Presenter {
        /**
         * Presenter.getPlans takes no arguments, but Model.getPlans needs code, number and
         * category, so the implementing Presenter has to find those values itself.
         */
        fun getPlans()
        fun getNumberDetail()
        fun changePlan(planId: Int, membershipId: Int, isCurrentMonth: Int)
        fun preChangePlan(planId: Int)
        fun subscribe(planId: Int, membershipId: Int)
    }
}
