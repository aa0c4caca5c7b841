/*
 * Holds the state for a screen that lists the numbers subscribed under an app. Its network calls
 * pass straight through to httpDomain. It also keeps a local phone search over whatever numberList
 * currently holds. updateSearchKey stores the key and then rebuilds searchingList, so that list
 * reflects numberList only as of that call. resetByAppchange clears the search and management
 * state.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.CodeNumberListItemVO
import com.bribeza.go.bean.otp.CodeNumberListVO
import com.bribeza.go.mvpframework.contract.OTPUsedSubscribeActContract.Model
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable

class OTPUsedSubscribeActModel : Model {
    var numberList: CodeNumberListVO? = null
    var applst: AppListVO? = null
    var selectedApp: AppItemVO? = null
    /**
     * This is swapped for a new list and never cleared in place, so any reference held elsewhere
     * keeps its old contents.
     */
    var searchingList: MutableList<CodeNumberListItemVO> = ArrayList()
    var app: String = ""
    var appname: String = ""
    var selectedManagerNum:String = ""
    var manageDone = true
    var searchingKey = ""
    override fun getCodeNumberListByAccount(app:String): Observable<CodeNumberListVO> {
        return httpDomain.getCodeNumberListByAccount(app)
    }

    override fun getAppListByAccount(): Observable<AppListVO> {
        return httpDomain.getAppListByAccount()
    }

    fun updateSearchKey(key:String) {
        searchingKey = key
        // The key must be assigned first, because getResultBykey reads searchingKey rather than
        // taking it as a parameter.
        searchingList = getResultBykey()
    }

    override fun subVerificationCodePhone(
        app: String,
        number: String
    ): Observable<VerificationVO> {
        return httpDomain.subVerificationCodePhone(app, number)
    }

    override fun unSubVerificationCodePhone(
        app: String,
        number: String
    ): Observable<VerificationVO> {
        return httpDomain.unSubVerificationCodePhone(app, number)
    }

    /*
    切换应用后，重置状态
     */
    fun resetByAppchange() {
        selectedManagerNum = ""
        manageDone= true
        searchingKey = ""
        searchingList = ArrayList()
    }

    /**
     * Always returns a new list, which is empty when numberList is null and holds every number
     * when the key is empty. Otherwise it does a substring match on phone, so the key " 138 "
     * matches "13812345678".
     */
    fun getResultBykey(): MutableList<CodeNumberListItemVO> {
        val result: MutableList<CodeNumberListItemVO> = ArrayList()
        if (numberList != null) {
            for (vo in numberList!!.numbers) {
                if (StringUtil.isEmpty(searchingKey)) {
                    result.add(vo)
                } else {
                    // Only the match uses the trimmed key, while searchingKey itself keeps its
                    // spaces.
                    if (vo.phone.contains(searchingKey.trim())) {
                        result.add(vo)
                    }
                }
            }
        }
        return result
    }
}
