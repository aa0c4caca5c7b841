/*
 * Tracks one user's notice progress toward a purchase prompt, and is Parcelable so it can travel
 * in Android Bundles and Intents. Identity is userId alone, so copies with different flags or
 * counts compare equal. stillAvailable checks, in order, the purchase flag, a shared user setting,
 * the two round flags with their text and call thresholds, and the stored login time, and returns
 * false at the first check that blocks.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.StringUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoticeBuyEsimDataInfo(
    var userId: String = "",
    var isNewUser: Boolean = false,//是否是新用户
    var hasNotice: Boolean = false,//是否是通知过递送数据
    var hasNoticeToBuyNumber: Boolean = false,//通知去购买数字
    var hasNoticeFirstRound: Boolean = false,//通知第一轮准备
    var hasNoticeSecondRound: Boolean = false,//通知第二轮准备

    var hasBought: Boolean = false,//是否已经购买了esim

    //已记录的短信id
    var userTextList: MutableList<String> = mutableListOf(),
    //是否已经成功通话次数
    var hasCalledCount: Int = 0,
    var logInTime: String = "",//记录登录的时间
) : Parcelable {
    /**
     * Objects of other types fall back to reference equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is NoticeBuyEsimDataInfo) {
            other.userId == userId
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Keeps ids distinct, so userTextList.size counts unique ids for the round thresholds.
     */
    fun saveTextId(id: String) {
        if (userTextList.isEmpty() || !userTextList.contains(id)) {
            userTextList.add(id)
        }
    }

    /**
     * 未购买、未禁止访问数据，且第一轮或第二轮通知仍可触发时，
     * 若登录时间早于给定时间则返回 true。
     */
    fun stillAvailable(time: String): Boolean {
        if (hasBought) {
            return false
        }
        // Read on every call; when set, no round can trigger whatever this object's own fields
        // hold.
        val hasBooked = UserSettingsSharedPreferences.getUserSettingsInfo().FORBIDDEN_ACCESS_DATA
        if (hasBooked) {
            return false
        }
        // Example: 20 ids and 8 calls still leave round one pending; 20 ids and 12 calls do not.
        val firstRoundPending =
            !hasNoticeFirstRound && (userTextList.size <= 15 || hasCalledCount <= 10)
        val secondRoundPending =
            !hasNoticeSecondRound && (userTextList.size <= 35 || hasCalledCount <= 25)
        if (!firstRoundPending && !secondRoundPending) {
            return false
        }
        //是否是需要触发数据准备的时间段内
        if (StringUtil.transformDataToTimeStamp(logInTime) < StringUtil.transformDataToTimeStamp(
                time
            )
        ) {
            // Reached only when the login timestamp is strictly earlier; equal timestamps fall
            // through to false.
            return true
        }
        return false
    }

    /**
     * userId is left out of this text.
     */
    override fun toString(): String {
        return "isNewUser: $isNewUser" +
                "\nhasNotice: $hasNotice" +
                "\nhasNoticeToBuyNumber: $hasNoticeToBuyNumber" +
                "\nhasNoticeFirstRound: $hasNoticeFirstRound" +
                "\nhasNoticeSecondRound: $hasNoticeSecondRound" +
                "\nhasBought: $hasBought" +
                "\nuserTextList: ${userTextList.size}" +
                "\nhasCalledCount: $hasCalledCount" +
                "\nlogInTime: $logInTime"
    }
}
