/*
 * Fetches the profile and ad config from ProfileModel and subscribes to them through the hosting
 * activity's observer under fixed keys. Each result or error goes to the attached view, and both
 * requests are skipped when no view is attached.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.mvpframework.contract.ProfileContract
import com.bribeza.go.mvpframework.model.ProfileModel

class ProfilePresenter(activity: BaseActivity) : BasePresenter<ProfileContract.View>(activity), ProfileContract.Presenter {

    private val model: ProfileModel = ProfileModel()
    override fun getProfile() {
        // Returns before any stream is built or subscribed when the view is detached.
        if(!isViewAttached) return
        val common = model.getProfile()
            .map {
                // Version shown as "<channel suffix>: <version before 'r'>"
                val channelName: String = if("Google".contains("_")){
                    "Google".split("_")[1] + ": "
                }else {
                    ""
                }
                val fullVersion :String = UserSystemSharedPreferences.getUserSystemInfo().APP_VERSION
                // Splitting "1.2.3r45" on "r" gives ["1.2.3", "45"], so only "1.2.3" follows the
                // prefix; a version without "r" is kept whole.
                val versions:List<String> = fullVersion.split("r")
                if (versions.isNotEmpty()) {
                    it.version = channelName + versions[0]
                }
                it
            }
        mActivity.observer(
            key = "getProfileInSetting", observable = common,onNext = {
                mView?.hideLoading()
                mView?.onGetProfileSuccess(it)
            },onError = {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }

    override fun getAdConfig() {
        if(!isViewAttached) return
        val common = model.getAdConfig()
        // Unlike getProfile, this path touches no loading indicator.
        mActivity.observer(
            key = "getAdConfig", observable = common,onNext = {
                mView?.onGetAdConfigSuccess(it)
            },onError = {
                mView?.onError(it)
            }, true)

    }
}
