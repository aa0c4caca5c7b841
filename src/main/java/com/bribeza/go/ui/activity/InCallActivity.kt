/*
 * Runs the in-call screen: it shows the dialed number and call state, lets the user send keypad
 * tones, and switches mute, hold, speaker and recording through the presenter; non-VIP users also
 * get a banner ad. The companion start method packs the rate object and the caller's number, split
 * into tel code and local part, into an intent. provideBundle stores the rate object in mQRatesVO,
 * createPresenter reads the number parts, and onRevive registers with EventBus and asks the
 * presenter to begin the call and fetch the rate notice. The presenter then calls back into
 * setCallState, onSetDuringTime, showNumber, onGetRateNoticeSuccess, onGetIsVip and onRecording.
 * These callbacks share the fields isVip, isCallEnable, mShowText and mInputString.
 */
package com.bribeza.go.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.SipCallSession
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityInCallLayoutBinding
import com.bribeza.go.event.LifecycleStateEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.InCallContract
import com.bribeza.go.mvpframework.presenter.InCallPresenter
import com.bribeza.go.ui.adapter.KeyPadAdapter
import com.bribeza.go.utils.ActivityUtil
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
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.Logger2

class InCallActivity : BaseMvpActivity<InCallPresenter, ActivityInCallLayoutBinding>(),
    InCallContract.View {

    companion object {
        /**
         * Extras keys; they only need to match between start and the readers in provideBundle and
         * createPresenter.
         */
        const val Q_RATEAS_KEY = "-qRates_key-"
        const val SOURCE_PHONE_KEY = "-source_phone_key-"
        const val SOURCE_TEL_CODE_KEY = "-source_tel_code_key-"

        /**
         * Launches through an implicit action limited to this package; NEW_TASK is required
         * because the application context, not an activity, starts it, and SINGLE_TOP reuses an
         * instance already on top.
         */
        fun start(qRates: QRatesVO) {
            val currentUserSettings = UserSettingsSharedPreferences.getUserSettingsInfo()
            val intent = Intent("com.bribeza.go.ui.activity.InCall")
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.setPackage(GoApplication.mApp.packageName)
            val bundle = Bundle()
            bundle.putParcelable(Q_RATEAS_KEY, qRates)
            // Drops the tel-code prefix by its length, so an ID of "15551234567" with code "1"
            // yields "5551234567"; substring throws if the code is longer than the ID.
            val orgPhone =
                currentUserSettings.MY_CALLER_ID.substring(currentUserSettings.MY_CALLER_ID_TEL_CODE.length)
            bundle.putString(SOURCE_PHONE_KEY, orgPhone)
            bundle.putString(SOURCE_TEL_CODE_KEY, currentUserSettings.MY_CALLER_ID_TEL_CODE)
            // Sets the loader used to unparcel the bundled objects to this app's class loader.
            intent.setExtrasClassLoader(SipCallSession::class.java.classLoader)
            intent.putExtras(bundle)
            GoApplication.mApp.startActivity(intent)
        }
    }

    /**
     * Assigned only in provideBundle; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mQRatesVO: QRatesVO
    /**
     * First line of the number text from showNumber; labelThree returns to it when the keypad
     * hides, it is the foreground-process text, and onBackPressed clears it.
     */
    var mShowText: String = ""
    /**
     * Digits and signs typed during the call, kept across keypad openings and never reset here.
     */
    var mInputString = ""

    /**
     * Set by onGetIsVip; decides whether recording is offered, whether initAd runs and whether
     * onBackPressed destroys the ad view.
     */
    var isVip = false

    /**
     * Becomes true at call state 5, so that onGetIsVip touches the recording control only once the
     * call is connected.
     */
    var isCallEnable = false


    /**
     * False when the activity was opened without extras; it drives shouldGetBundle and makes
     * initabortthenfinish close the screen.
     */
    var shouldgetbndl = true

    /**
     * Writes into labelTwo, the same label that setCallState uses for status text, so the latest
     * call wins.
     */
    override fun onSetDuringTime(time: String) {
        mBinding.labelTwo.text = time
    }

    /**
     * Emits the banner unit id from the cached handshake config through observer; an empty id or
     * any exception simply leaves the screen without an ad.
     */
    private fun initAd() {
        val observable = Observable.create<String> { em ->
            em.onNext(GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.incallBannerId)
        }

        observer("initInCallAd", observable, {
            try {
                val result = it
                Logger2.debug("广告 id: $result")
                if (!StringUtil.isEmpty(result)) {
                    val adView = AdView(this)
                    val layoutParams =
                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, ViewUtils.statusBarHeight, 0, 0)
                    mBinding.adHolder.addView(adView, layoutParams)
                    // Width is 400 and height scales the holder height below the status bar by
                    // 400/screen width, e.g. (600−60)*400/1080 = 200; multiplying before dividing
                    // keeps integer truncation small.
                    val adSize = AdSize(
                        400,
                        (mBinding.adHolder.measuredHeight - ViewUtils.statusBarHeight) * 400 / ViewUtils.realSizeWindow[0]
                    )
                    adView.setAdSize(adSize)
                    adView.setAdUnitId(result)
                    adView.setAdListener(object : SimpleAdListener() {
                        // Removes the failed view so the holder keeps no dead child; the holder
                        // only becomes visible once an ad loads.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            mBinding.adHolder.removeView(adView)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            mBinding.adHolder.visibility = View.VISIBLE
                        }
                    })
                    // A request is sent only if the unit id took and provideAdRequest returns
                    // non-null; otherwise the view stays empty.
                    if (!StringUtil.isEmpty(adView.getAdUnitId())) {
                        val adRequest = ActivityUtil.provideAdRequest()
                        if (adRequest != null) {
                            adView.loadAd(adRequest)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.error("initAd exception ${e.message}")
            }
        }, {
            Logger2.exception(it)
        })
    }

    /**
     * Animates 0→1 over 300 ms; value follows progress when showing and runs backwards when
     * hiding, so keypadLayout always fades opposite to subTextView and the grid. At 0.25 while
     * showing, keypadLayout alpha is 0.75 and the grid is at 0.25 alpha and scale.
     */
    private fun showKeyPad(isShowing: Boolean) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val value = if (isShowing) it.animatedValue as Float else 1 - (it.animatedValue as Float)
            mBinding.keypadLayout.alpha = 1 - value
            mBinding.subTextView.alpha = value
            mBinding.contactsRecyclerView.alpha = value

            mBinding.subTextView.scaleX = value
            mBinding.subTextView.scaleY = value
            if (isShowing) {
                mBinding.contactsRecyclerView.scaleX = value
                mBinding.contactsRecyclerView.scaleY = value
            } else {
                mBinding.keypadLayout.scaleX = 1 - value
                mBinding.keypadLayout.scaleY = 1 - value
            }
        }
        animator.duration = 300
        animator.addListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Views become visible at the start of showing and hide only at the end of hiding,
                // so they are never gone while still being drawn; the label switches between typed
                // input and mShowText at these same points.
                if (isShowing) {
                    mBinding.subTextView.visibility = View.VISIBLE
                    mBinding.contactsRecyclerView.visibility = View.VISIBLE
                    if (!StringUtil.isEmpty(mInputString)) {
                        mBinding.labelThree.text = mInputString
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShowing) {
                    mBinding.subTextView.visibility = View.GONE
                    mBinding.contactsRecyclerView.visibility = View.INVISIBLE
                    mBinding.labelThree.text = mShowText
                }
            }
        })
        animator.start()
    }

    /**
     * The speaker and container frames stay disabled until setCallState reaches 5; the 3-column
     * grid's keys go to the presenter and are appended locally, so pressing 1, 2, # shows "12#".
     */
    override fun initView() {
        super.initView()
        mBinding.frameSpeaker.isEnabled = false
        mBinding.frameContainer.isEnabled = false
        mBinding.frameSpeaker.alpha = 0.6f

        mBinding.contactsRecyclerView.layoutManager =
            WrapContentGridLayoutManager(this, 3)
        mBinding.contactsRecyclerView.setHasFixedSize(true)
        val keypadAdapter = KeyPadAdapter(this, object : KeyPadAdapter.OnKeyPadListener {
            override fun onClickNum(number: Int) {
                mPresenter?.clickNumber(number)
                mInputString = buildString {
                    append(mInputString)
                    append(number)
                }
                mBinding.labelThree.text = mInputString
            }

            override fun onClickSign(sign: String) {
                mPresenter?.clickSign(sign)
                mInputString = buildString {
                    append(mInputString)
                    append(sign)
                }
                mBinding.labelThree.text = mInputString
            }
        }, false)
        mBinding.contactsRecyclerView.adapter = keypadAdapter
        keypadAdapter.notifyDataSetChanged()
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityInCallLayoutBinding =
        ActivityInCallLayoutBinding.inflate(layoutInflater)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkLifecycleStateEvent(event: LifecycleStateEvent) {
    }

    /**
     * Leaves through onBackPressed first; an interstitial is requested only when asked and the
     * rate is exactly 0f.
     */
    override fun goBack(showAd: Boolean) {
        onBackPressed()
        if (showAd) {
            // 触发广告
            if (mQRatesVO.rates == 0f) {
                GoApplication.mApp.showInterstitialAdIfAvailable("")
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.mainTextView.setOnClickListener {
            mPresenter?.endCall()
        }
        mBinding.frameContainer.setOnClickListener {
            showKeyPad(true)
        }
        mBinding.frameAdd.setOnClickListener {
            // Each toggle shows the state the presenter returns; a null presenter counts as false.
            val isCurrent = mPresenter?.speaker() ?: false
            if (isCurrent) {
                mBinding.addSuperText.setDrawable(R.mipmap.z3)
            } else {
                mBinding.addSuperText.setDrawable(R.mipmap.y3)
            }
        }
        mBinding.frameKeypad.setOnClickListener {
            val isMute = mPresenter?.mute() ?: false
            if (isMute) {
                mBinding.muteSuperText.setDrawable(R.mipmap.v2)
            } else {
                mBinding.muteSuperText.setDrawable(R.mipmap.u2)
            }
        }
        mBinding.frameBottom.setOnClickListener {
            // Acts only once alpha is exactly 1f, the value the fade at call state 5 ends on.
            if (mBinding.frameBottom.alpha == 1f) {
                val isHold = mPresenter?.hold() ?: false
                if (isHold) {
                    mBinding.hangupSuperText.setDrawable(R.mipmap.o2)
                } else {
                    mBinding.hangupSuperText.setDrawable(R.mipmap.n2)
                }
            }
        }
        mBinding.subTextView.setOnClickListener {
            showKeyPad(false)
        }
        mBinding.frameSpeaker.setOnClickListener {
            mPresenter?.record(mQRatesVO.telCode, mQRatesVO.destNum)
        }
    }

    /**
     * Clearing mShowText stops onPause from restarting the foreground process while leaving; the
     * ad, if any, is the holder's first child.
     */
    override fun onBackPressed() {
        mPresenter?.onFinish()
        mShowText = ""
        if (!isVip && mBinding.adHolder.childCount != 0) {
            val adView = mBinding.adHolder.getChildAt(0)
            if (adView is AdView) {
                adView.pause()
                adView.destroy()
            }
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallows the hardware back key, so the screen is left only through goBack and the
        // presenter.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Depends on mQRatesVO having been set by provideBundle before this runs.
     */
    override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
        mPresenter?.initSystem(mQRatesVO)
        mPresenter?.getRateNotice(mQRatesVO)
    }

    override fun onDestroy() {
        GoApplication.mApp.setIsInCall(false)
        // From API level 34, the foreground process started in onResume is stopped only here.
        if (Build.VERSION.SDK_INT >= 34) {
            mPresenter?.stopForegroundProcess()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun shouldGetBundle(): Boolean {
        return shouldgetbndl
    }

    override fun initabortthenfinish() {
        if (!shouldgetbndl) {
            finish()
        }
    }

    /**
     * Attaches an empty bundle before super so later bundle reads get a non-null object, and marks
     * the launch so shouldGetBundle reports false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        if (intent.extras == null) {
            shouldgetbndl = false
            intent.putExtras(Bundle())
        }
        super.onCreate(savedInstanceState)
    }

    override fun provideBundle(bundle: Bundle) {
        // A bundle without the rate object fails fast with IllegalStateException instead of
        // leaving mQRatesVO unset.
        val qRatesVO = bundle.getParcelable<QRatesVO>(Q_RATEAS_KEY)
        qRatesVO?.let {
            mQRatesVO = it
        } ?: throw IllegalStateException("qRatesVO 不能为空！！！")
    }

    /**
     * From API level 34 the foreground process runs from resume until destroy; below 34 it is
     * stopped on resume and started only in onPause.
     */
    override fun onResume() {
        super.onResume()

        GoApplication.mApp.setIsInCall(true)
        if (Build.VERSION.SDK_INT >= 34) {
            mPresenter?.foregroundProcess(mShowText)
        } else {
            mPresenter?.stopForegroundProcess()
        }
    }


    override fun onPause() {
        // Starts it only when there is number text to show, which onBackPressed clears on exit.
        if (Build.VERSION.SDK_INT < 34 && StringUtil.isEmpty(mShowText) == false) {
            mPresenter?.foregroundProcess(mShowText)
        }
        super.onPause()
    }

    /**
     * Both values default to "" when a key is missing or reading the bundle throws; the presenter
     * is attached to this view before being returned.
     */
    override fun createPresenter(): InCallPresenter {
        var localNumber = ""
        var telCode = ""
        try {
            localNumber = provideBundle().getString(SOURCE_PHONE_KEY, "")
            telCode = provideBundle().getString(SOURCE_TEL_CODE_KEY, "")
        } catch (e: Exception) {
            Logger2.error("InCallActivity createPresenter exception ! ${e.message}")
        }
        return InCallPresenter(this, localNumber, telCode).also {
            it.attachView(this)
        }
    }

    override fun setCallState(callState: Int) {
        // States 1 to 4 share one label and values outside 0 to 6 change nothing; only state 5
        // enables controls and fades frameBottom from 0.3 to 1 over 250 ms.
        when (callState) {
            0 -> {
                mBinding.labelTwo.text = "${ResourceUtils.getString(R.string.H1)}..."
            }
            1, 2, 3, 4 -> {
                mBinding.labelTwo.text = "${ResourceUtils.getString(R.string.R0)}..."
            }
            5 -> {
                isCallEnable = true
                mBinding.frameContainer.isEnabled = true
                if (isVip) {
                    mBinding.frameSpeaker.isEnabled = true
                    mBinding.speakerLabel.text = ResourceUtils.getString(R.string.J9)
                    mBinding.speakerSuperText.alpha = 1f
                } else {
                    mBinding.frameSpeaker.isEnabled = false
                    mBinding.speakerLabel.text = ResourceUtils.getString(R.string.Dd)
                    mBinding.speakerSuperText.alpha = 0.3f
                }
                mBinding.frameSpeaker.alpha = 1f
                val animator = ObjectAnimator.ofFloat(mBinding.frameBottom, "alpha", 0.3f, 1f)
                animator.duration = 250
                animator.start()
            }
            6 -> {
                mBinding.labelTwo.text = ResourceUtils.getString(R.string.t4)
            }
        }
    }

    override fun onRecording(recording: Boolean) {
        if (recording) {
            mBinding.speakerSuperText.setDrawable(R.mipmap.r3)
            mBinding.speakerLabel.text = ResourceUtils.getString(R.string.J9)
        } else {
            mBinding.speakerSuperText.setDrawable(R.mipmap.q3)
            mBinding.speakerLabel.text = ResourceUtils.getString(R.string.M9)
        }
    }

    override fun showNumber(str: String) {
        // Splits at the first newline: "+1 555\nUSA" gives mShowText "+1 555" and labelFour "USA";
        // with no newline, labelFour is hidden.
        if (str.contains("\n")) {
            val showIndex = str.indexOf("\n")
            mShowText = str.substring(0, showIndex)
            mBinding.labelFour.visibility = View.VISIBLE
            mBinding.labelFour.text = str.substring(showIndex + 1)
        } else {
            mShowText = str
            mBinding.labelFour.visibility = View.GONE
        }
        mBinding.labelThree.text = mShowText
    }

    override fun onGetRateNoticeSuccess(zipVO: ZipVO) {
        mBinding.titleView.text = zipVO.tag1
        // A non-empty tag2 shows the footer with that text as duration and sets addLabel to U9;
        // otherwise the footer is hidden.
        if (!StringUtil.isEmpty(zipVO.tag2)) {
            mBinding.addLabel.text = ResourceUtils.getString(R.string.U9)
            mBinding.footerLayout.visibility = View.VISIBLE
            mBinding.durationView.text = zipVO.tag2
        } else {
            mBinding.addLabel.text = ResourceUtils.getString(R.string.V9)
            mBinding.footerLayout.visibility = View.GONE
        }
        mBinding.holdLabel.text = zipVO.tag3
    }

    override fun onGetIsVip(isVip: Boolean) {
        this.isVip = isVip
        // If the call is not yet connected, setCallState applies the VIP result later at state 5.
        if (isCallEnable) {
            if (isVip) {
                mBinding.frameSpeaker.isEnabled = true
                mBinding.speakerLabel.text = ResourceUtils.getString(R.string.J9)
                mBinding.speakerSuperText.alpha = 1f
            } else {
                mBinding.frameSpeaker.isEnabled = false
                mBinding.speakerLabel.text = "Upgrade to VIP\nfor call recording"
                mBinding.speakerSuperText.alpha = 0.6f
            }
        }

        // Runs each time a non-VIP result arrives.
        if (!isVip) {
            // 展示广告
            initAd()
        }
    }

}
