/*
 * Binds one country row showing its flag, its name (optionally the padded form) and its dialing
 * code after a plus sign. It adds a selection mark when the short name matches the user's chosen
 * country. Outside search mode, a tap on the name can save the country as the user's choice and
 * push a copy to the front of the cached recent country list, then notifies the adapter's
 * listener.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.databinding.ItemSelectCountryLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.utils.ResourceUtils

class SelectCountryViewHolder(activity: BaseActivity,itemView: ItemSelectCountryLayoutBinding): BaseViewHolder<ItemSelectCountryLayoutBinding>(activity,itemView) {

    companion object{
        fun newInstance(activity: BaseActivity):SelectCountryViewHolder{
            val binding = ItemSelectCountryLayoutBinding.inflate(LayoutInflater.from(activity))
            return SelectCountryViewHolder(activity,binding)
        }
    }

    fun initData(info: CountryInfo, mySelectedCountryShortName:String, listener: SelectCountryAdapter.OnSelectResultListener,
                 canSaveRecentSelectCountry:Boolean,showPaddingName:Boolean=false,forSearching:Boolean=false){
        // In search mode no tap handler is set here, and the selection mark is always off.
        if(!forSearching){
            mItemView.myTextView.setOnClickListener {
                if(canSaveRecentSelectCountry){
                    val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
                    userSettingsInfo.MY_SELECT_COUNTRY = info.shortName
                    UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
                    val list: MutableList<CountryInfo> = GoApplication.mApp.cacheDaoManager.loadSelectedCountryList().toMutableList()
                    // A clone, not info itself, goes into the cache with sortKey set to "*".
                    // Unlike the recent app list, this list is not trimmed to a maximum size.
                    val clone = CountryInfo.clone(info)
                    clone.sortKey = "*"
                    list.add(0,clone)
                    // keep only the first entry per country, newest first
                    val sortList = list.distinctBy { it.shortName }.toMutableList()
                    GoApplication.mApp.cacheDaoManager.storeSelectedCountryList(sortList)
                }
                listener.select(info,true,-1)
            }
        }
        val drawble = ResourceUtils.getDrawble(info.nationalFlagRes)
        mItemView.superTextView.setDrawable(drawble)
        val isMyCountry = info.shortName == mySelectedCountryShortName
        if(forSearching){
            mItemView.myTextView.setShowState(false)
        }else{
            mItemView.myTextView.setShowState(isMyCountry)
        }
        // showPaddingName picks nameWithPaddig over the plain name; both come from CountryInfo.
        mItemView.myTextView.text = if(showPaddingName) info.nameWithPaddig else info.name
        mItemView.textView.text = "+${info.telCode}"
    }
}
