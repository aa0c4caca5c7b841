/*
 * Declares the OTP history screen's MVP contract. The Model pages subscription history by ym and a
 * nextPage string, and can re-subscribe a past entry by history id and date.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import io.reactivex.Observable

interface OTPHistoryActContract {

    interface Model : BaseModel {
        //获取历史号码
        fun getSubCodeNumberList(ym: String,nextPage:String): Observable<ListDataVO<SubscribeHistoryItemVO>>

        //其他验证码重新申请 订阅 号码
        fun reSubVerificationCodePhone(historyId: String,date: String): Observable<SubVerifiCodePhoneVO>
    }

    interface Presenter {
        fun getSubCodeNumberList(ym: String,nextPage:String)

        //其他验证码重新申请 订阅 号码
        fun reSubVerificationCodePhone(historyId: String,date: String)
    }

    /**
     * Its list callback returns a Boolean to the caller, unlike every other callback in this
     * contract, which returns nothing.
     */
    interface View : BaseView {
        //更新历史号码列表
        fun onGetSubCodeNumberListSuccess(result: ListDataVO<SubscribeHistoryItemVO>):Boolean

        //其他验证码重新申请 订阅 号码
        fun onReSubVerificationCodePhoneSuccess(result: SubVerifiCodePhoneVO)
    }
}
