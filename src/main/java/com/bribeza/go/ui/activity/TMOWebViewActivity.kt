/*
 * Hosts a web page in a WebView and links it to native code through a JavaScript bridge registered
 * under the name "android". Loading prefers refreshUrl over url, loads raw HTML strings as data,
 * and shows a progress dialog. If there is no network or the page fails, the screen closes with
 * result code 500. Back navigation is ignored until canBackpress becomes true. Bridge callbacks
 * post their work with runOnUiThread and open the recharge or new-message screens or refresh the
 * token; results go back to the page as JSON events through handleMessageNative.
 */
package com.bribeza.go.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.ActivityWebviewLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.JavaScriptMethods
import com.bribeza.go.utils.KeyboardResizeHelper
import com.bribeza.go.utils.NetWorkUtils
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnItemClickListener
import logging.Logger2
import org.json.JSONObject

class TMOWebViewActivity : WebViewActivity() {
    /**
     * Sets canBackpress first because the onBackPressed override ignores back presses while it is
     * false. The intent carries an empty bundle, so the caller gets only result code 500.
     */
    override fun extensionViewOnError() {
        runOnUiThread{
            canBackpress = true
            val bundle = Bundle()
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(500, intent)
            onBackPressed()
        }
    }


    /**
     * Created in initMInfo and stays null until then, which is why later calls use ?.
     */
    var jsMethor: JavaScriptMethods? = null
    var hideTitle = false
    var gotoRecharge = false
    override fun loadUrl(){
        // A non-empty refreshUrl wins. If refreshUrl is null or an empty string, url is loaded
        // instead.
        var curUrl = url
        if(refreshUrl != null && refreshUrl!!.isNotEmpty()) {
            curUrl = refreshUrl!!
        }

        Logger2.debug( "load url: ${curUrl}")

        if(NetWorkUtils.isAnyNetworkActive()) {
            // Raw HTML content is loaded as data instead of as an address
            if (url.startsWith("<html><head>")) {
                mInfo.loadDataWithBaseURL(null, curUrl, "text/html", "utf-8", null)
            } else {
                mInfo.loadUrl(curUrl)
            }
            LoadingProgressDialog.show(this)
        }else{
            // Same exit as extensionViewOnError: without any active network the screen closes with
            // result 500 instead of loading.
            canBackpress = true
            val bundle = Bundle()
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(500, intent)
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardResizeHelper.attach(this)
    }

    override fun onResume() {
        super.onResume()
         // Reloads on every resume whenever refreshUrl is non-null. An empty refreshUrl still
         // triggers a reload, and loadUrl then falls back to url.
         if(refreshUrl != null){
            loadUrl()
        }
    }

    override fun onBackPressed() {
        // Gates both the system back key and the bridge close request, since each one goes through
        // this method.
        if(canBackpress) super.onBackPressed()
    }

    var refreshUrl:String? = null
    var canBackpress = false
    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // Only provideBundlehidtitle writes HIDE_TITLE, so bundles from the companion's
        // provideBundle leave the title visible. initMInfo reads the value stored here.
        hideTitle = bundle.getBoolean(HIDE_TITLE, false);

    }

    override fun initMInfo() {
        super.initMInfo()
        // Replaces the title bar with a spacer as tall as the status bar. The web view also gets a
        // bottom margin of status bar height plus webview_bottom_offset, for example 24 px + 16 px
        // = 40 px. Both casts throw unless the parent is a LinearLayout.
        if(hideTitle) {
            mBinding.titleLayout.visibility = View.GONE
            mBinding.statusBarView.visibility = View.VISIBLE

            var layoutParams = mBinding.statusBarView.layoutParams
            val statusBarHeight = ViewUtils.statusBarHeight
            (layoutParams as LinearLayout.LayoutParams).apply {
                height = statusBarHeight
            }
            mBinding.statusBarView.layoutParams = layoutParams
            mBinding.statusBarView.requestLayout()

            layoutParams = mInfo.layoutParams
            (layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, 0, 0, statusBarHeight + ResourceUtils.getDimenInPixel(R.dimen.webview_bottom_offset))

            }
            mInfo.layoutParams = layoutParams
            mInfo.requestLayout()
        }

        // addJavascriptInterface exposes jsMethor to page scripts as the global object "android".
        // Each listener below returns 0 whatever it does.
        jsMethor = JavaScriptMethods(this);
        mInfo.addJavascriptInterface(jsMethor!!, "android");
        jsMethor?.setOnrefreshTokenListerner(object : OnItemClickListener<Map<String, Any>> {
            override fun onClick(it: Map<String, Any>, position: Int): Int {
                runOnUiThread{
                    refreshToken()
                }
                return 0
            }
        })

