/*
 * Drives the screen for an active call. The companion start functions decide whether to launch
 * this screen, raise a notification, or broadcast to a call screen that is already visible, and
 * createPresenter turns the intent extras into an OutCallPresenter. User taps go to the presenter
 * (call, endCall, speaker, mute, hold, record, keypad keys), and the presenter reports back
 * through OutCallContract.View callbacks such as setCallState, showNumber, onGetIsVip and
 * onRecording. A few fields carry state between these paths: isCallEnable and isVip together set
 * the record control, mShowText carries the shown number to the foreground process and keypad, and
 * mInputString holds typed keys. Lifecycle methods toggle the in-call flag, wake lock and
 * foreground process, and the first onResume triggers presenter setup.
 */
package com.bribeza.go.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityOutCallLayoutBinding
import com.bribeza.go.event.LifecycleStateEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.OutCallContract
import com.bribeza.go.mvpframework.presenter.OutCallPresenter
import com.bribeza.go.ui.adapter.KeyPadAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.NotificationSender
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SimpleAdListener
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.SimpleAnimationListener
import com.bribeza.go.widget.WrapContentGridLayoutManager

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import logging.Logger2

class OutCallActivity : BaseMvpActivity<OutCallPresenter, ActivityOutCallLayoutBinding>(), OutCallContract.View {
    /**
     * Set only by onGetRateNoticeSuccess; goBack uses it to choose an interstitial ad over a
     * rewarded ad.
     */
    private var canShowInterstitialAd: Boolean = false
    /**
     * Becomes true when setCallState receives 5. onGetIsVip touches the record control only once
     * this is set; before that, state 5 applies the VIP choice itself.
     */
    var isCallEnable: Boolean = false
    /**
     * Written by onGetIsVip and read again by setCallState(5), so the result holds whichever of
     * the two callbacks comes first.
     */
    var isVip: Boolean = false
    /**
     * Cleared on the first onResume, so presenter initSystem and answerRates are scheduled once
     * per activity instance.
     */
    var shouldInitSystem: Boolean = true

    /**
     * Digits and signs typed on the keypad, appended in order; cancelText shows this while the
     * keypad is open.
     */
    var mInputString: String = ""
    /**
     * First line of the number from showNumber. cancelText returns to it when the keypad closes,
     * and it is the text handed to the foreground process; onBackPressed empties it.
     */
    var mShowText: String = ""

