/*
 * Declares the main screen's MVP roles: the presenter starts blacklist, payment method, version
 * and config requests, the model returns each as an RxJava Observable, and the view gets success
 * callbacks.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.UpgradeVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable

interface MainContract {
    interface View : BaseView {
        /**
         * Takes only the Product list, not the whole PaymentMethodsVO that the model's
         * getPaymentMethods emits.
         */
        fun onGetPaymentMethods(result: List<PaymentMethodsVO.Product>)
        fun onGetVersionInfoSuccess(result: UpgradeVO)
        fun onHandShakingGetConfigSuccess(result: HandShakingVO)
    }

    interface Presenter {
        fun getBlacklist()
        fun getPaymentMethods()
        fun getVersionInfo()
        fun handShakingGetConfig()
        fun initBuyDataNotice()
    }

    interface Model : BaseModel {
        fun getBlacklist(): Observable<BlackListVO>
        fun getPaymentMethods(): Observable<PaymentMethodsVO>
        fun getVersionInfo(): Observable<UpgradeVO>

        fun handShakingGetConfig(): Observable<HandShakingVO>

        /**
         * updateBaseInfo and updateToken have no presenter counterpart here, and both return
         * VerificationVO.
         */
        fun updateBaseInfo(): Observable<VerificationVO>
        fun updateToken(
            firebaseToken: String,
            umToken: String,
            gToken: String,
        ): Observable<VerificationVO>
    }
}
