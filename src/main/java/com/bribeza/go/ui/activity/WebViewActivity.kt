/*
 * Shows a web page or an inline HTML string in a WebView taken from WebViewCacheHolder and placed
 * in the screen's container. Callers build the extras with provideBundle and launch with start,
 * and the instance provideBundle reads them back into url, title and hideLoading. initView then
 * sets up the WebView's clients in initMInfo before calling loadUrl. The clients share one
 * LoadingProgressDialog, which is shown when a page starts and hidden when it finishes, passes 50
 * percent, or reaches the payment-finished page. Reaching that page sets result 267 and leaves the
 * screen.
 */
package com.bribeza.go.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityWebviewLayoutBinding
import com.bribeza.go.utils.NetWorkUtils
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.WebViewCacheHolder
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import logging.Logger2

open class WebViewActivity: BaseViewBindingActivity<ActivityWebviewLayoutBinding>() {
    /**
     * url and title are filled only in provideBundle, so calling getTitleText or loadUrl before
     * that throws; mInfo is set in initMInfo.
     */
    lateinit var url:String
    lateinit var mInfo:WebView
    lateinit var title:String
    /**
     * Cleared after a link is handed to an external app, so the next download callback is skipped;
     * the listener sets it back to true after every callback.
     */
    var isDownload = true
    /**
     * When true, onPageFinished leaves the dialog alone and main-frame errors on the newer error
     * callback show no dialog.
     */
    var hideLoading = false

    companion object {
        const val URL = "-URL-"
        const val TITLE = "-TITLE-"
        const val HIDE_LOADING = "-HIDE_LOADING-"

        /**
         * This overload leaves out HIDE_LOADING, so the instance provideBundle falls back to
         * false.
         */
        fun provideBundle(url:String, title:String): Bundle {
            val b = Bundle()
            b.putString(URL, url)
            b.putString(TITLE, title)
            return b
        }

        fun start(activity: BaseActivity, url:String, title:String) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtras(provideBundle(url, title))
            activity.activityStartForResult(intent)
        }
        fun provideBundle(url:String, title:String, loading:Boolean): Bundle {
            val b = Bundle()
            b.putString(URL, url)
            b.putString(TITLE, title)
            b.putBoolean(HIDE_LOADING, loading)
            return b
        }

        /**
         * Unlike the BaseActivity overload, this one starts the screen with request code 254
         * through the platform startActivityForResult.
         */
        fun start(activity: Activity, url:String, title:String, hideLoading: Boolean) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtras(provideBundle(url, title, hideLoading))
            activity.startActivityForResult(intent, 254)
        }
    }

    override fun getTitleText(): CharSequence {
        return title
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityWebviewLayoutBinding {
        return ActivityWebviewLayoutBinding.inflate(layoutInflater)
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // The !! throws if the URL or TITLE extra is missing.
        url = bundle.getString(URL)!!
        title = bundle.getString(TITLE)!!
        hideLoading = bundle.getBoolean(HIDE_LOADING, false)
    }

    override fun initView() {
        super.initView()
        // initMInfo must run first because loadUrl uses mInfo, which only initMInfo assigns.
        initMInfo()
        loadUrl()
    }

    open fun initMInfo() {
        mInfo = WebViewCacheHolder.acquireWebViewInternal(this)
        // Both -1 values are MATCH_PARENT, so the WebView fills the container.
        mBinding.webViewContainer.addView(mInfo, LinearLayout.LayoutParams(-1, -1))
        mInfo.settings.loadsImagesAutomatically = true
        mInfo.settings.javaScriptEnabled = true
        // 设置默认编码
        mInfo.settings.defaultTextEncodingName = "utf-8"

        mInfo.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mInfo.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!hideLoading) {
                    LoadingProgressDialog.hide(this@WebViewActivity)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger2.debug("load url: $url")
                // Payment finished page: report success and close
                if (isPaymentFinishedUrl(url)) {
                    mInfo.stopLoading()
                    Logger2.info("PAYMENT_SUCCESS")
                    setResult(267)
                    LoadingProgressDialog.hide(this@WebViewActivity)
                    onBackPressed()
                    return
                }
                super.onPageStarted(view, url, favicon)
                LoadingProgressDialog.show(this@WebViewActivity)
            }

            @TargetApi(23)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only main-frame failures are passed on, so a failed image or script raises no
                // dialog. Forwarding to the older overload gives both API paths the same log line
                // and the same extensionViewOnError.
                if (!hideLoading && request?.isForMainFrame == true) {
                    onReceivedError(view,
                        error!!.errorCode,
                        error.description.toString(),
                        request?.url.toString())
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Logger2.debug("shouldOverrideUrlLoading url: $url")
                // These three schemes go to an external app. The BROWSABLE category and the null
                // component limit the target to apps that accept browser links. The method returns
                // true even when startActivity throws, so the WebView never loads the scheme
                // itself.
                if (url.contains("alipays://platformapi")
                    || url.startsWith("upwrp://uppayservice")
                    || url.startsWith("monaco://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        startActivity(intent)
                        // Only reached once startActivity has succeeded.
                        isDownload = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                else if (url.startsWith("mailto:")) {
                    // mailto links open in an app picked from a chooser and are never loaded in
                    // the WebView.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            ResourceUtils.getString(R.string.email_to)
                        )
                    )
                    return true
                } else if (isPaymentFinishedUrl(url)) {
                    Logger2.info("PAYMENT_SUCCESS")
                    mInfo.stopLoading()
                    setResult(267)
                    LoadingProgressDialog.hide(this@WebViewActivity)
                    onBackPressed()
                }
                return false
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Logger2.error("WebResourceError code: $errorCode  canGo: ${mInfo.canGoBack()}")
                extensionViewOnError()
            }
        }
        mInfo.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Logger2.debug("new Progress:$newProgress")
                // At 51 percent the dialog is already hidden, before onPageFinished runs.
                if (newProgress > 50) {
                    LoadingProgressDialog.hide(this@WebViewActivity)
                }
            }
        }

        mInfo.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if(isDownload) {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = uri
                startActivity(intent)
            }
            isDownload = true
        }

    }

    open fun loadUrl() {
        Logger2.info("load url: $url")
        // With no active network nothing is loaded, and dismissing the dialog leaves the screen.
        if (!NetWorkUtils.isAnyNetworkActive()) {
            CustomDialogBuilder1(this)
                .setMessage(R.string.network_error)
                .setPositiveButton {
                    dialog, _ ->
                    dialog.dismiss()
                    onBackPressed()
                }
                .create()
                .show()
        } else if (url.startsWith("<html><head>")) {
            // Only strings that begin exactly with "<html><head>" are treated as markup. They load
            // with a null base URL, so relative links have nothing to resolve against. Any other
            // string is loaded as a URL.
            mInfo.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        } else {
            mInfo.loadUrl(url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mInfo.canGoBack()) {
            // This cache mode stays in effect for every later load in this WebView, not only for
            // this goBack.
            mInfo.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            mInfo.goBack()
            return true
        }
        // With no page history, the key goes to the base handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Open, so a subclass can replace the error dialog shown by onReceivedError.
     */
    open fun extensionViewOnError() {
        CustomDialogBuilder1(this)
            .setMessage(R.string.network_error)
            .setPositiveButton {
                dialog, _ ->
                dialog.dismiss()
                onBackPressed()
            }.create()
            .show()
    }

    private fun isPaymentFinishedUrl(url: String?): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        // The returnUrl that HttpDoMain.paySubmit2 gives the payment page.
        return host.equals("wp.example", ignoreCase = true) && uri.path == "/portal/payment-finished.html"
    }
}
