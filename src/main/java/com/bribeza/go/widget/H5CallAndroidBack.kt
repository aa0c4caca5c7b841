/*
 * Exposes two methods to page scripts through the WebView bridge. Each method logs the call and
 * then starts a screen from the held activity: a chooser for a feedback intent built from the
 * page's URL, or the installation guide.
 */
package com.bribeza.go.widget

import android.content.Intent
import android.webkit.JavascriptInterface
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import logging.Logger2

class H5CallAndroidBack(private val mActivity: BaseActivity) {

    @JavascriptInterface
    fun mailto(url: String) {
        Logger2.log("h5 call back mailto: $url")
        val intent: Intent = ActivityUtil.provideFeedbackIntent(url)
        intent.putExtra(Intent.EXTRA_TEXT, "")
        mActivity.startActivity(
            Intent.createChooser(
                intent,
                ResourceUtils.getString(R.string.Q5)
            )
        )
    }

    @JavascriptInterface
    fun toDeviceCheck(s: String) {
        Logger2.log("h5 call back toDeviceCheck")
        InstallationGuideActivity.start(mActivity, null, 1)
    }
}
