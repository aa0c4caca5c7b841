/*
 * Holds OTP screen selections and fetches the app list and the verification phone list through
 * httpDomain, keeping the latest reply of each in a private field.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.VerificationCodePhoneListVO
import com.bribeza.go.mvpframework.contract.OTPMainActContract
import io.reactivex.Observable

class OTPMainActModel: OTPMainActContract.Model {

    private var applstVO: AppListVO? = null
    private var vfphoneVO: VerificationCodePhoneListVO? = null
    var agreeLsn = true
    var selectedCn = ""
    var selectedApp = ""

    override fun getAppList(): Observable<AppListVO> {
        return httpDomain.getAppList().map {
            applstVO = it
            it
        }
    }

    override fun getVerificationCodePhoneList(): Observable<VerificationCodePhoneListVO> {
        // Reads selectedCn and selectedApp when this method is called, so they must be set first;
        // both start empty.
        return httpDomain.getVerificationCodePhoneList(selectedCn, selectedApp).map {
            vfphoneVO = it
            it
        }
    }

    fun agLsn(agr: Boolean) {
        this.agreeLsn = agr
    }
}
