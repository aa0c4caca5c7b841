/*
 * Shows one of two full-window guide images as a popup: page 1 shows the first image, and any
 * other value shows the second. initView hides the unused image and sizes the shown one from the
 * real window width so that it keeps its aspect ratio. It picks a CN, TW or default drawable by
 * the current language. A tap on either image or on the root dismisses the popup and then passes
 * the tapped view to the optional listener.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.PropEsimWelcom1Binding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OtpNewGuideProp(activity: BaseActivity, private val page: Int, private val l: OnMyClickListener? = null) : MyPopupWindowBuilder<PropEsimWelcom1Binding>(activity) {
    override fun initView() {
        if(page==1){
            mView.firstGuideImage.visibility=View.GONE.let { View.GONE }
            mView.secondGuideImage.visibility=View.GONE
            mView.firstGuideImage.visibility=View.VISIBLE
            val sw=ViewUtils.realSizeWindow[0]
            // Usable width is the real window width minus the horizontal inset. All the size math
            // below is integer math and truncates.
            val rw=sw-ResourceUtils.getDimenInPixel(R.dimen.guide_horizontal_inset)
            // The cast needs this image's parent to be a ConstraintLayout, or it throws
            // ClassCastException. The top margin adds rw*208/688, so rw=688 adds 208 px below the
            // status bar and the two fixed offsets.
            val params=mView.firstGuideImage.layoutParams as ConstraintLayout.LayoutParams
            //按图片宽高比计算位置和尺寸
            params.setMargins(0,ViewUtils.statusBarHeight+ResourceUtils.getDimenInPixel(R.dimen.guide_first_top_offset)+ResourceUtils.getDimenInPixel(R.dimen.guide_first_top_spacing)+rw*208/688,0,0)
            // Height keeps the 718:480 ratio, so rw=718 gives 480 px. The width is left as the
            // layout sets it.
            params.height= rw*480/718
            mView.firstGuideImage.layoutParams=params
            mView.firstGuideImage.requestLayout()
            mView.firstGuideImage.setImageResource(when(StringUtil.getLanguage()){
                LanguageEnum.CN->R.mipmap.guide_first_cn
                LanguageEnum.TW->R.mipmap.guide_first_tw
                else-> R.mipmap.guide_first_default
            })
        }else{
            mView.firstGuideImage.visibility=View.GONE
            mView.secondGuideImage.visibility=View.VISIBLE
            val sw=ViewUtils.realSizeWindow[0]
            // The second image spans 11/15 of the usable width, so 1050 px gives 770 px.
            val rw=(sw-ResourceUtils.getDimenInPixel(R.dimen.guide_horizontal_inset))*11/15
            // Here the parent must be a LinearLayout, unlike the first image.
            val params= mView.secondGuideImage.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0,ViewUtils.statusBarHeight+ResourceUtils.getDimenInPixel(R.dimen.guide_second_top_margin),ResourceUtils.getDimenInPixel(R.dimen.guide_second_end_margin),0)
            //按图片宽高比计算尺寸
            params.width= rw
            // Keeps the 464:338 ratio: 770*338/464 truncates to 560.
            params.height= rw*338/464
            mView.secondGuideImage.layoutParams=params
            mView.secondGuideImage.requestLayout()
            mView.secondGuideImage.setImageResource(when(StringUtil.getLanguage()){
                LanguageEnum.CN->R.mipmap.guide_second_cn
                LanguageEnum.TW->R.mipmap.guide_second_tw
                else-> R.mipmap.guide_second_default
            })
        }
        // The popup is dismissed before the listener runs. With no listener, a tap only closes it.
        mView.firstGuideImage.setOnClickListener{
            mPopupWindow?.dismiss()
            l?.event(it)
        }
        mView.secondGuideImage.setOnClickListener{
            mPopupWindow?.dismiss()
            l?.event(it)
        }
        // A tap on the root outside the images also dismisses the popup and passes the root view
        // to the listener.
        mView.root.setOnClickListener{
            mPopupWindow?.dismiss()
            l?.event(it)
        }
    }

    override val type: MyPopupWindow.Type
        get() = MyPopupWindow.Type.Full

    override fun shouldShowCornerBar(): Boolean = false

    override fun provideViewBinding(layoutInflater: LayoutInflater): PropEsimWelcom1Binding =
        PropEsimWelcom1Binding.inflate(layoutInflater)

}
