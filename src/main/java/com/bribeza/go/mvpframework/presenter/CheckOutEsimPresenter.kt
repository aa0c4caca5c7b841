/*
 * Runs the eSIM checkout for one product: it loads payment methods, submits an order through the
 * model, and then pays using the returned client secret. Alipay goes through Stripe with the
 * native PayTask flow, Google Pay through GooglePayLauncher, and any other method through
 * PaymentSheet. Successful Google Pay and PaymentSheet results both end in paySuccess, whose popup
 * hands the model's plan id to the listener. The launcher and sheet are created with the
 * presenter, and the launcher's readiness callback sets isGooglePayReady. paySubmit checks that
 * flag before submitting a Google Pay order.
 */
package com.bribeza.go.mvpframework.presenter

import android.view.LayoutInflater
import android.view.View
import com.alipay.sdk.app.PayTask
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.esim.EsimProduceItemVO
import com.bribeza.go.bean.esim.StripePaySubmitVO
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.databinding.PopupNoticeGooglePayFailedBinding
import com.bribeza.go.databinding.PopupStripePaySuccessLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.CheckOutEsimContract
import com.bribeza.go.mvpframework.model.CheckOutEsimModel
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import io.reactivex.Observable
import logging.Logger2

class CheckOutEsimPresenter(activity: BaseActivity, mProduceItemVO: EsimProduceItemVO, private val mListener: OnPaySuccessListener): BasePresenter<CheckOutEsimContract.View>(activity), CheckOutEsimContract.Presenter {

    /**
     * The model is scoped to the product id and also supplies the plan id reported on success.
     */
    private val model = CheckOutEsimModel(mProduceItemVO.productId)
    private val mPaymentSheet: PaymentSheet = PaymentSheet(mActivity) {
        onPaymentSheetResult(it)
    }
    /**
     * Country code is fixed to "CA". The first callback reports readiness and the second reports
     * the payment outcome.
     */
    private val mGooglePayLauncher: GooglePayLauncher = GooglePayLauncher(
        mActivity,
        GooglePayLauncher.Config(GoApplication.mApp.googlePayEnvironment, "CA", ResourceUtils.getString(R.string.google_pay_merchant_name)),
        { onGooglePayReady(it) },
        { onGooglePayResult(it) }
    )
    /**
     * Used only for Alipay confirmation. PaymentConfiguration must already be initialized when the
     * presenter is constructed.
     */
    private val mStripe: Stripe = Stripe(mActivity, PaymentConfiguration.getInstance(mActivity).publishableKey)
    /**
     * Starts false and becomes true only once the launcher reports it is ready, so an early or
     * failed readiness check blocks Google Pay submission.
     */
    private var isGooglePayReady = false

    private fun onGooglePayReady(isReady: Boolean) {
        Logger2.info("google pay isReady: $isReady")
        isGooglePayReady = isReady
    }

    /**
     * Completed leads to the success popup. Canceled is only logged. Failed logs and shows a
     * notice popup. A null result falls through to else and does nothing.
     */
    private fun onGooglePayResult(it: GooglePayLauncher.Result?) {
        when (it) {
            is GooglePayLauncher.Result.Completed -> {
                Logger2.info("googlePay success")
                paySuccess()
            }

            is GooglePayLauncher.Result.Canceled -> {
                // 处理取消付款。
                Logger2.info("googlePay canceled")
            }

            is GooglePayLauncher.Result.Failed -> {
                // 处理错误。
                Logger2.error("googlePay error: ${it.error}")
                MyPopupWindow.showWin(object : MyPopupWindowBuilder<PopupNoticeGooglePayFailedBinding>(mActivity) {

                    // Assigned in getPinHeadView and read in initView, so initView depends on the
                    // head view having been built first; otherwise the lateinit access throws.
                    private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding

                    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupNoticeGooglePayFailedBinding {
                        return PopupNoticeGooglePayFailedBinding.inflate(layoutInflater)
                    }

                    override fun getPinHeadView(layoutInflater: LayoutInflater): View {
                        return layoutInflater.inflate(R.layout.popup_default_done_head_view, null, false).apply {
                            mHeadView = PopupDefaultDoneHeadViewBinding.bind(this)
                        }
                    }

                    // Both the header title and the message text dismiss the popup.
                    override fun initView() {
                        mHeadView.let {
                            it.titleText.setText(R.string.done)
                            it.titleText.setOnClickListener {
                                mPopupWindow?.dismiss()
                            }
                            // Hides the header spacer in this popup.
                            it.spacer.visibility = View.GONE
                        }
                        (mView as PopupNoticeGooglePayFailedBinding).messageText.setOnClickListener {
                            mPopupWindow?.dismiss()
                        }
                    }
                })
            }

            else -> {}
        }
    }

