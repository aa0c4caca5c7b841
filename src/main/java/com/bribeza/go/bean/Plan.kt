/*
 * Holds one plan's display and pricing data as a mutable data class whose fields all have
 * defaults, and sorts plans into groups by planId. The instance properties pass planId to
 * companion functions that test it against fixed id sets, so the same checks also work on a bare
 * id.
 */
package com.bribeza.go.bean

data class Plan(
    var changeType: String = "",
    var discount: String = "",
    var planBorderColor: String = "#32C57D",
    var planDescList: MutableList<PlanDesc> = mutableListOf(),
    var planBriefList: MutableList<PlanBriefItem> = mutableListOf(),
    var planId: Int = 0,
    var planFreeSmsOrMmsLimit: Int = 0,
    var planFreeTalkLimit: Int = 0,
    var planAdditionalTalk: String = "",
    var totalRent: String = "0.0",
    var planName: String = "",
    var planRent: String = "0.0",
    var planRentPeriod: String = "",
    var planSubRentPeriod: String = "",
    var urlDict: HashMap<String, String> = hashMapOf(),
    var isSpread: Boolean = false,
    var disable: Boolean = false,
    var uiType: Int = 0,
    var setupFee: Int = 0,
    var subPopupTip: String = "",
) {
    /**
     * Worked out on each read from the current planId, so it follows later changes to the mutable
     * planId.
     */
    val isPremiumPlan: Boolean
        get() {
            return Companion.isPremiumPlan(planId)
        }

    val isStandardPlan: Boolean
        get() {
            return Companion.isStandardPlan(planId)
        }

    val isStarterPlan: Boolean
        get() {
            return Companion.isStarterPlan(planId)
        }

    /**
     * Each check matches four fixed ids, and the five sets don't overlap; the default planId 0, or
     * any id above 20, matches none.
     */
    companion object {
        fun isStarterPlan(planId: Int): Boolean {
            return planId == 1 || planId == 12 || planId == 15 || planId == 18
        }

        fun isStandardPlan(planId: Int): Boolean {
            return planId == 2 || planId == 13 || planId == 16 || planId == 19
        }

        fun isPremiumPlan(planId: Int): Boolean {
            return planId == 3 || planId == 14 || planId == 17 || planId == 20
        }

        /**
         * The two GB checks have no instance property here, so callers pass the id directly.
         */
        fun isGBStandardPlan(planId: Int): Boolean {
            return planId == 7 || planId == 6 || planId == 5 || planId == 4
        }

        fun isGBVipPlan(planId: Int): Boolean {
            return planId == 11 || planId == 10 || planId == 9 || planId == 8
        }
    }
}
