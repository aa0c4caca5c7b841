/*
 * A non-cyclic wheel picker over a list of strings, with a pinned header that shows selectTitle.
 * The header's titleText works as the confirm button: it passes the chosen string and its index to
 * l, then dismisses the popup. getPinHeadView must run before initView, because initView reads the
 * lateinit mHeadView. mCurrentIndex is updated only by the wheel's selection callback.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupChooseItemWheelLayoutBinding
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.ui.adapter.ArrayWheelAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

/**
 * 滚轮选择列表中的一项，不循环
 */
class ChooseItemWheelPopupWindow(
    activity: BaseActivity
    , private val data: List<String>
    , private val selectTitle: String
    , private val defaultIndex:Int
    , private val l: OnItemClickListener<String>
) :
    MyPopupWindowBuilder<PopupChooseItemWheelLayoutBinding>(activity) {

    private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding

    /**
     * -1 means the selection callback has not fired yet. In that case confirming sends nothing to
     * l.
     */
    private var mCurrentIndex = -1

    override fun getPinHeadView(layoutInflater: LayoutInflater): View {
        mHeadView = PopupDefaultDoneHeadViewBinding.inflate(layoutInflater)
        return mHeadView.root
    }

    override fun initView() {

        mHeadView.subtitleText.text = selectTitle

        mView.wheelView.setDividerColor(ResourceUtils.getColor(R.color.wheel_divider))

        mView.wheelView.setLineSpacingMultiplier(2.3f)

        mView.wheelView.adapter = ArrayWheelAdapter<String>(data)

        mView.wheelView.setOnItemSelectedListener {
            mCurrentIndex = it
        }

        // Reports a choice only if the selection callback has supplied an index. Otherwise the tap
        // just dismisses the popup.
        mHeadView.titleText.setOnClickListener { btnView ->
            if (mCurrentIndex != -1) {
                l.onClick(data[mCurrentIndex], mCurrentIndex)
            }
            mPopupWindow?.dismiss()
        }

        mView.wheelView.setCyclic(false)

        // Set after the adapter is attached, so defaultIndex points into data.
        mView.wheelView.currentItem = defaultIndex


    }

    override fun interceptScrollView(): Boolean = false

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupChooseItemWheelLayoutBinding {
        return PopupChooseItemWheelLayoutBinding.inflate(layoutInflater)
    }
}
