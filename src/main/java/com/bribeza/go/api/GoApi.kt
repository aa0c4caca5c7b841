/*
 * Declares one backend's HTTP endpoints as a Retrofit service interface, from which Retrofit
 * generates the client that turns each method call into a request. Every method returns an RxJava
 * Observable of BaseObjectBean wrapping that endpoint's payload type. With Retrofit's RxJava
 * adapter, a request is made when the Observable is subscribed, not when the method is called, and
 * it is made again on each new subscription. GET methods put their arguments in the query string,
 * FormUrlEncoded POSTs put them in form fields, and Multipart POSTs take prebuilt body parts.
 * Several list endpoints share one shape: a nextPage string and a pageSize count go in, and a
 * ListDataVO of items comes back.
 */
package com.bribeza.go.api

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.AdConfigVO
import com.bribeza.go.bean.AreaCodeVO
import com.bribeza.go.bean.BalanceVO
import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.CallForwardVO
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.bean.CanSubscribeNumVO
import com.bribeza.go.bean.CheckRatesVO
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContractIdVO
import com.bribeza.go.bean.DevicesListVO
import com.bribeza.go.bean.Dialog
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.bean.GreetingVO
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.InterstitialBonusVO
import com.bribeza.go.bean.InviteCodeVO
import com.bribeza.go.bean.InviterInfo
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.PlanHintVO
import com.bribeza.go.bean.PlanVO
import com.bribeza.go.bean.PreChangePlanVO
import com.bribeza.go.bean.PreGetNumberListVO
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.SelectAccountPhoneVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.bean.SmsItemVO
import com.bribeza.go.bean.SpeechToTextVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.SubscribeVO
import com.bribeza.go.bean.SwitchVO
import com.bribeza.go.bean.UpdateProfileVO
import com.bribeza.go.bean.UpgradeVO
import com.bribeza.go.bean.UserVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.VerifyCodeMethodInfo
import com.bribeza.go.bean.VerifyIdVO
import com.bribeza.go.bean.VoiceToTextVO
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.CodeNumberListVO
import com.bribeza.go.bean.otp.LockVerficationCodePhoneVONum
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import com.bribeza.go.bean.otp.VerificationCodePhoneListVO
import com.bribeza.go.bean.otp.VerificationCodeSmsListVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface GoApi {
    @GET("v1/payment/getPaymentMethods")
    fun getPaymentMethods(): Observable<BaseObjectBean<PaymentMethodsVO>>

    /**
     * The url argument is encoded as a single query value, so characters such as ? or & inside it
     * cannot split it into extra parameters.
     */
    @GET("v1/message/speechToText")
    fun speechToText(
        @Query("url") url: String,
        @Query("code")
        code: String
    ): Observable<BaseObjectBean<SpeechToTextVO>>

    /**
     * Takes no arguments, so nothing in the URL or body says whose setting is fetched.
     */
    @GET("v1/account/getVoiceToText")
    fun getVoiceToText(

    ): Observable<BaseObjectBean<VoiceToTextVO>>


    /**
     * A POST with no annotated body still goes out, with an empty request body. The same holds for
     * logout, delAccount, updateBaseInfo, restoreVIP and cancelVip.
     */
    @POST("v1/bonus/interstitialBonus")
    fun interstitialBonus(): Observable<BaseObjectBean<InterstitialBonusVO>>

    @GET("v1/account/getSwitchAndNumberCount")
    fun getSwitchAndNumberCount(): Observable<BaseObjectBean<SwitchVO>>

    @GET("v1/getAdConfig")
    fun getAdConfig(): Observable<BaseObjectBean<AdConfigVO>>

    @GET("v1/getAppVersion")
    fun getVersionInfo(): Observable<BaseObjectBean<UpgradeVO>>

    /**
     * The only filter is the since string. Unlike most lists here, it takes no pageSize or
     * nextPage.
     */
    @GET("v1/message/getChatList")
    fun getSmsList(@Query("since") since: String): Observable<BaseObjectBean<ListDataVO<Sms>>>

    /**
     * Each field is always sent, so an empty id or notes still appears in the body as key= with no
     * value. numberList is one field, so a list of numbers must already be turned into a single
     * string by the caller.
     */
    @FormUrlEncoded
    @POST("v1/contact/createOrUpdateContact")
    fun createOrUpdateContact(
        @Field("id") id: String,
        @Field("name") name: String,
        @Field("company") company: String,
        @Field("email") email: String,
        @Field("numberList") numberList: String,
        @Field("notes") notes: String
    ): Observable<BaseObjectBean<ContractIdVO>>

    /**
     * An empty keyword is still sent as keyword= rather than left out, because the parameter is
     * non-null.
     */
    @GET("v1/contact/getContactList")
    fun getContactList(
        @Query("keyword") keyword: String,
        @Query("nextPage") nextPage: String,
        @Query("pageSize") pageSize: Int,
    ): Observable<BaseObjectBean<ListDataVO<ContactItemVO>>>

    /**
     * ids is a single form field, so several ids must already be joined into one string.
     */
    @FormUrlEncoded
    @POST("v1/contact/deleteContact")
    fun deleteContact(@Field("ids") ids: String): Observable<BaseObjectBean<VerificationVO>>

    @GET("v1/contact/getContactById")
    fun getContactById(@Query("id") id: String): Observable<BaseObjectBean<ContactItemVO>>

    //    v1/call/checkRates
    @GET("v1/call/checkRates")
    fun checkRates(
        @Query("telCode") destTelCode: String,
        @Query("callerNumber") callerNumber: String,
        @Query("destNumber") destNumber: String,
    ): Observable<BaseObjectBean<CheckRatesVO>>

    /**
     * The typed captcha answer travels in the query string of a GET, not in a request body.
     */
    @GET("v1/confirmCaptcha")
    fun confirmCaptcha(
        @Query("captchaId") captchaId: String,
        @Query("inputCaptcha") inputCaptcha: String,
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * destTelCode is sent under the name telCode, and tariffId is sent as its decimal text. The
     * result type QRatesVO is shared with answerRates.
     */
    @GET("v1/call/qRatesApp")
    fun qRatesApp(
        @Query("telCode") destTelCode: String,
        @Query("callerNumber") callerNumber: String,
        @Query("destNumber") destNumber: String,
        @Query("tariffId") tariffId: Int,
    ): Observable<BaseObjectBean<QRatesVO>>

    /**
     * destNum goes out as destNumber. Unlike qRatesApp, there is no callerNumber or tariffId.
     */
    @GET("v1/call/answerRates")
    fun answerRates(
        @Query("destNumber") destNum: String,
        @Query("telCode") telCode: String,
    ): Observable<BaseObjectBean<QRatesVO>>

    /**
     * Only the callId string identifies what is cancelled.
     */
    @FormUrlEncoded
    @POST("v1/call/cancelCalling")
    fun cancelCalling(@Field("callId") callId: String):
            Observable<BaseObjectBean<VerificationVO>>

    @POST("v1/account/logout")
    fun logout(): Observable<BaseObjectBean<VerificationVO>>

    @POST("v1/account/delAccount")
    fun delAccount(): Observable<BaseObjectBean<VerificationVO>>

    /**
     * The Kotlin parameter number is sent as phone. codeLength, validateMethod and type are sent
     * as decimal integers. All five values appear in the URL.
     */
    @GET("v1/account/getVerifyCode")
    fun getVerifyCode(
        @Query("phone") number: String,
        @Query("telCode") telCode: String,
        @Query("codeLength") codeLength: Int,
        @Query("validateMethod") validateMethod: Int,
        @Query("type") type: Int
    ): Observable<BaseObjectBean<VerifyIdVO>>

    /**
     * The code the user typed goes in the form body alongside verifyId.
     */
    @FormUrlEncoded
    @POST("v1/account/validateCode")
    fun validateCode(
        @Field("verifyId") verifyId: String,
        @Field("activationCode") activationCode: String
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * Differs from login only by the extra name field. Both send the number under phone and return
     * UserVO.
     */
    @FormUrlEncoded
    @POST("v1/account/signUp")
    fun signUp(
        @Field("phone") number: String,
        @Field("telCode") telCode: String,
        @Field("name") name: String
    ): Observable<BaseObjectBean<UserVO>>

    @FormUrlEncoded
    @POST("v1/account/login")
    fun login(
        @Field("phone") number: String,
        @Field("telCode") telCode: String
    ): Observable<BaseObjectBean<UserVO>>

    /**
     * All three token fields are always sent, so a token the caller lacks still has to be passed
     * as some string, for example an empty one.
     */
    @FormUrlEncoded
    @POST("v1/account/updateToken")
    fun updateToken(
        @Field("firebaseToken") firebaseToken: String,
        @Field("umToken") umToken: String,
        @Field("gtToken") gtToken: String
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * This endpoint and the other updateAccount calls below each change one account setting and
     * return the full AccountSetting.
     */
    @FormUrlEncoded
    @POST("v1/account/updateVoiceToTextLanguage")
    fun updateVoiceToTextLanguage(
        @Field("voiceToTextLanguageCode") voiceToTextLanguageCode: String,
    ): Observable<BaseObjectBean<AccountSetting>>

    /**
     * Changes an account-wide flag with no number argument. The per-number forwarding update is
     * updateCallForward further down.
     */
    @FormUrlEncoded
    @POST("v1/account/updateCallForward")
    fun updateAccountCallForward(
        @Field("callForward") callForward: Int,
    ): Observable<BaseObjectBean<AccountSetting>>

    @FormUrlEncoded
    @POST("v1/account/updateVoiceToText")
    fun updateAccountVoiceToText(
        @Field("voiceToText") voiceToText: Int,
    ): Observable<BaseObjectBean<AccountSetting>>


    /**
     * Same phone/telCode pair as login and signUp, and like them it returns UserVO.
     */
    @FormUrlEncoded
    @POST("v1/account/updatePhone")
    fun updatePhone(
        @Field("phone") number: String,
        @Field("telCode") telCode: String
    ): Observable<BaseObjectBean<UserVO>>


    @Multipart
    @POST("v1/account/updateVoicemailGreeting")
    fun updateVoicemailGreeting(
        @Part parts: List<MultipartBody.Part>
    ): Observable<BaseObjectBean<AccountSetting>>

    @POST("v1/account/updateBaseInfo")
    fun updateBaseInfo(): Observable<BaseObjectBean<VerificationVO>>

    /**
     * Same multipart pattern as updateVoicemailGreeting. Every part, including any text fields,
     * must be built by the caller.
     */
    @Multipart
    @POST("v1/account/updateProfile")
    fun updateProfile(
        @Part parts: List<MultipartBody.Part>
    ): Observable<BaseObjectBean<UpdateProfileVO>>

    /**
     * The parameter is named callForward in Kotlin, but its value is sent as the voiceMail field.
     */
    @FormUrlEncoded
    @POST("v1/account/updateVoicemail")
    fun updateAccountVoicemail(
        @Field("voiceMail") callForward: Int,
    ): Observable<BaseObjectBean<AccountSetting>>


    @GET("v1/account/getGreeting")
    fun getGreeting(): Observable<BaseObjectBean<GreetingVO>>

    @GET("v1/account/getProfile")
    fun getProfile(): Observable<BaseObjectBean<ProfileVO>>

    @GET("v1/account/getBalance")
    fun getBalance(): Observable<BaseObjectBean<BalanceVO>>

    @GET("v1/account/getDeviceList")
    fun getDeviceList(): Observable<BaseObjectBean<DevicesListVO>>

    /**
     * Returns ManageNumberVO, the same type as the items listed by getManageNumberList.
     */
    @GET("v1/numbers/getDetail")
    fun getNumberDetail(@Query("number") number: String): Observable<BaseObjectBean<ManageNumberVO>>


    /**
     * planId, membershipId and freeTrial are integers, and code is a string. All six fields are
     * required by the signature.
     */
    @FormUrlEncoded
    @POST("v1/numbers/subscribe")
    fun subscribe(
        @Field("telCode") telCode: String,
        @Field("phone") phone: String,
        @Field("planId") planId: Int,
        @Field("membershipId") membershipId: Int,
        @Field("freeTrial") freeTrial: Int,
        @Field("code") code: String
    ): Observable<BaseObjectBean<SubscribeVO>>

    /**
     * All three strings are required, including createTime and subId.
     */
    @FormUrlEncoded
    @POST("v1/numbers/restore")
    fun restore(
        @Field("number") number: String,
        @Field("createTime") createTime: String,
        @Field("subId") subId: String
    ): Observable<BaseObjectBean<SubHintVO>>

    /**
     * isCurrentMonth is sent as an integer field, not a boolean.
     */
    @FormUrlEncoded
    @POST("v1/numbers/changePlan")
    fun changePlan(
        @Field("number") number: String,
        @Field("planId") planId: Int,
        @Field("membershipId") membershipId: Int,
        @Field("isCurrentMonth") isCurrentMonth: Int
    ): Observable<BaseObjectBean<PlanHintVO>>

    /**
     * The leading slash makes this path resolve from the host root. Any path segments in the base
     * URL are dropped for this call only.
     */
    @FormUrlEncoded
    @POST("/v1/membership/upgrade")
    fun upgrade(
        @Field("telCode") telCode: String,
        @Field("phone") phone: String,
        @Field("planId") planId: Int,
        @Field("membershipId") membershipId: Int,
        @Field("code") code: String
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * Takes the same number and planId that changePlan sends, but as query parameters of a GET.
     */
    @GET("v1/numbers/preChangePlan")
    fun preChangePlan(
        @Query("number") number: String,
        @Query("planId") planId: Int
    ): Observable<BaseObjectBean<PreChangePlanVO>>

    /**
     * category is an Int, while numberType and code are strings.
     */
    @GET("v1/numbers/getPlanList")
    fun getPlans(
        @Query("numberType") numberType: String,
        @Query("code") code: String,
        @Query("category") category: Int,
        @Query("number") number: String
    ): Observable<BaseObjectBean<PlanVO>>

    @GET("v1/numbers/preGetNumberList")
    fun preGetNumberList(@Query("code") code: String): Observable<BaseObjectBean<PreGetNumberListVO>>

    /**
     * Needs only telCode and returns VerifyCodeMethodInfo.
     */
    @GET("v1/account/preGetVerifyCode")
    fun preGetVerifyCode(@Query("telCode") telCode: String): Observable<BaseObjectBean<VerifyCodeMethodInfo>>


    /**
     * The method name differs from the path it calls, v1/numbers/getPurchaseList.
     */
    @GET("v1/numbers/getPurchaseList")
    fun getNumberListByAreaCode(
        @Query("areaCode") areaCode: String,
        @Query("code") code: String,
        @Query("category") category: Int
    ): Observable<BaseObjectBean<CanSubscribeNumVO>>

    @GET("v1/numbers/getMyList")
    fun getNumberListByAccount(): Observable<BaseObjectBean<SelectAccountPhoneVO>>


    /**
     * Keyed by the raw number string, as is addBlacklist below.
     */
    @FormUrlEncoded
    @POST("v1/contact/delBlacklist")
    fun delBlacklist(@Field("number") number: String): Observable<BaseObjectBean<VerificationVO>>

    @GET("v1/contact/getBlacklist")
    fun getBlacklist(): Observable<BaseObjectBean<BlackListVO>>

    @FormUrlEncoded
    @POST("v1/contact/addBlacklist")
    fun addBlacklist(@Field("number") number: String): Observable<BaseObjectBean<VerificationVO>>

    /**
     * The whole address book goes in one form field, so its full text is URL-encoded into the
     * request body.
     */
    @FormUrlEncoded
    @POST("v1/contact/uploadAddressBook")
    fun uploadAddressBook(
        @Field("telCode") telCode: String, @Field("addressBooks") addressBooks: String
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * ym, nextPage and pageSize form the same paging triple used by getSmsHistoryList, getBillList
     * and getSubscriptionList.
     */
    @GET("v1/history/getCallList")
    fun getCallList(
        @Query("ym") ym: String,
        @Query("nextPage") nextPage: String,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseObjectBean<ListDataVO<CallHistoryItemVO>>>

    @GET("v1/history/getSmsList")
    fun getSmsHistoryList(
        @Query("ym") ym: String,
        @Query("nextPage") nextPage: String,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseObjectBean<ListDataVO<SmsHistoryItemVO>>>

    /**
     * The Kotlin parameter startTime is sent under the query name endTime. There is no nextPage:
     * paging here rests on that time value and pageSize.
     */
    @GET("v1/message/getDialogList")
    fun getDialogList(
        @Query("otherFullNumber") otherFullNumber: String,
        @Query("ownFullNumber") ownFullNumber: String,
        @Query("ym") ym: String,
        @Query("endTime") startTime: String,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseObjectBean<ListDataVO<Dialog>>>

    /**
     * Identifies the chat by the from and to pair rather than by an id.
     */
    @FormUrlEncoded
    @POST("v1/message/deleteChat")
    fun deleteChat(
        @Field("from") from: String,
        @Field("to") to: String
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * Both smsId and date are required fields.
     */
    @FormUrlEncoded
    @POST("v1/message/deleteSms")
    fun deleteSms(
        @Field("smsId") smsId: String,
        @Field("date") date: String
    ): Observable<BaseObjectBean<VerificationVO>>

    /**
     * The method name delCallCdr maps to v1/call/delCdr. The record is identified by both id and
     * billingTime.
     */
    @FormUrlEncoded
    @POST("v1/call/delCdr")
    fun delCallCdr(
        @Field("id") id: String,
        @Field("billingTime") billingTime: String
    ): Observable<BaseObjectBean<VerificationVO>>

    @GET("v1/history/getBillList")
    fun getBillList(
        @Query("ym") ym: String,
        @Query("nextPage") nextPage: String,
        @Query("pageSize") pageSize: Int,
    ): Observable<BaseObjectBean<ListDataVO<BillVO>>>

    /**
     * Shares SubscribeHistoryItemVO as its item type with getSubCodeNumberList.
     */
    @GET("v1/history/getSubscriptionList")
    fun getSubscriptionList(
        @Query("ym") ym: String,
        @Query("nextPage") nextPage: String,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseObjectBean<ListDataVO<SubscribeHistoryItemVO>>>

    @FormUrlEncoded
    @POST("v1/account/delDevice")
    fun delDevice(@Field("deviceId") deviceId: String): Observable<BaseObjectBean<VerificationVO>>


    /**
     * Returns a single CallForwardVO.CallForwardItem, while getForwardList returns the whole
     * CallForwardVO.
     */
    @FormUrlEncoded
    @POST("v1/numbers/updateCallForward")
    fun updateCallForward(
        @Field("number") number: String,
        @Field("callForward") callForward: Int
    ): Observable<BaseObjectBean<CallForwardVO.CallForwardItem>>

    /**
     * Query parameters are added in parameter order, so pageSize precedes nextPage in the URL. The
     * result is CallForwardVO, not a ListDataVO.
     */
    @GET("v1/numbers/getForwardList")
    fun getForwardList(
        @Query("pageSize") pageSize: Int,
        @Query("nextPage") nextPage: String
    ): Observable<BaseObjectBean<CallForwardVO>>


    @GET("v1/numbers/getManageList")
    fun getManageNumberList(
        @Query("pageSize") pageSize: Int,
        @Query("nextPage") nextPage: String
    ): Observable<BaseObjectBean<ListDataVO<ManageNumberVO>>>

    /**
     * Sends the number as a form POST to unSubscribe. The next method sends it as a GET query to a
     * different path, unSubscription.
     */
    @FormUrlEncoded
    @POST("v1/numbers/unSubscribe")
    fun unSubscribe(@Field("number") number: String): Observable<BaseObjectBean<VerificationVO>>

    @GET("v1/numbers/unSubscription")
    fun unSubscription(@Query("number") number: String): Observable<BaseObjectBean<VerificationVO>>

    /**
     * The Kotlin parameter sku is sent under the name productId.
     */
    @GET("v1/payment/ifAllowPurchase")
    fun ifAllowPurchase(@Query("productId") sku: String): Observable<BaseObjectBean<VerificationVO>>

    /**
     * Five form fields are sent: product and transaction ids, the purchase receipt and signature
     * as plain strings, and rechargeCallpin. Each value is URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("v1/payment/validatePurchase")
    fun validatePurchase(
        @Field("productId") productid: String,
        @Field("transactionId") transactionid: String,
        @Field("receipt") receipt: String,
        @Field("signature") signature: String,
        @Field("rechargeCallpin") rechargeCallpin: String,
    ): Observable<BaseObjectBean<GoogleRechargeVO>>

    //membership/getMemberShipInfo
    @GET("v1/membership/getMemberShipInfo")
    fun getMemberShipInfo(): Observable<BaseObjectBean<ProfileVO>>

    /**
     * membershipId is the only argument and is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("v1/membership/subVip")
    fun subVip(@Field("membershipId") membershipId: Int): Observable<BaseObjectBean<VerificationVO>>


    /**
     * countryCode goes out as the query parameter code.
     */
    @GET("v1/numbers/areaCode")
    fun getAreaCode(@Query("code") countryCode: String): Observable<BaseObjectBean<AreaCodeVO>>


    @GET("v1/code/getAppList")
    fun getAppList(): Observable<BaseObjectBean<AppListVO>>

    /**
     * Same result type as getAppList, but served from the account-specific path.
     */
    @GET("v1/code/getAppListByAccount")
    fun getAppListByAccount(): Observable<BaseObjectBean<AppListVO>>

    @GET("v1/code/getCodeNumberListByAccount")
    fun getCodeNumberListByAccount(
        @Query("app") app: String,
    ): Observable<BaseObjectBean<CodeNumberListVO>>

    @POST("v1/membership/restore")
    fun restoreVIP(): Observable<BaseObjectBean<VerificationVO>>

    @POST("v1/membership/cancel")
    fun cancelVip(): Observable<BaseObjectBean<VerificationVO>>

    /**
     * The method name getInviteCode maps to the path getInviteInfo.
     */
    @GET("v1/account/getInviteInfo")
    fun getInviteCode(): Observable<BaseObjectBean<InviteCodeVO>>

    @GET("v1/account/getInviter")
    fun getInviter(): Observable<BaseObjectBean<InviterInfo>>

    /**
     * The invite code is sent as a single form field.
     */
    @FormUrlEncoded
    @POST("v1/account/setInviter")
    fun setInviter(@Field("inviteCode") inviteCode: String): Observable<BaseObjectBean<VerificationVO>>


    @GET("v1/numbers/getNumberBanner")
    fun getNumberBanner(): Observable<BaseObjectBean<TMOBannerVO>>

    @GET("v1/numbers/getNumberBannerRedirectUrl")
    fun getNumberBannerRedirectUrl(): Observable<BaseObjectBean<TMOBannerUrlVO>>

    /**
     * Also returns SubscribeHistoryItemVO items, with paging by ym, pageSize and nextPage.
     */
    @GET("v1/code/getSubCodeNumberList")
    fun getSubCodeNumberList(
        @Query("ym") ym: String,
        @Query("pageSize") pageSize: Int,
        @Query("nextPage") nextPage: String,
    ): Observable<BaseObjectBean<ListDataVO<SubscribeHistoryItemVO>>>


    /**
     * Paged by pageSize and nextPage for one app string.
     */
    @GET("v1/code/getCodeSmsList")
    fun getCodeSmsList(
        @Query("app") app: String,
        @Query("pageSize") pageSize: Int,
        @Query("nextPage") nextPage: String,
    ): Observable<BaseObjectBean<ListDataVO<SmsItemVO>>>

    @GET("v1/code/getVerificationCodePhoneList")
    fun getVerificationCodePhoneList(
        @Query("code") code: String,
        @Query("app") app: String,
    ): Observable<BaseObjectBean<VerificationCodePhoneListVO>>

    //code/unSubVerificationCodePhone
    @FormUrlEncoded
    @POST("v1/code/unSubVerificationCodePhone")
    fun unSubVerificationCodePhone(
        @Field("app") app: String,
        @Field("number") number: String,
    ): Observable<BaseObjectBean<VerificationVO>>

    //code/subVerificationCodePhone
    @FormUrlEncoded
    @POST("v1/code/subVerificationCodePhone")
    fun subVerificationCodePhone(
        @Field("app") app: String,
        @Field("number") number: String,
    ): Observable<BaseObjectBean<VerificationVO>>

    //code/reSubVerificationCodePhone
    @FormUrlEncoded
    @POST("v1/code/reSubVerificationCodePhone")
    fun reSubVerificationCodePhone(
        @Field("historyId") historyId: String,
        @Field("date") date: String,
    ): Observable<BaseObjectBean<SubVerifiCodePhoneVO>>

    //code/lockVerificationCodePhone
    @FormUrlEncoded
    @POST("v1/code/lockVerificationCodePhone")
    fun lockVerificationCodePhone(
        @Field("code") code: String,
        @Field("app") app: String,
        @Field("number") number: String,
        @Field("numberType") numberType: Int,
        @Field("lastApp") lastApp: String,
        @Field("lastNumber") lastNumber: String,
        @Field("needLog") needLog: String,
    ): Observable<BaseObjectBean<LockVerficationCodePhoneVONum>>

    //code/sendCodeSms
    @FormUrlEncoded
    @POST("v1/code/sendCodeSms")
    fun sendCodeSms(
        @Field("app") app: String,
        @Field("from") from: String,
        @Field("to") to: String,
        @Field("text") text: String,
    ): Observable<BaseObjectBean<VerificationVO>>

    //message/sendSms
    @FormUrlEncoded
    @POST("v1/message/sendSms")
    fun sendSmsText(
        @Field("text") text: String,
        @Field("fromNumber") from: String,
        @Field("toNumber") to: String,
        @Field("smsId") smsId: String,
    ): Observable<BaseObjectBean<SmsIdVO>>

    /**
     * Posts to the same v1/message/sendSms path as sendSmsText, but as multipart. Text, sender and
     * recipient must travel among the caller-built parts.
     */
    @Multipart
    @POST("v1/message/sendSms")
    fun sendSmsFiles(
        @Part parts: List<MultipartBody.Part>
    ): Observable<BaseObjectBean<SmsIdVO>>

    /**
     * Takes only an id and returns SmsIdVO, like the send calls.
     */
    @FormUrlEncoded
    @POST("v1/message/payCodeSms")
    fun payCodeSms(
        @Field("id") id: String,
    ): Observable<BaseObjectBean<SmsIdVO>>

    @GET("v1/code/getVerificationCodeSmsList")
    fun getVerificationCodeSmsList(
        @Query("number") number: String,
        @Query("app") app: String,
    ): Observable<BaseObjectBean<VerificationCodeSmsListVO>>

    @POST("v1/addCrashReport")
    @FormUrlEncoded
    fun addCrashReport(
        @Field("content") content: String,
    ): Observable<BaseObjectBean<VerificationVO>>

    //handShakingGetConfig
    @GET("v1/handShakingGetConfig")
    fun handShakingGetConfig(): Observable<BaseObjectBean<HandShakingVO>>
}
