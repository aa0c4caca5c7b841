/*
 * Presenter with an untyped view that only holds a SearchModel and offers no operations.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.mvpframework.model.SearchModel

class SearchPresenter: BasePresenter<Any> {
    constructor(activity: BaseActivity) : super(activity)

    private val model = SearchModel()
}