    /**
     * Loads a banner into callerLayout when the handshake config holds a non-empty incall banner
     * id; only onGetIsVip calls this, and only for non-VIP users. Exceptions thrown while building
     * the view are logged, and the screen then stays without an ad.
     */
    private fun initAd() {
        observer("initOutCallAd",
            Observable.create<String> {
                // The Observable emits the banner id once; the second lambda consumes it and the
                // third logs any error from loading the config.
                it.onNext(GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.incallBannerId)
            },
            {
                try {
                    Logger2.debug("广告 id: $it")
                    if (!StringUtil.isEmpty(it)) {
                        (mBinding.callerLayout.layoutParams as LinearLayout.LayoutParams).weight = 3.5f
                        mBinding.callerLayout.layoutParams = mBinding.callerLayout.layoutParams as LinearLayout.LayoutParams

                        val adView = AdView(this)
                        val layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                        )
                        // A top margin equal to the status bar height keeps the banner below the
                        // status bar.
                        layoutParams.setMargins(0, ViewUtils.statusBarHeight, 0, 0)
                        mBinding.callerLayout.addView(adView, layoutParams)

                        // Width is fixed at 400; height is 400 times the layout height minus the
                        // status bar, divided by realSizeWindow[0] with integer division. For
                        // example, a measured height of 700, a status bar of 100 and
                        // realSizeWindow[0] of 1080 give 400 * 600 / 1080 = 222. measuredHeight is
                        // read here, before the relayout from the weight change has run.
                        adView.setAdSize(
                            AdSize(
                                400, (400 * (mBinding.callerLayout.measuredHeight - ViewUtils.statusBarHeight))
                                        / ViewUtils.realSizeWindow[0]
                            )
                        )
                        adView.setAdUnitId(it)

                        adView.setAdListener(object : SimpleAdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                super.onAdFailedToLoad(error)
                                // A failed load removes the view so no empty ad area remains, and
                                // the application's fail counter goes up; a successful load resets
                                // it.
                                mBinding.callerLayout.removeView(adView)
                                GoApplication.mApp.addLoadAdFailCount()
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                mBinding.callerLayout.visibility = View.VISIBLE
                                GoApplication.mApp.clearLoadAdFailCount()
                            }
                        })

                        // The ad is requested only if the unit id set above is non-empty and
                        // provideAdRequest returns a request; otherwise the view stays added
                        // without loading.
                        if (adView.adUnitId.let { !StringUtil.isEmpty(it) }) {
                            val adRequest = ActivityUtil.provideAdRequest()
                            if (adRequest != null) adView.loadAd(adRequest)
                        }
                    }

                } catch (e: Exception) {
                    Logger2.error("initAd exception: ${e.message}")
                }
            }, {
                Logger2.exception(it)
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkLifecycleStateEvent(event: LifecycleStateEvent) {

    }

    /**
     * Exit driven by the presenter. A non-empty key that differs from the presenter's mCallerId is
     * ignored, so a signal meant for another call does not close this one; an empty key always
     * closes. After closing, showAd picks the interstitial when canShowInterstitialAd is set and
     * the rewarded ad otherwise.
     */
    override fun goBack(key: String, showAd: Boolean) {
        if (!StringUtil.isEmpty(key) && key != mPresenter?.mCallerId) return
        Logger2.debug("AppInCall goBack !!!")
        // Goes through onBackPressed so presenter onFinish runs and mShowText is cleared before
        // the activity finishes.
        onBackPressed()
        if (showAd) {
            if (canShowInterstitialAd) GoApplication.mApp.showInterstitialAdIfAvailable("")
            else GoApplication.mApp.showRewardedAdIfAvailable()
        }
    }

    override fun initListener() {
        super.initListener()
        // Tapping timerText shrinks timerText and the divider from full size to nothing over 400
        // ms, then starts the call through the presenter.
        mBinding.timerText.setOnClickListener {
            val animator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 400
                addListener(object : SimpleAnimationListener() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // timerText and nameText are both disabled while animating, so a second
                        // tap cannot start another animation or end the call midway.
                        mBinding.timerText.isEnabled = false
                        mBinding.nameText.isEnabled = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        mBinding.timerText.isEnabled = true
                        mBinding.nameText.isEnabled = true
                        mBinding.divider.visibility = View.GONE
                        mBinding.timerText.visibility = View.GONE
                        // The call starts after 2000 ms when shouldAnswerImmediately is true and
                        // after 10 ms otherwise. start() sets that flag only on its broadcast
                        // path. Choreographer runs the callback on the first frame after the
                        // delay.
                        val delay = if (mPresenter?.shouldAnswerImmediately == true) 2000L else 10L
                        Choreographer.getInstance().postFrameCallbackDelayed({
                            mPresenter?.call()
                        }, delay)
                    }
                })
                addUpdateListener {
                    val float = it.animatedValue as Float
                    mBinding.timerText.scaleX = float
                    mBinding.timerText.scaleY = float
                    mBinding.divider.scaleX = float
                    mBinding.divider.scaleY = float
                }
            }
            animator.start()
        }

        // Tapping nameText ends the call.
        mBinding.nameText.setOnClickListener { mPresenter?.endCall() }

        // Each toggle asks the presenter to flip a setting and shows the on or off icon from the
        // returned Boolean; a null presenter counts as off. recordContainer flips speaker,
        // keypadContainer flips mute, and speakerContainer flips hold.
        mBinding.recordContainer.setOnClickListener {
            if (mPresenter?.speaker() == true) {
                mBinding.recordItem.setDrawable(ResourceUtils.getDrawble(R.mipmap.ic_speaker_on))
            } else {
                mBinding.recordItem.setDrawable(ResourceUtils.getDrawble(R.mipmap.ic_speaker_off))
            }
        }

        mBinding.keypadContainer.setOnClickListener {
            if (mPresenter?.mute() == true) {
                mBinding.keypadItem.setDrawable(ResourceUtils.getDrawble(R.mipmap.ic_mute_on))
            } else {
                mBinding.keypadItem.setDrawable(ResourceUtils.getDrawble(R.mipmap.ic_mute_off))
            }
        }

        mBinding.speakerContainer.setOnClickListener {
            if (mPresenter?.hold() == true) {
                mBinding.speakerItem.setDrawable(R.mipmap.ic_hold_on)
            } else {
                mBinding.speakerItem.setDrawable(R.mipmap.ic_hold_off)
            }
        }

        // avatarContainer opens the keypad and numberText closes it; avatarContainer stays
        // disabled until setCallState(5).
        mBinding.avatarContainer.setOnClickListener {
            showKeyPad(true)
        }

        mBinding.numberText.setOnClickListener {
            showKeyPad(false)
        }

        // transferContainer toggles recording. It is enabled only for VIP users once the call
        // state reaches 5, and onRecording updates its icon.
        mBinding.transferContainer.setOnClickListener {
            mPresenter?.record()
        }

    }

    /**
     * Cross-fades over 300 ms between keypadLayout and the number pad (numberText plus
     * optionList). value runs from 0 to 1 when showing and from 1 to 0 when hiding; at value 0.25,
     * keypadLayout has alpha 0.75 and the pad has alpha 0.25. Showing also scales optionList with
     * value; hiding scales keypadLayout with 1 - value, so it grows back from 0 to full size.
     */
    private fun showKeyPad(isShowing: Boolean) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = if (isShowing) it.animatedValue as Float else 1 - (it.animatedValue as Float)
                mBinding.keypadLayout.alpha = 1 - value
                mBinding.numberText.alpha = value

                mBinding.optionList.alpha = value
                mBinding.numberText.scaleX = value
                mBinding.numberText.scaleY = value
                if (isShowing) {
                    mBinding.optionList.scaleX = value
                    mBinding.optionList.scaleY = value
                } else {
                    mBinding.keypadLayout.scaleX = 1 - value
                    mBinding.keypadLayout.scaleY = 1 - value
                }
            }
        }

        animator.duration = 300

        animator.addListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The views become visible before the first frame so the fade-in can be seen;
                // typed keys, if any, replace the number in cancelText.
                if (isShowing) {
                    mBinding.numberText.visibility = View.VISIBLE
                    mBinding.optionList.visibility = View.VISIBLE
                    if (!StringUtil.isEmpty(mInputString)) mBinding.cancelText.text = mInputString
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When hiding, visibility changes only at the end so the fade-out can play.
                // optionList becomes INVISIBLE and keeps its space, while numberText becomes GONE.
                // cancelText reverts to mShowText.
                if (!isShowing) {
                    mBinding.numberText.visibility = View.GONE
                    mBinding.optionList.visibility = View.INVISIBLE
                    mBinding.cancelText.text = mShowText
                }
            }
        })

        animator.start()
    }

    override fun initView() {
        super.initView()
        // The recording and keypad controls start disabled; setCallState(5) enables them.
        mBinding.transferContainer.isEnabled = false
        mBinding.avatarContainer.isEnabled = false
        // Shows the destination label followed by "(+destTel)" and destPhone; a null presenter
        // prints "null" in those places.
        mBinding.statusText.text = "${ResourceUtils.getString(R.string.call_destination_label)} (+${mPresenter?.mDestTel}) ${mPresenter?.mDestPhone}"
        mBinding.addCallText.text = ResourceUtils.getString(R.string.call_status_default)
        // A three-column grid holds the keypad buttons.
        mBinding.optionList.layoutManager = WrapContentGridLayoutManager(this, 3)
        mBinding.optionList.setHasFixedSize(true)
        mBinding.optionList.adapter = KeyPadAdapter(this, object : KeyPadAdapter.OnKeyPadListener {
            // Each key press goes to the presenter and is appended to mInputString, so pressing
            // "1", "2" and "#" leaves "12#" in cancelText.
            override fun onClickNum(number: Int) {
                mPresenter?.clickNumber(number)
                mInputString = StringBuffer(mInputString).append(number).toString()
                mBinding.cancelText.text = mInputString
            }

            override fun onClickSign(sign: String) {
                mPresenter?.clickSign(sign)
                mInputString = StringBuffer(mInputString).append(sign).toString()
                mBinding.cancelText.text = mInputString
            }

        }, false)
    }

    /**
     * Finishes at once when onCreate found no extras.
     */
    override fun initabortthenfinish() {
        if (!shouldgetbndl) finish()
    }

    /**
     * Presenter onFinish runs first, and mShowText is cleared so that onPause no longer hands the
     * number to the foreground process.
     */
    override fun onBackPressed() {
        mPresenter?.onFinish()
        mShowText = ""
        super.onBackPressed()
    }

    /**
     * False when the activity was started without extras.
     */
    override fun shouldGetBundle(): Boolean {
        return shouldgetbndl
    }

    /**
     * onCreate sets this to false; shouldGetBundle and initabortthenfinish read it.
     */
    var shouldgetbndl: Boolean = true

    /**
     * A launch without extras gets an empty Bundle before the base onCreate runs, so later reads
     * of the extras find a Bundle rather than null, and the flag records that the call data is
     * absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.extras == null) {
            shouldgetbndl = false
            intent.putExtras(Bundle())
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * On Android 14 (UPSIDE_DOWN_CAKE) and later, the foreground process started in onResume is
     * stopped here; older versions stop it in onResume instead. The EventBus unregister pairs with
     * the register in onRevive.
     */
    override fun onDestroy() {
        GoApplication.mApp.setIsInCall(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mPresenter?.stopForegroundProcess()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Stores the VIP result. If the call is already connected, the record control is updated now;
     * otherwise setCallState(5) reads isVip later. Non-VIP users get the banner ad.
     */
    override fun onGetIsVip(result: Boolean) {
        isVip = result
        if (isCallEnable) {
            if(isVip) {
                mBinding.transferContainer.isEnabled = true
                mBinding.transferText.text = ResourceUtils.getString(R.string.record)
                mBinding.transferItem.alpha = 1f
            } else {
                mBinding.transferContainer.isEnabled = false
                mBinding.transferText.text = ResourceUtils.getString(R.string.record_vip_only)
                mBinding.transferItem.alpha = .3f
            }
        }
        if (!isVip) initAd()
    }

    /**
     * tag2 is shown in recordText, and a non-empty tag3 switches goBack to the interstitial ad.
     */
    override fun onGetRateNoticeSuccess(result: ZipVO) {
        mBinding.recordText.text = result.tag2
        canShowInterstitialAd = !StringUtil.isEmpty(result.tag3)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so it cannot leave the call; the screen closes through goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Below Android 14, leaving the screen starts the foreground process with the shown number, if
     * there is one, and onResume stops it again. The wake lock is released on every version.
     */
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!StringUtil.isEmpty(mShowText)) mPresenter?.foregroundProcess(mShowText)
        }
        mPresenter?.wakeLock(false)
    }

    override fun onPostInitView() {
        super.onPostInitView()
        mPresenter?.setReceiver()
    }

    override fun onRecording(result: Boolean) {
        if (result) {
            mBinding.transferItem.setDrawable(R.mipmap.ic_recording)
            mBinding.transferText.text = ResourceUtils.getString(R.string.recording)
        } else {
            mBinding.transferItem.setDrawable(R.mipmap.ic_record)
            mBinding.transferText.text = ResourceUtils.getString(R.string.record)
        }
    }

    /**
     * Marks the app as in a call, starts or stops the foreground process depending on the Android
     * version, holds the wake lock and removes the notification with removeNotification(false).
     */
    override fun onResume() {
        super.onResume()
        GoApplication.mApp.setIsInCall(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mPresenter?.foregroundProcess(mShowText)
        } else {
            mPresenter?.stopForegroundProcess()
        }
        mPresenter?.wakeLock(true)
        NotificationSender.removeNotification(false)
        if (shouldInitSystem) {
            shouldInitSystem = false
            // The first resume only schedules presenter initSystem and answerRates, 150 ms later
            // on a Choreographer frame callback.
            Choreographer.getInstance().postFrameCallbackDelayed({
                mPresenter?.initSystem()
                mPresenter?.answerRates()
            }, 150)
        }
    }


    override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
    }

    /**
     * Replaces the status text with the elapsed time the presenter supplies.
     */
    override fun onSetDuringTime(time: String) {
        mBinding.addCallText.text = time
    }

    /**
     * Maps presenter state codes to the status line. 0 shows the call_state_initial string and 1
     * to 4 show call_state_connecting, both with "..." added; 6 shows call_state_ended. Any other
     * value changes nothing.
     */
    override fun setCallState(s: Int) {
        when (s) {
            0 -> mBinding.addCallText.text = ResourceUtils.getString(R.string.call_state_initial) + "..."

            1, 2, 3, 4 -> mBinding.addCallText.text = ResourceUtils.getString(R.string.call_state_connecting) + "..."

            // State 5 makes the call usable: it sets isCallEnable, enables the keypad opener,
            // applies the VIP record choice and fades keypadLayout in over 250 ms.
            5 -> {
                isCallEnable = true
                mBinding.avatarContainer.isEnabled = true
                if (isVip) {
                    mBinding.transferContainer.isEnabled = true
                    mBinding.transferText.text = ResourceUtils.getString(R.string.record)
                    mBinding.transferItem.alpha = 1f
                } else {
                    mBinding.transferContainer.isEnabled = false
                    mBinding.transferText.text = ResourceUtils.getString(R.string.record_vip_only)
                    mBinding.transferItem.alpha = .3f
                }
                mBinding.transferContainer.alpha = 1f
                mBinding.keypadLayout.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(mBinding.keypadLayout, "alpha", 0f, 1f).apply {
                    duration = 250
                }.start()
            }

            6 -> mBinding.addCallText.text = ResourceUtils.getString(R.string.call_state_ended)
        }
    }

    /**
     * Splits the text at the first newline, so "A\nB\nC" gives mShowText "A" and endText "B\nC".
     * Without a newline, the whole text becomes mShowText and endText is hidden. In both cases
     * cancelText shows mShowText.
     */
    override fun showNumber(result: String) {
        if (result.contains("\n")) {
            val indexOf = result.indexOf("\n")
            mShowText = result.substring(0, indexOf)
            mBinding.endText.visibility = View.VISIBLE
            mBinding.endText.text = result.substring(indexOf + 1)
        } else {
            mShowText = result
            mBinding.endText.visibility = View.GONE
        }
        mBinding.cancelText.text = mShowText
    }

    /**
     * Reads the call data from the bundle. If provideBundle throws, an empty Bundle is used, so
     * the strings default to "", the call type to "W" and shouldAnswerImmediately to false.
     */
    override fun createPresenter(): OutCallPresenter {
        var bundle = Bundle()
        try {
            bundle = provideBundle()
        } catch (e: Exception) {
            Logger2.error("OutCallActivity createPresenter exception ${e.message}")
        }

        // The local destPhone reads CALL_PHONE while phone reads DEST_PHONE. The same crossing
        // holds for destTel/tel and destCountryCode/countryCode, and the presenter receives them
        // in this order.
        val callId = bundle.getString(CALL_ID, "")
        val destPhone = bundle.getString(CALL_PHONE, "")
        val callerName = bundle.getString(CALLER_NAME, "")
        val destTel = bundle.getString(CALL_TEL, "")
        val destCountryCode = bundle.getString(COUNTRY_CODE, "")
        val phone = bundle.getString(DEST_PHONE, "")
        val tel = bundle.getString(DEST_TEL, "")
        val countryCode = bundle.getString(DEST_COUNTRY_CODE, "")
        val shouldAnswerImmediately = bundle.getBoolean(SHOULD_ANSWER_IMMEDIATELY, false)
        val whichCall = bundle.getString(CALL_TYPE, "W")
        val contactId = bundle.getString(CONTACT_ID, "")

        // attachView is called on the new presenter before it is returned.
        return OutCallPresenter(
            this, callId,
            destPhone, callerName, destTel,
            destCountryCode, phone, tel, countryCode,
            shouldAnswerImmediately, whichCall, contactId
        ).apply { attachView(this@OutCallActivity) }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityOutCallLayoutBinding {
        return ActivityOutCallLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Intent extra keys shared by start and createPresenter.
     */
    companion object {
        const val CALL_ID: String = "-CALL_ID-"
        const val CALL_PHONE: String = "-CALL_NUM-"
        const val CALLER_NAME: String = "-CALLER_NAME-"
        const val CALL_TYPE: String = "-WHICH_CALL_TYPE-"
        const val CALL_TEL: String = "-CALL_TEL-"
        const val COUNTRY_CODE: String = "-COUNTRY_CODE-"
        const val DEST_PHONE: String = "-DEST_NUM-"
        const val DEST_TEL: String = "-DEST_TEL_NUM-"
        const val CONTACT_ID: String = "-CONTACT_ID-"
        const val DEST_COUNTRY_CODE: String = "-DEST_COUNTRY_CODE-"
        /**
         * Only start() puts this, and only on its broadcast path, so a launched activity reads
         * false.
         */
        const val SHOULD_ANSWER_IMMEDIATELY: String = "_SHOULD_ANSWER_IMMEDIATELY_"

        /**
         * Returns true when it brings up a call screen or a notification for this call. Returns
         * false when a call screen is already in front; the data is then broadcast locally with
         * SHOULD_ANSWER_IMMEDIATELY set to true.
         */
        fun start(
            callId: String, destPhone: String, destTelCode: String,
            callPhone: String, callTelCode: String, callerName: String,
            countryCode: String, destCountryCode: String, callType: String, contactId: String,
        ): Boolean {
            val bundle = Bundle().apply {
                putString(CALL_ID, callId)
                putString(DEST_PHONE, destPhone)
                putString(DEST_TEL, destTelCode)
                putString(CALL_PHONE, callPhone)
                putString(CALL_TEL, callTelCode)
                putString(CALLER_NAME, callerName)
                putString(COUNTRY_CODE, countryCode)
                putString(DEST_COUNTRY_CODE, destCountryCode)
                putString(CALL_TYPE, callType)
                putString(CONTACT_ID, contactId)
            }

            // Checks both call screens by simple class name, so either one being in front routes
            // to the broadcast branch.
            if (!ActivityUtil.isForeground(InCallActivity::class.java.simpleName)
                && !ActivityUtil.isForeground(OutCallActivity::class.java.simpleName)
            ) {

                // From Android 10 (Q) on, with the app in the background, a call-in notification
                // carries the intent instead of the activity being started directly; the platform
                // restricts activity starts from the background. ActivityUtil.wakeUp is called on
                // both launch paths.
                return if (ActivityUtil.isApplicationBroughtToBackground() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Logger2.debug("在后台运行")

                    ActivityUtil.wakeUp(callPhone, callerName, callTelCode, destTelCode, destPhone)

                    val intent = Intent("com.bribeza.go.ui.activity.OutCall").apply {
                        // NEW_TASK is required when starting from the application context, and
                        // SINGLE_TOP keeps a copy that is already on top from being stacked again.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        setPackage(GoApplication.mApp.packageName)
                        putExtras(bundle)
                    }

                    NotificationSender.sendCallInNotification(
                        GoApplication.mApp, intent, callTelCode, callPhone, callerName, destTelCode, destPhone
                    )
                    true
                } else {
                    Logger2.debug("不在通话中")
                    ActivityUtil.wakeUp(callPhone, callerName, callTelCode, destTelCode, destPhone)
                    start(bundle)
                    true
                }
            } else {
                Logger2.debug("前台正在通话中")
                val intent = Intent().apply {
                    action = "com.bribeza.go.service.CALL_NEW_CALL_IS_COMING"
                    // apply adds the flag to the same bundle object before it is copied into the
                    // intent.
                    putExtras(bundle.apply { putBoolean(SHOULD_ANSWER_IMMEDIATELY, true) })
                }
                LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(intent)
                return false
            }
        }

        /**
         * A null bundle does nothing; otherwise the activity starts by its action, limited to this
         * app's package.
         */
        fun start(bundle: Bundle?) {
            if (bundle != null) {
                val intent = Intent("com.bribeza.go.ui.activity.OutCall").apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    setPackage(GoApplication.mApp.packageName)
                    putExtras(bundle)
                }
                GoApplication.mApp.startActivity(intent)
            }
        }
    }
}
