/*
 * Drives a screen that shows the SMS messages received on a phone number locked for one app, and
 * lets the user send an SMS, copy the number and subscribe to it. The companion start packs the
 * phone record and strings into extras, and createPresenter unpacks them into the presenter. The
 * presenter reports back through the onXxxSuccess callbacks, which push its model into the adapter
 * and switch the bottom button between its refresh and subscribe styles. After a number is locked,
 * an RxJava interval re-fetches the message list every five seconds, and a MessageVO event on
 * EventBus also triggers a fetch. Boolean flags stop timers from being started twice, and
 * onDestroy disposes every timer and cancels the coroutine scope.
 */
package com.bribeza.go.ui.activity

import io.reactivex.disposables.Disposable
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.otp.LockVerficationCodePhoneVONum
import com.bribeza.go.bean.otp.VerificationCodePhoneVO
import com.bribeza.go.bean.otp.VerificationCodeSmsListVO
import com.bribeza.go.databinding.ActivityBottomConformListLayoutBinding
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.OTPReceiveSendActContract
import com.bribeza.go.mvpframework.presenter.OTPReceiveSendPresenter
import com.bribeza.go.ui.adapter.OTPReceiveSendActAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.AskSubscribeMsgNumberWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OTPMsgSendSuccessPopWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OTPSubSMSDetailPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OtpSubscribeSuccessPopWindow
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements the contract view, so the presenter calls back here through endRefresh and the
 * onXxxSuccess methods after each request.
 */
