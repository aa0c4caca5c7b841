/*
 * Passes each voicemail call straight to httpDomain: fetching the greeting, updating it with a
 * type and path, and updating the account voicemail setting with an integer.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.GreetingVO
import com.bribeza.go.mvpframework.contract.VoicemailContract
import io.reactivex.Observable

class VoicemailModel : VoicemailContract.Model {

    override fun getGreeting(): Observable<GreetingVO> {
        return httpDomain.getGreeting()
    }
    override fun updateVoicemailGreeting(type: String, path: String): Observable<GreetingVO> {
        return httpDomain.updateVoicemailGreeting(type, path)
    }
    override fun updateAccountVoicemail(v: Int): Observable<AccountSetting> {
        return httpDomain.updateAccountVoicemail(v)
    }
}
