/*
 * Wraps the remote calls of RetrofitClient's api and eSimApi services in RxJava Observables and
 * keeps the local stores in step with the answers. Almost every request goes through
 * getNetWorkResult, which adds a connectivity check at subscription and unwraps the BaseObjectBean
 * envelope, so callers receive the result type directly. Side effects such as saving the user, the
 * SIP account, the blacklist, the VIP flag or contact links are attached with doOnNext or
 * doAfterNext, so they run only when a value is emitted. Login, handshake, base-info and token
 * calls turn retryable answers into errors and resubscribe through RetryWithDelay. getMyNumberList
 * subscribes on its own, and the upload methods build their multipart bodies when called; the
 * other methods do nothing until their Observable is subscribed.
 */
package com.bribeza.go.network

import android.app.Activity
import android.content.Context
import android.media.ExifInterface
import io.reactivex.functions.Consumer
import com.bribeza.go.R
import com.bribeza.go.api.SipAccountUtil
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
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.ContractIdVO
import com.bribeza.go.bean.DevicesListVO
import com.bribeza.go.bean.Dialog
import com.bribeza.go.bean.GetBlackListEvent
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.bean.GreetingVO
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.ImageMediaVO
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
import com.bribeza.go.bean.esim.EsimBillHistory
import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.bean.esim.EsimInstallVO
import com.bribeza.go.bean.esim.EsimPaymentInfoVO
import com.bribeza.go.bean.esim.EsimProduceList
import com.bribeza.go.bean.esim.EsimUserVO
import com.bribeza.go.bean.esim.StripePaySubmitVO
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.CodeNumberListVO
import com.bribeza.go.bean.otp.LockVerficationCodePhoneVONum
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import com.bribeza.go.bean.otp.VerificationCodePhoneListVO
import com.bribeza.go.bean.otp.VerificationCodeSmsListVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import com.bribeza.go.event.CheckShowContactIcon
import com.bribeza.go.greendao.manager.JsonCacheDaoManager
import com.bribeza.go.greendao.manager.MessageDaoManager
import com.bribeza.go.greendao.manager.SipSessionManager
import com.bribeza.go.greendao.manager.UserSessionManager
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException
import java.util.UUID
import schedulers.AppSchedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import logging.Logger2

/**
 * Holds the Retrofit client and four local stores: the user session (user record and VIP flag),
 * the JSON cache (blacklist and handshake config), the SIP account and the messages. mDaoManager
 * and mJsonCacheDaoManager are internal, so they are visible across the module rather than only
 * inside this class.
 */
