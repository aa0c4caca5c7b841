/*
 * Base activity that gets its view binding from the subclass's getLayoutBinding hook, keeps it in
 * mBinding and uses the binding's root as the content view.
 */
package com.bribeza.go.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<V : ViewBinding> : BaseActivity() {

    lateinit var mBinding: V
        protected set

    override fun setLayoutView() {
        mBinding = getLayoutBinding(getLayoutInflater())
        setContentView(mBinding.root)
    }

    abstract fun getLayoutBinding(layoutInflater: LayoutInflater): V

}
