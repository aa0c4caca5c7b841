/*
 * Lists eSIM plans for the country code passed in the launch bundle, using a presenter that
 * reports back through the success callbacks below. The chain starts in onRevive, which asks the
 * presenter for the country list with mCountryCode. That list goes to the adapter, and whenever
 * the adapter calls its refresh callback, the presenter loads the product list, which fills the
 * adapter. The adapter also turns the confirm button on or off through onConformEnable, and
 * confirming opens checkout with the adapter's current item.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.bean.esim.EsimProduceList
import com.bribeza.go.databinding.ActivityChooseEsimPlanLayoutBinding
import com.bribeza.go.mvpframework.contract.ChooseEsimPlanContract.View
import com.bribeza.go.mvpframework.presenter.ChooseEsimPlanPresenter
import com.bribeza.go.ui.adapter.ChooseEsimPlanAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class ChooseEsimPlanActivity : BaseMvpActivity<ChooseEsimPlanPresenter, ActivityChooseEsimPlanLayoutBinding>(), View {

    companion object {
        /**
         * Key that start() writes the country code under and provideBundle reads it back from.
         */
        const val COUNTRY = "_COUNTRY-CODE_"
        fun start(activity: BaseActivity, countryCode: String) {
            val intent = Intent(activity, ChooseEsimPlanActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COUNTRY, countryCode)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }

    override fun createPresenter(): ChooseEsimPlanPresenter {
        return ChooseEsimPlanPresenter(this).apply {
            this.attachView(this@ChooseEsimPlanActivity)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityChooseEsimPlanLayoutBinding {
        return ActivityChooseEsimPlanLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.C2)
    }

    /**
     * Stays empty until provideBundle runs, and stays empty if the bundle has no COUNTRY entry.
     */
    private var mCountryCode: String = ""

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        mCountryCode = bundle.getString(COUNTRY, "")
    }

    override fun initListener() {
        super.initListener()
        mBinding!!.swipeList.listContent.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads with mCountryCode.
            mPresenter?.getCountryList(mCountryCode)
        }

        mBinding!!.itemConfirmHolder.confirmButton.setOnClickListener {
            // When the adapter has no current item, the tap does nothing.
            mAdapter.getCurrentItem()?.let {
                CheckOutEsimActivity.start(this@ChooseEsimPlanActivity,it)
            }
        }


    }

    override fun initView() {
        super.initView()
        mBinding!!.swipeList.listContent.recyclerView.layoutManager = WrapContentLinearLayoutManager(this@ChooseEsimPlanActivity)
        mBinding!!.swipeList.listContent.recyclerView.setHasFixedSize(true)
        mBinding!!.swipeList.listContent.recyclerView.adapter = mAdapter
        mBinding!!.itemConfirmHolder.confirmButton.text = ResourceUtils.getString(R.string.V6)
        // The button starts grey and disabled, and only onConformEnable(true) from the adapter
        // enables it.
        mBinding!!.itemConfirmHolder.confirmButton.setSolid(Color.parseColor("#BDC0C4"))
        mBinding!!.itemConfirmHolder.confirmButton.isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 254 paired with result 263 closes this screen as well; every other
        // combination is ignored.
        if (requestCode == 254) {
            if (resultCode == 263) {
                onBackPressed()
            }
        }
    }

    /**
     * The listener callbacks dereference mBinding with !!, so the adapter must only call them
     * after the binding exists.
     */
    private val mAdapter = ChooseEsimPlanAdapter(this, object : ChooseEsimPlanAdapter.OnESimRefreshListener {
        override fun refresh(isRefresh: Boolean) {
            // isRefresh is ignored, so every refresh request reloads the full product list.
            mPresenter?.getProductList()
        }

        override fun onConformEnable(isEnable: Boolean) {
            if (isEnable) {
                // Colour and enabled state are always set together, so the button never looks
                // tappable while disabled, or the reverse.
                mBinding!!.itemConfirmHolder.confirmButton.setSolid(ResourceUtils.getColor(R.color.k))
                mBinding!!.itemConfirmHolder.confirmButton.isEnabled = true
            } else {
                mBinding!!.itemConfirmHolder.confirmButton.setSolid(ResourceUtils.getColor(R.color.w))
                mBinding!!.itemConfirmHolder.confirmButton.isEnabled = false
            }
        }

    })

    override fun onRevive() {
        super.onRevive()
        showLoading()
        mPresenter?.getCountryList(mCountryCode)
    }

    override fun onGetCountryListSuccess(result: EsimCountryListVO) {
        mAdapter.setCountryList(result)
    }

    override fun onGetProductListSuccess(result: EsimProduceList) {
        // The pull-to-refresh spinner stops only here, once products arrive, not when the country
        // list returns.
        mBinding!!.swipeList.listContent.refreshLayout.isRefreshing = false
        mAdapter.setData(result)
    }


}
