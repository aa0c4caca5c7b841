/*
 * Mapper for a Google recharge result: reformats the before and after credit values through
 * StringUtil.formatFloat5, posts ReCheckBalanceEvent(true) on the default EventBus, and returns
 * the same object.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.event.ReCheckBalanceEvent
import com.bribeza.go.utils.StringUtil
import org.greenrobot.eventbus.EventBus

/**
 * 结果预处理
 */
internal object ValidatePurchaseResultMapper : (GoogleRechargeVO) -> GoogleRechargeVO {
    override fun invoke(recharge: GoogleRechargeVO): GoogleRechargeVO {
        //获取google充值以后重新请求余额
        recharge.aftercredit = StringUtil.formatFloat5(recharge.aftercredit)
        recharge.beforecredit = StringUtil.formatFloat5(recharge.beforecredit)
        EventBus.getDefault().post(ReCheckBalanceEvent(true))
        return recharge
    }
}
