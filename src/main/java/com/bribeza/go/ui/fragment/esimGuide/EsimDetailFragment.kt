/*
 * Shows the eSIM detail page in a WebView taken from WebViewCacheHolder. initView puts that view
 * into webContainer. When the stored link is not empty, it loads the link with platform=android,
 * type=details and the lang value from string Ie. With an empty link nothing is loaded.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseWebViewFragment
import com.bribeza.go.databinding.FragmentWebViewBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.WebViewCacheHolder
import logging.Logger2

class EsimDetailFragment : BaseWebViewFragment<FragmentWebViewBinding>() {
    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(layoutInflater)
    }

    override fun getWebView(): WebView =
        WebViewCacheHolder.acquireWebViewInternal(mActivity)

    override fun initView() {
        super.initView()
        // -1 is MATCH_PARENT for both width and height, so the web view fills the container.
        mBinding.webContainer.addView(mContent, LinearLayout.LayoutParams(-1, -1))
        val detailLink = GoApplication.mApp.cacheDaoManager.loadEsimLink().FAQLink
        if (!StringUtil.isEmpty(detailLink)) {
            val url =
                "$detailLink?platform=android&type=details&lang=${ResourceUtils.getString(R.string.Ie)}"
            Logger2.log("eSIM details: $url")
            mContent?.loadUrl(url)
        }
    }
}
