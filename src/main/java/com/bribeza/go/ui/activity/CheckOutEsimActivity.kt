/*
 * Checkout screen for an eSIM product passed in the launching intent; it lists payment methods and
 * starts payment for the one tapped. The product is read from the extras twice: once for the
 * adapter through setInfo and once for the presenter, which cannot be built without it. Tapping a
 * method calls one of two presenter submit calls. The submit result goes to the presenter's
 * payment sheet when it has a client secret, or opens a web page when it has a payment URL.
 * Request code 254 with result 267 is passed to the presenter as a payment success, and the
 * presenter's success callback sets result 263, posts a tab change event and closes the screen.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.esim.EsimPaymentInfoVO
import com.bribeza.go.bean.esim.EsimPaymentMethod
import com.bribeza.go.bean.esim.EsimProduceItemVO
import com.bribeza.go.bean.esim.StripePaySubmitVO
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.CheckOutEsimContract
import com.bribeza.go.mvpframework.presenter.CheckOutEsimPresenter
import com.bribeza.go.ui.adapter.CheckOutEsimAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager

import org.greenrobot.eventbus.EventBus

import logging.Logger2

class CheckOutEsimActivity : BaseMvpActivity<CheckOutEsimPresenter, ActivitySwipeListLayoutBinding>(),
    CheckOutEsimContract.View {

    private val mAdapter = CheckOutEsimAdapter(this, object : OnItemClickListener<EsimPaymentMethod> {
        // Always returns 0; one specific type string goes to paySubmit2, which takes no type, and
        // every other method passes its type to paySubmit.
        override fun onClick(it: EsimPaymentMethod, position: Int): Int {
            if (it.type == "UnionPay") {
                mPresenter?.paySubmit2()
            } else {
                mPresenter?.paySubmit(it.type)
            }
            return 0
        }
    })

    companion object {
        // Extras key for the product parcelable; start writes it, and both initView and
        // createPresenter read it.
        const val PRODUCE_INFO = "-PRODUCE_INFO-"
        fun start(activity: BaseActivity, produceItem: EsimProduceItemVO) {
            activity.activityStartForResult(Intent(activity, CheckOutEsimActivity::class.java).also {
                it.putExtras(Bundle().also { bundle ->
                    bundle.putParcelable(PRODUCE_INFO, produceItem)
                })
            })
        }
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.check_out_esim_title)
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.swipeRefresh.setOnRefreshListener {
            mPresenter?.getPaymentMethods()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.swipeList.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        mAdapter.setInfo(
            if (Build.VERSION.SDK_INT >= 33) {
                provideBundle().getParcelable(PRODUCE_INFO, EsimProduceItemVO::class.java)
            } else {
                provideBundle().getParcelable(PRODUCE_INFO)
            }
        )
        mBinding.swipeList.recyclerView.adapter = mAdapter
    }

    override fun createPresenter(): CheckOutEsimPresenter {
        // Same read as in initView; a missing product throws IllegalArgumentException, so the
        // activity must be launched with this extra set, as start does.
        val info: EsimProduceItemVO? = if (Build.VERSION.SDK_INT >= 33) {
            provideBundle().getParcelable(PRODUCE_INFO, EsimProduceItemVO::class.java)
        } else {
            provideBundle().getParcelable(PRODUCE_INFO)
        }
        if (info == null) throw IllegalArgumentException("no found item")
        return CheckOutEsimPresenter(this, info, object : CheckOutEsimPresenter.OnPaySuccessListener {
            // Sets result code 263 for the caller, posts TabChangeEvent(2, 1, planId) on the
            // default EventBus, then closes the screen through onBackPressed.
            override fun onPaySuccess(planId: String) {
                setResult(263)
                EventBus.getDefault().post(TabChangeEvent(2, 1, planId))
                onBackPressed()
            }
        }).also { it.attachView(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result pair counts as a completed payment; any other result is
        // ignored here.
        if (requestCode == 254 && resultCode == 267) {
            //支付成功
            Logger2.log("paySuccess")
            mPresenter?.paySuccess()
        }
    }

    override fun onGetPaymentMethodsSuccess(result: EsimPaymentInfoVO) {
        mBinding.swipeList.swipeRefresh.isRefreshing = false
        mAdapter.setData(result)
    }

    override fun onPaySubmitSuccess(result: StripePaySubmitVO) {
        // The client secret takes priority over the payment URL; when both are empty, nothing
        // happens.
        if (!StringUtil.isEmpty(result.clientSecret)) {
            mPresenter?.presentPaymentSheet(result)
        } else if (!StringUtil.isEmpty(result.paymentUrl)) {
            WebViewActivity.start(this, result.paymentUrl, "")
        }
    }

    override fun onRevive() {
        super.onRevive()
        showLoading()
        mPresenter?.getPaymentMethods()
        // Marks the buy-data notice as bought on revival and saves it only when the flag actually
        // changes, so later visits leave the cache alone.
        GoApplication.mApp.let {
            val noticeBuyDataInfo = it.cacheDaoManager.noticeBuyDataInfo
            if (!noticeBuyDataInfo.hasBought) {
                noticeBuyDataInfo.hasBought = true
                it.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
            }
        }
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }
}
