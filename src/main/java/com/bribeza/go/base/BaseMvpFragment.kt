/*
 * Fragment base that pairs a presenter with the BaseFragment lifecycle, only logging errors and
 * showing loading as a dialog on the host activity. A new presenter is created after each
 * onViewCreated, onInit creates one only if none exists, and onDestroyView detaches it.
 */
package com.bribeza.go.base

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.bribeza.go.widget.LoadingProgressDialog

import logging.Logger2

abstract class BaseMvpFragment<T : BasePresenter<*>, V : ViewBinding> : BaseFragment<V>(), BaseView {
    protected var mPresenter: T? = null

    override fun onError(throwable: Throwable) {
        Logger2.logThrowable(throwable)
    }

    override fun showLoading() {
        LoadingProgressDialog.show(mActivity)
    }

    override fun hideLoading() {
        LoadingProgressDialog.hide(mActivity)
    }

    abstract fun createPresenter(): T

    override fun onInit() {
        super.onInit()
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and initListener run inside super.onViewCreated, so they see the previous
        // presenter or null.
        mPresenter = createPresenter()
    }

    override fun onDestroyView() {
        mPresenter?.let {
            if (mPresenter != null) {
                mPresenter!!.detachView()
            }
        }
        super.onDestroyView()
    }
}
