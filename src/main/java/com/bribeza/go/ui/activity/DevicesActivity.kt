/*
 * Lists the user's devices in a swipe-to-refresh RecyclerView and lets each one be deleted.
 * onRevive shows a progress dialog and loads the list, and pull-to-refresh loads it again. Both
 * paths end in setData, which hides the dialog, gives the list to the adapter and stops the
 * refresh spinner. A delete chains delDevice into getDeviceList, so the list shown afterwards
 * comes from a new fetch. The error callbacks hide the dialog and pass the error to onActionError.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.Device
import com.bribeza.go.bean.DevicesListVO
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.DevicesAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class DevicesActivity : BaseViewBindingActivity<ActivitySwipeListLayoutBinding>() {

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, DevicesActivity::class.java))
        }
    }

    // Deleting a device reloads the device list afterwards
    private val mAdapter = DevicesAdapter(this, object : OnItemClickListener<Device> {
        override fun onClick(it: Device, position: Int): Int {
            LoadingProgressDialog.show(this@DevicesActivity)
            // flatMap runs getDeviceList only after delDevice succeeds, and a failure in either
            // step goes to the error lambda.
            observer("delDevice", GoApplication.mApp.domain.delDevice(it.deviceId).flatMap {
                GoApplication.mApp.domain.getDeviceList() }, { setData(it) }, {
                LoadingProgressDialog.hide(this@DevicesActivity)
                onActionError(it)
            })
            return 0
        }
    })

    private fun getDevices() {
        // Uses the same success handler as the delete path.
        observer("getDevices", GoApplication.mApp.domain.getDeviceList(), {
            setData(it)
        }, {
            LoadingProgressDialog.hide(this@DevicesActivity)
            // Stops the pull-to-refresh spinner on failure, just as setData does on success.
            mBinding.swipeList.refreshLayout.isRefreshing = false
            onActionError(it)
        })
    }

    fun setData(devicesList: DevicesListVO) {
        LoadingProgressDialog.hide(this@DevicesActivity)
        mAdapter.setData(devicesList.deviceList)
        mBinding.swipeList.refreshLayout.isRefreshing = false
    }

    override fun getTitleText(): CharSequence = ResourceUtils.getString(R.string.a6)

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.refreshLayout.setOnRefreshListener {
            getDevices()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.swipeList.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        // Content changes do not change the RecyclerView's own size, so it does not have to
        // re-measure itself.
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.recyclerView.adapter = mAdapter
    }

    override fun onRevive() {
        super.onRevive()
        // The dialog shown here is hidden either in setData or in the error callback of
        // getDevices.
        LoadingProgressDialog.show(this)
        getDevices()
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }
}
