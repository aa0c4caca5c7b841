/*
 * Presenter base that keeps its activity for life and a nullable view, which attachView sets,
 * detachView clears and isViewAttached reports.
 */
package com.bribeza.go.base

open class BasePresenter<V>(activity: BaseActivity) {
    val mActivity: BaseActivity
    var mView: V? = null
        protected set

    init {
        this.mActivity = activity
    }

    fun attachView(view: V) {
        this.mView = view
    }

    fun detachView() {
        mView = null
    }

    val isViewAttached: Boolean
        get() = mView != null
}