class OTPSubsReceiveSendActivity : BaseMvpActivity<OTPReceiveSendPresenter, ActivityBottomConformListLayoutBinding>(),
    OTPReceiveSendActContract.View {
    companion object {

        /**
         * Extra keys shared by start, which writes them, and createPresenter, which reads them
         * back.
         */
        const val APP_KEY: String = "-app_key-"
        const val APP_NAME_KEY: String = "-app_name_key-"
        const val CODE_KEY: String = "-code_key-"
        const val INFO_KEY: String = "-info_key-"

        /**
         * Bundles the phone record as a Parcelable plus the code, app id and app name strings,
         * then launches through the caller's activityStartForResult.
         */
        fun start(
            activity: BaseActivity,
            data: VerificationCodePhoneVO,
            code: String,
            app: String,
            appname: String
        ) {
            val intent: Intent = Intent(activity,OTPSubsReceiveSendActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(INFO_KEY, data)
            bundle.putString(APP_KEY, app)
            bundle.putString(APP_NAME_KEY, appname)
            bundle.putString(CODE_KEY, code)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }
    /**
     * Set when the number cannot be subscribed or the user declines in the ask window, so that
     * onBackPressed stops prompting.
     */
    private var backsub:Boolean = false
    /**
     * Shared by loopmsgafterlock and startPollingWait: whichever runs first creates the interval,
     * and the other then adds none.
     */
    private var loopSmsDisposable: Disposable? = null
    private var pollingDisposable: Disposable? = null
    /**
     * One-shot timer from senddismiss, which clears this field itself once it fires.
     */
    private var dismissDisposable: Disposable? = null
    private lateinit var phonevo:VerificationCodePhoneVO
    /**
     * Copied from phonevo.needShowsubscribe and consumed by the first lock success, so the
     * subscribe detail opens once at most.
     */
    private var needShowsubs = false
    /**
     * Guards both caldismiss and senddismiss, so while either three-second wait is pending, a call
     * to the other does nothing.
     */
    private var runningtimmer = false
    private var haspolling = false
    private var runningtimmerLoopsms = false
    private val mainScope = MainScope()
    /**
     * True once setSbuscribeStyle has run, even on its early return, and onBackPressed prompts
     * only when it is true.
     */
    private var hassetsubstyle =false

    protected override fun getTitleText(): CharSequence =
        ResourceUtils.getString(R.string.C8)


    /**
     * A missing string extra becomes "", and a missing phone record throws
     * IllegalArgumentException. phonevo is lateinit and first set here, so initListener, initView
     * and onBackPressed all rely on this running first.
     */
    override fun createPresenter(): OTPReceiveSendPresenter {
        val code = provideBundle().getString(CODE_KEY, "")
        val appname = provideBundle().getString(APP_NAME_KEY, "")
        val app = provideBundle().getString(APP_KEY, "")

        val phonevo  = provideBundle().getParcelable<VerificationCodePhoneVO>(INFO_KEY)
        if(phonevo==null){
            throw  IllegalArgumentException("not found phonevo")
        }

        this.phonevo = phonevo
        if(this.phonevo.needShowsubscribe){
            needShowsubs = true
        }

        val presenter = OTPReceiveSendPresenter(this)
        presenter.attachView(this)
        presenter.setPhoneVoNApp(this.phonevo, app, code, appname)
        return presenter
    }



    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityBottomConformListLayoutBinding {
        return ActivityBottomConformListLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Routes the adapter's row actions to the activity methods, and refresh(r) does nothing.
     */
    var mAdapter: OTPReceiveSendActAdapter = OTPReceiveSendActAdapter(this, object : OTPReceiveSendActAdapter.OTPReceiveSendActAdapterListener {

            override fun changeTag(idx: Int) {
                doChangeTag(idx)
            }

            override fun refresh(r: Boolean) {
            
            }

            override fun refreshSms() {

                doRefreshSms()
            }

            override fun sendmsg(to: String, msg: String) {
                doSendmsg(to, msg)
            }

            override fun copyNum() {
                copyNumber()
            }
        })

    @SuppressLint("NotifyDataSetChanged")
    fun caldismiss() {
        // Runs on the main scope, so the three-second delay does not block the UI. If onDestroy
        // cancels the scope mid-delay, the CancellationException is caught and logged here, and
        // runningtimmer stays true.
        mainScope.launch {
            try {
                if (runningtimmer) return@launch
                runningtimmer = true
                delay(3000)
                mAdapter.showCopied = false
                mAdapter.notifyDataSetChanged()
                runningtimmer = false
            } catch (e: java.lang.Exception) {
                Logger2.error("OTPSubsReceiveSendActivity caldismiss exception : ${e.message}")
            }

        }
    }

    /**
     * Copies only the local part of the locked number. For example, phone "15550001" with telCode
     * "1" gives substring(1) = "5550001". A null presenter or lock, or a phone shorter than its
     * code, is caught and logged, but the copied badge below is still shown.
     */
    fun copyNumber() {
        // 获取剪贴板管理器
        try {
            val clipboard: ClipboardManager =
                GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个剪贴板数据对象
            val number: LockVerficationCodePhoneVONum = mPresenter!!.model.locknum!!
            val phone = number.number.phone
            val phonenum = phone.substring(number.number.telCode.length)
            val clip: ClipData = ClipData.newPlainText("text", phonenum)
            // 设置剪贴板数据
            clipboard.setPrimaryClip(clip)
        } catch (e: java.lang.Exception) {
            Logger2.error("copyNumber Exception: ${e.message}")
        }
        mAdapter.showCopied = true
        mAdapter.notifyDataSetChanged()
        caldismiss()

    }

    /**
     * Maps idx 1 to tag 0 and any other value to tag 1. The polling loop fetches only while tagIdx
     * is 0.
     */
    fun doChangeTag(idx: Int) {
        if (idx == 1) {
            mAdapter.tagIdx = 0
        } else {
            mAdapter.tagIdx = 1
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the loading indicator before the presenter check, so it is shown even when no request
     * is made. With no lock yet it locks the number first, and that success then fetches the list.
     */
    fun doRefreshSms(showLoadding:Boolean=true) {
        if(showLoadding) showLoading()
        mPresenter?.let{
            if (it.model.locknum == null) {
                mPresenter!!.lockVerificationCodePhone()
            } else {
                mPresenter!!.getVerificationCodeSmsList()
            }
        }
    }

    fun doSendmsg(to: String, msg: String) {
        // Checks the adapter's tonumber for blankness, not the to argument, and only then the
        // message text. Each check stops with its own toast.
        if (mAdapter!!.tonumber.trim().length == 0) {
            ActivityUtil.ToastMessage(ResourceUtils.getString(R.string.v8))
            return
        }
        if (msg.trim().length == 0) {
            ActivityUtil.ToastMessage(ResourceUtils.getString(R.string.u8))
            return
        }
        // The presenter takes the message first and the recipient second.
        mPresenter?.sendCodeSms(msg,to)

    }






    override fun endRefresh() {
        mBinding.swipeList.listLayout.refreshLayout.isRefreshing = false
    }


    override fun initListener() {
        super.initListener()
        // Adapter wiring happens here, so hasSub is set from subStatus 1 before the first bind of
        // data.
        mBinding.swipeList.listLayout.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.swipeList.listLayout.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.listLayout.recyclerView.adapter = mAdapter
        mAdapter.hasSub = (phonevo.subStatus == 1)



        mBinding.swipeList.listLayout.refreshLayout.setOnRefreshListener { refrshData() }
        mBinding.bottomConformButton.confirmBtn.setOnClickListener {
            // Once a message has been sent or any SMS has arrived, a number with canSub 1 opens
            // the subscribe detail instead of re-locking. This branch dereferences locknum.
            if(mAdapter.hassend || mAdapter.hassend2 || ( mPresenter!!.model.vfcodeList != null && (mPresenter!!.model.vfcodeList!!.smsList.size > 0))){
                if (mPresenter!!.model.locknum!!.number.canSub ==1) {
                    showSubscribedetail()
                    return@setOnClickListener
                }
            }

            // Otherwise a fresh entry locks a number, while an entry from history goes straight to
            // the subscribe detail.
            if (!this.phonevo.fromHist) {
                mPresenter?.lockVerificationCodePhone()
            } else {

                showSubscribedetail()
            }
        }
        mBack_Btn?.setOnClickListener{
            onBackPressed()
        }
    }

    /**
     * Persists the subscribed flag in settings and removes the bottom button for good.
     */
    fun setHasSubscribed() {
        UserSettingsSharedPreferences.saveHasSubSmsCode(true)
        mBinding.bottomConformButton.buttonLayout.visibility = View.GONE
    }

    /**
     * Called after every non-empty list fetch and every send. With canSub 0 it hides the button
     * and sets backsub, and otherwise it restyles the button as the subscribe action with a tip
     * text.
     */
    fun setSbuscribeStyle() {
        hassetsubstyle = true
        mPresenter?.let {
            if(it.model.locknum!=null){
                if(it.model.locknum!!.number.canSub == 0){
                    mBinding.bottomConformButton.buttonLayout.visibility = View.GONE
                    backsub = true
                    return
                }
            }
        }
      
        mBinding.bottomConformButton.tipText.visibility = View.VISIBLE
        mBinding.bottomConformButton.tipText.text = ResourceUtils.getString(R.string.X7)
        mBinding.bottomConformButton.confirmBtn.text = ResourceUtils.getString(R.string.w8)

        mBinding.bottomConformButton.confirmBtn.setTextColor(ResourceUtils.getColor(R.color.G))
        mBinding.bottomConformButton.confirmBtn.setSolid(ResourceUtils.getColor(R.color.k))
        mBinding.bottomConformButton.confirmBtn.setStrokeColor(ResourceUtils.getColor(R.color.k))
        mBinding.bottomConformButton.confirmBtn.setStrokeWidth(2f)
    }

    /**
     * Default look of the confirm button: the text colour and fill are the reverse of the
     * subscribe style.
     */
    fun setRefreshCodeStyle() {
        mBinding.bottomConformButton.confirmBtn.text = ResourceUtils.getString(R.string.x8)

        mBinding.bottomConformButton.confirmBtn.setTextColor(ResourceUtils.getColor(R.color.k))
        mBinding.bottomConformButton.confirmBtn.setSolid(ResourceUtils.getColor(R.color.G))
        mBinding.bottomConformButton.confirmBtn.setStrokeColor(ResourceUtils.getColor(R.color.k))
        mBinding.bottomConformButton.confirmBtn.setStrokeWidth(2f)
    }

    /**
     * Starts with the refresh style. History entries then either hide the button when subscribed
     * (subStatus 1) or switch to the subscribe style.
     */
    override fun initView() {
        super.initView()
        setRefreshCodeStyle()
        if (phonevo.fromHist) {
            if(phonevo.subStatus==1){
              setHasSubscribed()
            }else{
                setSbuscribeStyle()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loopmsgafterlock() {

        //避免重复定时
        if (runningtimmerLoopsms) {
            return
        }
        runningtimmerLoopsms = true

        if (loopSmsDisposable == null) {
            val mObservable: Observable<Long> = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            loopSmsDisposable = mObservable.subscribe {
                val num: LockVerficationCodePhoneVONum? = mPresenter?.model?.locknum
                num?: return@subscribe
                // Fetches only while a number is locked and tag 0 is selected, so tag 1 pauses
                // fetching without stopping the timer.
                if((mAdapter.tagIdx==0)){
                    mPresenter?.let{
                        it.getVerificationCodeSmsList()
                    }
                }

            }
        }


    }

    /**
     * Leaves at once when subscribed or when no number is locked. It prompts only after the
     * subscribe style has been applied and the user has not declined.
     */
    override fun onBackPressed() {
        if(mAdapter.hasSub){
            super.onBackPressed()
            return
        }

        val num: LockVerficationCodePhoneVONum?  = mPresenter?.model?.locknum

        if(num==null){
            super.onBackPressed()
            return
        }

            if((!backsub) && hassetsubstyle) {
                showAskSubscribeWindow()
                return
            }
        super.onBackPressed()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun senddismiss() {
        //避免重复定时
        if (runningtimmer) {
            return
        }
        runningtimmer = true

        if (dismissDisposable == null) {
            val mObservable: Observable<Long> = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            dismissDisposable = mObservable.subscribe {
                mAdapter.hassend = false
                mAdapter.hassend2 = true
                mAdapter.notifyDataSetChanged()
                runningtimmer = false
                dismissDisposable?.dispose()
                dismissDisposable = null
            }

        }

    }

    /**
     * Waits five seconds before the first tick. With no observeOn, the presenter call runs on the
     * RxJava computation scheduler that interval uses by default.
     */
    fun startPollingWait() {
        if(haspolling){
            return
        }
        haspolling = true
        if (loopSmsDisposable == null) {
            val mObservable: Observable<Long> = Observable.interval(5, 5, TimeUnit.SECONDS)

            loopSmsDisposable = mObservable.subscribe(
                { aLong: Long ->
                    mPresenter?.let{
                        it.getVerificationCodeSmsList()
                    }
                    Logger2.debug("OnNext " + aLong)
                }, { throwable: Throwable ->
                    Logger2.error(throwable.message)
                }, { Logger2.debug("onComplete !!!") },
                { disposable: Disposable ->
                    Logger2.debug("onSubscribe !!!")
                })
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSendCodeSmsSuccess() {
        mAdapter.hassend = true
        mAdapter.hassend2 = true
        mAdapter.notifyDataSetChanged()
        setSbuscribeStyle()
        showMsgSendPop()
    }

    /**
     * Hides the button, marks the adapter as subscribed and shows the success popup, after which
     * onBackPressed exits directly.
     */
    override fun onSubVerificationCodePhoneSuccess() {
        setHasSubscribed()
        mAdapter.hasSub = true
        mAdapter.notifyDataSetChanged()
        showSubSuccessPop()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLockVerificationCodePhoneSuccess(result: LockVerficationCodePhoneVONum) {
        mPresenter ?: return
        mPresenter?.let{
            mAdapter.setData(it.model)
        }
        mPresenter?.let{
            it.getVerificationCodeSmsList()
        }
        if(needShowsubs){
            needShowsubs=false
            showSubscribedetail()
        }
        loopmsgafterlock()
    }


    /**
     * Any received SMS switches the button to the subscribe style. The style is reapplied on every
     * such fetch.
     */
    override fun onGetVerificationCodeSmsListSuccess(result: VerificationCodeSmsListVO) {
        mPresenter?.let{
            mAdapter.setData(it.model)
        }

        mPresenter?.let{
            if(it.model.vfcodeList!=null){
                if(it.model.vfcodeList!!.smsList.size>0){
                    setSbuscribeStyle()
                }
            }
        }

    }

    /**
     * Does the same as doRefreshSms without the loading indicator. It is used by pull-to-refresh
     * and onResume.
     */
    fun refrshData() {
        mPresenter?.let{
            if (it.model.locknum == null) {
                mPresenter!!.lockVerificationCodePhone()
            } else {
                mPresenter!!.getVerificationCodeSmsList()
            }
        }
    }

    fun showMsgSendPop() {
        MyPopupWindow.showWin(
            OTPMsgSendSuccessPopWindow(
                this@OTPSubsReceiveSendActivity
            )
        )
    }

    fun showSubSuccessPop() {
        MyPopupWindow.showWin(
            OtpSubscribeSuccessPopWindow(
                this@OTPSubsReceiveSendActivity
            )
        )
    }

    /**
     * Builds a label from telCode and the rest of the phone. For telCode "1" and phone "15550001"
     * it reads "(+1)5550001". Confirming calls subVerificationCodePhone.
     */
    fun showSubscribedetail() {
        val num: LockVerficationCodePhoneVONum?  = mPresenter?.model?.locknum

        num?: return
        MyPopupWindow.showWin(
            OTPSubSMSDetailPopupWindow(
                this@OTPSubsReceiveSendActivity,
                "(+${num!!.number.telCode})${num!!.number.phone.substring(num!!.number.telCode.length)}",
                mPresenter!!.model.appname, num!!.number.codeRate, num!!.number.subRent, num!!.number.nextPaymentDate,
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        mPresenter?.subVerificationCodePhone()
                    }
                }
            )
        )
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    /**
     * Reloads every time the screen returns to the foreground, locking first if no number is held
     * yet.
     */
    protected override fun onResume() {
        super.onResume()
        refrshData()
    }

    /**
     * Registers for EventBus here, and onDestroy unregisters.
     */
    protected override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadMessageData(event: MessageVO) {
        mPresenter?.getVerificationCodeSmsList()
    }

    /**
     * Disposes the Rx timers and cancels the coroutine scope before super, so no tick or delayed
     * UI update runs after destruction.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (loopSmsDisposable != null) {
            loopSmsDisposable!!.dispose()
        }
        loopSmsDisposable = null

        if (pollingDisposable != null) {
            pollingDisposable!!.dispose()
        }
        pollingDisposable = null

        if (dismissDisposable != null) {
            dismissDisposable!!.dispose()
        }
        dismissDisposable = null
        mainScope.cancel()

        super.onDestroy()
    }


    /**
     * The first listener opens the subscribe detail. The second sets backsub and calls
     * onBackPressed again, which then falls through to the normal back.
     */
    fun showAskSubscribeWindow() {

        MyPopupWindow.showWin(
            AskSubscribeMsgNumberWindow(
                this@OTPSubsReceiveSendActivity,
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        showSubscribedetail()
                    }
                },
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        backsub = true
                        onBackPressed()
                    }
                },

                )
        )


    }

}
