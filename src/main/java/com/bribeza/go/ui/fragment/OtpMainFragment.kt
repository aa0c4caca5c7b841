/*
 * Shows an OTP main screen as a list. The adapter gets three click handlers, each opening a
 * different activity, and is bound to a RecyclerView. Each time the fragment is shown, it asks the
 * presenter for data. The presenter is created already attached to this fragment as its view and
 * reports back through onGetOtpMainSuccess, which passes the result to the adapter.
 */
package com.bribeza.go.ui.fragment

import android.view.LayoutInflater
import android.view.View

import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.databinding.FragmentOtpMainLayoutBinding
import com.bribeza.go.mvpframework.contract.OtpMainContract
import com.bribeza.go.mvpframework.presenter.OtpMainPresenter
import com.bribeza.go.ui.activity.OTPHistoryActivity
import com.bribeza.go.ui.activity.OTPMainActivity
import com.bribeza.go.ui.activity.OTPUsedSubscribedActivity
import com.bribeza.go.ui.adapter.OtpMainAdapter
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class OtpMainFragment : BaseMvpFragment<OtpMainPresenter, FragmentOtpMainLayoutBinding>(),
    OtpMainContract.View {

    /**
     * Set in initView, so onGetOtpMainSuccess relies on initView having run first, or the lateinit
     * access throws.
     */
    private lateinit var mAdapter: OtpMainAdapter

    fun checkPlan(id: String) {
    }

    override fun initView() {
        super.initView()

        mAdapter = OtpMainAdapter(mActivity)
        mBinding.listLayoutBinding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(mActivity)
        mBinding.listLayoutBinding.recyclerView.setHasFixedSize(true)
        // The three listeners are passed by position, so reordering them changes which click opens
        // history, the main OTP screen or the used/subscribed screen.
        mAdapter.setListner(
            object : OnMyClickListener {
                override fun event(view: View?) {
                    OTPHistoryActivity.start(mActivity)

                }
            },
            object : OnMyClickListener {
                override fun event(view: View?) {
                    OTPMainActivity.start(mActivity)
                }
            },
            object : OnMyClickListener {
                override fun event(view: View?) {
                    OTPUsedSubscribedActivity.start(mActivity)
                }
            },
        )
        mBinding.listLayoutBinding.recyclerView.adapter = mAdapter
    }

    override fun onInit() {
        super.onInit()
        // Shows loading once at init, before the first request is made in onShown.
        showLoading()
    }

    override fun onShown() {
        super.onShown()
        // Runs on every show, so coming back to this fragment requests the list again.
        mPresenter?.getOtpMain()
    }


    override fun onGetOtpMainSuccess(result: AppListVO) {
        mAdapter.setData(result)
    }

    override fun initListener() {

    }
    override fun createPresenter(): OtpMainPresenter {
        // The presenter is attached inside apply so it already has its view before any request is
        // sent.
        return OtpMainPresenter(mActivity).apply { attachView(this@OtpMainFragment) }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentOtpMainLayoutBinding {
        return FragmentOtpMainLayoutBinding.inflate(layoutInflater)
    }
}
