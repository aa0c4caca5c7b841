/*
 * Shows the eSIM compatible-devices page in a WebView as a step of the guide. getWebView takes a
 * WebView from WebViewCacheHolder. initView adds mContent to webContainer and loads the cached
 * deviceLink with platform and lang query parameters appended. As a guide step it returns 0 for
 * both navigation values, supplies itself as the fragment and hides the close button.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bribeza.go.R
import com.bribeza.go.base.BaseWebViewFragment
import com.bribeza.go.databinding.FragmentWebViewBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.WebViewCacheHolder
import logging.Logger2

class InstallationGuideDeviceFragment :
    BaseWebViewFragment<FragmentWebViewBinding>(),
    GuideFragmentBehavior {


    override fun getWebView(): WebView {
        return WebViewCacheHolder.acquireWebViewInternal(mActivity)
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()


        // -1 is MATCH_PARENT for both width and height.
        mBinding.webContainer.addView(mContent, LinearLayout.LayoutParams(-1, -1))

        val deviceLink =
            GoApplication.mApp.cacheDaoManager.loadEsimLink().deviceLink
        // When no deviceLink is cached, no URL is loaded.
        if (!StringUtil.isEmpty(deviceLink)) {

            // lang is read from a string resource, so its value follows the app's localized
            // resources.
            val link = "$deviceLink?platform=android&lang=${ResourceUtils.getString(R.string.Ie)}"
            Logger2.log("eSIM Compatible Devices: $link")
            mContent?.loadUrl(link)
        }


    }


    override fun goNext(): Int {
        return 0
    }

    override fun goForward(): Int {
        return 0
    }

    override fun provideFragment(): Fragment {
        return this
    }

    override fun provideTitle(): String {
        return ResourceUtils.getString(R.string.A2)
    }

    override fun shouldShowCloseButton(): Boolean {
        return false
    }
}
