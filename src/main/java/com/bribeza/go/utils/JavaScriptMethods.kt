/*
 * Bridges the web page shown in WebViewActivity and native code. The page calls postMessageNative
 * with a JSON string. A JSON object that carries a "key" entry becomes a map, and actionByKey
 * passes that map to one registered listener on the UI thread. Native code calls back into the
 * page through handleMessageNative, which runs a script on mContext.mInfo. Listeners must be set
 * before the page sends messages, because a key whose listener is still null is dropped without
 * notice.
 */
package com.bribeza.go.utils

import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.widget.OnItemClickListener
import logging.Logger2
import org.json.JSONArray

class JavaScriptMethods(context : WebViewActivity)  {

    /**
     * Set once in init. Every use goes through ?., so a null context turns each call into a no-op.
     */
    private var mContext : WebViewActivity? = null
    private var mWebLoaded = false

    init{
        mContext = context
    }

    /**
     * JavascriptInterface calls arrive on a WebView background thread, so the dispatch is posted
     * to the UI thread before any listener runs. Unknown keys fall through the when and do
     * nothing. Each listener gets the whole parsed map with -1 as its position argument.
     */
    fun actionByKey(key:String , dict:Map<String,Any>){
        mContext?.runOnUiThread(Runnable {
            when(key)
            {
                "webLoaded" ->{
                    mWebLoaded = true
                }
                "addMessage" -> {
                    onHostringNewMessageListerner?.onClick(dict, -1)
                }
                "toRecharge" -> {
                    onReChargeListerner?.onClick(dict, -1)
                }
                "back"  , "managePhone"->{
                    onblackpressListerner?.onClick(dict,-1)
                }
                "tokenExpired" -> {
                    refreshTokenListerner?.onClick(dict, -1)
                }
            }
        })
    }

    /**
     * The argument is pasted into a javascript: URL unescaped, so it must already be a valid JS
     * expression: {"a":1} becomes javascript:handleMessageNative({"a":1}). WebView methods expect
     * the UI thread. Exceptions are only logged.
     */
    fun handleMessageNative(json:String){
        try {
            mContext?.mInfo?.loadUrl("javascript:handleMessageNative(" + json + ")")
        }
        catch (exx : Exception)
        {
            Logger2.error("JavaScriptMethods handleMessageNative error: " + exx.message)
        }
    }


    /**
     * Callable from page script. Only text starting with "{" or "[" is handled. In an object,
     * "key" must hold a string because of the cast.
     */
    @JavascriptInterface
    fun postMessageNative(json : String) {
        Logger2.debug("receive postMessageNative : " + json)
        if (json.startsWith("{")) {
            val dict = JSON.parseObject(json, object : TypeReference<Map<String, Any>>() {})
            if (dict.containsKey("key")) {
                val key = dict["key"] as String
                actionByKey(key,dict);
            }
        }

        if (json.startsWith("["))
        {
            val mMessages = JSONArray(json)
        }
    }

    //region onHostringNewMessageListerner Listerner
    private var onHostringNewMessageListerner: OnItemClickListener<Map<String, Any>>? = null
    fun setOnHostringNewMessageListerner(listener: OnItemClickListener<Map<String, Any>>) {
        onHostringNewMessageListerner = listener
    }
    //endregion

    //region onReChargeListerner Listerner
    private var onReChargeListerner: OnItemClickListener<Map<String, Any>>? = null
    fun setOnReChargeListerner(listener: OnItemClickListener<Map<String, Any>>) {
        onReChargeListerner = listener
    }
    //endregion

    private var onblackpressListerner: OnItemClickListener<Map<String, Any>>? = null
    fun setOnblackpressListerner(listener: OnItemClickListener<Map<String, Any>>) {
        onblackpressListerner = listener
    }

    private var refreshTokenListerner: OnItemClickListener<Map<String, Any>>? = null
    fun setOnrefreshTokenListerner(listener: OnItemClickListener<Map<String, Any>>) {
        refreshTokenListerner = listener
    }
}
