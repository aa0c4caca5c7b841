/*
 * Abstract base for the app's activities. onCreate runs a fixed order of hooks that subclasses
 * override: initabortthenfinish, setLayoutView, an optional provideBundle, initView and
 * initListener. The observer overloads run RxJava work on the io scheduler and deliver results on
 * the main thread, keyed by a string: a key listed in mOnGoingObserver blocks a second start until
 * its observer frees it. createObserver builds and caches the callbacks, and doOnError and
 * showDialog turn API return codes into captcha, recharge, logout or generic error dialogs before
 * or instead of the caller's onError. The class also hides the soft keyboard on touch-down, keeps
 * a broadcast receiver registered between onStart and onStop, and clears the session in logout and
 * logoutlocal.
 */
package com.bribeza.go.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.functions.Consumer

import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.LogLevel
import com.bribeza.go.R
import com.bribeza.go.bean.RegisterSuccessEvent
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.RetrofitClient
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.network.exception.BadNetworkException
import com.bribeza.go.network.exception.NoConnectedNetworkException
import com.bribeza.go.service.receiver.CommonBroadcastReceiver
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.OTPSubsReceiveSendActivity
import com.bribeza.go.ui.activity.PreLoginActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.ValidateCaptchaActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.MyOnTouchListener
import com.bribeza.go.widget.MyTextView
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.umeng.message.PushAgent

import io.reactivex.disposables.Disposable

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.exceptions.CompositeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.EventBus

