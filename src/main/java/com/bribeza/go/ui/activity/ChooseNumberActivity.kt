/*
 * Lets the user pick a phone number, first loading area codes and then the numbers available for
 * the chosen area, with a banner and a confirm button. provideBundle passes the country code to
 * the presenter, and onRevive then requests area codes. Their success fills the adapter and
 * requests the banner. The adapter's refresh callback asks for number lists, and those results
 * choose one of setConfirmStatus's three button modes. When the adapter reports a locked country,
 * back and confirm reload the number categories through preGetNumberList instead of leaving or
 * selecting.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.AreaCodeVO
import com.bribeza.go.bean.CanSubscribeNumVO
import com.bribeza.go.bean.PreGetNumberListVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import com.bribeza.go.databinding.ActivityBottomConformListLayoutBinding
import com.bribeza.go.mvpframework.contract.ChooseNumberContract.View
import com.bribeza.go.mvpframework.presenter.ChooseNumberPresenter
import com.bribeza.go.ui.adapter.ChooseNumberAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import logging.Logger2

class ChooseNumberActivity : BaseMvpActivity<ChooseNumberPresenter, ActivityBottomConformListLayoutBinding>(), View {

    companion object {
        /**
         * When true in the bundle, provideBundle shows the header action button that leads to the
         * leave-confirmation dialog.
         */
        const val AFTER_SIGNUP = "_AFTER_SIGNUP_"
        const val COUNTRY_CODE = "-COUNTRY_CODE-"
        @JvmOverloads
        fun start(activity: BaseActivity, isAfterSignUp: Boolean = false) {
            val intent = Intent(activity, ChooseNumberActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(AFTER_SIGNUP, isAfterSignUp)
            bundle.putString(COUNTRY_CODE, "US")
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }

        /**
         * Sends the caller's country code and always marks the launch as not after sign-up.
         */
        fun start(activity: BaseActivity, code: String) {
            val intent = Intent(activity, ChooseNumberActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(AFTER_SIGNUP, false)
            bundle.putString(COUNTRY_CODE, code)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }

    override fun createPresenter(): ChooseNumberPresenter {
        return ChooseNumberPresenter(this).apply {
            this.attachView(this@ChooseNumberActivity)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityBottomConformListLayoutBinding {
        return ActivityBottomConformListLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.I3)
    }

    override fun initListener() {
        super.initListener()

        mBinding!!.swipeList.listContent.recyclerView.layoutManager = WrapContentLinearLayoutManager(this@ChooseNumberActivity)
        mBinding!!.swipeList.listContent.recyclerView.setHasFixedSize(true)
        mBinding!!.swipeList.listContent.recyclerView.adapter = mAdapter

        // Pull-to-refresh restarts from area codes, and onGetAreaCodeSuccess stops the spinner.
        mBinding!!.swipeList.listContent.refreshLayout.setOnRefreshListener {
            mPresenter?.getAreaCode()
        }

        // The dialog's positive button dismisses it and then leaves through onBackPressed.
        mBinding!!.swipeList.header.actionButton.setOnClickListener {
            val cautionDialog = CustomDialogImageBuilder(this)
                .setImage(R.mipmap.I1)
                .setTitle(R.string.U3)
                .setMessage(R.string.V3)
                .setNegativeButton(R.string.Pe)
                .setPositiveButton(R.string.Ae) { dialog, _ ->
                    dialog.dismiss()
                    onBackPressed()
                }.create()
            cautionDialog.show()
        }

        // With a locked country, back reloads the number categories instead of leaving the screen.
        mBack_Btn?.setOnClickListener {
            if (mAdapter.isLockedCountry) {
                mPresenter?.preGetNumberList()
            } else {
                onBackPressed()
            }

        }

        mAdapter.setBannerClickAction(object : OnMyClickListener {
            override fun event(view: android.view.View?) {
                mPresenter?.getNumberBannerRedirectUrl()
            }
        })
    }

    override fun initView() {
        super.initView()

        setConfirmStatus(0)

        mBinding!!.bottomConformButton.hintText.visibility = android.view.View.VISIBLE

        val content = ResourceUtils.getString(R.string.ye)
        val ss = SpannableString(content)

        val linkStr = ResourceUtils.getString(R.string.ze)
        // The colour span and the click span cover the same range, the first occurrence of linkStr
        // in content; for example, "abc link" with link "link" gives 4 to 8.
        ss.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.k)), content.indexOf(linkStr), content.indexOf(linkStr) + linkStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                // Tapping the link opens OTPMainActivity and finishes this screen, so it is not
                // left behind in the back stack.
                OTPMainActivity.start(this@ChooseNumberActivity)
                finish()
            }
        }, content.indexOf(linkStr), content.indexOf(linkStr) + linkStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod lets the ClickableSpan receive taps; without it the link text is only
        // coloured.
        mBinding!!.bottomConformButton.hintText.movementMethod = LinkMovementMethod.getInstance()

        mBinding!!.bottomConformButton.hintText.text = ss

    }

    // 0: nothing to pick, 1: a number can be picked, otherwise: reload the number categories
    private fun setConfirmStatus(status: Int) {
        when (status) {
            0 -> {
                mBinding!!.bottomConformButton.confirmButton.text = ResourceUtils.getString(R.string.We)
                mBinding!!.bottomConformButton.confirmButton.isEnabled = false
                mBinding!!.bottomConformButton.confirmButton.setSolid(ResourceUtils.getColor(R.color.w))
            }

            1 -> {
                mBinding!!.bottomConformButton.confirmButton.text = ResourceUtils.getString(R.string.We)
                mBinding!!.bottomConformButton.confirmButton.isEnabled = true
                mBinding!!.bottomConformButton.confirmButton.setSolid(ResourceUtils.getColor(R.color.k))
                // Statuses 1 and 2 each replace the click listener, so the button's action follows
                // the latest status. Status 0 keeps the previous listener but disables the button.
                mBinding!!.bottomConformButton.confirmButton.setOnClickListener {
                    mAdapter.selectNumber()
                }
            }

            else -> {
                mBinding!!.bottomConformButton.confirmButton.text = ResourceUtils.getString(R.string.b0)
                mBinding!!.bottomConformButton.confirmButton.isEnabled = true
                mBinding!!.bottomConformButton.confirmButton.setSolid(ResourceUtils.getColor(R.color.k))
                mBinding!!.bottomConformButton.confirmButton.setOnClickListener {
                    mPresenter?.preGetNumberList()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Here the closing pair is request 254 with result 262.
        if (requestCode == 254) {
            if (resultCode == 262) {
                onBackPressed()
            }
        }
    }

    /**
     * refresh(true) requests number lists with argument 1, while refresh(false) uses argument 2
     * and also changes the header tip text.
     */
    private val mAdapter = ChooseNumberAdapter(this, object : ChooseNumberAdapter.OnChooseNumberListener {
        override fun refresh(isRefresh: Boolean) {
            if (isRefresh) {
                mPresenter?.getNumberListByAreaCode(1)
            } else {
                mPresenter?.getNumberListByAreaCode(2)
                mBinding!!.swipeList.header.tipText.text = ResourceUtils.getString(R.string.Qa)
            }
        }

        // Every country selection reloads the categories, and the result arrives in
        // onPreGetNumberListSuccess.
        override fun selectCountry(code: String) {
            mPresenter?.preGetNumberList()
        }

    })

    override fun onRevive() {
        super.onRevive()
        mPresenter?.getAreaCode()
    }

    override fun onGetAreaCodeSuccess(result: AreaCodeVO) {
        mBinding!!.swipeList.listContent.refreshLayout.isRefreshing = false
        // An exception from setData or the banner request is logged and swallowed, so the banner
        // may never load; the spinner has already stopped.
        try {
            mAdapter.setData(result)
            mPresenter?.getNumberBanner()
        } catch (e: Exception) {
            Logger2.error("onGetAreaCodeSuccess reload exception: ${e.message}")
        }

    }

    override fun onGetNumberListByAreaCodeSuccess(result: CanSubscribeNumVO) {
        mAdapter.setNumberList(result)

        // A non-empty list gives 1, which enables selection. An empty list gives 0 (disabled)
        // normally, or 2 (reload categories) for a locked country; for example, zero numbers with
        // a locked country shows the reload label.
        setConfirmStatus(if (result.list.isEmpty()) { if(!mAdapter.isLockedCountry){0}else{2} } else { 1 })

    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)

        if (bundle.getBoolean(AFTER_SIGNUP)) {
            mBinding!!.swipeList.header.actionButton.visibility = android.view.View.VISIBLE
            mBinding!!.swipeList.header.actionButton.text = ResourceUtils.getString(R.string.pb)
        }

        // When the bundle lacks COUNTRY_CODE, the presenter gets "US", the same value start() uses
        // by default.
        mPresenter?.setDefaultCountryCode(bundle.getString(COUNTRY_CODE, "US"))
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun onGetNumberBannerSuccess(result: TMOBannerVO) {
        mAdapter.setBannerurl(result.bannerPicUrl)
    }

    override fun onGetNumberBannerRedirectUrlSuccess(result: TMOBannerUrlVO) {
        // An empty redirect URL opens nothing.
        if (result.url.isNotEmpty()) {
            TMOWebViewActivity.startfortitle(this@ChooseNumberActivity, result.url, ResourceUtils.getString(R.string.pc), true, false)
        }
    }

    override fun onPreGetNumberListSuccess(result: PreGetNumberListVO) {
        mAdapter.setNumberCategoryList(result)
        // Any category makes the button select a number, and no categories disables it.
        setConfirmStatus(if (result.numberCategoryList.isNotEmpty()) { 1 } else { 0 })
    }

}
