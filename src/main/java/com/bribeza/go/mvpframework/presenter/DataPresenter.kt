/*
 * Fetches the user's eSIM card list through DataModel and passes it to the attached view. Return
 * code 100017 is handled as in billing: the forbidden-data flag is saved, and a dialog that cannot
 * be cancelled is shown. Its confirm button posts TabChangeEvent(2, 0) on the default EventBus
 * instead of reporting an error to the view.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.UserSettingsInfo
import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.DataContract
import com.bribeza.go.mvpframework.model.DataModel
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.customDialogBuilder.NoticeMessageDialogBuilder
import org.greenrobot.eventbus.EventBus

class DataPresenter(activity: BaseActivity) : BasePresenter<DataContract.View>(activity), DataContract.Presenter {
	private val model = DataModel()

	override fun getCardList() {
		// No request is made while no view is attached.
		if (!isViewAttached) {
			return
		}
		mActivity.observer(
			"getCardList",
			model.getCardList(),
			onNext = {
					vo ->
				mView?.apply {
					onGetCardListSuccess(vo)
				}
				mView?.apply {
					hideLoading()
				}
			},
			onError = {
					e ->
				mView?.apply {
					hideLoading()
				}
				if (e is ApiFailureException && e.returnCode == 100017) {
					val userSettingsInfo: UserSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
					userSettingsInfo.FORBIDDEN_ACCESS_DATA = true
					UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
					NoticeMessageDialogBuilder(mActivity)
						.setCanCancel(false)
						.setTitle(ResourceUtils.getString(R.string.s3))
						.setMessage(ResourceUtils.getString(R.string.t3))
						.setPositiveButton { dialog ->
							EventBus.getDefault().post(TabChangeEvent(2, 0))
						}
						.create().show()
				} else {
					mView?.onError(e)
				}
			},
			100017
		)
	}
}
