/*
 * Base fragment that sets up a WebView supplied by the subclass for JavaScript pages. initView
 * fetches the WebView, turns on scripts and images, and installs two clients. A page start shows a
 * loading dialog, progress above 80 hides it, and http or https links open in a separate
 * WebViewActivity. initListener exposes an H5CallAndroidBack bridge to page scripts, so mContent
 * must be set first.
 */
package com.bribeza.go.base

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.bribeza.go.R
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.H5CallAndroidBack
import com.bribeza.go.widget.LoadingProgressDialog
import logging.Logger2

abstract class BaseWebViewFragment<V : ViewBinding> : BaseFragment<V>() {

    protected var mContent: WebView? = null

    /**
     * mContent stays null until initView assigns it; if this runs earlier, the safe call skips
     * registering the bridge.
     */
    override fun initListener() {
        val androidH5JsEvent = H5CallAndroidBack(mActivity)
        // exposed to page scripts as window.android
        mContent?.addJavascriptInterface(androidH5JsEvent, "android")
    }

    override fun initView() {
        super.initView()
        mContent = getWebView()
        mContent?.settings?.loadsImagesAutomatically = true
        mContent?.settings?.javaScriptEnabled = true
        mContent?.settings?.defaultTextEncodingName = "utf-8"
        mContent?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mContent?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger2.log("load url: $url")
                LoadingProgressDialog.show(mActivity)
                hideLoading = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request gives the text "null", which matches neither prefix and so gets
                // the default handling.
                val url = request?.url.toString()
                Logger2.log("shouldOverrideUrlLoading: $url")
                // Returning true stops this WebView from loading the link itself; for example, an
                // https link opens a new WebViewActivity, while a tel: link goes to the default
                // handling.
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    WebViewActivity.start(mActivity, url, ResourceUtils.getString(R.string.te))
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        mContent?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Logger2.log("new Progress:$newProgress")
                // The dialog is hidden only after a page start has set the flag; for example,
                // progress 85 hides it but 80 does not.
                if (hideLoading && newProgress > 80) {
                    LoadingProgressDialog.hide(mActivity)
                }
            }
        }
    }

    private var hideLoading = false

    abstract fun getWebView(): WebView

}
