/*
 * Lists the call recordings for one remote number, described by a RecordInfo that has to be passed
 * under INFO_KEY. createPresenter reads that bundle and assigns the lateinit mInfo, so it must run
 * before initView and initListener, which both read mInfo. The presenter is built for the number's
 * tel code and phone, and it loads recordings on each resume. onGetRecordingsSuccess fills the
 * adapter and the count title. The action buttons open a new message, the dialer or the contact
 * list, passing parts of mInfo packed into a ZipVO.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.RecordInfo
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityRecordingLayoutBinding
import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.RecordingContract
import com.bribeza.go.mvpframework.presenter.RecordingPresenter
import com.bribeza.go.ui.adapter.RecordingListAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class RecordingActivity :
    BaseMvpActivity<RecordingPresenter, ActivityRecordingLayoutBinding>(), RecordingContract.View {
    override fun getTitleText(): CharSequence =
        ResourceUtils.getString(R.string.O9)

    override fun shouldGetBundle(): Boolean = true

    private lateinit var mInfo: RecordInfo
    private lateinit var mAdapter: RecordingListAdapter

    override fun initListener() {
        super.initListener()
        mBinding.actionText.setOnClickListener {
            // The message screen receives name, tel code and phone in tag1 to tag3.
            val vo = ZipVO()
            vo.tag1 = mInfo.name
            vo.tag2 = mInfo.fromTelCode
            vo.tag3 = mInfo.fromPhone
            NewMessageActivity.start(this, vo)
        }
        mBinding.firstText.setOnClickListener {
            // The dialer receives a different order: tel code, phone, then country code.
            val vo = ZipVO()
            vo.tag1 = mInfo.fromTelCode
            vo.tag2 = mInfo.fromPhone
            vo.tag3 = mInfo.countryCode
            DialerActivity.start(this, vo)
        }
        mBinding.secondText.setOnClickListener {
            ContactListActivity.start(this, ContactListActivity.Type.Display)
        }
    }

    override fun initView() {
        super.initView()
        // With fromTelCode "86" and fromPhone "12345" this reads "(+86)12345".
        mBinding.subtitleText.text = "(+" + mInfo.fromTelCode + ")" + mInfo.fromPhone
        mAdapter = RecordingListAdapter(this, object : OnDeleteListener<CallLogEntry> {
            override fun onDelete(position: Int, m: CallLogEntry) {
                // After a delete the count is recomputed from the adapter's current itemCount, not
                // from the list last passed to setData.
                mBinding.titleText.text =
                    String.format(ResourceUtils.getString(R.string.N9), mAdapter.itemCount)
            }
        })

        mBinding.swipeList.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.recyclerView.adapter = mAdapter

        // The contact-list button is shown only when the cached handshaking config has
        // enableContacts set.
        if (GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableContacts) {
            mBinding.secondText.visibility = View.VISIBLE
        } else {
            mBinding.secondText.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Playback started from the list is stopped before the screen closes.
        mAdapter.stopPlay()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.getRecordings()
    }

    override fun onGetRecordingsSuccess(result: MutableList<CallLogEntry>) {
        mAdapter.setData(result)

        mBinding.titleText.text =
            String.format(ResourceUtils.getString(R.string.N9), result.size)
    }

    override fun createPresenter(): RecordingPresenter {
        // A missing RecordInfo throws IllegalArgumentException, so the screen has to be opened
        // with a bundle like the one start builds.
        mInfo = provideBundle().getParcelable<RecordInfo>(INFO_KEY)
            ?: throw IllegalArgumentException("not found recordInfo")
        return RecordingPresenter(
            this,
            mInfo.fromTelCode,
            mInfo.fromPhone
        ).also { it.attachView(this) }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater) =
        ActivityRecordingLayoutBinding.inflate(layoutInflater)

    companion object {
        const val INFO_KEY: String = "-info_key-"

        fun start(activity: BaseActivity, data: RecordInfo) {
            val intent = Intent(activity, RecordingActivity::class.java)
            val bundle = Bundle()
            // The RecordInfo is always stored, which satisfies the requirement in createPresenter.
            bundle.putParcelable(INFO_KEY, data)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }
}
