/*
 * Offers three help entries. Contact and answer read a link from the cached handshake config at
 * tap time and open it in WebViewActivity. Question opens a share chooser for a feedback intent
 * with an empty body.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityHelpCenterLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class HelpCenterActivity : BaseViewBindingActivity<ActivityHelpCenterLayoutBinding>() {

    companion object {

        fun start(activity: BaseActivity) {

            val helpCenterIntent = Intent(activity, HelpCenterActivity::class.java)
            activity.activityStartForResult(helpCenterIntent)
        }
    }

    override fun initListener() {
        super.initListener()

        mBinding.contactText.setOnClickListener {

            // The config is loaded on every tap, so a link cached after the screen opened is still
            // used.
            val url = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().ratesLink

            // An empty ratesLink leaves the tap with no effect.
            if (!StringUtil.isEmpty(url)) {

                WebViewActivity.start(this, url, ResourceUtils.getString(R.string.S4))
            }
        }

        mBinding.answerText.setOnClickListener {

            val url = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().FAQLink

            // An empty FAQLink likewise does nothing.
            if (!StringUtil.isEmpty(url))
            WebViewActivity.start(this, url, ResourceUtils.getString(R.string.C3))
        }

        mBinding.questionText.setOnClickListener {

            // Built with an empty argument, and EXTRA_TEXT is then set to an empty string.
            val i = ActivityUtil.provideFeedbackIntent("")

            i.putExtra(Intent.EXTRA_TEXT, "")

            // Wrapping the intent in createChooser lets the user pick the app that sends the
            // feedback.
            startActivity(Intent.createChooser(i, ResourceUtils.getString(R.string.Q5)))
        }
    }


    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityHelpCenterLayoutBinding {
        return ActivityHelpCenterLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Supplies the title the base activity shows for this screen.
     */
    override fun getTitleText(): CharSequence {

        return ResourceUtils.getString(R.string.D4)
    }
}
