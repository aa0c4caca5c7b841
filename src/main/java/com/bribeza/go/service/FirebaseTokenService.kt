/*
 * Sends a Firebase instance-ID token to the app's backend. A token can come from two places: the
 * service's own token-refresh callback, or an in-app broadcast that carries a "token" extra. Both
 * paths skip empty tokens and pass the token to updateToken. updateToken runs a registration check
 * and then the domain update call on the IO scheduler. The broadcast receiver is registered only
 * between onCreate and onDestroy, so a token sent by broadcast outside that window is not handled.
 */
package com.bribeza.go.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.StringUtil

import io.reactivex.schedulers.Schedulers

import io.reactivex.Observable

import logging.Logger2

/** Firebase token 服务 */
class FirebaseTokenService : FirebaseInstanceIdService() {

    companion object {
        /** 更新 token 广播 */
        private const val TextrGoTokenActions_UPDATE_TOKEN = "com.bribeza.go.service.FirebaseTokenService.updateTokenAction"

    }

    /** 接收 token 广播 */
    private val updateTokenReceiver = object : BroadcastReceiver() {
        /**
         * 接收广播
         * @param context Context?
         * @param intent Intent?
         */
        override fun onReceive(context: Context?,
                               intent: Intent?) {
            // Only intents with this private update action are handled. The token is read from the
            // "token" extra and falls back to an empty string when that key is absent.
            if (intent?.action == TextrGoTokenActions_UPDATE_TOKEN) {
                val token = intent.extras?.getString("token", "")
                // 判断是不是为空
                if (!StringUtil.isEmpty(token)) {
                    // 更新Firebase Token
                    updateToken(token!!)
                }
            }
        }
    }

    /** 注册广播 */
    override fun onCreate() {
        super.onCreate()

        // 注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction(TextrGoTokenActions_UPDATE_TOKEN)
        // The receiver is registered as not exported, so only broadcasts sent from within this app
        // reach it.
        registerReceiver(updateTokenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    /** 解除广播 */
    override fun onDestroy() {
        // Unregisters the receiver from onCreate before the service tears down, so it does not
        // outlive the service.
        super.unregisterReceiver(updateTokenReceiver)
        super.onDestroy()
    }

    /** token 刷新 */
    override fun onTokenRefresh() {
        super.onTokenRefresh()

        val token: String? = FirebaseInstanceId.getInstance().getToken()
        // 判断是不是为空
        if (!StringUtil.isEmpty(token)) {
            //更新Firebase Token
            updateToken(token!!)
        }
    }

    /**
     * 更新 firebase token
     * @param token String
     */
    fun updateToken(token: String) {
        Logger2.info("fire base new token $token")
        Observable.create<Boolean> {
            it.onNext(GoApplication.mApp.userSessionManager.checkIsRegister())
        }.flatMap {
            if (!it) {
                // If the user is not registered, throwing here routes the call to the error
                // callback. The domain update is then skipped and the exception is only logged.
                throw IllegalStateException("not register")
            }
            GoApplication.mApp.domain.updateToken(token, "", "")
        }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Logger2.debug("onNewToken: $token")
                }, {
                    Logger2.exception(it)
                })
    }
}
