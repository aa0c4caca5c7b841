/*
 * Binds one selectable app row in a recycler list. The row shows the app's name, a selection mark
 * when it matches the currently chosen app, and a count row only when the count is positive.
 * Tapping the first row or the name runs the same handler. When recent saving is allowed, that
 * handler stores the app as the user's choice in settings, pushes a copy to the front of the
 * cached recent list, removes duplicates and trims the list, then hands the tapped item to the
 * adapter's listener. Holders come from newInstance, and initData must be called on each bind.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.databinding.ItemSelectAppLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.SelectAppAdapter
import com.bribeza.go.utils.ResourceUtils
import logging.Logger2

class SelectAppViewHolder(activity: BaseActivity,itemView: ItemSelectAppLayoutBinding): BaseViewHolder<ItemSelectAppLayoutBinding>(activity,itemView) {

    companion object{
        /**
         * Inflates the row binding with no parent view, so the root gets no parent layout params
         * at inflation time.
         */
        fun newInstance(activity: BaseActivity):SelectAppViewHolder{
            val binding = ItemSelectAppLayoutBinding.inflate(LayoutInflater.from(activity))
            return SelectAppViewHolder(activity,binding)
        }
    }

    fun initData(
        info: AppItemVO,
        selectedApp:String,
        listener: SelectAppAdapter.OnSelectResultListener,
        canSaveResenctApp:Boolean,
        remainNum: Int = -1){

        mItemView.firstLinearLayout.setOnClickListener {
            if(canSaveResenctApp){
                val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
                userSettingsInfo.MY_SELECT_APP = info.app
                UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
                val list: MutableList<AppItemVO> = GoApplication.mApp.cacheDaoManager.loadSelectedAppList().toMutableList()
                // A fresh copy is cached instead of info itself, with sortKey forced to "*". The
                // listener below still receives the original info.
                val appItemVO = AppItemVO()
                appItemVO.app = info.app
                appItemVO.name = info.name
                appItemVO.sort = info.sort
                appItemVO.sortKey = "*"
                list.add(0,appItemVO)
                // keep only the first entry per app, newest first
                val distinctByList = list.distinctBy {
                    it.app
                }.toMutableList()
                // Only one entry, the last and oldest, is dropped. This keeps the list at five as
                // long as the stored list held at most five. For example, stored [A,B,C,D,E] plus
                // a tap on F gives [F,A,B,C,D,E], and E is removed. A tap on C instead gives
                // [C,A,B,D,E] after duplicates are removed, so nothing is dropped.
                if(distinctByList.size>5){
                    try {
                        distinctByList.removeAt(distinctByList.size-1)
                    }catch (e:Exception){
                        Logger2.log("recent applist sort remove by size exeption: ${e?.message}")
                    }
                }
                GoApplication.mApp.cacheDaoManager.storeSelectedAppList(distinctByList)
            }
            // Runs whether or not saving is allowed. The true flag and -1 are the same for every
            // tap from this row.
            listener.select(info,true,-1)
        }

        // Repeats the first row's save-and-select steps exactly, so a change to one handler has to
        // be made to both.
        mItemView.myTextView.setOnClickListener {
            if(canSaveResenctApp){
                val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
                userSettingsInfo.MY_SELECT_APP = info.app
                UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
                val list: MutableList<AppItemVO> = GoApplication.mApp.cacheDaoManager.loadSelectedAppList().toMutableList()
                val appItemVO = AppItemVO()
                appItemVO.app = info.app
                appItemVO.name = info.name
                appItemVO.sort = info.sort
                appItemVO.sortKey = "*"
                list.add(0,appItemVO)
                val distinctByList = list.distinctBy {
                    it.app
                }.toMutableList()
                if(distinctByList.size>5){
                    try {
                        distinctByList.removeAt(distinctByList.size-1)
                    }catch (e:Exception){
                        Logger2.log("recent applist sort remove by size exeption: ${e?.message}")
                    }
                }
                GoApplication.mApp.cacheDaoManager.storeSelectedAppList(distinctByList)
            }
            listener.select(info,true,-1)
        }
        // A zero or negative number hides both the second row and its separator.
        if(info.number>0){
            mItemView.secondLinearLayout.visibility = View.VISIBLE
            mItemView.separatorView.visibility = View.VISIBLE
        } else{
            mItemView.secondLinearLayout.visibility = View.GONE
            mItemView.separatorView.visibility = View.GONE
        }
        val isMySelectApp = info.app == selectedApp
        mItemView.myTextView.setShowState(isMySelectApp)
        mItemView.myTextView.text = info.name
        // The label is the localized md string, a colon, then the raw number.
        mItemView.textView.text = "${ResourceUtils.getString(R.string.md)}: ${info.number}"
    }
}
