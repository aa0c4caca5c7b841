/*
 * Runs the dialer screen: a keypad fills a phone input, and the user can pick a country code,
 * switch the caller-ID number, check call rates, add a contact or place a call. Static entry
 * points fetch the user's number list and build the launch intent, or bring an existing call
 * screen forward instead. The presenter's callbacks write results into shared fields (country,
 * balance text, minutes text, account list), and the key-pad listener and buttons read them back.
 * User settings in shared preferences hold the chosen caller ID, and setMyNumber rewrites them
 * whenever the selection changes.
 */
package com.bribeza.go.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View

import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.BalanceVO
import com.bribeza.go.bean.CheckRatesVO
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.SelectAccountPhoneVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityDialerLayoutBinding
import com.bribeza.go.event.ChangeCallerIdEvent
import com.bribeza.go.event.ReCheckBalanceEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.DialerContract
import com.bribeza.go.mvpframework.presenter.DialerPresenter
import com.bribeza.go.ui.adapter.KeyPadAdapter
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.PhoneEditText
import com.bribeza.go.widget.WrapContentGridLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.AddOrUpdateContactPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChooseItemPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.GetNewServerPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ReachedLimitPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectCountryPopupWindow

import logging.Logger2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialerActivity : BaseMvpActivity<DialerPresenter, ActivityDialerLayoutBinding>(),
    DialerContract.View {

    /**
     * The two keys name the bundle extras read back in provideBundle: the reply payload and the
     * caller-number list.
     */
    companion object {
        const val REPLY_INFO = "-REPLY_INFO-"
        const val MY_NUMBER_LIST = "-MY_NUMBER_LIST-"

        /**
         * Puts only the non-null payloads into the extras. When both myTelCode and myPhone are
         * non-empty, it also saves the caller ID into user settings as their concatenation before
         * the activity starts. For example, "1" and "555" store "1555". The hosting flag is set by
         * whether hostingNumberList contains that joined string. start passes two empty strings,
         * so it never changes settings.
         */
        fun provideIntent(
            zipVO: ZipVO?,
            selectAccountPhoneVO: SelectAccountPhoneVO?,
            myTelCode: String,
            myPhone: String
        ): Intent {
            val intent = Intent("com.bribeza.go.ui.activity.Dialer")
            val bundle = Bundle()
            if (zipVO != null) {
                bundle.putParcelable(REPLY_INFO, zipVO)
            }
            if (selectAccountPhoneVO != null) {
                // Stores the preselected index in the parcel so the screen opens with the current
                // caller ID chosen.
                selectAccountPhoneVO.selectIndex = findMyCallIdIndex(selectAccountPhoneVO)
                bundle.putParcelable(MY_NUMBER_LIST, selectAccountPhoneVO)
            }
            if (!StringUtil.isEmpty(myTelCode) && !StringUtil.isEmpty(myPhone)) {
                val haveNumbers = UserSettingsSharedPreferences.getUserSettingsInfo()
                haveNumbers.MY_CALLER_ID_TEL_CODE = myTelCode
                haveNumbers.MY_CALLER_ID = "$myTelCode$myPhone"
                haveNumbers.MY_NUMBER_IS_HOSTING =
                    GoApplication.mApp.hostingNumberList.contains(haveNumbers.MY_CALLER_ID)
                UserSettingsSharedPreferences.saveUserSettingsInfo(haveNumbers)
            }
            intent.putExtras(bundle)
            // SINGLE_TOP reuses an existing dialer at the top of the stack, and NEW_TASK lets the
            // application context launch it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

            intent.setPackage(GoApplication.mApp.packageName)

            return intent
        }

        /**
         * Compares each entry's full number with the saved caller ID and returns the first match.
         * It falls back to 0 when none match or the list is empty, so callers always get index 0
         * or a valid position.
         */
        fun findMyCallIdIndex(it: SelectAccountPhoneVO): Int {
            val myNumber = UserSettingsSharedPreferences.getUserSettingsInfo().MY_CALLER_ID
            for (index in 0 until it.numberList.size) {
                if (it.numberList[index].number == myNumber) {
                    return index
                }
            }
            return 0
        }

        /**
         * Returns without doing anything while either call screen is in the foreground. If a call
         * screen exists on top without being in the foreground, it is brought back instead of
         * opening the dialer. Only otherwise is the number list fetched before launching.
         */
        fun start(context: Context, zipVO: ZipVO?) {
            if (ActivityUtil.isForeground(InCallActivity::class.java.simpleName) || ActivityUtil.isForeground(
                    OutCallActivity::class.java.simpleName
                )
            ) {
                return
            }
            if (ActivityUtil.isExistActivityOnTop(InCallActivity::class.java)) {
                val intent = Intent("com.bribeza.go.ui.activity.InCall")
                intent.addCategory(Intent.CATEGORY_DEFAULT).flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.setPackage(GoApplication.mApp.packageName)
                try {
                    GoApplication.mApp.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.error("DialerActivity start SipManager.ACTION_SIP_CALL_UI exception: ${e.message}")
                }
            } else if (ActivityUtil.isExistActivityOnTop(OutCallActivity::class.java)) {
                val intent = Intent("com.bribeza.go.ui.activity.OutCall")
                intent.addCategory(Intent.CATEGORY_DEFAULT).flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.setPackage(GoApplication.mApp.packageName)
                try {
                    GoApplication.mApp.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.error("DialerActivity start SipManager.ACTION_SIP_APP_IN_CALL_UI exception: ${e.message}")
                }
            } else {
                // Both callbacks hide the loading dialog, but only when the context is an
                // Activity.
                GoApplication.mApp.domain.getMyNumberList(context, {
                    if (context is Activity) LoadingProgressDialog.hide(context)
                    // A null or empty list shows a dialog whose confirm button opens
                    // ChooseNumberActivity from the current activity, so the dialer is not opened.
                    if (it.numberList.isNullOrEmpty()) {
                        CustomDialogImageBuilder(context).setImage(R.mipmap.no_number)
                            .setTitle(R.string.no_number_title)
                            .setMessage(R.string.no_number_message).setPositiveButton(R.string.confirm) { dialog, _ ->
                                GoApplication.mApp.provideCurrentActivity()
                                    ?.let { ChooseNumberActivity.start(it) }
                                dialog?.dismiss()
                            }.create().show()
                    } else context.startActivity(provideIntent(zipVO, it, "", ""))
                }, {
                    if (context is Activity) LoadingProgressDialog.hide(context)
                    CustomDialogImageBuilder(context).setTitle(ResourceUtils.getString(R.string.error_title))
                        .setMessage(it.message)
                        .isSuccess(false)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .create().show()
                })
            }
        }
    }

    /**
     * The country whose telCode is prefixed to rate checks, calls and new contacts. It starts as a
     * default CountryInfo until the presenter or the country picker replaces it.
     */
    private var mCountryInfo = CountryInfo()
    /**
     * Cached display strings for the status view. mBalanceText is set by onGetBalanceSuccess, and
     * mMinsText by setMyNumber, where empty means no remaining minutes. newInputNumber restores
     * one of them.
     */
    private var mBalanceText = ""
    private var mMinsText = ""
    /**
     * Caller-number list and current selection. It comes from the intent or from getMyNumList, and
     * setMyNumber requires it to be non-null.
     */
    private var mAccountPhone: SelectAccountPhoneVO? = null
    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityDialerLayoutBinding {
        return ActivityDialerLayoutBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        // Picking a country replaces mCountryInfo and shows its code with a leading "+".
        mBinding.eighthTextView.setOnClickListener {
            MyPopupWindow.showWin(SelectCountryPopupWindow(this,
                object :
                    SelectCountryAdapter.OnSelectResultListener {
                    override fun select(info: CountryInfo, isFromClick: Boolean, position: Int) {
                        mCountryInfo = info
                        mBinding.eighthTextView.text =
                            "+${info.telCode}"
                    }
                }))
        }
        // Builds one two-line styled entry per owned number, then shows them in a chooser with the
        // current selectIndex preselected.
        mBinding.fifthTextView.setOnClickListener {
            if (mAccountPhone == null) {
                return@setOnClickListener
            }
            val popupMenuList: MutableList<SpannableString> = mutableListOf()
            val hostingPositionList = mutableListOf<Int>()
            var index = 0
            // Each entry has the number, then a newline, then country, plan and remaining
            // allowance. Everything before the first newline is sized and coloured as the number
            // line. Everything after it is styled as the detail line.
            mAccountPhone?.numberList?.forEach { account ->
                val number = account.number.substring(
                    account.telCode.length
                )
                // The telCode prefix is stripped from the stored number and shown in brackets. For
                // example, number "44123" with telCode "44" becomes "(+44)123".
                var phoneNumber = "(+${account.telCode})" + number
                val stringBuffer = StringBuffer(phoneNumber)
                stringBuffer.append("\n")

                val countryName = if (PinYinUtil.isChinese()) {
                    CountryUtil.getCountryInfoByShortName(account.countryCode).name
                } else {
                    // In the non-Chinese branch the raw country code is shown, except that "GB" is
                    // displayed as "UK".
                    if (account.countryCode == "GB") {
                        "UK"
                    } else {
                        account.countryCode
                    }
                }
                val planName = if (account.freeTrial) {
                    ResourceUtils.getString(R.string.free_trial)
                } else {
                    if (account.ishosting) ResourceUtils.getString(R.string.hosting) + " - " + StringUtil.transformPlanType(
                        account.planName
                    ) + " " + ResourceUtils.getString(R.string.hosting_suffix) else StringUtil.transformPlanType(
                        account.planName
                    )
                }
                stringBuffer.append(
                    String.format(
                        ResourceUtils.getString(R.string.number_country_plan_format),
                        countryName, planName
                    )
                )


                // GB standard plans get no remaining-allowance suffix. Non-hosting numbers always
                // get " / " before the suffix. Hosting numbers get it only for premium plans, or
                // in front of a non-empty hosting remainder, so an empty remainder adds nothing.
                if (!Plan.isGBStandardPlan(account.planId)) {
                    if (!account.ishosting) {
                        stringBuffer.append(" / ")
                    }
                    if (Plan.isPremiumPlan(account.planId)) {
                        stringBuffer.append((if (account.ishosting) " / " else "") + ResourceUtils.getString(R.string.premium_plan_remain))
                    } else {
                        if (account.ishosting) {
                            var dataString = StringUtil.formatHostingPlanRemainString(
                                account.remainTalkMinutes,
                                account.remainTexts,
                                0
                            )
                            if (dataString.isNotEmpty()) {
                                dataString = " / $dataString"
                            }
                            stringBuffer.append(dataString)
                        } else {
                            stringBuffer.append(
                                StringUtil.formatPlanRemainString(
                                    account.remainTalkMinutes,
                                    account.remainTexts,
                                    0
                                )
                            )
                        }
                    }
                }


                phoneNumber = stringBuffer.toString()
                val spannableString = SpannableString(phoneNumber)
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        ResourceUtils.getDimenInPixel(R.dimen.number_text_size).toInt()
                    ),
                    0,
                    phoneNumber.indexOf("\n"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        ResourceUtils.getDimenInPixel(R.dimen.number_detail_text_size).toInt()
                    ),
                    phoneNumber.indexOf("\n"),
                    phoneNumber.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (account.ishosting) {
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.number_primary)),
                        0,
                        phoneNumber.indexOf("\n"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // index counts entries in list order, so the recorded positions match the
                    // popup rows of hosting numbers, which the chooser receives as
                    // hostingPositionList.
                    hostingPositionList.add(index)
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.number_title)),
                        0,
                        phoneNumber.indexOf("\n"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }


                if (account.ishosting) {
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.hosting_detail)),
                        phoneNumber.indexOf("\n"),
                        phoneNumber.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.number_primary)),
                        phoneNumber.indexOf("\n"),
                        phoneNumber.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                index++
                popupMenuList.add(spannableString)
            }
            MyPopupWindow.showWin(
                ChooseItemPopupWindow(
                    this,
                    popupMenuList,
                    object : ChooseItemPopupWindow.OnChooseItemListener {
                        // Applies the chosen row as the caller ID, then posts ChangeCallerIdEvent
                        // so subscribers elsewhere can react.
                        override fun onChoose(position: Int, item: CharSequence) {
                            setMyNumber(position)
                            EventBus.getDefault().post(ChangeCallerIdEvent())
                        }
                    },
                    mAccountPhone!!.selectIndex,
                    hostingPositionList
                )
            )
        }
        mBinding.seventhTextView.setOnClickListener {
            ContactListActivity.start(this, ContactListActivity.Type.Select)
        }
        // Rejects an empty input with an error dialog. Otherwise it requests rates with
        // updateUI=true, so onCheckRatesSuccess redraws the rate and status views.
        mBinding.sixthTextView.setOnClickListener {
            val phone =
                mBinding.phoneInput.phoneNumber ?: ""
            if (StringUtil.isEmpty(phone)) {
                CustomDialogImageBuilder(this).isSuccess(false).setTitle(R.string.error_title)
                    .setMessage(R.string.empty_phone_number)
                    .setPositiveButton(R.string.ok)
                    .create().show()
            } else {
                mPresenter?.checkRates(
                    mCountryInfo.telCode,
                    mBinding.phoneInput.phoneNumber,
                    true
                )
            }

        }
        mBinding.fourthTextView.setOnClickListener {
            // setMyNumber and a positive free-minutes rate result tag this view "F" to send taps
            // to ManageNumberActivity. With a null tag, as after a balance result, taps go to
            // RechargeActivity.
            if (mBinding.fourthTextView.tag != null && mBinding.fourthTextView.tag is String && mBinding.fourthTextView.tag == "F") {
                ManageNumberActivity.start(this)
            } else {
                RechargeActivity.start(this)
            }
        }
        mBinding.trailingTextView.setOnClickListener {
            // 机主号不能拨打电话
            if (UserSettingsSharedPreferences.getUserSettingsInfo().MY_NUMBER_IS_HOSTING) {
                CustomDialogImageBuilder(this).isSuccess(false).setTitle(R.string.hosting_number_call_title)
                    .setMessage(R.string.hosting_number_call_message)
                    .setPositiveButton(R.string.confirm)
                    .create().show()
            } else {
                val phone =
                    mBinding.phoneInput.phoneNumber ?: ""
                if (StringUtil.isEmpty(phone)) {
                    CustomDialogImageBuilder(this).isSuccess(false).setTitle(R.string.error_title)
                        .setMessage(R.string.empty_phone_number)
                        .setPositiveButton(R.string.ok)
                        .create().show()
                } else {
                    // The call uses the selected country's telCode and the typed local number as
                    // two separate arguments.
                    mPresenter?.call(mCountryInfo.telCode, phone)
                }
            }
        }
        mBinding.firstTextView.setOnClickListener {
            // Pre-fills the contact popup with one number built from the current telCode plus the
            // typed digits. The success callback does nothing.
            val contact = ContactItemVO()
            contact.numberList.add(
                ContactNumberVO(
                    "",
                    mCountryInfo.telCode + mBinding.phoneInput.phoneNumber,
                    mCountryInfo.telCode,
                    false
                )
            )
            MyPopupWindow.showWin(
                AddOrUpdateContactPopupWindow(this,
                    object :
                        AddOrUpdateContactPopupWindow.OnUpdateListener {
                        override fun success(result: String) {
                        }
                    },
                    contact,
                    true
                )
            )
        }

        mBinding.thirdTextView.setOnClickListener {
            val phone = mBinding.phoneInput.text.toString()
            // Backspace does nothing when the input text is empty.
            if (StringUtil.isEmpty(phone)) {
                return@setOnClickListener
            }
            mBinding.phoneInput.backspace()
        }

        mBinding.phoneInput.onNumberChangedListener = object : PhoneEditText.OnPhoneEditEventListener {
            override fun analyzeNum(number: String) {
            }

            // Any new input resets the rate view to its "check rates" label. The status view
            // returns to cached minutes (tag "F") when mMinsText is non-empty, and to the cached
            // balance (tag cleared) otherwise.
            override fun newInputNumber(number: String) {
                mBinding.sixthTextView.text = ResourceUtils.getString(R.string.check_rates)
                if (!StringUtil.isEmpty(mMinsText)) {
                    mBinding.fourthTextView.text = mMinsText
                    mBinding.fourthTextView.tag = "F"
                    mBinding.statusLabel.setText(ResourceUtils.getString(R.string.minutes_label))
                } else {
                    mBinding.fourthTextView.text = mBalanceText
                    mBinding.fourthTextView.tag = null
                    mBinding.statusLabel.setText(ResourceUtils.getString(R.string.balance_label))
                }
            }

            // Clearing the input shows the country-code view again, since typing "+" hides it. It
            // also asks the presenter for the country info afresh.
            override fun clear() {
                mBinding.eighthTextView.visibility = View.VISIBLE
                mPresenter?.getCountryInfo()
            }

        }
    }

    /**
     * With updateUI the first line's rate is shown, and the status view switches to free minutes
     * or to the balance. Without it, the result only decides whether to offer a rewarded ad, shown
     * when the rate is above zero. Both branches read lines[0], so the result must have at least
     * one line.
     */
    override fun onCheckRatesSuccess(result: CheckRatesVO, updateUI: Boolean) {
        if (updateUI){
            val text = String.format(ResourceUtils.getString(R.string.call_rate_format), StringUtil.formatFloat2(result.lines[0].rates))
            val spannableString = SpannableString(text)
            // The highlight ends just after the first "Coins" in the formatted text. For example,
            // "0.05 Coins/min" gives index 5 + 5 = 10, so "0.05 Coins" gets the highlight colour
            // and the rest gets the detail colour.
            val length = text.indexOf("Coins") + 5
            spannableString.setSpan(ForegroundColorSpan(
                ResourceUtils.getColor(R.color.rate_highlight)
            ), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(
                ResourceUtils.getColor(R.color.rate_detail)
            ), length, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            mBinding.sixthTextView.text = spannableString

            // Positive free minutes show either the premium label or the count, and the view is
            // tagged "F". Zero or fewer triggers getBalance, and onGetBalanceSuccess later fills
            // the view.
            if (result.freeMins > 0) {
                // A missing selection falls back to plan id 0 for the premium check.
                if (Plan.isPremiumPlan(mAccountPhone?.selectItem?.planId?:0)) {
                    mBinding.fourthTextView.text = ResourceUtils.getString(R.string.premium_minutes)
                } else {
                    mBinding.fourthTextView.text =
                        String.format(ResourceUtils.getString(R.string.remaining_minutes_format), result.freeMins)
                }
                mBinding.statusLabel.setText(ResourceUtils.getString(R.string.minutes_label))
                mBinding.fourthTextView.tag = "F"
            } else {
                mPresenter?.getBalance()
            }
        }else{
            if (result.lines[0].rates > 0f) {
                GoApplication.mApp.showRewardedAdIfAvailable()
            }
        }
    }

    /**
     * A missing number list is fetched with onlyUpdateUI=true, so the fetch ends in a silent rate
     * check rather than the monthly-limit check.
     */
    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        if (bundle.containsKey(MY_NUMBER_LIST)) {
            mAccountPhone = bundle.getParcelable(MY_NUMBER_LIST)
        } else {
            getMyNumList(true)
        }
        if (bundle.containsKey(REPLY_INFO)) {
            // A reply payload is required to be non-null when its key is present. Its tag3 is
            // saved as the selected country, and its tag2 fills the phone input.
            val info = bundle.getParcelable(REPLY_INFO) as ZipVO?
            val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
            userSettingsInfo.MY_SELECT_COUNTRY = info!!.tag3
            UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
            // The text is set in a frame callback at least 100 ms later rather than immediately.
            Choreographer.getInstance().postFrameCallbackDelayed({
                mBinding.phoneInput.setText(info.tag2)
            }, 100L)
        }
    }

    override fun initabortthenfinish() {
        // Closes the dialer at once while the app reports an ongoing call.
        if (GoApplication.mApp.getIsInCall()) {
            Logger2.info("手机正在通话中，不能通过点击外部短信来打断通话")
            finish()
        }
    }

    /**
     * Caches the formatted balance so newInputNumber can restore it. The tag is cleared so a tap
     * on the view opens recharge.
     */
    override fun onGetBalanceSuccess(result: BalanceVO) {
        mBalanceText = StringUtil.formatFloat2(result.balance) + " Coins"
        mBinding.fourthTextView.tag = null
        mBinding.fourthTextView.text = mBalanceText
        mBinding.statusLabel.setText(ResourceUtils.getString(R.string.balance_label))
    }

    override fun onQRatesSuccess(result: QRatesVO) {
        // Adds the selected number's plan id, 0 when nothing is selected, before handing the quote
        // to the call screen.
        result.planId = mAccountPhone?.selectItem?.planId ?: 0
        InCallActivity.start(result)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the country on every resume, which overwrites any earlier manual country
        // choice.
        mPresenter?.getCountryInfo()

        val info = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
        // At most one purchase prompt is shown per resume, and only when no popup is open. Each
        // prompt's flag is saved before showing, so each tier shows once. The tiers are: new user
        // after the first call, then 10 or more calls, then 25 or more calls. For example, with 12
        // calls and the new-user prompt already shown, the 10-call prompt appears. The 25-call
        // prompt waits for a later resume.
        if (!info.hasBought && !UserSettingsSharedPreferences.getUserSettingsInfo().FORBIDDEN_ACCESS_DATA) {
            if (info.isNewUser && !info.hasNotice && info.hasCalledCount >= 1) {
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    info.hasNotice = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(info)
                    MyPopupWindow.showWin(
                        GetNewServerPopupWindow(
                            this,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan
                        )
                    )
                    return
                }
            }
            if (!info.hasNoticeFirstRound) {
                if (info.hasCalledCount >= 10) {
                    if (MyPopupWindow.popupViewSet.isEmpty()) {
                        info.hasNoticeFirstRound = true
                        GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(info)
                        MyPopupWindow.showWin(
                            GetNewServerPopupWindow(
                                this,
                                GetNewServerPopupWindow.Type.GetNewEsimPlan
                            )
                        )
                        return
                    }
                }
            }
            if (!info.hasNoticeSecondRound) {
                if (info.hasCalledCount >= 25) {
                    if (MyPopupWindow.popupViewSet.isEmpty()) {
                        info.hasNoticeSecondRound = true
                        GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(info)
                        MyPopupWindow.showWin(
                            GetNewServerPopupWindow(
                                this,
                                GetNewServerPopupWindow.Type.GetNewEsimPlan
                            )
                        )
                    }
                }
            }
        }
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun onRevive() {
        super.onRevive()
        // Subscribes this activity to events such as ReCheckBalanceEvent. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        // The keypad is a three-column grid. Digits and signs go straight into the phone input.
        mBinding.contactList.layoutManager = WrapContentGridLayoutManager(this, 3)
        mBinding.contactList.setHasFixedSize(true)
        mBinding.contactList.adapter = KeyPadAdapter(this,
            object : KeyPadAdapter.OnKeyPadListener {
                override fun onClickNum(num: Int) {
                    mBinding.phoneInput.addNumber(num)
                }

                override fun onClickSign(sign: String) {
                    mBinding.phoneInput.addSign(sign)
                    // Typing "+" hides the country-code view because the number then carries its
                    // own prefix. clear() shows it again.
                    if (sign == "+") {
                        mBinding.eighthTextView.visibility = View.GONE
                    }
                }
            }, true
        )

        // The initial selection is applied only if the list already arrived through the intent.
        // Otherwise getMyNumList applies it when its fetch returns.
        if (mAccountPhone != null) {
            setMyNumber(mAccountPhone!!.selectIndex)
        }
        val bConfig =
            GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
        // The contacts button appears only when the stored handshake config enables contacts.
        if (bConfig.enableContacts) {
            mBinding.seventhTextView.visibility = View.VISIBLE
        } else {
            mBinding.seventhTextView.visibility = View.GONE
        }
    }

    override fun createPresenter(): DialerPresenter {
        // The presenter is attached to this view before it is returned, so its callbacks can reach
        // this activity.
        val presenter: DialerPresenter = DialerPresenter(this)
        presenter.attachView(this)
        return presenter
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * After a 1500 ms delay the number list is reloaded. The event's addCoins value is passed as
     * onlyUpdateUI, choosing between a silent rate check and the monthly-limit check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyReCheckBalanceEvent(event: ReCheckBalanceEvent) {
        Choreographer.getInstance().postFrameCallbackDelayed({
            getMyNumList(event.addCoins)
        }, 1500L)
    }

    /**
     * On success the list replaces mAccountPhone, and a non-empty list reselects the saved caller
     * ID. When onlyUpdateUI is false, a ReachedLimitPopupWindow is shown if the selected number
     * has 0 remaining minutes and hasShowReachedMonthlyLimit returns true for this month. When it
     * is true, rates are re-checked with updateUI=false. Errors go to onActionError.
     */
    private fun getMyNumList(onlyUpdateUI: Boolean) {
        GoApplication.mApp.domain.getMyNumberList(this, {
            hideLoading()
            mAccountPhone = it
            if (!it.numberList.isNullOrEmpty()) {
                setMyNumber(findMyCallIdIndex(it))
            }
            if (!onlyUpdateUI) {
                val selectItem = mAccountPhone?.selectItem
                if (selectItem != null && selectItem.remainTalkMinutes == 0
                    && UserSettingsSharedPreferences.hasShowReachedMonthlyLimit(
                        selectItem.number,
                        selectItem.planId, StringUtil.getCurrentTimeYYYYMM(), 0
                    )
                ) {
                    MyPopupWindow.showWin(ReachedLimitPopupWindow(this, "(+${selectItem.telCode})${selectItem.number.substring(selectItem.telCode.length)}", 0))
                }
            } else {
                mPresenter?.checkRates(
                    mCountryInfo.telCode,
                    mBinding.phoneInput.phoneNumber,
                    false
                )
            }
        }, {
            hideLoading()
            onActionError(it)
        })
    }

    /**
     * Requires mAccountPhone and its item at position to be non-null, because otherwise the
     * double-bang throws. It copies the selected number into user settings and tells the
     * presenter, then redraws the caller-ID, rate and status views.
     */
    private fun setMyNumber(position: Int) {
        mAccountPhone?.selectIndex = position
        val selectedNumber = mAccountPhone!!.selectItem!!
        val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
        userSettingsInfo.MY_CALLER_ID = selectedNumber.number
        userSettingsInfo.MY_CALLER_ID_TEL_CODE = selectedNumber.telCode
        userSettingsInfo.MY_NUMBER_PLAN = selectedNumber.planName
        userSettingsInfo.MY_NUMBER_PLAN_ID = selectedNumber.planId
        userSettingsInfo.MY_NUMBER_IS_FREE_TRAIL = selectedNumber.freeTrial
        userSettingsInfo.MY_NUMBER_COUNTRY_CODE = selectedNumber.countryCode
        userSettingsInfo.MY_LOCAL_PLAN_ID = selectedNumber.localPlanId ?: ""
        // Here hosting is derived from a non-empty local plan id. provideIntent derives it from
        // the hosting number list instead.
        userSettingsInfo.MY_NUMBER_IS_HOSTING = userSettingsInfo.MY_LOCAL_PLAN_ID.isNotEmpty()
        UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
        mPresenter?.setMyNumber(userSettingsInfo.MY_CALLER_ID)
        mBinding.fifthTextView.text = "${ResourceUtils.getString(R.string.my_caller_id)}: (+${userSettingsInfo.MY_CALLER_ID_TEL_CODE})${
            userSettingsInfo.MY_CALLER_ID.substring(
                userSettingsInfo.MY_CALLER_ID_TEL_CODE.length
            )
        }"
        mBinding.sixthTextView.text = ResourceUtils.getString(R.string.check_rates)
        // The tag is set to "F" even when no minutes remain. In that case getBalance runs,
        // mMinsText becomes empty and the view is left blank until onGetBalanceSuccess fills it
        // and clears the tag.
        mBinding.fourthTextView.tag = "F"
        mMinsText = if (selectedNumber.remainTalkMinutes <= 0) {
            mPresenter?.getBalance()
            ""
        } else {
            if (Plan.isPremiumPlan(selectedNumber.planId)) {
                ResourceUtils.getString(R.string.premium_minutes)
            } else {
                String.format(ResourceUtils.getString(R.string.remaining_minutes_format), selectedNumber.remainTalkMinutes)
            }
        }
        mBinding.fourthTextView.text = mMinsText
        mBinding.statusLabel.setText(ResourceUtils.getString(R.string.minutes_label))
    }

    override fun onGetCountryInfoSuccess(result: CountryInfo) {
        mCountryInfo = result
        mBinding.eighthTextView.text = "+${result.telCode}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 254 is handled. Result 251 fills the input from a picked contact, and
        // result 260 reselects the saved caller ID in the current list.
        when (requestCode) {
            254 -> {
                when (resultCode) {
                    251 -> {
                        if (data != null) {
                            val contact = data.extras?.getParcelable<ContactItemVO>("result")
                            if (contact != null) {
                                // With one number, its local part (telCode stripped) is used. With
                                // several, every selected entry is written in turn, so the last
                                // selected one remains.
                                if (contact.numberList.size == 1) {
                                    mBinding.phoneInput
                                        .setText(
                                            contact.numberList[0].number.substring(
                                                contact.numberList[0].telCode.length
                                            )
                                        )
                                } else {
                                    contact.numberList.forEach { number ->
                                        if (number.isSelected) {
                                            mBinding.phoneInput.setText(
                                                number.number.substring(
                                                    number.telCode.length
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Result 251 with extras but no "result" contact throws instead of
                                // being ignored.
                                throw IllegalArgumentException("no found contact")
                            }
                        }
                    }
                    260 -> {
                        if (mAccountPhone != null) {
                            setMyNumber(findMyCallIdIndex(mAccountPhone!!))
                        }
                    }
                }
            }
        }
    }
}
