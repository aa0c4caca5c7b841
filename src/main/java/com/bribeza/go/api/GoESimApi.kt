/*
 * Declares the eSIM backend endpoints for Retrofit, each returning an RxJava Observable of
 * BaseObjectBean that wraps the response type. GET calls send their arguments as query parameters.
 * POST calls are form-encoded, so each argument becomes a body field.
 */
package com.bribeza.go.api

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.esim.EsimBillHistory
import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.bean.esim.EsimInstallVO
import com.bribeza.go.bean.esim.EsimPaymentInfoVO
import com.bribeza.go.bean.esim.EsimProduceList
import com.bribeza.go.bean.esim.EsimUserVO
import com.bribeza.go.bean.esim.StripePaySubmitVO

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GoESimApi {
    /**
     * Nothing is sent until the returned Observable is subscribed, and each subscription makes its
     * own request.
     */
    @GET("v1/getEsimList")
    fun getEsimList(): Observable<BaseObjectBean<EsimCardListVO>>

    @FormUrlEncoded
    @POST("v1/installEsim")
    fun installEsim(@Field("esimId") esimId: String): Observable<BaseObjectBean<EsimInstallVO>>

    @FormUrlEncoded
    @POST("v1/updateEsim")
    fun updateEsim(@Field("esimId") esimId: String, @Field("name") name: String): Observable<BaseObjectBean<VerificationVO>>

    @GET("v1/getCountryList")
    fun getCountryList(): Observable<BaseObjectBean<EsimCountryListVO>>

    @GET("v1/getProductList")
    fun getProductList(@Query("regionId") regionId: String, @Query("stage") stage: String): Observable<BaseObjectBean<EsimProduceList>>

    /**
     * The page values are sent as given, and nothing here checks their range.
     */
    @GET("v1/getBillList")
    fun getBillList(@Query("ym") ym: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseObjectBean<EsimBillHistory>>

    @FormUrlEncoded
    @POST("v1/account/thirdpartyLogin")
    fun login(@Field("thirdPartyId") thirdPartyId: String, @Field("thirdPartyClientTag") thirdPartyClientTag: String): Observable<BaseObjectBean<EsimUserVO>>


    /**
     * Posts to the stripe path with only the payment method and product id.
     */
    @FormUrlEncoded
    @POST("v1/stripe/paySubmit")
    fun paySubmit(
        @Field("paymentMethod") paymentMethod: String,
        @Field("productId") productId: String
    ): Observable<BaseObjectBean<StripePaySubmitVO>>

    /**
     * Returns the same response type as paySubmit but posts to the ottpay path and adds the method
     * and returnUrl fields.
     */
    @FormUrlEncoded
    @POST("v1/ottpay/paySubmit")
    fun paySubmit2(
        @Field("paymentMethod") paymentMethod: String,
        @Field("productId") productId: String,
        @Field("method") method: String,
        @Field("returnUrl") returnUrl: String
    ): Observable<BaseObjectBean<StripePaySubmitVO>>

    @GET("v1/getPaymentMethods")
    fun getPaymentMethods(): Observable<BaseObjectBean<EsimPaymentInfoVO>>
}