import logging.Logger2

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Looked up by id in initView and wired to onBackPressed in initListener; it stays null when
     * the layout has no such view.
     */
    protected var mBack_Btn: MyTextView? = null

    /**
     * onPause sets this to true and onResume reads it, then resets it. onRevive therefore runs
     * only on the first onResume of an instance, unless a subclass changes the flag.
     */
    protected var isOnPause: Boolean = false

    private var errorDialog: CustomDialog? = null

    /**
     * Caches observers by key string, and only those built with autoReset false. Later observer
     * calls with a cached key reuse that observer, so the onNext and onError passed by those later
     * calls are not used. Call stop(key) first, or pass autoReset true, to get new callbacks.
     */
    private val mSubscriberMap = mutableMapOf<String, Observer<*>>()
    /**
     * Holds the keys whose subscription is running. onSubscribe adds a key. The first onNext,
     * onComplete or onError removes it, as do doOnDispose and stop.
     */
    private val mOnGoingObserver = hashSetOf<String>()

    /**
     * onStart registers this receiver and onStop unregisters it, so it only receives while the
     * activity is started.
     */
    private val mBroadcastReceiver = CommonBroadcastReceiver(this)

    /**
     * initView sets this whenever setStatusBar returns true, and in this class that method always
     * returns true.
     */
    var isShowingStatusBar: Boolean = false

    /**
     * dispatchTouchEvent consults these on each ACTION_DOWN. The first listener that returns true
     * consumes the event.
     */
    private val mOnTouchList = mutableListOf<MyOnTouchListener>()

    /**
     * Selects the rule in isShouldHideKeyboard. Always hides on any touch outside the focused
     * EditText. Above hides only on touches more than 10 px above its top. Below hides only on
     * touches more than 10 px below its bottom.
     */
    enum class KeyBoardTouch {
        Always,
        Above,
        Below
    }

    /**
     * onCreate calls this before initView, so the content view must be set here for initView's
     * findViewById lookups to find anything.
     */
    abstract fun setLayoutView()

    protected open fun getTitleText(): CharSequence = ""

    /**
     * Receives the intent extras from onCreate when shouldGetBundle() returns true
     * @param bundle Bundle
     */
    protected open fun provideBundle(bundle: Bundle) {}

    /**
     * 如果需要 bundle 是非空携带的，请重写并返回 true
     * @return Boolean 默认 false
     */
    protected open fun shouldGetBundle(): Boolean = false

    /**
     * Read on every ACTION_DOWN while an EditText has focus.
     */
    protected open fun shouldAlwaysHideKeyboard(): KeyBoardTouch = KeyBoardTouch.Always

    /**
     * When true, onBackPressed opens MainActivity first if no instance of it exists.
     */
    protected open fun shouldStartMainAfterBack(): Boolean = false

    fun activityStartForResult(intent: Intent) {
        // Every request started here uses the same request code, 0xFE, so onActivityResult cannot
        // tell these requests apart by code.
        this.startActivityForResult(intent, 0xFE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setLayoutView adds content, because Android rejects window feature
        // requests made after the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Hook that runs before any layout or view lookup. It is empty by default.
        initabortthenfinish()
        this.supportActionBar?.hide()
        setLayoutView()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The scope is not bound to the lifecycle, so this call on the IO dispatcher is not
        // cancelled when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            PushAgent.getInstance(this@BaseActivity).onAppStart()
        }
        // This runs before initView, so a subclass can store extras that initView reads. Missing
        // extras throw IllegalStateException and abort onCreate.
        if (shouldGetBundle())
            provideBundle(intent.extras ?: throw IllegalStateException("请 保证 bundle 不为空"))
        initView()
        initListener()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    protected open fun initabortthenfinish() {

    }

    protected open fun initView() {
        mBack_Btn = findViewById(R.id.F)
        findViewById<TextView>(R.id.c5)?.text = getTitleText()
        // Because setStatusBar makes the layout draw under the status bar, the optional R7 view is
        // resized to the status-bar height as a spacer.
        if (setStatusBar(true)) {
            isShowingStatusBar = true
            findViewById<View>(R.id.R7)?.let {
                setStatueBarSpace(it)
            }
        }
    }

    /**
     * Casts the layout params to LinearLayout.LayoutParams, so a spacer in any other parent throws
     * ClassCastException. Override this for other parents.
     */
    protected open fun setStatueBarSpace(statueBar: View) {
        statueBar.layoutParams = (statueBar.layoutParams as LinearLayout.LayoutParams).apply {
            height = ViewUtils.statusBarHeight
        }
    }

    protected open fun initListener() {
        mBack_Btn?.setOnClickListener { onBackPressed() }
    }

    /**
     * Reads the current intent's extras on demand, with the same two checks as onCreate: it throws
     * if shouldGetBundle is false, or if the extras are null.
     */
    fun provideBundle(): Bundle {
        if (shouldGetBundle().not()) throw IllegalStateException("不允许提供 bundle")
        return intent.extras ?: throw IllegalStateException("请 保证 bundle 不为空")
    }

    /**
     * Local data is cleared whatever the server answers. map clears it on success. onErrorReturn
     * clears it on failure and substitutes an empty VerificationVO, so upstream failures still end
     * in one item. The chain is only built here, and nothing runs until a caller subscribes, as
     * showDialog does under the key "icon_logout".
     */
    fun logout(): Observable<VerificationVO> {
        return GoApplication.mApp
                .domain.logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map {
                    // Runs on the upstream thread, which subscribeOn sets to io, so the database
                    // clearing stays off the main thread.
                    logoutlocal()
                    it
                }
                .onErrorReturn {
                    logoutlocal()
                    VerificationVO()
                }
                .doOnNext {
                    // Posted on both the success path and the substituted-error path.
                    EventBus.getDefault().post(RegisterSuccessEvent(false))
                }
    }

    fun logoutlocal() {
        // deleteToken returns a Task, so this catch only sees synchronous exceptions. A logged
        // failure does not stop the clearing steps that follow.
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: Exception) {
            Logger2.error("FirebaseMessaging.getInstance().deleteToken() exception: " + e.message)
        }
        GoApplication.mApp.sipProfileInfoManager.deleteAll()
        GoApplication.mApp.recentManager.deleteAll()
        GoApplication.mApp.userSessionManager.clearUser()
        GoApplication.mApp.sipSessionManager.delAllSipAccount()
        UserSettingsSharedPreferences.clearOldData()
        RetrofitClient.clearOldApiService()
    }

    /**
     * Resumes with the value emitted by the observable, or with its error
     */
    suspend fun <T> Observable<T>.toSuspend(): T = suspendCancellableCoroutine {
        // Fits observables that emit one item. An observable that completes without emitting
        // leaves the coroutine suspended until it is cancelled, and a second item would resume an
        // already resumed continuation, which kotlinx rejects with IllegalStateException.
        val disposable = subscribe(
            { value -> it.resumeWith(Result.success(value)) },
            { e -> it.resumeWith(Result.failure(e)) })
        // Cancelling the coroutine disposes the Rx subscription.
        it.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * @throws IllegalArgumentException 当 observable 未空的时候
     */
    fun <T> observer(
            key: CharSequence,
            observable: Observable<T>?,
            onNext: Consumer<in T>,
            onError: Consumer<Throwable>?,
            autoReset: Boolean,
            vararg specifiedCode: Int) {
        // Delegates with onComplete set to null.
        observer(key, observable, onNext, onError, null, autoReset, *specifiedCode)
    }

    /**
     * @throws IllegalArgumentException 当 observable 未空的时候
     */
    fun <T> observer(
        key: CharSequence,
        observable: Observable<T>?,
        onNext: Consumer<in T>,
        onError: Consumer<Throwable>?,
        vararg specifiedCode: Int
    ) {
        // Delegates with autoReset set to false.
        observer(key, observable, onNext, onError, false, *specifiedCode)
    }

    /**
     * @throws IllegalArgumentException 当 observable 未空的时候
     */
    fun <T> observerInBackground(
            key: CharSequence,
            observable: Observable<T>?,
            onNext: Consumer<in T>,
            onError: Consumer<Throwable>?
    ) {
        observerInBackground(key, observable, onNext, onError, false)
    }

    /**
     * @throws IllegalArgumentException 当 observable 未空的时候
     */
    fun <T> observerInBackground(
        key: CharSequence,
        observable: Observable<T>?,
        onNext: Consumer<in T>,
        onError: Consumer<Throwable>?,
        autoReset: Boolean
    ) {
        // Unlike observer, this overload only checks the observable, has no lifecycle binding and
        // no doOnDispose. Its key is freed only by the observer's own callbacks or by stop.
        requireNotNull(observable) { "observerInBackground observable or onNext can not be null" }
        if (mOnGoingObserver.contains(key)) {
            Logger2.warn("$key is going on")
            return
        }
        // Int.MAX_VALUE is passed as the only specified code, so every real return code is handled
        // as if no codes were specified.
        val innerObserver = createObserver(key, onNext, onError, null, autoReset, Int.MAX_VALUE)
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(innerObserver)
    }

    /**
     * @throws IllegalArgumentException 当 observable 未空的时候
     */
    fun <T> observer(
            key: CharSequence,
            observable: Observable<T>?,
            onNext: Consumer<in T>?,
            onError: Consumer<Throwable>?,
            onComplete: io.reactivex.functions.Action?,
            vararg specifiedCode: Int
    ) {
        observer(key, observable, onNext, onError, onComplete, false, *specifiedCode)
    }

    /**
     * @throws IllegalArgumentException 当 observable 未空的时候
     */
    fun <T> observer(
        key: CharSequence,
        observable: Observable<T>?,
        onNext: Consumer<in T>?,
        onError: Consumer<Throwable>?,
        onComplete: io.reactivex.functions.Action?,
        autoReset: Boolean,
        vararg specifiedCode: Int
    ) {
        requireNotNull(onNext) { "observable or onNext can not be null" }
        requireNotNull(observable) { "observable or onNext can not be null" }
        // While a key is running, a second call with the same key is dropped with only a log line,
        // and that caller's callbacks never run.
        val isGoingOn = mOnGoingObserver.contains(key)
        if (isGoingOn) {
            Logger2.info("$key is going on")
            return
        }

        val innerObservable = createObserver(
                key,
                onNext,
                onError,
                onComplete,
                autoReset,
                *specifiedCode)

        // Only on the main thread is the chain bound to the lifecycle through AutoDispose.
        // AutoDispose disposes it at the event that matches the one in which it subscribed, for
        // example onDestroy for a subscription made in onCreate.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally fires after onError, after onComplete or on disposal. With
                    // autoReset, the wrapped observer's onComplete is therefore invoked on every
                    // one of those paths.
                    if (autoReset) {
                        innerObservable.onComplete()
                    }
                }
                .doOnDispose {
                    // Frees the key when AutoDispose or stop disposes the stream, so the key is
                    // not left blocking later calls.
                    mOnGoingObserver.remove(key.toString())
                    Logger2.info("$key is removed after doOnDispose")
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                ?.subscribe(innerObservable)
        } else {
            // Off the main thread, nothing ties the stream to the lifecycle, and nothing frees the
            // key on disposal.
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally {
                    if (autoReset) {
                        innerObservable.onComplete()
                    }
                }
                ?.subscribe(innerObservable)
        }
    }

    private fun <T> createObserver(
        key: CharSequence,
        onNext: Consumer<in T>,
        onError: Consumer<Throwable>?,
        onComplete: io.reactivex.functions.Action?,
        autoReset: Boolean,
        vararg specifiedCode: Int
    ): Observer<T> {
        // Unchecked cast, because the map stores Observer<*>. A cached observer is returned
        // unchanged, and autoReset always builds a new observer that is never cached.
        var observer = mSubscriberMap[key] as Observer<T>?
        if (observer == null || autoReset) {
            observer = WrapperSubscriber(
                object : Observer<T> {
                    override fun onNext(t: T & Any) {
                        // The key is freed on the first item, so for an observable that emits
                        // several items a new call with the same key can start while this one is
                        // still emitting.
                        mOnGoingObserver.remove(key.toString())
                        Logger2.info("$key is removed")
                        onNext.accept(t)
                    }

                    override fun onComplete() {
                        mOnGoingObserver.remove(key.toString())
                        Logger2.info("$key is removed")
                        onComplete?.run()
                    }

                    override fun onError(e: Throwable) {
                        Logger2.warn("Rx onError $key")
                        Logger2.warn("Rx onError ${e.message}")
                        mOnGoingObserver.remove(key.toString())
                        Logger2.info("$key is removed")
                        // With a null onError, the error is only logged and its key freed, so no
                        // dialog appears.
                        onError?.let {
                            try {
                                if (e is CompositeException) {
                                    // Each inner exception is handled, and then the composite
                                    // itself is handled. A composite of two exceptions therefore
                                    // reaches doOnError three times, and onError may run that many
                                    // times.
                                    for (ex in e.exceptions) {
                                        doOnError(key, ex, it, specifiedCode)
                                    }
                                }
                                doOnError(key, e, it, specifiedCode)
                            } catch (ex: Exception) {
                                Logger2.exception(ex)
                            }
                        }
                    }

                    // The Disposable is not kept, so this observer cannot dispose the stream
                    // itself.
                    override fun onSubscribe(d: Disposable) {
                        mOnGoingObserver.add(key.toString())
                        Logger2.info("$key is added")
                    }
                }
            )
            // Stored under key.toString().
            if (!autoReset) mSubscriberMap[key.toString()] = observer
        }
        return observer
    }

    private fun doOnError(
        key: CharSequence,
        e: Throwable,
        onError: Consumer<Throwable>,
        specifiedCode: IntArray
    ) {
        // A non-API error goes straight to onError. Codes 100006, 400001 and 400002 open their own
        // screens, and onError is not called for them. Any other code shows a dialog unless the
        // activity is finishing or the caller listed that code or 11110. For example, observer(k,
        // obs, next, err, 200017) sends a 200017 failure straight to err with no dialog, while a
        // 500 failure goes to showDialog.
        if (e is ApiFailureException) {
            if (e.returnCode == 100006) {
                // called too often: ask for a captcha
                Logger2.debug("$key call too frequent!")
                // The loading dialog is hidden before the next screen opens.
                LoadingProgressDialog.hide(this)
                ValidateCaptchaActivity.start(this, e.message ?: "")
            } else if (e.returnCode == 400001 || e.returnCode == 400002) {
                // offer a recharge
                LoadingProgressDialog.hide(this)
                CustomDialogImageBuilder(this@BaseActivity)
                    .isSuccess(false)
                    .setTitle(R.string.Oc)
                    .setMessage(e.message)
                    .setPositiveButton(R.string.E9) { dialog, _ ->
                        dialog?.dismiss()
                        // provideRechargeInfo returns null unless the subclass overrides it for
                        // this key.
                        val info = provideRechargeInfo(key)
                        RechargeActivity.start(this, info)
                    }
                    .setNegativeButton(R.string.Pe) { dialog, _ ->
                        dialog?.dismiss()
                        // Only OTPSubsReceiveSendActivity also leaves the screen on the negative
                        // button.
                        if (this is OTPSubsReceiveSendActivity) {
                            onBackPressed()
                        }
                    }
                    .create()
                    .show()
            } else if (!isFinishing && !specifiedCode.contains(e.returnCode) && !specifiedCode.contains(
                    11110
                )
            )
                showDialog(e, onError)
            else
                onError.accept(e)
        } else onError.accept(e)
    }

    /**
     * Lets a subclass supply the recharge data for the request named by the key.
     */
    open fun provideRechargeInfo(key: CharSequence): ZipVO? = null

    /**
     * Network errors show a dialog, other errors are passed to onHandleBaseActionError
     * @param throwable Throwable
     */
    fun onActionError(throwable: Throwable) {
        // An ApiFailureException passes its own return code. Any other non-network throwable
        // passes code 0, and a null message becomes "".
        when (throwable) {
            is ApiFailureException -> {
                val code = throwable.returnCode
                val message = throwable.message
                onHandleBaseActionError(throwable, code, message ?: "")
            }
            is NoConnectedNetworkException -> {
                CustomDialogBuilder1(this)
                        .setMessage(R.string.Se)
                        .setPositiveButton(null)
                        .setNegativeButton(null)
                        .create()
                        .show()
            }
            is BadNetworkException -> {
                CustomDialogBuilder1(this)
                        .setMessage(R.string.c0)
                        .setPositiveButton(null)
                        .setNegativeButton(null)
                        .create()
                        .show()
            }
            else -> onHandleBaseActionError(throwable, 0, throwable.message ?: "")
        }
    }

    private fun showDialog(e: ApiFailureException, onError: Consumer<Throwable>) {
        // With an empty message, no dialog is shown: the error is logged and passed on at once.
        if (StringUtil.isEmpty(e.message)) {
            Logger2.exception(e)
            onError.accept(e)
        } else {
            when (e.returnCode) {
                // these codes end the session: log out and go to pre-login
                200017, 200039,
                100014 -> {
                    CustomDialogImageBuilder(this@BaseActivity)
                        .isSuccess(false)
                        .setTitle(ResourceUtils.getString(R.string.Oc))
                        .setMessage(e.message)
                        .setPositiveButton(R.string.Ze) { dialog, _ ->
                            dialog.dismiss()
                            // The caller's onError runs only when the button is tapped. The logout
                            // starts after it.
                            onError.accept(e)
                            // logout turns server failures into an item, so this onNext, which
                            // opens pre-login and leaves this screen, runs even when the server
                            // call fails.
                            observer(
                                "icon_logout",
                                logout(),
                                Consumer<VerificationVO> {
                                    Logger2.debug("because of the return code from network, account Logout success")
                                    PreLoginActivity.start(this@BaseActivity)
                                    onBackPressed()
                                },
                                Consumer<Throwable> { Logger2.exception(it) })
                        }
                        .create().apply {
                            show()
                        }
                }
                else -> {
                    // Only one generic error dialog is shown at a time. Errors arriving while it
                    // is open skip the dialog and go straight to onError. errorDialog is cleared
                    // only by its positive button.
                    if (errorDialog == null) {
                        errorDialog = CustomDialogImageBuilder(this@BaseActivity)
                            .isSuccess(false)
                            .setTitle(ResourceUtils.getString(R.string.Oc))
                            .setMessage(e.message)
                            .setPositiveButton(R.string.Ze) { dialog, _ ->
                                dialog.dismiss()
                                onError.accept(e)
                                errorDialog = null
                            }
                            .create()

                        errorDialog?.show()
                    } else {
                        Logger2.exception(e)
                        onError.accept(e)
                    }
                }
            }

            // The stack trace is printed only at LogLevel.FULL, and only on this non-empty-message
            // path.
            if (Logger2.settings.logLevel == LogLevel.FULL) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The default implementation only logs the throwable
     * @param throwable Throwable
     * @param message String
     */
    protected open fun onHandleBaseActionError(
        throwable: Throwable,
        returnCode: Int,
        message: String
    ) {
        // Subclasses override this to react to the returnCode from onActionError.
        Logger2.exception(throwable)
    }


    override fun onPause() {
        super.onPause()
        isOnPause = true
        // Hides the keyboard whenever the activity leaves the foreground.
        ActivityUtil.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()
        if (!isOnPause) {
            onRevive()
        }
        isOnPause = false
    }

    /**
     * Hook for the first onResume of an instance, as tracked by isOnPause. It is empty by default.
     */
    protected open fun onRevive() {

    }

    override fun onBackPressed() {

        if (shouldStartMainAfterBack()) {
            // The existence check keeps a second MainActivity from being started when one already
            // exists. super then handles the back press as usual.
            if (!ActivityUtil.isExistActivity(MainActivity::class.java)) {
                MainActivity.start(this, null)
            }
        }
        super.onBackPressed()
    }

    /**
     * Only keys cached in mSubscriberMap can be stopped, so an autoReset key is left as it is. A
     * WrapperSubscriber gets onUnsubscribe, and any other observer gets onComplete. The key is
     * then removed from both collections so it can start again.
     */
    fun stop(key: CharSequence) {
        if (mSubscriberMap.isEmpty()) {
            return
        }
        if (mSubscriberMap.containsKey(key)) {
            mSubscriberMap[key].let {
                if (it is WrapperSubscriber<*>) {
                    it.onUnsubscribe()
                } else {
                    it?.onComplete()
                }
            }
            mSubscriberMap.remove(key.toString())
            mOnGoingObserver.remove(key.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // On API 26 and later, the receiver is registered with RECEIVER_NOT_EXPORTED so it does
        // not receive broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                mBroadcastReceiver, CommonBroadcastReceiver.provideIntentFilter(),
                Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(
                mBroadcastReceiver, CommonBroadcastReceiver.provideIntentFilter())
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so each start registers the receiver once and
        // each stop unregisters it once.
        unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * Makes the status bar transparent and lays the content out under it. That is why initView
     * adds a spacer. dark set to true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark
     * status-bar icons.
     */
    fun setStatusBar(dark: Boolean): Boolean {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        when (dark) {
            true -> {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
            else -> {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        }
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is inspected. The keyboard is hidden before the listeners run, so it is
        // hidden even when a listener then consumes the event.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                ActivityUtil.hideSoftInput(this)
            }
            mOnTouchList.forEach {
                if (it.onTouch(ev, view)) {
                    // Returning here skips super, so no view in the hierarchy receives this down
                    // event.
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Return whether the keyboard should be hidden for a touch while the view has focus.
     * @param v The view.
     * @param event The event.
     * @return `true`: yes<br></br>`false`: no
     */
    private fun isShouldHideKeyboard(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        // getLocationInWindow fills l with the EditText's top-left corner, which is compared with
        // the touch's rawX and rawY. For an EditText at (40, 300) that is 200 wide and 50 tall:
        // with Always, a touch at (100, 320) is inside and keeps the keyboard, while (100, 400)
        // hides it. Above hides only when rawY is below 290, and Below only when rawY is above
        // 360.
        if (v != null && v is EditText && event != null) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            return when {
                shouldAlwaysHideKeyboard() == KeyBoardTouch.Always -> {
                    !(event.rawX > l[0] && event.rawX < l[0] + v.measuredWidth
                            && event.rawY > l[1] && event.rawY < l[1] + v.measuredHeight)
                }
                shouldAlwaysHideKeyboard() == KeyBoardTouch.Above -> {
                    event.rawY < l[1] - 10
                }
                shouldAlwaysHideKeyboard() == KeyBoardTouch.Below -> {
                    event.rawY > l[1] + v.measuredHeight + 10
                }
                else -> false
            }
        }
        return false
    }

}
