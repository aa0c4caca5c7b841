/*
 * Puts the account's hosting numbers in front of its number list in place, marking each with
 * ishosting. It then looks for the entry matching the saved MY_CALLER_ID. On a match it sets
 * selectIndex, logs the entry and saves its hosting flag and localPlanId to user settings. It ends
 * by publishing all number strings and the hosting number strings on the application object.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.SelectAccountPhoneVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import logging.Logger2

/**
 * 和numberList合并结果集.
 */
internal object NumberListByAccountMerge : (SelectAccountPhoneVO) -> SelectAccountPhoneVO {

    override fun invoke(it: SelectAccountPhoneVO): SelectAccountPhoneVO {
        val myNList = arrayListOf<String>()
        val hostingList = arrayListOf<String>()
        val infoBean = UserSettingsSharedPreferences
                .getUserSettingsInfo()
        for (i in 0 until it.hostingList.size) {
            it.hostingList[i].ishosting = true
            hostingList.add(it.hostingList[i].number)
        }
        // Hosting items go in front and shift the other indices. For example, hostingList [H] with
        // numberList [A, B] gives [H, A, B], so a match on B yields selectIndex 2.
        it.numberList.addAll(0, it.hostingList)
        it.numberList.forEach { item ->
            myNList.add(item.number)
        }
        // The break keeps only the first match. With no match, selectIndex and the settings stay
        // unchanged.
        for (index in 0 until it.numberList.size) {
            if (it.numberList[index].equals(infoBean.MY_CALLER_ID)) {
                it.selectIndex = index
                val item = it.numberList[index]
                Logger2.debug("selectIndex item ${item.number} ${item.planId} ${item.ishosting}" +
                        " ${item.localPlanId} ${item.freeTextLimit} ${item.dataConsume} ${item
                                .nextPaymentDate}")
                infoBean.MY_NUMBER_IS_HOSTING = it.numberList[index].ishosting
                // A null localPlanId is saved as an empty string.
                infoBean.MY_LOCAL_PLAN_ID = it.numberList[index].localPlanId
                        ?: ""
                UserSettingsSharedPreferences
                        .saveUserSettingsInfo(infoBean)
                break
            }
        }
        GoApplication.mApp.hostingNumberList = hostingList
        GoApplication.mApp.myNList = myNList
        return it
    }
}
