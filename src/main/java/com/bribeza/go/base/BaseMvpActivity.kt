/*
 * Activity base that owns a presenter and implements BaseView through a loading dialog and
 * onActionError. The presenter is built before super.onCreate, so code run during base creation
 * finds it. It is rebuilt on restart if missing and detached on destroy. onPostInitView is a hook
 * that runs after onCreate has finished.
 */
package com.bribeza.go.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.bribeza.go.widget.LoadingProgressDialog

abstract class BaseMvpActivity<T : BasePresenter<*>, V : ViewBinding> : BaseViewBindingActivity<V>(), BaseView {
    var mPresenter: T? = null
        protected set

    abstract fun createPresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onPostInitView()
    }

    protected open fun onPostInitView() {}

    override fun onError(throwable: Throwable) {
        onActionError(throwable)
    }

    override fun showLoading() {
        LoadingProgressDialog.show(this)
    }

    override fun hideLoading() {
        LoadingProgressDialog.hide(this)
    }

    override fun onDestroy() {
        // The dialog is hidden before the presenter detaches and before the base class tears down.
        hideLoading()
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        super.onDestroy()
    }
}
