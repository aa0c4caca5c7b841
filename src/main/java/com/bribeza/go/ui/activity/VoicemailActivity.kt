/*
 * Shows the voicemail settings screen as a refreshable list in MVP style, with VoicemailPresenter
 * making the requests and this activity acting as its view. Loading starts in onRevive and on
 * pull-to-refresh through getGreeting, whose result arrives in onGetGreetingSuccess and fills
 * VoicemailAdapter. Edits from the adapter go to the presenter, and onUpdateAccountVoicemail
 * passes the new voicemail flag back to the adapter.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.GreetingVO
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.mvpframework.contract.VoicemailContract
import com.bribeza.go.mvpframework.presenter.VoicemailPresenter
import com.bribeza.go.ui.adapter.VoicemailAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class VoicemailActivity : BaseMvpActivity<VoicemailPresenter, ActivitySwipeListLayoutBinding>(), VoicemailContract.View {

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, VoicemailActivity::class.java))
        }
    }

    private val mLayoutManager = WrapContentLinearLayoutManager(this)
    /**
     * The listener calls use mPresenter?., so an edit is dropped while no presenter is set.
     */
    private val mAdapter = VoicemailAdapter(this, object : VoicemailAdapter.OnVoiceMailListener {

        override fun setVoiceMail(voiceOn: Int) {
            mPresenter?.updateAccountVoicemail(voiceOn)
        }

        override fun updateGreetingVoice(type: String, filePath: String) {  //更新自定义语音信箱问候语
            mPresenter?.updateVoicemailGreeting(type, filePath)
        }
    })

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VoicemailPresenter {
        // The presenter is attached to this activity when it is created, so its results reach the
        // View callbacks below.
        return VoicemailPresenter(this).apply {
            attachView(this@VoicemailActivity)
        }
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.voicemail)
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.refreshLayout.setOnRefreshListener {
            mPresenter?.getGreeting()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.swipeList.recyclerView.layoutManager = mLayoutManager
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.recyclerView.adapter = mAdapter
    }

    override fun onBackPressed() {
        // The adapter is told to finish before the back press closes the activity.
        mAdapter.onFinish()
        super.onBackPressed()
    }

    override fun onGetGreetingSuccess(result: GreetingVO) {
        // Stops the pull-to-refresh spinner that the refresh listener started.
        mBinding.swipeList.refreshLayout.isRefreshing = false
        mAdapter.setData(result)
    }

    override fun onRevive() {
        super.onRevive()
        showLoading()
        mPresenter?.getGreeting()
    }

    override fun onUpdateAccountVoicemail(result: AccountSetting) {
        // Only voiceMail from the returned settings updates the adapter.
        mAdapter.setVoicemail(result.voiceMail)
    }
}
