/*
 * Presenter bound to BaseActivity whose view type is Any, with no members.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter

class EsimFragmentPresenter(activity: BaseActivity) : BasePresenter<Any>(activity) {
}
