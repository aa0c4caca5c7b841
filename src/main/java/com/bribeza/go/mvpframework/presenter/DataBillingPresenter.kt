/*
 * Loads eSIM billing history one page at a time for a selected year-month, which is kept in mYm
 * and mPage between calls. getYMString selects a month and resets paging to page 1. setPageNo
 * moves to a later page, and getDataBillingList then fetches using the current pair. An API
 * failure with return code 100017 marks data access as forbidden in the stored user settings and
 * shows a dialog that cannot be cancelled.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.bean.UserSettingsInfo
import com.bribeza.go.bean.esim.EsimBillHistory
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.DataBillingContract
import com.bribeza.go.mvpframework.model.DataBillingModel
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.NoticeMessageDialogBuilder
import logging.Logger2

class DataBillingPresenter(activity: BaseActivity) : BasePresenter<DataBillingContract.View>(activity),
		DataBillingContract.Presenter {

	private val model = DataBillingModel()

	/**
	 * Entries are indexed by month number minus one in getYMString.
	 */
	private val monthList = ResourceUtils.mRes.getStringArray(R.array.d).toMutableList()

	private var mYm: String

	private var mPage: Int

	init {
		mYm = ""
		mPage = 1
	}

	override fun getDataBillingList() {

		Logger2.log("getDataBillingList")

		mActivity.observer(
			"getDataBillingList",
			model.getDataBillingList(
				mYm,
				mPage
			),
			onNext = { it ->
				mView?.apply {
					hideLoading()
				}
				mView?.onGetBillingListSuccess(it, mPage != 1)
			},
			onError = {
				mView?.apply {
					hideLoading()
				}
				if (it is ApiFailureException && it.returnCode == 100017) {
					val userSettingsInfo: UserSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
					userSettingsInfo.FORBIDDEN_ACCESS_DATA = true
					UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
					NoticeMessageDialogBuilder(mActivity).setTitle(ResourceUtils.getString(R.string.s3))
						.setMessage(ResourceUtils.getString(R.string.t3))
						.setCanCancel(false)
						.setPositiveButton { dialog ->
							mView?.onGetBillingListSuccess(
								EsimBillHistory(forbidden = true),
								mPage != 1
							)
						}.create().show()
				} else {
					mView?.onError(it)
				}
			},
			100017
		)
	}

	fun getSelectYM(): String {
		return mYm
	}

	/**
	 * Updates mYm and resets the page even when the input is invalid. For example, "YYYY-03" gives
	 * month 3 and index 2. In English the result is monthList[2] + " " + "YYYY". In other
	 * languages it is the year, then 年, then the month entry. A month of 0 or past the array size,
	 * or input with no "-", returns "". A non-numeric month throws NumberFormatException.
	 */
	fun getYMString(ym: String): String {
		mYm = ym
		mPage = 1
		val ymSplit = ym.split("-")

		return if (ymSplit.size < 2) "" else {

			if (ymSplit[1].toInt() > 0 && ymSplit[1].toInt() <= monthList.size)
				when {
					StringUtil.getLanguage() == LanguageEnum.EN -> {
						monthList[ymSplit[1].toInt() - 1] + " " + ymSplit[0]
					}
					else -> {
						ymSplit[0] + "年" + monthList[ymSplit[1].toInt() - 1]
					}
				}
			else {
				""
			}
		}
	}

	fun setPageNo(pageNo: Int) {
		mPage = pageNo
	}
}