class HttpDoMain(
    private val mRetrofitClient: RetrofitClient,
    internal val mDaoManager: UserSessionManager,
    internal val mJsonCacheDaoManager: JsonCacheDaoManager,
    private val mSipSessionManager: SipSessionManager,
    private val mMessageDaoManager: MessageDaoManager
) {

    /**
     * This is the shared pipeline. NetWorkAvailabilityCheck runs when a subscriber attaches,
     * ApiResultUnwrap maps the BaseObjectBean envelope, and WrapInObservable turns that into the
     * inner stream. The final cast is unchecked, so nothing at compile time ties the emitted
     * values to T.
     */
    private fun <T> getNetWorkResult(retrofitObservable: Observable<BaseObjectBean<T>>): Observable<T> {
        return retrofitObservable.doOnSubscribe(NetWorkAvailabilityCheck).map(ApiResultUnwrap).flatMap(WrapInObservable) as Observable<T>
    }

    internal fun login(number: String, telCode: String): Observable<UserVO> {
        // The raw response passes through LoginRetryOnFailure and LoginRethrowRetry before it is
        // unwrapped, so a retryable answer becomes an error that retryWhen can see.
        // RetryWithDelay(3, 3000) then resubscribes, which sends the login request again from the
        // start.
        return getNetWorkResult(
            mRetrofitClient.api.login(number, telCode)
                .map(LoginRetryOnFailure).flatMap(LoginRethrowRetry)
        ).retryWhen(RetryWithDelay(3, 3000))
            .doOnNext {
                // This sits after retryWhen, so the account is written once, for the value that
                // finally gets through, and not for attempts that were retried.
                saveUserAccount(it, number, telCode)
            }
    }

    /**
     * Changes the stored user in place rather than creating a new record. Pin and status come from
     * the server reply, number and telCode are the values the caller sent, and every other field
     * of the stored user is kept as it was.
     */
    private fun saveUserAccount(it: UserVO, number: String, telCode: String) {
        val existUser = mDaoManager.queryUser()
        existUser.pin = it.callPin
        existUser.number = number
        existUser.telCode = telCode
        existUser.state = it.status
        mDaoManager.saveUser(existUser)
    }

    /**
     * Unlike login, sign-up has no retry, so a failed request reaches the subscriber at once. On
     * success the same stored user record is updated.
     */
    internal fun signUp(number: String, telCode: String, name: String): Observable<UserVO> {
        return getNetWorkResult(
            mRetrofitClient.api.signUp(number, telCode, name)
        )
            .doOnNext {
                saveUserAccount(it, number, telCode)
            }
    }

    internal fun thirdPartyLogin(): Observable<EsimUserVO> {
        // The stored user is read once, when the Observable is built. Retries reuse the same pin,
        // and EsimUserSaver receives this same instance.
        val existUser = mDaoManager.queryUser()
        // The flatMap below turns a RetryGetNetWork into an error, which lets retryWhen
        // resubscribe, and casts any other value back to the bean type.
        return getNetWorkResult(
            mRetrofitClient.eSimApi.login(existUser.pin, "ExampleAppAndroid")
                .map(EsimLoginResultMapper)
                .flatMap(Function<Any, ObservableSource<BaseObjectBean<EsimUserVO>>> {
                    if (it is RetryGetNetWork) {
                        return@Function Observable.error(it)
                    }
                    // Any value that is not a RetryGetNetWork must already be a BaseObjectBean.
                    // Otherwise the cast throws, and that error also goes through retryWhen.
                    @Suppress("UNCHECKED_CAST")
                    val bean = it as BaseObjectBean<EsimUserVO>
                    Observable.just(bean)
                })
        ).retryWhen(RetryWithDelay(3, 3000)).doOnNext(EsimUserSaver(existUser, this))
    }

    /**
     * This is the same save as login and sign-up, so after a number change the stored number and
     * telCode follow the values sent here.
     */
    internal fun updateNumber(number: String, telCode: String): Observable<UserVO> {
        return getNetWorkResult(
            mRetrofitClient.api.updatePhone(number, telCode)
        )
            .doOnNext {
                saveUserAccount(it, number, telCode)
            }
    }

    fun addBlacklist(number: String): Observable<VerificationVO> {
        // The local blacklist is changed only after the server accepts the number, and
        // GetBlackListEvent is then posted on the default EventBus. If the request fails, the
        // cache is left untouched.
        return getNetWorkResult(mRetrofitClient.api.addBlacklist(number)).doOnNext {
            val blackList = mJsonCacheDaoManager.loadBlackList()
            blackList.blacklist.add(number)
            mJsonCacheDaoManager.saveBlackList(blackList)
            EventBus.getDefault().post(GetBlackListEvent())
        }
    }

    fun addCrashReport(content: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.addCrashReport(content))
    }

    fun answerRates(destNum: String, telCode: String): Observable<QRatesVO> {
        return getNetWorkResult(mRetrofitClient.api.answerRates(destNum, telCode))
    }

    fun cancelCalling(callId: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.cancelCalling(callId))
    }

    fun cancelVip(): Observable<VerificationVO> {
        // The stored VIP flag is cleared only after the server confirms the cancellation.
        return getNetWorkResult(mRetrofitClient.api.cancelVip()).doOnNext {
            mDaoManager.updateVIP(false)
        }
    }

    fun changePlan(
        telCode: String,
        phone: String,
        planId: Int,
        membershipId: Int,
        isCurrentMonth: Int
    ): Observable<PlanHintVO> {
        // The server receives the number as a single string, with telCode followed directly by
        // phone. For example, telCode "1" and phone "5550100" are sent as "15550100".
        return getNetWorkResult(
            mRetrofitClient.api.changePlan(telCode + phone, planId, membershipId, isCurrentMonth)
        ).doOnNext(ChangePlanBalanceRecheck)
    }

    fun checkRates(destTelCode: String, callerNumber: String, destNumber: String): Observable<CheckRatesVO> {
        return getNetWorkResult(mRetrofitClient.api.checkRates(destTelCode, callerNumber, destNumber))
    }

    fun confirmCaptcha(captchaId: String, inputCaptcha: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.confirmCaptcha(captchaId, inputCaptcha))
    }

    fun createOrUpdateContact(
        id: String,
        name: String,
        company: String,
        email: String,
        numberList: List<ContactNumberVO>,
        oldNumberList: List<ContactNumberVO>,
        notes: String
    ): Observable<ContractIdVO> {
        // numberList goes to the server as a JSON string built by StringUtil.toJsonString.
        return getNetWorkResult(
            mRetrofitClient.api.createOrUpdateContact(
                id, name, company, email, StringUtil.toJsonString(numberList), notes
            )
        )//获取数据
            .doAfterNext {
                // doAfterNext runs after the subscriber has handled the result, so the caller sees
                // the reply before messages, recents and call records are relinked. The server's
                // id, not the id argument, is passed to all three stores along with the new and
                // old number lists.
                mMessageDaoManager.updateMessageAfterUpdateContact(it.id, name, numberList, oldNumberList)
                GoApplication.mApp.recentManager.updateRecentAfterUpdateContact(
                    it.id, name, numberList, oldNumberList
                )
                GoApplication.mApp.recordDaoManager.updateRecordAfterUpdateContact(
                    it.id, name, numberList, oldNumberList
                )
            }
    }

    /**
     * Only the server call happens here; no local user data is removed by this method.
     */
    fun delAccount(): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.delAccount())
    }

    fun delBlacklist(number: String): Observable<VerificationVO> {
        // This mirrors addBlacklist: the number leaves the cache only after the server confirms,
        // and the same event is then posted.
        return getNetWorkResult(mRetrofitClient.api.delBlacklist(number)).doOnNext {
            val blackList = mJsonCacheDaoManager.loadBlackList()
            blackList.blacklist.remove(number)
            mJsonCacheDaoManager.saveBlackList(blackList)
            EventBus.getDefault().post(GetBlackListEvent())
        }
    }

    fun delCallCdr(id: String, billingTime: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.delCallCdr(id, billingTime))
    }

    fun delDevice(deviceId: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.delDevice(deviceId))
    }

    fun deleteChat(from: String, to: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.deleteChat(from, to))
    }

    fun deleteContact(vo: ContactItemVO): Observable<VerificationVO> {
        // Reuses the contact-update routine of the three stores. It passes a blank id and name, an
        // empty new number list, and the deleted contact's numbers as the old list.
        return getNetWorkResult(mRetrofitClient.api.deleteContact(vo._id)).doOnNext {
            mMessageDaoManager.updateMessageAfterUpdateContact(
                "", "", arrayListOf(), vo.numberList
            )
            GoApplication.mApp.recentManager.updateRecentAfterUpdateContact(
                "", "", arrayListOf(), vo.numberList
            )
            GoApplication.mApp.recordDaoManager.updateRecordAfterUpdateContact(
                "", "", arrayListOf(), vo.numberList
            )
        }
    }

    fun deleteSms(smsId: String, date: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.deleteSms(smsId, date)).doOnNext {
            // Only the local row with id smsId is removed; date is sent to the server only.
            mMessageDaoManager.deleteSms(smsId)
        }
    }

    fun getAdConfig(): Observable<AdConfigVO> {
        // Observable.create defers the VIP check until subscription, so the flag is read each time
        // this Observable is subscribed, not when it is built.
        return Observable.create<Boolean> {
            val isNotVIP = !mDaoManager.isVIP()
            it.onNext(isNotVIP)
            it.onComplete()
        }.flatMap {
            // Non-VIP users get the ad config from the server. For a VIP user no request is sent,
            // and a locally built AdConfigVO with empty fields is emitted instead.
            if (it) {
                getNetWorkResult(mRetrofitClient.api.getAdConfig())
            } else {
                Observable.just(AdConfigVO("", ""))
            }
        }
    }

    fun getAppList(): Observable<AppListVO> {
        return getNetWorkResult(mRetrofitClient.api.getAppList())
    }

    fun getAppListByAccount(): Observable<AppListVO> {
        return getNetWorkResult(mRetrofitClient.api.getAppListByAccount())
    }

    fun getAreaCode(countryCode: String): Observable<AreaCodeVO> {
        return getNetWorkResult(mRetrofitClient.api.getAreaCode(countryCode))
    }

    fun getBalance(): Observable<BalanceVO> {
        return getNetWorkResult(mRetrofitClient.api.getBalance())
    }

    fun getBillList(ym: String, nextPage: String): Observable<ListDataVO<BillVO>> {
        // The page size is fixed at 20 here and in the other list calls of the main api. nextPage
        // is passed through unchanged.
        return getNetWorkResult(mRetrofitClient.api.getBillList(ym, nextPage, 20))
    }

    fun getBlacklist(): Observable<BlackListVO> {
        return getNetWorkResult(mRetrofitClient.api.getBlacklist()).doOnNext {
            mJsonCacheDaoManager.saveBlackList(it)
        }
    }

    fun getCallList(date: String, nextPage: String): Observable<ListDataVO<CallHistoryItemVO>> {
        return getNetWorkResult(mRetrofitClient.api.getCallList(date, nextPage, 20))
    }

    fun getChatList(
        from: String,
        to: String,
        ym: String,
        startTime: String
    ): Observable<ListDataVO<Dialog>> {
        return getNetWorkResult(mRetrofitClient.api.getDialogList(from, to, ym, startTime, 20))
    }

    fun getCodeNumberListByAccount(app: String): Observable<CodeNumberListVO> {
        return getNetWorkResult(mRetrofitClient.api.getCodeNumberListByAccount(app))
    }

    fun getCodeSmsList(
        app: String,
        nextPage: String
    ): Observable<ListDataVO<SmsItemVO>> {
        return getNetWorkResult(mRetrofitClient.api.getCodeSmsList(app, 20, nextPage))
    }

    fun getContactById(id: String): Observable<ContactItemVO> {
        return getNetWorkResult(mRetrofitClient.api.getContactById(id))
    }

    fun getContactList(keyword: String, nextPage: String): Observable<ListDataVO<ContactItemVO>> {
        return getNetWorkResult(mRetrofitClient.api.getContactList(keyword, nextPage, 20))
            .doOnNext(ContactListClearSelection)
    }

    fun getCountryList(): Observable<EsimCountryListVO> {
        return getNetWorkResult(mRetrofitClient.eSimApi.getCountryList())
    }

    fun getDataBillingList(ym: String, pageNo: Int): Observable<EsimBillHistory> {
        // The eSIM bill list pages by a numeric pageNo with 10 rows per page, unlike the 20-row
        // lists of the main api, which take a nextPage string.
        return getNetWorkResult(mRetrofitClient.eSimApi.getBillList(ym, pageNo, 10))
    }

    fun getDeviceList(): Observable<DevicesListVO> {
        // DeviceListOrder runs on each list before the subscriber receives it.
        return getNetWorkResult(mRetrofitClient.api.getDeviceList()).doOnNext(DeviceListOrder)
    }

    fun getEsimList(): Observable<EsimCardListVO> {
        return getNetWorkResult(mRetrofitClient.eSimApi.getEsimList()).doOnNext(EsimListSorter)

    }

    fun getEsimPaymentMethods(): Observable<EsimPaymentInfoVO> {
        return getNetWorkResult(mRetrofitClient.eSimApi.getPaymentMethods())
    }

    fun getForwardList(nextPage: String): Observable<CallForwardVO> {
        return getNetWorkResult(mRetrofitClient.api.getForwardList(20, nextPage))
    }

    fun getGreeting(): Observable<GreetingVO> {
        return getNetWorkResult(mRetrofitClient.api.getGreeting())
    }

    fun getInviteCode(): Observable<InviteCodeVO> {
        return getNetWorkResult(mRetrofitClient.api.getInviteCode())
    }

    fun getInviter(): Observable<InviterInfo> {
        return getNetWorkResult(mRetrofitClient.api.getInviter())
    }

    fun getManageNumberList(nextPage: String): Observable<ListDataVO<ManageNumberVO>> {
        // ManageNumberListMerge is applied to the raw envelope, before getNetWorkResult unwraps
        // it.
        return getNetWorkResult(
            mRetrofitClient.api.getManageNumberList(20, nextPage).map(ManageNumberListMerge)
        )
    }

    fun getMemberShipInfo(): Observable<ProfileVO> {
        return getNetWorkResult(mRetrofitClient.api.getMemberShipInfo())
    }

    fun getMyNumberList(
        context: Context,
        next: Consumer<SelectAccountPhoneVO>,
        error: Consumer<Throwable>
    ) {
        // A destroyed Activity gets no request at all. A context that is not an Activity is never
        // filtered out here.
        if (context is Activity && context.isDestroyed) {
            return
        }

        // The request runs on AppSchedulers.background(), and results reach MyNumberListObserver
        // on AppSchedulers.main(). The subscription is not returned to the caller.
        getNumberListByAccount()
            .subscribeOn(AppSchedulers.background())
            .observeOn(AppSchedulers.main())
            .subscribe(MyNumberListObserver(context, next, error))
    }

    fun getNumberBanner(): Observable<TMOBannerVO> {
        return getNetWorkResult(mRetrofitClient.api.getNumberBanner())
    }

    fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO> {
        return getNetWorkResult(mRetrofitClient.api.getNumberBannerRedirectUrl())
    }

    fun getNumberDetail(number: String): Observable<ManageNumberVO> {
        return getNetWorkResult(mRetrofitClient.api.getNumberDetail(number))
    }

    fun getNumberListByAccount(): Observable<SelectAccountPhoneVO> {
        // Here the merge runs after unwrapping, on the SelectAccountPhoneVO itself, unlike
        // getManageNumberList.
        return getNetWorkResult(mRetrofitClient.api.getNumberListByAccount())
            .map(NumberListByAccountMerge)
    }

    fun getNumberListByAreaCode(
        areaCode: String,
        code: String,
        category: Int
    ): Observable<CanSubscribeNumVO> {
        return getNetWorkResult(mRetrofitClient.api.getNumberListByAreaCode(areaCode, code, category))
    }

    fun getPaymentMethods(): Observable<PaymentMethodsVO> {
        return getNetWorkResult(mRetrofitClient.api.getPaymentMethods())
    }

    fun getPlans(numberType: String, code: String, category: Int, number: String): Observable<PlanVO> {
        return getNetWorkResult(mRetrofitClient.api.getPlans(numberType, code, category, number))
    }

    fun getProductList(regionId: String): Observable<EsimProduceList> {
        return getNetWorkResult(mRetrofitClient.eSimApi.getProductList(regionId, "esim"))
    }

    fun getProfile(): Observable<ProfileVO> {
        return getNetWorkResult(mRetrofitClient.api.getProfile()).doOnNext {
            // Each profile fetch brings the stored VIP flag in line with membership.isVip.
            mDaoManager.updateVIP(it.membership.isVip)
        }
    }

    fun getSmsHistoryList(date: String, nextPage: String): Observable<ListDataVO<SmsHistoryItemVO>> {
        return getNetWorkResult(mRetrofitClient.api.getSmsHistoryList(date, nextPage, 20))
    }

    fun getSmsList(since: String): Observable<ListDataVO<Sms>> {
        return getNetWorkResult(mRetrofitClient.api.getSmsList(since))
    }

    fun getSubCodeNumberList(
        ym: String,
        nextPage: String
    ): Observable<ListDataVO<SubscribeHistoryItemVO>> {
        return getNetWorkResult(mRetrofitClient.api.getSubCodeNumberList(ym, 20, nextPage))
    }

    fun getSubscriptionList(date: String, nextPage: String): Observable<ListDataVO<SubscribeHistoryItemVO>> {
        return getNetWorkResult(mRetrofitClient.api.getSubscriptionList(date, nextPage, 20))
    }

    fun getSwitchAndNumberCount(): Observable<SwitchVO> {
        return getNetWorkResult(mRetrofitClient.api.getSwitchAndNumberCount()).doOnNext {
            // The count is changed in the emitted object itself, so subscribers receive the sum.
            // For example, numberCount 2 and hostingCount 1 arrive as 3.
            it.numberCount = it.numberCount + it.hostingCount
            mDaoManager.updateVIP(it.membership)
        }
    }

    fun getVerificationCodePhoneList(code: String, app: String): Observable<VerificationCodePhoneListVO> {
        return getNetWorkResult(mRetrofitClient.api.getVerificationCodePhoneList(code, app))
    }

    fun getVerificationCodeSmsList(
        number: String,
        app: String
    ): Observable<VerificationCodeSmsListVO> {
        return getNetWorkResult(mRetrofitClient.api.getVerificationCodeSmsList(number, app))
    }

    fun getVerifyCode(
        phone: String, telCode: String,
        validateMethod: Int,
        type: Int
    ): Observable<VerifyIdVO> {
        return getNetWorkResult(
            mRetrofitClient.api.getVerifyCode(
                phone, telCode, 4, validateMethod, type
            )
        )
    }

    fun getVersionInfo(): Observable<UpgradeVO> {
        return getNetWorkResult(mRetrofitClient.api.getVersionInfo())
    }

    fun getVoiceToText(): Observable<VoiceToTextVO> {
        return getNetWorkResult(mRetrofitClient.api.getVoiceToText())
    }

    fun handShakingGetConfig(): Observable<HandShakingVO> {
        // The order of steps is as follows. The raw response passes through
        // HandShakingRetryOnFailure. A RetryGetNetWork becomes an error; anything else is cast
        // back to the bean and its SIP settings are saved. Then, if the stored user has no eSIM
        // token, thirdPartyLogin runs before the bean moves on. retryWhen wraps all of this, so a
        // retry repeats the handshake request and the SIP save, and getNetWorkResult unwraps only
        // the value that gets through.
        return getNetWorkResult(mRetrofitClient.api.handShakingGetConfig()
            .map(HandShakingRetryOnFailure).flatMap(Function<Any, ObservableSource<BaseObjectBean<HandShakingVO>>> {
                if (it is RetryGetNetWork) {
                    return@Function Observable.error(it)
                }

                @Suppress("UNCHECKED_CAST")
                val bean = it as BaseObjectBean<HandShakingVO>
                // The SIP account is written from bean.result here, before getNetWorkResult
                // unwraps the envelope. This happens for every response that is not a
                // RetryGetNetWork.
                saveUserAccount(bean.result)
                Observable.just(bean)
            }).flatMap { hIt ->
                val existUser = mDaoManager.queryUser()
                // Without a stored eSIM session, log in to the eSIM service first
                if (StringUtil.isEmpty(existUser.esimToken)) {
                    // thirdPartyLogin keeps its own RetryWithDelay. Once that gives up,
                    // onErrorReturn with EsimUserFallback turns the error into a value, so an eSIM
                    // login failure does not fail the handshake. HandShakingPassThrough(hIt)
                    // supplies the value passed downstream.
                    thirdPartyLogin()
                        .onErrorReturn(EsimUserFallback)
                        .map(HandShakingPassThrough(hIt))
                } else {
                    // With a token already stored, the handshake bean goes on unchanged and no
                    // eSIM call is made.
                    Observable.just(hIt)
                }
            }.retryWhen(RetryWithDelay(3, 3000)))
            .doAfterNext {
                // These steps run after the subscriber has received the config. The whole config
                // is cached, rewarded ads are enabled only when adUnits.rewardedUnitId is
                // non-empty, the VIP flag follows isVip, and CheckShowContactIcon carries
                // enableContacts to listeners.
                mJsonCacheDaoManager.storeHandShakingConfig(it)
                UserSettingsSharedPreferences.setShouldLoadRewardedAd(
                    !StringUtil.isEmpty(it.adUnits.rewardedUnitId)
                )
                mDaoManager.updateVIP(it.isVip)
                EventBus.getDefault().post(CheckShowContactIcon(it.enableContacts))
            }
    }

    fun ifAllowPurchase(sku: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.ifAllowPurchase(sku))
    }

    fun installEsim(esimId: String): Observable<EsimInstallVO> {
        return getNetWorkResult(mRetrofitClient.eSimApi.installEsim(esimId))
    }

    fun interstitialBonus(): Observable<InterstitialBonusVO> {
        return getNetWorkResult(mRetrofitClient.api.interstitialBonus()).doOnNext(InterstitialBonusRecheck)
    }

    fun lockVerificationCodePhone(
        code: String,
        app: String,
        number: String,
        numberType: Int,
        lastApp: String,
        lastNumber: String,
        needLog: String
    ): Observable<LockVerficationCodePhoneVONum> {
        return getNetWorkResult(
            mRetrofitClient.api.lockVerificationCodePhone(code, app, number, numberType, lastApp, lastNumber, needLog)
        )
    }

    /**
     * Only the server call happens here; no local session data is cleared by this method.
     */
    fun logout(): Observable<VerificationVO> {
        return getNetWorkResult(
            mRetrofitClient.api.logout()
        )
    }

    fun payCodeSms(id: String): Observable<SmsIdVO> {
        return getNetWorkResult(mRetrofitClient.api.payCodeSms(id)).doOnNext(PayCodeSmsSaver(id, this))
    }

    fun paySubmit(paymentMethod: String, productId: String): Observable<StripePaySubmitVO> {
        return getNetWorkResult(mRetrofitClient.eSimApi.paySubmit(paymentMethod, productId))
    }

    fun paySubmit2(productId: String): Observable<StripePaySubmitVO> {
        // Only productId varies. The payment method, the pay channel and the return page are
        // fixed, and the return page's languageCode comes from string resource R.string.Ie.
        return getNetWorkResult(
            mRetrofitClient.eSimApi.paySubmit2(
                "UnionPay",
                productId,
                "pay.webpay",
                "https://wp.example/portal/payment-finished.html?languageCode=${ResourceUtils.getString(R.string.Ie)}"
            )
        )
    }

    fun preChangePlan(number: String, planId: Int): Observable<PreChangePlanVO> {
        return getNetWorkResult(mRetrofitClient.api.preChangePlan(number, planId))
    }

    fun preGetNumberList(code: String): Observable<PreGetNumberListVO> {
        return getNetWorkResult(mRetrofitClient.api.preGetNumberList(code))
    }

    fun preGetVerifyCode(telCode: String): Observable<VerifyCodeMethodInfo> {
        return getNetWorkResult(mRetrofitClient.api.preGetVerifyCode(telCode))
    }

    fun qRatesApp(
        destTelCode: String,
        callerNumber: String,
        destNumber: String,
        tariffId: Int
    ): Observable<QRatesVO> {
        return getNetWorkResult(mRetrofitClient.api.qRatesApp(destTelCode, callerNumber, destNumber, tariffId))
    }

    fun reSubVerificationCodePhone(historyId: String, date: String): Observable<SubVerifiCodePhoneVO> {
        return getNetWorkResult(
            mRetrofitClient.api.reSubVerificationCodePhone(historyId, date)
        )
    }

    fun restore(
        number: String,
        createTime: String,
        subId: String
    ): Observable<SubHintVO> {
        return getNetWorkResult(mRetrofitClient.api.restore(number, createTime, subId))
    }

    fun restoreVIP(): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.restoreVIP()).doOnNext {
            mDaoManager.updateVIP(true)
        }
    }

    fun sendCodeSms(
        app: String,
        from: String,
        to: String,
        text: String
    ): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.sendCodeSms(app, from, to, text))
    }

    fun sendSmsFiles(fromNumber: String, toNumber: String, smsId: String, image: ImageMediaVO)
            : Observable<SmsIdVO> {
        // Converts the EXIF orientation into a rotation in degrees for FileUtil.bitmapCompress. An
        // image without the tag, with any other value, or whose EXIF data cannot be read gets 0.
        val readPictureDegree = try {
            // image.path must not be null. The !! throws NullPointerException, which this catch,
            // limited to IOException, does not handle.
            when (ExifInterface(image.path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            Logger2.error(e)
            0
        }

        if (image.getSize() == 0 || image.getSize() == 200) {
            // A reported size of 0 or 200 is not trusted; measure it again
            image.resize(307201)
        }

        // A number counts as hosting when it is in the app's hostingNumberList, or otherwise when
        // the user setting MY_NUMBER_IS_HOSTING is true.
        var isTmoHosting = GoApplication.mApp.hostingNumberList.contains(fromNumber)
        val myNumberIsHosting = UserSettingsSharedPreferences.getUserSettingsInfo().MY_NUMBER_IS_HOSTING
        if (!isTmoHosting) {
            isTmoHosting = myNumberIsHosting
        }
        // Hosting numbers compress above 100 KB (102400 bytes) and other numbers above 300 KB
        // (307200 bytes). A 150 KB image is therefore sent as is from a regular number but
        // compressed from a hosting one.
        var needCompress = image.getSize() > 300 * 1024
        if (isTmoHosting) {
            needCompress = image.getSize() > 100 * 1024
        }
        Logger2.log("fromNumber $fromNumber  isTmoHosting $isTmoHosting  needCompress $needCompress" +
                " image.getSize() ${image.getSize()}")

        // This stays null when the original file is sent. It is handed to SmsMediaMover after the
        // response.
        var compressedFile: File? = null
        val uploadFile = if (needCompress) {
            // Compression happens when sendSmsFiles is called, on the caller's thread, not when
            // the Observable is subscribed. The hosting flag is passed on to
            // FileUtil.bitmapCompress.
            FileUtil.bitmapCompress(image, readPictureDegree, isTmoHosting).also { compressedFile = it }
        } else {
            File(image.path!!)
        }
        // A compressed file is always labelled image/jpeg. The original file keeps image.mimeType,
        // or gets no media type when that is null.
        val requestBodyJPG = if (needCompress) {
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), uploadFile)
        } else {
            RequestBody.create(
                if (image.mimeType != null) image.mimeType!!.toMediaTypeOrNull() else null,
                uploadFile
            )
        }
        // The image part is named medias and carries the upload file's own name. For a compressed
        // image, that is the name of the file FileUtil.bitmapCompress returned.
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fromNumber", fromNumber)
            .addFormDataPart("toNumber", toNumber)
            .addFormDataPart("smsId", smsId)
            .addFormDataPart("medias", uploadFile.name, requestBodyJPG).build()


        // SmsMediaMover runs on the unwrapped result. It receives the compressed file, or null
        // when the original was sent.
        return getNetWorkResult(mRetrofitClient.api.sendSmsFiles(multipartBody.parts as MutableList<MultipartBody.Part>))
            .map(SmsMediaMover(compressedFile))
    }

    fun sendSmsText(from: String, to: String, text: String, smsId: String): Observable<SmsIdVO> {
        return getNetWorkResult(mRetrofitClient.api.sendSmsText(from, to, text, smsId))
    }

    fun setInviter(inviteCode: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.setInviter(inviteCode))
    }

    fun speechToText(url: String, code: String): Observable<SpeechToTextVO> {
        // onErrorReturn sits before the unwrap in getNetWorkResult. A failed request first sets
        // the stored transcript for url to empty, then becomes a bean with retcode 70001 and the
        // error message.
        return getNetWorkResult(mRetrofitClient.api.speechToText(url, code)
            .onErrorReturn {
                mMessageDaoManager.voiceSpeechToText(url, "")
                BaseObjectBean(SpeechToTextVO(), 70001, it.message ?: "")
            }.map {
                // With retcode 0, the server's text is stored. A 70001, whether from a failure
                // above or from the server, becomes a success: the text is replaced by the
                // #Error-Notice# prefix plus string R.string.Ed, retcode is set to 0, and that
                // text is stored. After a failed request the transcript is therefore written
                // twice, first empty and then with the notice. Any other retcode passes unchanged
                // to the unwrap step.
                if (it.retcode == 0) {
                    mMessageDaoManager.voiceSpeechToText(url, it.result.text)
                } else if (it.retcode == 70001) {
                    it.result.text = "#Error-Notice#${ResourceUtils.getString(R.string.Ed)}"
                    it.retcode = 0
                    mMessageDaoManager.voiceSpeechToText(url, it.result.text)
                }

                return@map it
            }).map(SpeechUrlSetter(url))
    }

    fun subVerificationCodePhone(app: String, number: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.subVerificationCodePhone(app, number))
    }

    fun subVip(membershipId: Int): Observable<VerificationVO> {
        // The stored VIP flag is set only after the server confirms the subscription, as in
        // restoreVIP.
        return getNetWorkResult(mRetrofitClient.api.subVip(membershipId)).doOnNext {
            mDaoManager.updateVIP(true)
        }
    }

    fun subscribe(
        telCode: String,
        phone: String,
        planId: Int,
        membershipId: Int,
        freeTrial: Int,
        code: String
    ): Observable<SubscribeVO> {
        // SubscribeHintFormatter formats the reply with telCode and phone, then a getInviter
        // request runs and InviterFreeTrialSetter combines both. The subscriber gets nothing until
        // getInviter succeeds, and a getInviter error reaches the subscriber as the error of the
        // whole call. SubscribeVipNotifier runs after the subscriber has handled the final value.
        return getNetWorkResult(
            mRetrofitClient.api.subscribe(telCode, phone, planId, membershipId, freeTrial, code)
        ).map(SubscribeHintFormatter(telCode, phone)).flatMap { subscribe ->
            getInviter().map(InviterFreeTrialSetter(subscribe, freeTrial))
        }.doAfterNext(SubscribeVipNotifier(membershipId))
    }

    fun unSubVerificationCodePhone(app: String, number: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.unSubVerificationCodePhone(app, number))
    }

    fun unSubscribe(number: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.unSubscribe(number))
    }

    fun updateAccountCallForward(callForward: Int): Observable<AccountSetting> {
        return getNetWorkResult(mRetrofitClient.api.updateAccountCallForward(callForward))
    }

    fun updateAccountVoiceToText(voiceToText: Int): Observable<AccountSetting> {
        return getNetWorkResult(mRetrofitClient.api.updateAccountVoiceToText(voiceToText))
    }

    fun updateAccountVoicemail(callForward: Int): Observable<AccountSetting> {
        return getNetWorkResult(mRetrofitClient.api.updateAccountVoicemail(callForward))
    }

    fun updateBaseInfo(): Observable<VerificationVO> {
        // This uses the same retry pattern as login. BaseInfoResultMapper and BaseInfoRetryRethrow
        // turn a retryable answer into an error, and RetryWithDelay(3, 3000) resends the request.
        return getNetWorkResult(mRetrofitClient.api.updateBaseInfo().map(BaseInfoResultMapper).flatMap(BaseInfoRetryRethrow))
            .retryWhen(RetryWithDelay(3, 3000))
    }

    fun updateCallForward(
        number: String,
        callForward: Int
    ): Observable<CallForwardVO.CallForwardItem> {
        return getNetWorkResult(mRetrofitClient.api.updateCallForward(number, callForward))
    }

    fun updateEsim(esimId: String, name: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.eSimApi.updateEsim(esimId, name))
    }

    fun updateProfile(name: String, pronouns: String, image: ImageMediaVO?): Observable<UpdateProfileVO> {
        // name and pronouns are always sent, so a call without an image still updates both.
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", name)
            .addFormDataPart("pronouns", pronouns)
        // This stays null when no image is given or the original file is sent. It is passed to
        // AvatarFileMover after the response.
        var compressedFile: File? = null

        if (image != null) {
            // The EXIF-to-degrees rule is the same as in sendSmsFiles, and image.path must
            // likewise not be null.
            val readPictureDegree = try {
                when (ExifInterface(image.path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                Logger2.error(e)
                0
            }
            val avatarFile: File
            val requestBodyJPG: RequestBody
            // Unlike SMS media, the avatar threshold is a flat 300 KB (307200 bytes) with no
            // hosting case. A compressed avatar is labelled image/jpeg; an original keeps
            // image.mimeType, or gets no media type when that is null.
            if (image.getSize() > 300 * 1024) {
                avatarFile = FileUtil.bitmapCompress(image, readPictureDegree)
                compressedFile = avatarFile
                requestBodyJPG = RequestBody.create("image/jpeg".toMediaTypeOrNull(), avatarFile)
            } else {
                avatarFile = File(image.path!!)
                requestBodyJPG = RequestBody.create(
                    if (image.mimeType != null) image.mimeType!!.toMediaTypeOrNull() else null,
                    avatarFile
                )
            }
            multipartBody.addFormDataPart("avatar", avatarFile.name, requestBodyJPG)
        }

        return getNetWorkResult(
            mRetrofitClient.api.updateProfile(multipartBody.build().parts as MutableList<MultipartBody.Part>)
        )
            .map(AvatarFileMover(compressedFile))
    }

    /**
     * This uses the same retry pattern as login. All three tokens are sent together on every
     * attempt.
     */
    fun updateToken(firebaseToken: String, umToken: String, gtToken: String): Observable<VerificationVO> {
        return getNetWorkResult(
            mRetrofitClient.api.updateToken(firebaseToken, umToken, gtToken).map(TokenResultMapper).flatMap(TokenRetryRethrow)
        ).retryWhen(RetryWithDelay(3, 3000))
    }

    fun updateVoiceToTextLanguage(voiceToTextLanguageCode: String): Observable<AccountSetting> {
        return getNetWorkResult(mRetrofitClient.api.updateVoiceToTextLanguage(voiceToTextLanguageCode))
    }

    fun updateVoicemailGreeting(type: String, path: String): Observable<GreetingVO> {
        // type is always sent, and the greeting part is added only when path is non-empty.
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", type)
        var audioFile: File? = null

        if (!StringUtil.isEmpty(path)) {
            audioFile = File(path)
            // The part is labelled audio/mp3 regardless of what the file holds.
            val requestBodyJPG = RequestBody.create("audio/mp3".toMediaTypeOrNull(), audioFile)
            multipartBody.addFormDataPart("greeting", audioFile.name, requestBodyJPG)
        }

        // VoicemailGreetingCleaner receives the audio file, or null when no path was given. The
        // emitted GreetingVO then comes from a second request, getGreeting, not from the upload
        // reply.
        return getNetWorkResult(
            mRetrofitClient.api.updateVoicemailGreeting(multipartBody.build().parts as MutableList<MultipartBody.Part>)
        )
            .doOnNext(VoicemailGreetingCleaner(audioFile))
            .flatMap {
                getGreeting()
            }
    }

    fun uploadAddressBook(telCode: String, addressBooks: String): Observable<VerificationVO> {
        return getNetWorkResult(mRetrofitClient.api.uploadAddressBook(telCode, addressBooks))
    }

    fun validateCode(
        verifyId: String, activationCode: String, number: String,
        telCode: String, name: String, type: Int
    ): Observable<UserVO> {
        // The code check runs first, and only its success reaches ValidateCodeStep. That step gets
        // type, this instance, number, telCode and name, and supplies the UserVO stream.
        return getNetWorkResult(mRetrofitClient.api.validateCode(verifyId, activationCode)).flatMap(
            ValidateCodeStep(type, this, number, telCode, name)
        )
    }

    fun validatePurchase(
        sku: String,
        orderId: String,
        originalJson: String,
        signature: String,
        rechargeCallpin: String
    ): Observable<GoogleRechargeVO> {
        // ValidatePurchaseResultMapper runs on the unwrapped GoogleRechargeVO.
        return getNetWorkResult(
            mRetrofitClient.api.validatePurchase(
                sku, orderId, originalJson, signature, rechargeCallpin
            )
        ).map(ValidatePurchaseResultMapper)
    }

    /**
     * Builds the SIP account from the handshake's sipserver2, sipaccount2, sippasswd2 and
     * sipTransport2. It reuses the stored account, so fields not set here keep their stored
     * values.
     */
    private fun saveUserAccount(handShaking: HandShakingVO) {
        val sipAccount = mSipSessionManager.getSipAccount()
        // Only the host part of sipserver2 goes into acc_id: "sip.example.org:5060" gives
        // "sip.example.org", while reg_uri and proxies below keep the port. Kotlin's split always
        // returns at least one element, so a sipserver2 without a colon is used whole as the host.
        val sipserver = handShaking.sipserver2.split(":")
        if (sipserver.isNotEmpty()) {
            sipAccount.acc_id =
                "sip:${SipAccountUtil.formatAccount(handShaking.sipaccount2)}@${sipserver[0].trim()}"
        }
        sipAccount.reg_uri = "sip:${handShaking.sipserver2}"
        sipAccount.username = handShaking.sipaccount2.trim()
        sipAccount.data = handShaking.sippasswd2
        sipAccount.realm = "*"
        sipAccount.scheme = "Digest"
        sipAccount.datatype = 0
        // The match is case-sensitive: "TCP" gives 2, "UDP" gives 1, and any other value,
        // including "tcp", gives 0.
        sipAccount.transport = when (handShaking.sipTransport2) {
            "TCP" -> 2
            "UDP" -> 1
            else -> 0
        }
        sipAccount.wizard = "BASIC"
        sipAccount.proxies = arrayOf("sip:${handShaking.sipserver2}")

        // An id of -1 is reset to 0 before saving. Only in that case is an RFC 5626 instance id
        // generated, and only if use_rfc5626 is on and none is set yet; it takes the form
        // "<urn:uuid:...>" with a random UUID.
        if (sipAccount.id != null && (sipAccount.id == -1L)) {
            sipAccount.id = 0
            if (sipAccount.use_rfc5626 && StringUtil.isEmpty(sipAccount.rfc5626_instance_id)) {
                val uuid = UUID.randomUUID().toString()
                sipAccount.rfc5626_instance_id = "<urn:uuid:${uuid}>"
            }
        }
        Logger2.log("sipAccount -> $sipAccount")
        mSipSessionManager.saveSipAccount(sipAccount)
    }
}
