/*
 * Shows a list of apps and verification-code phone numbers that OTPMainActPresenter loads in two
 * chained requests. Each reload starts with getAppList. Its success stores the app list in
 * otpMainVO, renders it and asks for the phone list, whose success stores and renders again.
 * Adapter callbacks pass app and country choices to the presenter and then reload. Reloads also
 * happen on resume and on swipe refresh, and the agreement dialog sets the adapter's isAgree flag.
 */
package com.bribeza.go.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.OTPMainActVO
import com.bribeza.go.bean.otp.VerificationCodePhoneListVO
import com.bribeza.go.databinding.ActivityBottomConformListLayoutBinding
import com.bribeza.go.mvpframework.contract.OTPMainActContract
import com.bribeza.go.mvpframework.presenter.OTPMainActPresenter
import com.bribeza.go.ui.adapter.OTPMainActAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1

class OTPMainActivity : BaseMvpActivity<OTPMainActPresenter, ActivityBottomConformListLayoutBinding>(), OTPMainActContract.View {

    companion object {
        fun start(activity: BaseActivity) {
            val intent = Intent(activity, OTPMainActivity::class.java)
            activity.activityStartForResult(intent)
        }
    }

    /**
     * Holds both results, and the whole object goes to the adapter after each one arrives.
     */
    var otpMainVO = OTPMainActVO()
    /**
     * Built as a field, so the listener below is in place before initListener attaches the
     * adapter.
     */
    private val mAdapter = OTPMainActAdapter(this, object : OTPMainActAdapter.OTPMainActAdapterListener {
        override fun askAgree() {
            showAgreementDialog()
        }

        // Always re-fetches from the app list, which chains into the phone list as well.
        override fun refresh(reload: Boolean) {
            mPresenter?.getAppList()
        }

        // The presenter records the choice first; then checkNReload fetches both lists again.
        override fun selectApp(code: String) {
            mPresenter?.updateSelectedApp(code)
            checkNReload()
        }

        override fun selectCountry(code: String) {
            mPresenter?.updateSelectdCountry(code)
            checkNReload()
        }

    })

    /**
     * Confirm sets isAgree and redraws the whole list; cancel only dismisses, so isAgree keeps its
     * previous value.
     */
    fun showAgreementDialog() {
        CustomDialogBuilder1(this).setTitle(ResourceUtils.getString(R.string.otp_agreement_title))
            .setMessage(ResourceUtils.getString(R.string.otp_agreement_message))
            .setPositiveButton(R.string.otp_agreement_confirm) { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
                mAdapter.isAgree = true
                mAdapter.notifyDataSetChanged()
            }
            .setNegativeButton(R.string.otp_agreement_cancel, { dialog, which -> dialog.dismiss() }, true)
            .create()
            .show()
    }

    /**
     * Lets the presenter stop the refresh spinner outside the two success callbacks.
     */
    override fun endRefresh() {
        mBinding.swipeListLayout.swipeList.refreshLayout.isRefreshing = false
    }

    fun checkNReload() {
        mPresenter?.getAppList()
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.otp_main_title)
    }

    override fun initView() {
        super.initView()
        // The shared layout's bottom confirm button is not used on this screen.
        mBinding.bottomConformButton.button.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        // The RecyclerView is set up here rather than in initView; mAdapter already exists as a
        // field.
        mBinding.swipeListLayout.swipeList.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.swipeListLayout.swipeList.recyclerView.setHasFixedSize(true)
        mBinding.swipeListLayout.swipeList.recyclerView.adapter = mAdapter
        mBinding.swipeListLayout.swipeList.refreshLayout.setOnRefreshListener {
            mPresenter?.getAppList()
        }
        // mBack_Btn may be null, and the safe call then leaves the back button without this
        // listener.
        mBack_Btn?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each resume fetches both lists again.
     */
    override fun onResume() {
        super.onResume()

        mPresenter?.getAppList()
    }

    override fun onGetAppListSuccess(result: AppListVO) {
        mBinding.swipeListLayout.swipeList.refreshLayout.isRefreshing = false
        otpMainVO.appListVo = result
        mAdapter.setData(otpMainVO)
        // The phone list is requested only after the app list arrives. otpMainVO keeps both results, and
        // setData runs after each one, so the app part shows first.
        mPresenter?.getVerificationCodePhoneList()
    }

    /**
     * This response comes second in the chain, so clearing the spinner here covers a refresh that
     * started with getAppList.
     */
    override fun onGetVerificationCodePhoneListSuccess(result: VerificationCodePhoneListVO) {
        mBinding.swipeListLayout.swipeList.refreshLayout.isRefreshing = false
        otpMainVO.vfPhoneLstVO = result
        mAdapter.setData(otpMainVO)
    }

    override fun createPresenter(): OTPMainActPresenter {
        val mOTPMainActPresenter = OTPMainActPresenter(this)
        mOTPMainActPresenter.attachView(this)
        return mOTPMainActPresenter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityBottomConformListLayoutBinding {
        return ActivityBottomConformListLayoutBinding.inflate(layoutInflater)
    }


}
