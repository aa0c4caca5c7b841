/*
 * Shows a popup with an hour wheel and a minute wheel, starting from an "HHMM" string and
 * reporting the choice in the same form. initView fills the wheels and scrolls them to the
 * starting values. Selection callbacks keep mHour and mMin current, so a tap on the title sends
 * their concatenation to OnSelectTimeListener and closes the popup.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupSelectTimeLayoutBinding
import com.bribeza.go.ui.adapter.ArrayWheelAdapter
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class SelectTimePopupWindow(activity: BaseActivity, listener: OnSelectTimeListener, time: String) : MyPopupWindowBuilder<PopupSelectTimeLayoutBinding>(activity) {

    /**
     * Takes characters 0-1 as the hour and 2-3 as the minute, so "0930" gives "09" and "30"; an
     * input shorter than four characters throws here, during construction.
     */
    private val mTime = mutableListOf(time.subSequence(0, 2).toString(), time.subSequence(2, 4).toString())
    private var mHour = ""
    private var mMin = ""
    private val mListener = listener

    override fun initView() {
        mHour = mTime[0]
        mMin = mTime[1]
        val year = StringUtil.getCurrentTimeYYYYMM().split("-")[0].toInt()
        val month = StringUtil.getCurrentTimeYYYYMM().split("-")[1].toInt()

        //小时
        val hour = mutableListOf<String>()
        for (i in 0..23) {
            if (i < 10) {
                // Pads single digits so 5 becomes "05", matching the two-character parts cut from
                // the input.
                hour.add("0$i")
            } else {
                hour.add("$i")
            }
        }
        mView.hourWheel.adapter = ArrayWheelAdapter(hour)
        mView.hourWheel.isCyclic = false
        val hourSize = hour.size
        // If mHour matches no entry, the wheel keeps its default position while mHour still holds
        // the passed value.
        for (i in 0 until hourSize) {
            if (hour[i] == mHour) {
                mView.hourWheel.currentItem = i
                break
            }
        }


        //分钟
        val minute = mutableListOf<String>()
        for (i in 0..59) {
            if (i < 10) {
                minute.add("0$i")
            } else {
                minute.add("$i")
            }
        }
        mView.minuteWheel.adapter = ArrayWheelAdapter(minute)
        mView.minuteWheel.isCyclic = false
        val minSize = minute.size
        for (i in 0 until minSize) {
            if (minute[i] == mMin) {
                mView.minuteWheel.currentItem = i
                break
            }
        }

        mView.hourWheel.setOnItemSelectedListener {
            // The index refers to the same list given to the adapter, so it maps straight back to
            // its label.
            mHour = hour[it]
        }
        mView.minuteWheel.setOnItemSelectedListener {
            mMin = minute[it]
        }
        mView.titleText.setOnClickListener {
            // Hour and minute are joined without a separator, so "09" and "30" give "0930".
            mListener.selectTime(mHour + mMin)
            mPopupWindow?.dismiss()
        }

    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupSelectTimeLayoutBinding {
        return PopupSelectTimeLayoutBinding.inflate(layoutInflater)
    }

    interface OnSelectTimeListener {
        fun selectTime(time: String)
    }


    override fun interceptScrollView(): Boolean {
        return false
    }

}
