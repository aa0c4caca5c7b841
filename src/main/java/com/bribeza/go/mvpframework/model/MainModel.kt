/*
 * Implements MainContract.Model, mostly as one-line forwards to httpDomain. Only
 * handShakingGetConfig adds logic: it turns server flags and one failure code into exceptions that
 * callers receive through onError, and it delivers results on AppSchedulers.scheduler().
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.R
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.SelectAccountPhoneVO
import com.bribeza.go.bean.UpgradeVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.mvpframework.contract.MainContract
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.network.exception.NeedLogoutException
import com.bribeza.go.network.exception.NeedUpgradeException
import io.reactivex.Observable
import io.reactivex.functions.Function
import schedulers.AppSchedulers

class MainModel : MainContract.Model {

    override fun updateBaseInfo(): Observable<VerificationVO> {
        return httpDomain.updateBaseInfo()
    }


    override fun getPaymentMethods(): Observable<PaymentMethodsVO> {
        return httpDomain.getPaymentMethods()
    }

    override fun getVersionInfo(): Observable<UpgradeVO> {
        return httpDomain.getVersionInfo()
    }

    override fun updateToken(firebaseToken: String, umToken: String, gtToken: String): Observable<VerificationVO> {
        return httpDomain.updateToken(firebaseToken, umToken, gtToken)
    }

    /**
     * Declared without override; each read calls httpDomain again and returns a new Observable.
     */
    val myNList: Observable<SelectAccountPhoneVO>
        get() = httpDomain.getNumberListByAccount()

    override fun getBlacklist(): Observable<BlackListVO> {
        return httpDomain.getBlacklist()
    }

    override fun handShakingGetConfig(): Observable<HandShakingVO> {
        // A needforceupgrade value of yes fails with NeedUpgradeException carrying the upgrade
        // link. Upgrade is checked before logout, so when both flags are yes only the upgrade
        // error is raised.
        return httpDomain.handShakingGetConfig().flatMap {
            if (it.needforceupgrade == "yes") {
                throw NeedUpgradeException(R.string.force_upgrade_hint, it.upgradelink)
            } else if (it.needforcelogout == "yes") {
                throw NeedLogoutException(R.string.force_logout_hint)
            }
            Observable.just(it)
        }.onErrorResumeNext(Function<Throwable, Observable<HandShakingVO>> {
            if (it is ApiFailureException) {
                // this return code forces a logout
                if (it.returnCode == 100014) {
                    return@Function Observable.error(NeedLogoutException(R.string.force_logout_hint))
                }
            }
            Observable.error(it)
        }).observeOn(AppSchedulers.scheduler())
            .doFinally {
            }
    }
}
