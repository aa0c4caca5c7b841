/*
 * A Robolectric test that saves one purchase with UnverifiedPurchases, then calls validate three
 * times with a given server call: one the server refuses, one that fails with an IOException, and
 * one that succeeds. After each call it runs the main looper and checks the stored purchases. At
 * the end it checks the local broadcasts, in the order they came.
 */
package com.bribeza.go.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.network.exception.ApiFailureException
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A consumed purchase stays unverified (and is sent again on the next check) until the server confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnverifiedPurchasesTest {

    /**
     * This resets the scheduler handler so the trampoline set in the test does not reach other
     * tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun purchaseLeavesTheStoreOnlyWhenTheServerConfirmsIt() {
        // The io scheduler runs work on the calling thread here, so each validate finishes its
        // server call before it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val context: Context = RuntimeEnvironment.getApplication()
        val actions = mutableListOf<String>()
        // Every recharge action broadcast locally is recorded in the order it arrives.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent) { actions.add(intent.action!!) }
        }, IntentFilter().apply {
            addAction(UnverifiedPurchases.ACTION_RECHARGE_SUCCESS)
            addAction(UnverifiedPurchases.ACTION_RECHARGE_NO_SUCCESS)
            addAction(UnverifiedPurchases.ACTION_RECHARGE_FAIL)
        })
        val purchase = UnverifiedPurchases.Purchase("credit_5", "GPA.1", "{}", "sig", "token-1", "pin")
        UnverifiedPurchases.save(context, purchase)

        UnverifiedPurchases.validate(context, purchase, { Observable.error(ApiFailureException("receipt refused", 1)) }) {}
        // Running the main looper delivers the local broadcast and any work validate posted to the
        // main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // A refused receipt keeps the purchase stored. By the final check, it broadcasts the
        // no-success action.
        assertEquals(listOf(purchase), UnverifiedPurchases.load(context))

        // A network failure also keeps the purchase stored, and broadcasts the fail action.
        UnverifiedPurchases.validate(context, purchase, { Observable.error(java.io.IOException("offline")) }) {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(purchase), UnverifiedPurchases.load(context))

        // A server answer removes the purchase from the store and broadcasts the success action.
        UnverifiedPurchases.validate(context, purchase, { Observable.just(GoogleRechargeVO("1", "6")) }) {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<UnverifiedPurchases.Purchase>(), UnverifiedPurchases.load(context))
        // The three actions must come in the order of the three calls: refused, failed, confirmed.
        assertEquals(listOf(UnverifiedPurchases.ACTION_RECHARGE_NO_SUCCESS, UnverifiedPurchases.ACTION_RECHARGE_FAIL,
            UnverifiedPurchases.ACTION_RECHARGE_SUCCESS), actions)
    }
}
