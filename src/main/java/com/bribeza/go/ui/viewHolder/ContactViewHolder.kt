/*
 * Binds one contact row: it shows the name and first number, and greys out and disables contacts
 * or numbers whose tel code differs from `mTelCode`. For contacts with several numbers it can
 * expand a sub-list with one check cell per number. Taps on the row area or the main icon go to
 * the listener given to `initData`, and the integer it returns decides how the row changes:
 * selection, expanding or collapsing the sub-list, or opening the add/update contact popup.
 * `initData` must run before any tap, because it assigns `mListener`. `initMainCheck` and
 * `exportNumList` call each other through `isExported`, so refreshing the icon also rebuilds an
 * expanded sub-list.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.databinding.ItemContactLayoutBinding
import com.bribeza.go.ui.adapter.ContactListAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.MyTextView
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.AddOrUpdateContactPopupWindow

/**
 * `mTelCode` acts as a filter: when it is empty every contact and number is enabled, otherwise
 * only entries with this exact tel code are.
 */
class ContactViewHolder(
    activity: BaseActivity,
    view: ItemContactLayoutBinding,
    private val mTelCode: String
) : BaseViewHolder<ItemContactLayoutBinding>(activity, view) {

    /**
     * Assigned only in `initData`, so a tap on a sub-cell or the row before that call throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mListener: ContactListAdapter.OnClickContactListener

    /**
     * Inflates one cell per number into `list`, in `numberList` order, and ends by setting
     * `c.isExported`, so later `initMainCheck` calls rebuild this sub-list through
     * `exportNumList`.
     */
    private fun addCellList(c: ContactItemVO, list: LinearLayout, isShowIcon: Boolean) {
        val cellSize = c.numberList.size
        for (index in 0 until cellSize) {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contact_number, null)
            list.addView(view, LinearLayout.LayoutParams(-1, -2))
            val numberText = view.findViewById<TextView>(R.id.contactNumberText)!!
            val checkImage = view.findViewById<MyTextView>(R.id.contactNumberCheck)!!
            // The negative padding shifts the check drawable left by the `check_drawable_padding`
            // dimension.
            checkImage.drawablePaddingLeft = -1F * ResourceUtils.getDimenInPixel(R.dimen.check_drawable_padding)
            checkImage.setShowState(isShowIcon)
            if (isShowIcon) {
                if (c.numberList[index].isSelected) {
                    checkImage.setDrawable(R.mipmap.ic_checked)
                } else {
                    checkImage.setDrawable(R.mipmap.ic_unchecked)
                }
            }
            // Numbers are displayed with their tel code split off: with `telCode` "86" and
            // `number` "8612345", the first two characters are dropped and the text becomes
            // "(+86)12345".
            if (StringUtil.isEmpty(c.numberList[index].telCode)) {
                numberText.text = c.numberList[index].number
            } else {
                val telCode = c.numberList[index].telCode
                val phoneNumber = c.numberList[index].number
                    .substring(c.numberList[index].telCode.length)
                numberText.text = "(+${telCode})${phoneNumber}"
            }
            // A cell stays enabled when there is no filter or its own code equals the filter;
            // disabled cells keep their listener, but a disabled view does not deliver taps.
            if (StringUtil.isEmpty(mTelCode) || mTelCode == c.numberList[index].telCode) {
                numberText.setTextColor(ResourceUtils.getColor(R.color.text_number))
                checkImage.isEnabled = true
            } else {
                numberText.setTextColor(ResourceUtils.getColor(R.color.text_disabled))
                checkImage.isEnabled = false
            }
            // The closure captures `c` and `index`, so it toggles the selection on the data object
            // itself, not on a copy.
            checkImage.setOnClickListener {
                c.numberList[index].isSelected = !c.numberList[index].isSelected
                if (isShowIcon) {
                    if (c.numberList[index].isSelected) {
                        checkImage.setDrawable(R.mipmap.ic_checked)
                    } else {
                        checkImage.setDrawable(R.mipmap.ic_unchecked)
                    }
                }
                // `c.isExported` is already true here, so `initMainCheck` calls `exportNumList`,
                // which removes these cells and inflates fresh ones reflecting the new state.
                initMainCheck(c, isShowIcon)
                mListener.onClickSubItem(c)
            }
        }
        c.isExported = true
    }

    /**
     * A contact with exactly one number never gets a sub-list; that number is simply marked
     * selected. Any other size clears and rebuilds the cells.
     */
    fun exportNumList(c: ContactItemVO, isShowIcon: Boolean) {
        if (c.numberList.size == 1) {
            c.numberList[0].isSelected = true
        } else {
            mItemView.list.removeAllViews()
            addCellList(c, mItemView.list, isShowIcon)
        }
    }

    /**
     * With more than one number the icon always shows the "more numbers" image. With one number it
     * shows checked or unchecked only in selection mode, and otherwise is left unchanged.
     */
    fun initMainCheck(c: ContactItemVO, isShowIcon: Boolean) {
        if (c.numberList.size > 1) {
            mItemView.mainCheckImage.setImageResource(R.mipmap.ic_more_numbers)
        } else {
            if (isShowIcon) {
                if (c.numberList[0].isSelected) {
                    mItemView.mainCheckImage.setImageResource(R.mipmap.ic_checked)
                } else {
                    mItemView.mainCheckImage.setImageResource(R.mipmap.ic_unchecked)
                }
            }
        }
        if (c.isExported) {
            exportNumList(c, isShowIcon)
        }
    }

    /**
     * `type` is 1 for the row area and 0 for the main icon; the listener's return value picks one
     * of the branches below, and any unmatched value does nothing.
     */
    private fun provideClickListener(
        type: Int,
        vo: ContactItemVO,
        isShowIcon: Boolean,
        newPhone: ContactNumberVO?
    ): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Example: tapping the icon (type 0) on a contact with 3 numbers reports type 1,
                // the same as tapping the row, while a one-number contact keeps 0.
                val finalType =
                    if (type == 0 && vo.numberList.size > 1) {
                        1
                    } else {
                        type
                    }
                // The listener's result code decides how this row is updated
                when (mListener.onClick(vo, finalType)) {
                    // `Int.MAX_VALUE` refreshes the sub-list if the contact is expanded, and
                    // otherwise just clears it.
                    Int.MAX_VALUE -> {
                        if (vo.isExported) {
                            exportNumList(vo, isShowIcon)
                        } else {
                            mItemView.list.removeAllViews()
                        }
                    }
                    -1 -> {
                        // Deselects the contact; only a one-number row shows an unchecked icon,
                        // and multi-number rows keep the "more numbers" icon.
                        vo.isSelected = false
                        if (vo.numberList.size == 1) {
                            mItemView.mainCheckImage.setImageResource(R.mipmap.ic_unchecked)
                        } else {
                            mItemView.mainCheckImage.setImageResource(R.mipmap.ic_more_numbers)
                        }
                    }
                    1 -> {
                        vo.isSelected = true
                        if (vo.numberList.size == 1) {
                            mItemView.mainCheckImage.setImageResource(R.mipmap.ic_checked)
                        } else {
                            mItemView.mainCheckImage.setImageResource(R.mipmap.ic_more_numbers)
                        }
                    }
                    2 -> {
                        // Expands the row: with `isExported` set, `initMainCheck` ends in
                        // `exportNumList`, which builds the number cells.
                        vo.isExported = true
                        vo.isSelected = true
                        initMainCheck(vo, isShowIcon)
                    }
                    -2 -> {
                        // Collapses the row: the flags are cleared first, so `initMainCheck` does
                        // not rebuild the cells that were just removed.
                        vo.isSelected = false
                        vo.isExported = false
                        mItemView.list.removeAllViews()
                        initMainCheck(vo, isShowIcon)
                    }
                    4 -> {
                        // Round-trips `vo` through JSON to get a separate object, so adding
                        // `newPhone` below leaves the contact shown in the list unchanged.
                        val data = Gson().let {
                            val json = StringUtil.toJsonString(vo)
                            return@let it.fromJson<ContactItemVO>(json)
                        }
                        if (newPhone != null) {
                            data.numberList.add(newPhone)
                        }
                        MyPopupWindow.showWin(
                            AddOrUpdateContactPopupWindow(
                                mActivity,
                                object :
                                    AddOrUpdateContactPopupWindow.OnUpdateListener {
                                    override fun success(result: String) {
                                        // The screen is closed only when the popup reports a
                                        // non-empty result and a phone was passed in to add.
                                        if (!StringUtil.isEmpty(result) && newPhone != null) {
                                            mActivity.onBackPressed()
                                        }
                                    }
                                },
                                data,
                                true
                            )
                        )
                    }
                    3 -> {
                        // Opens the popup on the original `vo` with the flag set to false; its
                        // result is ignored here.
                        MyPopupWindow.showWin(
                            AddOrUpdateContactPopupWindow(
                                mActivity,
                                object :
                                    AddOrUpdateContactPopupWindow.OnUpdateListener {
                                    override fun success(result: String) {
                                    }
                                },
                                vo,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Called on every bind; it clears the sub-list first so cells left over from a previously
     * bound contact are not shown.
     */
    fun initData(
        vo: ContactItemVO,
        l: ContactListAdapter.OnClickContactListener,
        isShowIcon: Boolean,
        newPhone: ContactNumberVO?
    ) {
        mListener = l
        mItemView.list.removeAllViews()
        mItemView.nameText.text = vo.name
        // An empty `numberList` leaves `numberText` unchanged from any earlier bind.
        if (vo.numberList.isNotEmpty()) {
            if (StringUtil.isEmpty(vo.numberList[0].telCode)) {
                mItemView.numberText.text = vo.numberList[0].number
            } else {
                val telCode = vo.numberList[0].telCode
                val phoneNumber = vo.numberList[0].number
                    .substring(vo.numberList[0].telCode.length)
                mItemView.numberText.text = "(+${telCode})${phoneNumber}"
            }
        }
        // The whole row is enabled when there is no filter or the contact has at least one number
        // matching it; disabled rows get no new click listeners.
        if (StringUtil.isEmpty(mTelCode) || vo.hasTelCode(mTelCode)) {
            mItemView.nameText.setTextColor(ResourceUtils.getColor(R.color.text_name))
            mItemView.selectArea.isEnabled = true
            mItemView.mainCheckImage.isEnabled = true
            mItemView.selectArea.setOnClickListener(
                provideClickListener(
                    1,
                    vo,
                    isShowIcon,
                    newPhone
                )
            )
            mItemView.mainCheckImage.setOnClickListener(
                provideClickListener(
                    0,
                    vo,
                    isShowIcon,
                    newPhone
                )
            )
        } else {
            mItemView.nameText.setTextColor(ResourceUtils.getColor(R.color.text_disabled))
            mItemView.selectArea.isEnabled = false
            mItemView.mainCheckImage.isEnabled = false
        }
        // The main icon is shown in selection mode for a contact with numbers, or whenever there
        // are several numbers to expand.
        if ((isShowIcon && vo.numberList.isNotEmpty()) || vo.numberList.size > 1) {
            mItemView.mainCheckImage.visibility = View.VISIBLE
            initMainCheck(vo, isShowIcon)
        } else {
            mItemView.mainCheckImage.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Inflates the binding without a parent view.
         */
        fun newInstance(activity: BaseActivity, telCode: String): ContactViewHolder {
            return ContactViewHolder(
                activity, ItemContactLayoutBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                ), telCode
            )
        }
    }
}