    /**
     * Only Completed reaches paySuccess. A failure is logged without any user-facing message,
     * unlike a Google Pay failure.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                Logger2.debug("Canceled")
            }
            is PaymentSheetResult.Failed -> {
                Logger2.error("Error: ${paymentSheetResult.error}")
            }
            is PaymentSheetResult.Completed -> {
                Logger2.debug("Completed")
                // Display for example, an order confirmation screen
                paySuccess()
            }
        }
    }

    /**
     * Returns without a request if the view has detached, so no callback fires.
     */
    override fun getPaymentMethods() {
        if (!isViewAttached) return
        // doOnNext runs before the success callback. If the cached notice-buy record is still
        // valid at the current UTC time, it is marked as bought and saved again.
        mActivity.observer("getPaymentMethods", model.getPaymentMethods().doOnNext {
            with (GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo) {
                if (stillAvailable(StringUtil.getUctTime())) {
                    this.hasBought = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(this)
                }
            }
        }, {
            mView?.onGetPaymentMethodsSuccess(it)
            mView?.hideLoading()
        }, {
            mView?.onError(it)
            mView?.hideLoading()
        })
    }

    override fun paySubmit(paymentMethod: String) {
        if (!isViewAttached) return
        // The method name is matched exactly. If Google Pay has not reported ready, a dialog is
        // shown and nothing is submitted, so no loading state starts.
        if (paymentMethod == "GooglePay" && !isGooglePayReady) {
            CustomDialogImageBuilder(mActivity).isSuccess(false).setTitle(ResourceUtils.getString(R.string.google_pay_not_ready_title)).setMessage(R.string.google_pay_not_ready_message).setNegativeTextColor(R.color.dialog_negative_text).setNegativeButton().create().show()
            return
        }
        mView?.showLoading()
        // Loading is hidden before the view is told the result, on both success and error.
        mActivity.observer("paySubmit", model.paySubmit(paymentMethod), {
            mView?.hideLoading()
            mView?.onPaySubmitSuccess(it)
        }, {
            mView?.hideLoading()
            mView?.onError(it)
        })
    }

    /**
     * The same flow as paySubmit, but with no payment method argument and no Google Pay readiness
     * check.
     */
    override fun paySubmit2() {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer("paySubmit2", model.paySubmit2(), {
            mView?.hideLoading()
            mView?.onPaySubmitSuccess(it)
        }, {
            mView?.hideLoading()
            mView?.onError(it)
        })
    }

    /**
     * Shows a full-screen confirmation. The listener is called only when the user taps done, not
     * when the popup opens.
     */
    override fun paySuccess() {
        MyPopupWindow.showWin(object : MyPopupWindowBuilder<PopupStripePaySuccessLayoutBinding>(mActivity) {
            override val type: MyPopupWindow.Type get() = MyPopupWindow.Type.Full

            override fun provideViewBinding(layoutInflater: LayoutInflater): PopupStripePaySuccessLayoutBinding = PopupStripePaySuccessLayoutBinding.inflate(layoutInflater)

            override fun initView() {
                with ((mView as PopupStripePaySuccessLayoutBinding).doneButton) {
                    setOnClickListener {
                        // The listener is called before the dismiss, so it still runs even if the
                        // popup is already gone.
                        mListener.onPaySuccess(model.getPlanId())
                        mPopupWindow?.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Expects a client secret from a submit response. The routing uses exact, case-sensitive
     * strings: "alipay" in lowercase and "GooglePay" in camel case. Any other value opens
     * PaymentSheet.
     */
    override fun presentPaymentSheet(r: StripePaySubmitVO) {
        Logger2.debug("clientSecret received")
        if (!isViewAttached) return
        Logger2.debug("start ${r.paymentMethod} process")
        if (r.paymentMethod == "alipay") {
            // Wraps Stripe's callback in an Observable that emits one result or one error and
            // never completes. The nativeAuthFlow hands the order string to PayTask, which waits
            // for the native payment interface.
            mActivity.observer("confirmAlipayPayment", Observable.create { emitter ->
                mStripe.confirmAlipayPayment(ConfirmPaymentIntentParams.createAlipay(r.clientSecret), nativeAuthFlow = {
                    PayTask(mActivity).payV2(it, true)
                }, callback = object: ApiResultCallback<PaymentIntentResult> {
                    override fun onError(e: Exception) {
                        emitter.onError(e)
                    }
                    override fun onSuccess(result: PaymentIntentResult) {
                        emitter.onNext(result)
                    }
                })
            }, {
                // The Alipay outcome is only logged here and does not call paySuccess.
                when (it.intent.status) {
                    StripeIntent.Status.Succeeded -> Logger2.debug("alipay Succeeded")
                    StripeIntent.Status.RequiresAction -> Logger2.debug("alipay RequiresAction")
                    else -> Logger2.debug("alipay cancel")
                }
            }, {
                // Confirmation errors go to the view. Loading is not touched, because this path
                // never showed it.
                mView?.onError(it)
            })
        } else if (r.paymentMethod == "GooglePay") {
            mGooglePayLauncher.presentForPaymentIntent(r.clientSecret)
        } else {
            mPaymentSheet.presentWithPaymentIntent(r.clientSecret)
        }
    }

    /**
     * Implemented by the caller to act on a confirmed purchase using the plan id.
     */
    interface OnPaySuccessListener {
        fun onPaySuccess(planId: String)
    }
}
