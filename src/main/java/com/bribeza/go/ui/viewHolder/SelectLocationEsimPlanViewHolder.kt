/*
 * Binds one eSIM location row. The label gets the item's name in the current language, the image
 * gets its country flag, and tapping the label passes the item to the click listener.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.databinding.ItemEsimLocationViewLayoutBinding
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.widget.OnItemClickListener

class SelectLocationEsimPlanViewHolder(activity: BaseActivity,view: ItemEsimLocationViewLayoutBinding) : BaseViewHolder<ItemEsimLocationViewLayoutBinding>(activity,view){
    companion object{
        fun newInstance(activity: BaseActivity):SelectLocationEsimPlanViewHolder{
            val binding = ItemEsimLocationViewLayoutBinding.inflate(LayoutInflater.from(activity))
            return SelectLocationEsimPlanViewHolder(activity,binding)
        }
    }
    fun init(item: EsimCountryListVO.EsimCountryItem?, l: OnItemClickListener<EsimCountryListVO.EsimCountryItem>){
        // A null item blanks the text and image and replaces the click listener with an empty one,
        // so a reused holder does not call back with an earlier item.
        if (item == null) {
            mItemView.locationLabel.text = ""
            mItemView.coverImage.setImageResource(0)
            mItemView.locationLabel.setOnClickListener {
            }
        } else{
            mItemView.locationLabel.text = item.name.getCurrentLanguageString()
            mItemView.coverImage.setImageResource(CountryFlags.getFlagResource(item.code))

            mItemView.locationLabel.setOnClickListener {
                // The position argument is always 0, not the row's adapter position.
                l.onClick(item,0)
            }
        }

    }
}
