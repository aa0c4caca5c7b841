/*
 * Shows the voice-to-text settings screen as a refreshable list and saves the user's changes
 * through the application's domain layer. On revive and on pull-to-refresh, getData loads the
 * settings, turns the stored language code into a display label and passes the result to
 * VoiceToTextAdapter. Edits made in the adapter come back through its listener to
 * updateVoiceToText or updateLanguage, which push only the changed value back into the adapter.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.VoiceToTextAdapter
import com.bribeza.go.utils.LanguageUtils
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.WrapContentLinearLayoutManager

/**
 * 转文本
 */
class VoiceToTextActivity : BaseViewBindingActivity<ActivitySwipeListLayoutBinding>() {

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, VoiceToTextActivity::class.java))
        }
    }

    private val mLayoutManager = WrapContentLinearLayoutManager(this)
    /**
     * The listener only forwards the adapter's edits; this activity sends the requests and manages
     * the loading dialog.
     */
    private val mAdapter = VoiceToTextAdapter(this, object : VoiceToTextAdapter.OnVoiceToTextListener {

        override fun updateAccountVoiceToText(voiceToText: Int) {
            updateVoiceToText(voiceToText)
        }

        override fun updateVoiceToTextLanguage(voiceToTextLanguageCode: String) {
            updateLanguage(voiceToTextLanguageCode)
        }
    })

    private fun getData() {
        // Resolve the display name of the selected language and remember its code
        val observable = GoApplication.mApp.domain.getVoiceToText().map {
            // The code "system" stands for the device language, so it gets the default-language
            // label and skips the lookup. Any other code is matched against each language's tag2,
            // and the matching entry's tag1 becomes the label. A non-empty code with no match
            // keeps whatever label the response already carried.
            if (it.voiceToTextLanguageCode != "system") {
                for (zipVO in LanguageUtils.getAllLanguageList()) {
                    if (zipVO.tag2 == it.voiceToTextLanguageCode) {
                        it.voiceToTextLanguage = zipVO.tag1
                        break
                    }
                }

                // An empty code matches nothing in the loop above, so it is labelled as the system
                // default.
                if (StringUtil.isEmpty(it.voiceToTextLanguageCode)) {
                    it.voiceToTextLanguage = ResourceUtils.getString(R.string.system_default_language)
                }
            } else {
                it.voiceToTextLanguage = ResourceUtils.getString(R.string.system_default_language)
            }

            // The code is saved as received, including "system" or an empty code, each time the
            // settings load.
            UserSettingsSharedPreferences.saveSelectLanguage(it.voiceToTextLanguageCode)

            it
        }

        observer("getVoiceToText", observable, {
            // Both callbacks stop the pull-to-refresh spinner and hide the loading dialog, because
            // getData runs from either a refresh or onRevive.
            mBinding.swipeList.refreshLayout.isRefreshing = false
            LoadingProgressDialog.hide(this)
            mAdapter.setData(it)
        }, {
            mBinding.swipeList.refreshLayout.isRefreshing = false
            LoadingProgressDialog.hide(this)
            onActionError(it)
        })
    }

    private fun updateLanguage(code: String) {
        LoadingProgressDialog.show(this)

        // The response value is discarded; the label comes from the requested code instead, and
        // falls back to the system default when no tag2 matches.
        val observable = GoApplication.mApp.domain.updateVoiceToTextLanguage(code).map {
            var language = ResourceUtils.getString(R.string.system_default_language)
            for (zipVO in LanguageUtils.getAllLanguageList()) {
                if (zipVO.tag2 == code) {
                    language = zipVO.tag1
                    break
                }
            }

            language
        }

        observer("updateVoiceToTextLanguage", observable, {
            LoadingProgressDialog.hide(this)
            mAdapter.setVoiceToTextLanguage(it)
        }, {
            LoadingProgressDialog.hide(this)
            onActionError(it)
        })
    }

    private fun updateVoiceToText(voiceToText: Int) {
        LoadingProgressDialog.show(this)
        observer("updateVoiceToText", GoApplication.mApp.domain.updateAccountVoiceToText(voiceToText), {
            LoadingProgressDialog.hide(this)
            // Only the voiceToText flag from the response is passed to the adapter.
            mAdapter.setVoiceToText(it.voiceToText)
        }, {
            LoadingProgressDialog.hide(this)
            onActionError(it)
        })
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.voice_to_text)
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.recyclerView.layoutManager = mLayoutManager
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.recyclerView.adapter = mAdapter

        // A refresh reloads the data without showing the loading dialog, since the refresh spinner
        // is already visible.
        mBinding.swipeList.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    override fun onRevive() {
        super.onRevive()
        // The dialog shown here is hidden by either the success or the error callback in getData.
        LoadingProgressDialog.show(this)
        getData()
    }
}
