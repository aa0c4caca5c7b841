/*
 * Presenter with an untyped view that adds nothing to BasePresenter.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter

class CallPresenter(activity: BaseActivity) : BasePresenter<Any>(activity)
