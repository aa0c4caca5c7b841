/*
 * Wraps a tiered plan list together with a planType code that decides which tier planList_2
 * returns. The no-argument setType picks the first non-empty tier, checked in premium, standard,
 * starter, vip order. getMyPlanById can also move planType to the tier that holds a found plan, so
 * both calls change what planList_2 yields afterwards.
 */
package com.bribeza.go.bean

import com.bribeza.go.utils.StringUtil

data class PlanVO(val planList: PlanListVO = PlanListVO(),
                  val vipId: String = "",
                  var membershipList: List<MemberShipVO> = ArrayList(),
                  var planType: Int = 1, // 1 高级套餐；2 标准套餐；3 入门套餐；4 vip；5 GB 标准套餐。
) {

    fun setType(type: Int) {
        planType = type
    }

    /**
     * Recomputed on every read from planType. Codes 2 and 5 both return the standard list, and any
     * code outside 1 to 5 returns a new empty list.
     */
    val planList_2:List<Plan> get(){
        return when(planType){
            1->{
                planList.premium
            }
            2,5->{
                planList.standard
            }
            3->{
                planList.starter
            }
            4->{
                planList.vip
            }
            else->{
                ArrayList()
            }
        }
    }

    /**
     * Returns the chosen code. If every tier is empty, planType keeps its earlier value (1 by
     * default). For example, an empty premium tier with a GB first standard plan gives 5.
     */
    fun setType(): Int {
        if (planList.premium.isNotEmpty()){
            setType(1)
        } else if (planList.standard.isNotEmpty()){
            // Only the first standard plan decides between code 2 and code 5.
            val planId = planList.standard[0].planId
            if (Plan.isGBStandardPlan(planId)){
                setType(5)
            } else {
                setType(2)
            }
        } else if (planList.starter.isNotEmpty()){
            setType(3)
        } else if (planList.vip.isNotEmpty()){
            setType(4)
        }
        return planType
    }

    /**
     * Returns the first match in tier order and changes planType only when shouldFocusLocation is
     * true.
     */
    fun getMyPlanById(planId: Int, shouldFocusLocation: Boolean): Plan? {
        for (plan in planList.premium) {
            if (plan.planId == planId) {
                if (shouldFocusLocation){
                    setType(1)
                }
                return plan
            }
        }
        for (plan in planList.standard) {
            if (plan.planId == planId) {
                if (shouldFocusLocation){
                    if (Plan.isGBStandardPlan(planId))
                        setType(5)
                    else
                        setType(2)
                }
                return plan
            }
        }
        for (plan in planList.starter) {
            if (plan.planId == planId) {
                if (shouldFocusLocation){
                    setType(3)
                }
                return plan
            }
        }
        for (plan in planList.vip) {
            if (plan.planId == planId) {
                if (shouldFocusLocation){
                    setType(4)
                }
                return plan
            }
        }
        // No tier holds planId, so planType stays unchanged.
        return null
    }

    /**
     * 判断入门套餐中是否有租金不是数字的（免费）套餐
     */
    fun checkIfFree():Boolean{
        // Becomes true once any starter rent fails the numeric check; an empty starter list gives
        // false.
        var isFree = false

        planList.starter.forEach { plan ->
            if (!StringUtil.isDoubleOrFloat(plan.planRent)) {
                isFree = true
            }
        }

        return isFree
    }

}
