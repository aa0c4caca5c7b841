/*
 * Voicemail settings contract, declared as a class that holds nested interfaces. Greeting reads
 * and updates both emit a GreetingVO, which is reported through onGetGreetingSuccess. The
 * AccountSetting from updateAccountVoicemail goes to onUpdateAccountVoicemail.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.GreetingVO
import io.reactivex.Observable

class VoicemailContract {
    interface View : BaseView {
        fun onUpdateAccountVoicemail(result: AccountSetting)
        fun onGetGreetingSuccess(result: GreetingVO)
    }

    interface Model : BaseModel {
        fun getGreeting(): Observable<GreetingVO>
        fun updateAccountVoicemail(callForward: Int): Observable<AccountSetting>
        fun updateVoicemailGreeting(type: String, path: String): Observable<GreetingVO>
    }

    interface Presenter {
        fun getGreeting()
        fun updateAccountVoicemail(callForward: Int)
        fun updateVoicemailGreeting(type: String, path: String)
    }
}
