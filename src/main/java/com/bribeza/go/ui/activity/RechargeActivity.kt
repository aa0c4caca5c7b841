/*
 * Shows the recharge screen: a list of payment products, the current balance and, when the
 * launching bundle carries a ZipVO cost summary, a bottom bar with the cost and a confirm button.
 * provideBundle stores that summary in mCostInfo, and initView reads it, so the bundle has to be
 * delivered before initView runs. The presenter fills the product list through
 * onGetPayMethodSuccess and the balance through onGetBalanceSuccess. The balance callback turns
 * the confirm button on only when the balance covers the cost. Confirming returns the cost's arg1
 * to the caller and closes the screen.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.BalanceVO
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityRechargeLayoutBinding
import com.bribeza.go.mvpframework.contract.RechargeContract
import com.bribeza.go.mvpframework.presenter.RechargePresenterNew
import com.bribeza.go.ui.adapter.RechargeAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class RechargeActivity : BaseMvpActivity<RechargePresenterNew, ActivityRechargeLayoutBinding>(),
    RechargeContract.View {

    override fun shouldGetBundle(): Boolean = true

    private var mCostInfo: ZipVO? = null

    /**
     * Tapping a product only hands its list index to the presenter, which tracks the selection by
     * position.
     */
    private val mAdapter = RechargeAdapter(this, object : RechargeAdapter.OnGooglePayListener {
        override fun onPayItem(index: Int, vo: PaymentMethodsVO.Product) {
            mPresenter?.setGooglePayIndex(index)
        }
    })

    override fun initListener() {
        super.initListener()
        mBinding.confirmBottom.confirmButton.setOnClickListener {
            // Without cost info the screen just closes and sets no result.
            if (mCostInfo != null) {
                val intent = Intent()
                intent.putExtra("type", mCostInfo!!.arg1)
                // Result code 266 carries the cost's arg1 under the "type" extra.
                setResult(266, intent)
            }
            // Going through onBackPressed rather than finish also runs the presenter's onBack.
            onBackPressed()
        }
    }

    override fun initView() {
        super.initView()
        // Starts disabled; only onGetBalanceSuccess can enable it, and only when mCostInfo is set,
        // so with no cost info it stays disabled.
        mBinding.confirmBottom.confirmButton.isEnabled = false
        mBinding.toolbar.backgroundView.setBackgroundColor(ResourceUtils.getColor(R.color.F))
        mBinding.toolbar.divider.visibility = View.GONE
        mBinding.toolbar.backIcon.setDrawableTint(ResourceUtils.getColor(R.color.G))
        mBinding.toolbar.titleText.setTextColor(ResourceUtils.getColor(R.color.G))
        mBinding.toolbar.titleText.text = ResourceUtils.getString(R.string.E9)
        setStatusBar(false)
        mBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mAdapter

        val costInfo = mCostInfo
        if (costInfo != null) {
            mBinding.confirmBottom.costLayout.visibility = View.VISIBLE
            // tag1 is shown here as a coin count and is also parsed as a number in
            // onGetBalanceSuccess.
            mBinding.confirmBottom.tag1Text.text = costInfo.tag1 + " Coin(s)"
            mBinding.confirmBottom.tag2Text.text = costInfo.tag2
            mBinding.confirmBottom.tag3Text.text = costInfo.tag3

            // Any other arg1 value keeps the button's default text.
            if (costInfo.arg1 == TARGET_SUB_VIP) {
                mBinding.confirmBottom.confirmButton.text =
                    ResourceUtils.getString(R.string.B1)
            } else if (costInfo.arg1 == TARGET_PAY_CODE_SMA) {
                mBinding.confirmBottom.confirmButton.text =
                    ResourceUtils.getString(R.string.A1)
            }
        } else {
            mBinding.confirmBottom.costLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        mPresenter?.onBack()
        super.onBackPressed()
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        if (bundle.containsKey(COST_INFO)) {
            mCostInfo = bundle.getParcelable<ZipVO>(COST_INFO)
        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is fetched again every time the screen returns to the foreground.
        mPresenter?.getBalance()
    }

    override fun onRevive() {
        super.onRevive()
        mPresenter?.getPaymentMethods()
    }

    override fun onGetPayMethodSuccess(result: PaymentMethodsVO) {
        mAdapter.setData(result)
    }

    override fun onGetBalanceSuccess(result: BalanceVO) {
        mBinding.label.text = StringUtil.formatFloat2(result.balance)

        if (mCostInfo != null) {
            // tag1.toFloat() throws NumberFormatException if tag1 is not numeric. With a balance
            // of 4.5 and tag1 "5" the button is disabled; a balance of exactly 5.0 enables it,
            // because the check is strict less-than.
            if (result.balance < mCostInfo!!.tag1.toFloat()) {
                mBinding.confirmBottom.confirmButton.setSolid(ResourceUtils.getColor(R.color.m))
                mBinding.confirmBottom.confirmButton.isEnabled = false
            } else {
                mBinding.confirmBottom.confirmButton.setSolid(ResourceUtils.getColor(R.color.k))
                mBinding.confirmBottom.confirmButton.isEnabled = true
            }
        }
    }

    override fun onGoogleRecharge(result: GoogleRechargeVO) {
        // Refreshing the balance after a recharge goes back through onGetBalanceSuccess, so the
        // label and the button state update.
        mPresenter?.getBalance()
        CustomDialogImageBuilder(this)
            .setTitle(ResourceUtils.getString(R.string.Lb) + "!")
            .setMessage(result.hint)
            .setImage(R.mipmap.I3)
            .setPositiveButton(R.string.P7) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun createPresenter() = RechargePresenterNew(this).also { it.attachView(this) }

    override fun getLayoutBinding(layoutInflater: LayoutInflater) =
        ActivityRechargeLayoutBinding.inflate(layoutInflater)

    companion object {
        const val COST_INFO = "-COST_INFO-"
        const val TARGET_SUB_VIP = 1
        const val TARGET_PAY_CODE_SMA = 2

        // Also generates start(activity) for Java callers that have no cost info.
        @JvmOverloads
        fun start(activity: BaseActivity, zipVO: ZipVO? = null) {
            val intent = Intent(activity, RechargeActivity::class.java)
            val bundle = Bundle()
            // When zipVO is omitted the bundle stays empty, so provideBundle finds no COST_INFO
            // key and mCostInfo stays null.
            if (zipVO != null) {
                bundle.putParcelable(COST_INFO, zipVO)
            }
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }
}
