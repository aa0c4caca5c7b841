/*
 * Binds a list of Device objects to DeviceViewHolder rows and hands each row the shared click
 * listener. Unlike the other adapters it has no placeholder, so a null or empty list gives zero
 * rows.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.Device
import com.bribeza.go.ui.viewHolder.DeviceViewHolder
import com.bribeza.go.widget.OnItemClickListener

class DevicesAdapter(activity: BaseActivity, private val mListener: OnItemClickListener<Device>) :
    BaseRecyclerAdapter<DeviceViewHolder, List<Device>>(activity) {

    override fun getItemCount(): Int {
        return if (mData != null && mData!!.isNotEmpty()) mData!!.size else 0
    }

    override fun onBindView(holder: DeviceViewHolder, position: Int, itemViewType: Int) {
        holder.initData(mData!![position], mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // Every row uses the same holder, so parent and viewType are not used.
        return DeviceViewHolder.newInstance(mActivity)
    }
}