        jsMethor?.setOnblackpressListerner(object : OnItemClickListener<Map<String, Any>> {
            override fun onClick(it: Map<String, Any>, position: Int): Int {
                runOnUiThread{
                    canBackpress = true
                    onBackPressed()
                }
                return 0
            }
        })

        jsMethor?.setOnReChargeListerner(object : OnItemClickListener<Map<String, Any>> {
            override fun onClick(it: Map<String, Any>, position: Int): Int {
                runOnUiThread{
                    gotoRecharge = true
                    RechargeActivity.start(this@TMOWebViewActivity)
                }
                return 0
            }
        })

        jsMethor?.setOnHostringNewMessageListerner(object : OnItemClickListener<Map<String, Any>> {
            override fun onClick(it: Map<String, Any>, position: Int): Int {
                // Opens a message screen only when both "number" and "telCode" are present and
                // their string forms are non-empty. Otherwise the request is dropped silently.
                var did = ""
                var telCode = ""
                if(it["number"] != null){
                    did = it["number"].toString()
                }
                if(it["telCode"] != null){
                    telCode = it["telCode"].toString()
                }

                if(did.isNotEmpty() && telCode.isNotEmpty()){
                    runOnUiThread{
                        NewMessageActivity.start(this@TMOWebViewActivity, did, telCode)
                    }
                }
                return 0
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag tells a return from recharge apart from other results. Any result code counts,
        // and it is cleared so the event is sent once.
        if(gotoRecharge){
            gotoRecharge = false
            refreshTotal()
        }
    }

    fun refreshToken(){
        try{
            // The dialog is hidden on both success and error. The page gets a tokenExpired event
            // only when the returned accessToken is non-empty.
            LoadingProgressDialog.show(this)
            observer("getNumberBannerRedirectUrl", GoApplication.mApp.domain.getNumberBannerRedirectUrl(), {
                val tmoVO = it
                LoadingProgressDialog.hide(this)
                if(tmoVO.accessToken.isNotEmpty()){
                    var payload = JSONObject()
                    payload.put("key", "tokenExpired")
                    payload.put("TMO_PLATFORM", "TextrGo")
                    payload.put("accessToken", tmoVO.accessToken)

                    // The payload is wrapped as
                    // {"data":{"key":"tokenExpired","TMO_PLATFORM":"TextrGo","accessToken":...}}
                    // before it is sent to the page.
                    var params = JSONObject()
                    params.put("data", payload)
                    val event = params.toString()
                    jsMethor?.handleMessageNative(event)
                }
            }, {
                LoadingProgressDialog.hide(this)
                onActionError(it)
            })
        }catch(e: Exception){
            Logger2.error("TMOWebViewActivity refreshToken exception: ${e.message}")
        }
    }

    fun refreshTotal(){
        try{
            // Uses the same {"data":{...}} envelope as refreshToken, with the key topUpSuccess and
            // no token. Nothing is sent if jsMethor is null.
            var payload = JSONObject()
            payload.put("key", "topUpSuccess")
            payload.put("TMO_PLATFORM", "TextrGo")

            var params = JSONObject()
            params.put("data", payload)
            val event = params.toString()
            jsMethor?.handleMessageNative(event)
        }catch(e: Exception){
            Logger2.error("TMOWebViewActivity refreshTotal exception: ${e.message}")
        }
    }

    companion object {
        const val URL = "-URL-"
        const val TITLE = "-TITLE-"
        const val HIDE_TITLE = "-HIDE_TITLE-"
        const val HIDE_LOADING = "-HIDE_LOADING-"

        /**
         * Leaves out HIDE_TITLE, so the title bar stays shown. The loading flag is stored under
         * HIDE_LOADING.
         */
        fun provideBundle(url: String, title: String, loading: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString(URL, url)
            bundle.putString(TITLE, title)
            bundle.putBoolean(HIDE_LOADING, loading)
            return bundle
        }

        fun provideBundlehidtitle(url: String, title: String, hideTiele:Boolean = false, loading:Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putString(URL, url)
            bundle.putString(TITLE, title)
            bundle.putBoolean(HIDE_TITLE, hideTiele)
            bundle.putBoolean(HIDE_LOADING, loading)
            return bundle
        }

        /**
         * Uses request code 254. If the page cannot load, the caller receives result 500.
         */
        fun start(activity: Activity, url: String, title: String, hideLoading: Boolean) {
            val intent = Intent(activity, TMOWebViewActivity::class.java)
            val bundle = provideBundle(url, title, hideLoading)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 254)
        }

        fun startfortitle(activity: BaseActivity, url: String, title: String, hideTiele:Boolean = false, loading:Boolean = false) {
            val intent = Intent(activity, TMOWebViewActivity::class.java)
            val bundle = provideBundlehidtitle(url, title, hideTiele, loading)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }
}
