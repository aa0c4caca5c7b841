/*
 * Binds one Device to a list-row layout, showing whether the row is the user's own device and
 * offering an action on other devices. The own-device branch shows a mark and a fixed tip and
 * hides the action button. Other devices get a count tip (hidden when the count is -1) and a
 * button that opens a confirmation dialog. Only after the positive button is pressed does the
 * dialog call the caller's OnItemClickListener. Both branches then fill the shared text fields and
 * the last-use time.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.Device
import com.bribeza.go.databinding.ItemDeviceLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class DeviceViewHolder(activity: BaseActivity, view: ItemDeviceLayoutBinding) :
    BaseViewHolder<ItemDeviceLayoutBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity): DeviceViewHolder {
            // The binding is inflated from the activity's inflater with no parent view.
            return DeviceViewHolder(activity, ItemDeviceLayoutBinding.inflate(LayoutInflater.from(activity)))
        }
    }

    fun initData(data: Device, listener: OnItemClickListener<Device>) {
        // Each branch sets the visibility of every view it touches, so a reused row keeps no state
        // from the previous item.
        if (data.isMyDevice) {
            mItemView.myDeviceMark.visibility = View.VISIBLE
            mItemView.deviceTip.visibility = View.VISIBLE
            mItemView.deviceTip.text = ResourceUtils.getString(R.string.F6)
            mItemView.operateButton.visibility = View.GONE
        } else {
            mItemView.myDeviceMark.visibility = View.GONE

            // -1 means there is no count of other devices to show
            if (data.otherDevicesCount == -1){
                mItemView.deviceTip.visibility = View.GONE
            }else{
                mItemView.deviceTip.visibility = View.VISIBLE
                // The count is the format argument of the V7 string, so a count of 3 is inserted
                // into that text.
                mItemView.deviceTip.text =
                    String.format(ResourceUtils.getString(R.string.V7), data.otherDevicesCount)
            }

            mItemView.operateButton.visibility = View.VISIBLE
            // Ask for confirmation before passing the click on to the listener
            mItemView.operateButton.setOnClickListener {
                CustomDialogImageBuilder(mActivity)
                    .setImage(R.mipmap.b3)
                    .setTitle(R.string.I5)
                    .setPositiveButton(R.string.Ke, { dialog, _ ->
                        listener.onClick(data, 0)
                        dialog.dismiss()
                    }, true)
                    .setNegativeButton()
                    .setNegativeTextColor(R.color.b)
                    .setMenuOrientation(LinearLayout.HORIZONTAL)
                    .create()
                    .show()
            }

        }

        mItemView.clientName.text = data.clientName
        mItemView.phoneModel.text = data.phoneModel
        mItemView.version.text = data.version
        mItemView.recentIp.text = data.recentIP
        // lastUseTime goes through utc2Local, is turned into a timestamp, and is then formatted
        // for display.
        mItemView.lastUseTime.text = StringUtil.formatTimeStamp4(
            StringUtil.transformDataToTimeStamp(
                StringUtil.utc2Local(
                    data.lastUseTime
                )
            )
        )
    }

}
