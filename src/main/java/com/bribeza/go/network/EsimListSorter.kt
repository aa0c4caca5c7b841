/*
 * Splits each eSIM card's plans into pending, valid and expired lists by status code. The total
 * number of valid plans across all cards is saved as MY_DATA_LIST_SIZE in user settings.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences

internal object EsimListSorter : (EsimCardListVO) -> Unit {

    override fun invoke(vo: EsimCardListVO) {
        val infoBean = UserSettingsSharedPreferences
                .getUserSettingsInfo()
        var size = 0
        // A status outside 1 to 6 goes into no list. For example, cards with statuses [4, 6] and
        // [5, 1] give a size of 2.
        vo.list.forEach { card ->
            card.planList.forEach { plan ->
                when (plan.status) {
                    // 未生效
                    1, 2, 3 -> card.pendingList.add(plan)
                    // 有效
                    4, 5 -> {card.validList.add(plan)
                    size += 1}
                    // 已失效
                    6 -> card.expiredList.add(plan)
                }
            }
        }
        infoBean.MY_DATA_LIST_SIZE = size
        UserSettingsSharedPreferences
                .saveUserSettingsInfo(infoBean)

    }
}
