/*
 * Shows the phone numbers an account has used or subscribed to for one app, and lets the user
 * subscribe to, unsubscribe from or remove them. The presenter's model holds the shared state: the
 * current app and its name, the app list, the manage flag and the selected number. Loading runs in
 * a chain: refreshdata asks for the app list when none is loaded, and that success asks for the
 * number list, which is then handed to the adapter. Row events from the adapter come back through
 * the do* methods. Every successful subscribe or unsubscribe reloads the data.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.otp.CodeNumberListItemVO
import com.bribeza.go.bean.otp.VerificationCodePhoneVO
import com.bribeza.go.databinding.ActivityBottomConformListLayoutBinding
import com.bribeza.go.mvpframework.contract.OTPUsedSubscribeActContract
import com.bribeza.go.mvpframework.presenter.OTPUsedSubscribeActPresenter
import com.bribeza.go.ui.adapter.OTPUsedSubscribedAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OTPRemoveUnSubPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OTPSubSMSDetailPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OtpSubscribeSuccessPopWindow

class OTPUsedSubscribedActivity : BaseMvpActivity<OTPUsedSubscribeActPresenter, ActivityBottomConformListLayoutBinding>(), OTPUsedSubscribeActContract.View {
    /**
     * The adapter is built at field initialisation with this activity as its context. Each
     * listener callback only forwards to the matching method below, so all screen logic stays in
     * the activity.
     */
    var mAdapter: OTPUsedSubscribedAdapter = OTPUsedSubscribedAdapter(this, object : OTPUsedSubscribedAdapter.OTPUsedSubscribedAdapterListener {
        override fun onKeyChange() {
            this@OTPUsedSubscribedActivity.doOnKeyChange()
        }

        override fun onSelectItem(canSub: Boolean) {
            this@OTPUsedSubscribedActivity.doOnSelectItem(canSub)
        }

        override fun onUnSelectItem() {
            this@OTPUsedSubscribedActivity.doOnUnSelectItem()
        }

        override fun refresh(r: Boolean) {
            this@OTPUsedSubscribedActivity.refreshdata()
        }

        override fun changeApp(app: String, appname: String) {
            this@OTPUsedSubscribedActivity.doChangeApp(app, appname)
        }

        override fun goSubscribe(
            vo: CodeNumberListItemVO,
            app: String,
            appname: String,
            showSubs: Boolean
        ) {
            this@OTPUsedSubscribedActivity.doGoSubscribe(vo, app, showSubs, appname)
        }

        override fun beginManage() {
            this@OTPUsedSubscribedActivity.doBeginManage()
        }

        override fun endManage() {
            this@OTPUsedSubscribedActivity.doEndManage()
        }
    })

    /**
     * The presenter calls this when a load ends, which stops the pull-to-refresh spinner.
     */
    override fun endRefresh() {
        mBinding.swipeList.content.refreshLayout.isRefreshing = false
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.otp_used_subscribed_title);
    }

    override fun initListener() {
        super.initListener()
        // The list wiring happens here, so the adapter is attached before onResume triggers the
        // first refreshdata.
        mBinding.swipeList.content.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.swipeList.content.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.content.recyclerView.adapter = mAdapter
        mBinding.swipeList.content.refreshLayout.setOnRefreshListener { refreshdata() }
        mBack_Btn?.setOnClickListener {onBackPressed()}
    }

    override fun initView() {
        super.initView()
        // The bottom button stays hidden until a row is selected and showBottom reveals it.
        mBinding.bottomConformButton.bottomContainer.visibility = View.GONE
    }

    override fun onGetAppListByAccountSuccess() {
        mPresenter?.let {
            // This is the second step of the load chain: once the app list arrives, the numbers
            // for the model's current app are fetched.
            mPresenter?.getCodeNumberListByAccount(it.model.app)
        }
    }

    override fun onGetCodeNumberListByAccountSuccess() {
        if (mPresenter == null) {
            return
        }
        // The adapter is given the whole model rather than only a list, so it can also read the
        // manage and selection state.
        mAdapter.setData(mPresenter!!.model)
    }

    override fun onNoData() {
        // With nothing to list, the screen closes itself instead of showing an empty page.
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // This reloads every time the screen comes back to the front, for example after returning
        // from OTPSubsReceiveSendActivity.
        refreshdata()
    }

    override fun onSubVerificationCodePhoneSuccess(vo: CodeNumberListItemVO) {
        refreshdata()
        showSubSuccessPop(vo)
    }

    override fun onUnSubVerificationCodePhoneSuccess() {
        if (mPresenter == null) {
            return
        }
        // This ends manage mode and clears the selection before reloading. Reloading from the app
        // list walks the whole load chain again.
        mPresenter?.model?.manageDone = true
        mPresenter?.model?.selectedManagerNum = ""
        mBinding.bottomConformButton.bottomContainer.visibility = View.GONE
        mPresenter?.getAppListByAccount()
    }

    fun doBeginManage() {
        if (mPresenter == null) {
            return
        }
        // When manageDone is false, the list is in manage mode. Rebinding the model lets the
        // adapter redraw the rows.
        mPresenter?.model?.manageDone = false
        mAdapter.setData(mPresenter!!.model)
    }

    fun doChangeApp(app: String, appname: String) {
        if (mPresenter == null) {
            return
        }
        mPresenter?.model?.app = app
        mPresenter?.model?.appname = appname
        // The model is reset for the new app and the search text is cleared before the fetch, so
        // the new list is not filtered by the old query.
        mPresenter?.model?.resetByAppchange()
        mAdapter.searchHolder?.clearEditext()
        mPresenter?.getCodeNumberListByAccount(mPresenter!!.model.app)
    }

    fun doEndManage() {
        if (mPresenter == null) {
            return
        }
        // This has the same reset as onUnSubVerificationCodePhoneSuccess but makes no request; the
        // list is only redrawn.
        mPresenter?.model?.manageDone = true
        mPresenter?.model?.selectedManagerNum = ""
        mBinding.bottomConformButton.bottomContainer.visibility = View.GONE
        mAdapter.notifyDataSetChanged()
    }

    // Shows the subscription details, or opens the receive/send screen for the number
    fun doGoSubscribe(vo: CodeNumberListItemVO, app: String, showSubs: Boolean = false, appname: String) {
        if (showSubs) {
            showSubscribedetail(vo)
        } else {
            // The new screen is told it was opened from history and should not offer subscribing.
            // The row's own subStatus is passed through.
            val phoneVo = (VerificationCodePhoneVO()).also {
                it.phone = vo.phone
                it.telCode = vo.telCode
                it.fromHist = true
                it.needShowsubscribe = false
                it.subStatus = vo.subStatus
            }
            OTPSubsReceiveSendActivity.start(this, phoneVo, vo.code, app, appname)
        }
    }

    fun doOnKeyChange() {
        mAdapter.notifyDataSetChanged()
    }

    fun doOnSelectItem(canSub: Boolean) {
        // canSub picks the button label: true shows "unsubscribe" and false shows "remove".
        showBottom(canSub)
        mAdapter.notifyDataSetChanged()
    }

    fun doOnUnSelectItem() {
        if (mPresenter == null) {
            return
        }
        // selectedManagerNum is the value that showPop sends, so clearing it drops the pending
        // action.
        mPresenter?.model?.selectedManagerNum = ""
        mBinding.bottomConformButton.bottomContainer.visibility = View.GONE
        mAdapter.notifyDataSetChanged()
    }

    fun refreshdata() {
        mPresenter?.model?.let {
            // A null applst means the app list was never loaded, so the full chain runs. Later
            // refreshes only reload the numbers for the current app.
            if (it.applst == null) {
                mPresenter?.getAppListByAccount()
            } else {
                mPresenter?.getCodeNumberListByAccount(it.app)
            }
        }

    }

    fun showBottom(unSub: Boolean) {
        mBinding.bottomConformButton.bottomContainer.visibility = View.VISIBLE
        mBinding.bottomConformButton.confirmButton.setSolid(ResourceUtils.getColor(R.color.bottom_button_solid))
        if (unSub) {
            mBinding.bottomConformButton.confirmButton.text = ResourceUtils.getString(R.string.unsubscribe)
        } else {
            mBinding.bottomConformButton.confirmButton.text = ResourceUtils.getString(R.string.remove)
        }

        // The listener is replaced on every call, so the unSub value from the most recent
        // selection is the one used.
        mBinding.bottomConformButton.confirmButton.setOnClickListener {
            showPop(unSub)
        }
    }

    fun showPop(unSub: Boolean) {
        // Confirming sends the model's app and selectedManagerNum. Success comes back through
        // onUnSubVerificationCodePhoneSuccess.
        MyPopupWindow.showWin(OTPRemoveUnSubPopupWindow(this, object : OnMyClickListener {
            override fun event(v: View?) {
                if (mPresenter == null) {
                    return
                }
                mPresenter?.unSubVerificationCodePhone(mPresenter!!.model.app,mPresenter!!.model.selectedManagerNum)
            }

        }, unSub))
    }

    fun showSubSuccessPop(vo: CodeNumberListItemVO) {
        // The popup confirms a subscription. Its action opens the receive/send screen with
        // subStatus set to 1, not copied from the row as doGoSubscribe does.
        MyPopupWindow.showWin(OtpSubscribeSuccessPopWindow(this, object : OnMyClickListener {
            override fun event(v: View?) {
                val phoneVo = (VerificationCodePhoneVO()).also {
                    it.phone = vo.phone
                    it.telCode = vo.telCode
                    it.fromHist = true
                    it.needShowsubscribe = false
                    it.subStatus = 1
                }
                OTPSubsReceiveSendActivity.start(this@OTPUsedSubscribedActivity, phoneVo, vo.code, vo.app, mPresenter!!.model.appname)
            }

        }))
    }

    fun showSubscribedetail(vo: CodeNumberListItemVO) {
        // The phone value starts with its telCode, which the label splits off. For example,
        // telCode "44" and phone "44123456" become "(+44)123456". Confirming calls
        // subVerificationCodePhone, and success arrives in onSubVerificationCodePhoneSuccess.
        MyPopupWindow.showWin(
            OTPSubSMSDetailPopupWindow(
                this,
                "(+${vo.telCode})${vo.phone.substring(vo.telCode.length)}",
                mPresenter!!.model.appname,
                vo.codeRate,
                vo.subRent,
                vo.paymentDate,
                object : OnMyClickListener {
                    override fun event(v: View?) {
                        mPresenter?.subVerificationCodePhone(
                            vo.app,
                            vo.phone,
                            vo
                        )
                    }

                })
        )
    }

    override fun createPresenter(): OTPUsedSubscribeActPresenter {
        // The presenter is attached to this view right away, so its callbacks can reach the
        // activity from the first request onward.
        return OTPUsedSubscribeActPresenter(this).also {
            it.attachView(this)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityBottomConformListLayoutBinding {
        return ActivityBottomConformListLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: BaseActivity) {
            // The screen is launched through BaseActivity.activityStartForResult, so the caller
            // gets a result when it closes.
            activity.activityStartForResult(Intent(activity, OTPUsedSubscribedActivity::class.java))
        }
    }
}
