/*
 * Shows a two-wheel month picker, with the year on secondWheel and the month on firstWheel, and
 * reports the chosen value to OnSelectDateListener as "YYYY-MM". The initial date string is split
 * on "-", and its first two parts seed mYear and mMonth. initView fills the year wheel from 2000
 * to the current year. It then swaps the month list whenever the year changes, so that the current
 * year offers only months already reached. Tapping titleText turns the month wheel index into a
 * two-digit month, calls the listener and dismisses the popup.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupSelectDateLayoutBinding
import com.bribeza.go.ui.adapter.ArrayWheelAdapter
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class SelectDatePopupWindow(activity: BaseActivity, listener: OnSelectDateListener, date: String) :
        MyPopupWindowBuilder<PopupSelectDateLayoutBinding>(activity) {
    interface OnSelectDateListener {
        fun selectDate(date: String)
    }

    /**
     * The date must contain at least one "-", because initView reads indexes 0 and 1 of this list.
     */
    private val mDate = date.split("-")

    private val mListener = listener

    private var mYear = ""
    private var mMonth = ""

    /**
     * Converts a zero-based wheel index into a zero-padded month string stored in mMonth, for
     * example 0 becomes "01" and 11 becomes "12".
     */
    private fun getMonth(index: Int) {
        val month = index + 1
        mMonth = if (month < 10) {
            "0$month"
        } else {
            "$month"
        }
    }

    override fun initView() {
        mYear = mDate[0]
        mMonth = mDate[1]
        val currentYear = StringUtil.getCurrentTimeYYYYMM().split("-")[0].toInt()
        val currentMonth = StringUtil.getCurrentTimeYYYYMM().split("-")[1].toInt()
        val years = ArrayList<String>()
        for (i in 2000..currentYear) {
            years.add(i.toString())
        }
        // The years run in ascending order, so the current year is always the last index, which
        // the year listener below relies on.
        mView.secondWheel.adapter = ArrayWheelAdapter(years)
        mView.secondWheel.isCyclic = false
        // If the initial year falls outside 2000 to the current year, no item matches and the
        // wheel keeps its default item.
        for (index in years.indices) {
            val itemValue = years[index]
            if (itemValue == mYear) {
                mView.secondWheel.currentItem = index
                break
            }
        }

        val srcMonthList = mActivity.resources.getStringArray(R.array.months).toMutableList()
        val monthList = mActivity.resources.getStringArray(R.array.months).toMutableList()
        // For the current year, drop the months that have not come yet
        if (currentMonth < 12) {
            // Removal runs from the top index down so the earlier indexes stay valid. With
            // currentMonth 5, indexes 11 down to 5 are removed, leaving the first five months.
            for (i in (12 - 1) downTo currentMonth) {
                monthList.removeAt(i)
            }
        }
        if (mYear == currentYear.toString()) {
            mView.firstWheel.adapter = ArrayWheelAdapter(monthList)
        } else {
            mView.firstWheel.adapter = ArrayWheelAdapter(srcMonthList)
        }
        mView.firstWheel.isCyclic = false

        mView.secondWheel.setOnItemSelectedListener {
            // Only the last year, the current one, gets the trimmed month list.
            if (it == years.size - 1) {
                mView.firstWheel.adapter = ArrayWheelAdapter(monthList)
            } else {
                mView.firstWheel.adapter = ArrayWheelAdapter(srcMonthList)
            }
            mYear = years[it]
        }
        // The month wheel is zero-based, so "03" selects index 2.
        mView.firstWheel.currentItem = mMonth.toInt() - 1
        mView.titleText.setOnClickListener {
            getMonth(mView.firstWheel.currentItem)
            mListener.selectDate("$mYear-$mMonth")
            mPopupWindow?.dismiss()
        }
    }

    override fun interceptScrollView() = false

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupSelectDateLayoutBinding {
        return PopupSelectDateLayoutBinding.inflate(layoutInflater)
    }
}
