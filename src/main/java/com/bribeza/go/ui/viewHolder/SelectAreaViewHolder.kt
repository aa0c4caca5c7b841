/*
 * Binds one tappable area name chip with an optional image beside it. A drawable id of -1 hides
 * the image; any other id shows that resource. The enable flag decides whether a click listener is
 * attached, which stroke and fill colors and show state the name gets, and the right margin on the
 * image. init and init2 differ only in their enabled-state colors. The two-argument init always
 * binds with no image and enabled.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemAreaViewLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class SelectAreaViewHolder(activity: BaseActivity,view: ItemAreaViewLayoutBinding) : BaseViewHolder<ItemAreaViewLayoutBinding>(activity,view){
    companion object{
        fun newInstance(activity: BaseActivity):SelectAreaViewHolder{
            val binding = ItemAreaViewLayoutBinding.inflate(LayoutInflater.from(activity))
            return SelectAreaViewHolder(activity,binding)
        }
    }

    /**
     * Shortcut for no image (-1) and enabled, so the chip gets the enabled colors of the
     * four-argument init.
     */
    fun init(s: String, l:OnMyClickListener){
        init(s,-1,l,true)
    }

    fun init2(s: String, drawableId:Int, l:OnMyClickListener, enable: Boolean){
        mItemView.nameText.text = s
        if(drawableId == -1){
            mItemView.coverImage.visibility = View.GONE
        }else{
            mItemView.coverImage.visibility = View.VISIBLE
            mItemView.coverImage.setImageResource(drawableId)
        }
        // A disabled text view does not deliver clicks, and in that case no listener is set.
        mItemView.nameText.isEnabled = enable
        if(enable){
            mItemView.nameText.setOnClickListener {
                if(enable){
                    l.event(it)
                }
            }
            // init2 uses the same z and G colors in both states, so only the show state and the
            // image margin differ between enabled and disabled here.
            mItemView.nameText.strokeColor = ResourceUtils.getColor(R.color.z)
            mItemView.nameText.solid = ResourceUtils.getColor(R.color.G)
            mItemView.nameText.setShowState(true)
            // The margin is changed on the existing layout params object in place. The cast
            // assumes the image sits in a RelativeLayout and throws a ClassCastException
            // otherwise.
            val params = mItemView.coverImage.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,0,ResourceUtils.getDimenInPixel(R.dimen.S),0)
        }else{
            mItemView.nameText.strokeColor = ResourceUtils.getColor(R.color.z)
            mItemView.nameText.solid = ResourceUtils.getColor(R.color.G)
            mItemView.nameText.setShowState(false)
            val params = mItemView.coverImage.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,0,ResourceUtils.getDimenInPixel(R.dimen.G),0)
        }
    }

    fun init(s: String, drawableId:Int, l:OnMyClickListener, enable: Boolean){
        mItemView.nameText.text = s
        if(drawableId == -1){
            mItemView.coverImage.visibility = View.GONE
        }else{
            mItemView.coverImage.visibility = View.VISIBLE
            mItemView.coverImage.setImageResource(drawableId)
        }
        mItemView.nameText.isEnabled = enable
        if(enable){
            mItemView.nameText.setOnClickListener {
                if(enable){
                    l.event(it)
                }
            }
            // Enabled chips in this variant use the k and l colors instead of z and G.
            mItemView.nameText.strokeColor = ResourceUtils.getColor(R.color.k)
            mItemView.nameText.solid = ResourceUtils.getColor(R.color.l)
            mItemView.nameText.setShowState(true)
            val params = mItemView.coverImage.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,0,ResourceUtils.getDimenInPixel(R.dimen.S),0)
        }else{
            mItemView.nameText.strokeColor = ResourceUtils.getColor(R.color.z)
            mItemView.nameText.solid = ResourceUtils.getColor(R.color.G)
            mItemView.nameText.setShowState(false)
            val params = mItemView.coverImage.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,0,ResourceUtils.getDimenInPixel(R.dimen.G),0)
        }
    }
}
