/*
 * Base for view-binding fragments that tracks a three-step init state, so setup runs once per view
 * and later appearances only refresh. onCreateView takes the host BaseActivity and inflates the
 * binding, moving to state 1, and onViewCreated then runs initView and initListener. Each onResume
 * with userVisibleHint true calls dispatchInitAndShown, which runs onInit the first time, moving
 * to state 2, and onShown every time. onActionError turns network exceptions into a dialog and
 * logs other errors before handing them to the onHandleActionError hook.
 */
package com.bribeza.go.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bribeza.go.R
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.network.exception.BadNetworkException
import com.bribeza.go.network.exception.NoConnectedNetworkException
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1

import logging.Logger2

abstract class BaseFragment<V : ViewBinding> : Fragment() {
    /**
     * The three values are ordered, so a state below hasInitialedView in onShown means
     * onCreateView has not run yet.
     */
    private val hasNoInitialed = 0
    private val hasInitialedView = 1
    private val hasInitialedFragment = 2
    /**
     * Stays true from onPause until the end of the next onResume, and it is cleared after
     * dispatch, so onInit and onShown called from a re-resume still see true.
     */
    protected var isOnPause = false

    /**
     * 0 - not initialed
     * 1 - has initialed view
     * 2 - has initialed fragment
     */
    private var mInitialized: Int = hasNoInitialed

    /**
     * Set in onCreateView, and reading it earlier throws UninitializedPropertyAccessException,
     * which also holds for initView and onActionError.
     */
    lateinit var mActivity: BaseActivity
        protected set

    lateinit var mBinding: V
        protected set

    // 初始化 ViewBinding
    abstract fun getLayoutBinding(layoutInflater: LayoutInflater): V

    // 初始化View
    protected open fun initView() {
        Logger2.logFormat("%s initView", this.javaClass.simpleName)
        if (mActivity.isShowingStatusBar) {
            // Layouts without a view of this id skip the step, and only the view's height is
            // changed.
            val statusBarView: View? = mBinding.root.findViewById(R.id.status_bar_view)
            statusBarView?.apply {
                val layoutParams = statusBarView.layoutParams
                layoutParams.height = ViewUtils.statusBarHeight
                statusBarView.layoutParams = layoutParams
            }
        }
    }

    // 初始化Listener
    abstract fun initListener()

    // Fragment首次显示时调用
    protected open fun onInit() {

    }

    // Fragment显示时回调
    protected open fun onShown() {
        // Guards direct calls to the public dispatchInitAndShown made before onCreateView, while
        // the state is still 0.
        if (mInitialized < hasInitialedView) {
            Logger2.logMessage(this.javaClass.simpleName + " onShown, but status error")
            return
        }
        Logger2.logFormat("%s onShown", this.javaClass.simpleName)
    }

    // 分发方法,如果是第一次显示进行初始化,不是则执行onShown方法.
    fun dispatchInitAndShown() {
        // Example: the first resume sees state 1, runs onInit, moves to state 2 and then calls
        // onShown, while later resumes see state 2 and only call onShown. onCreateView sets the
        // state back to 1, so a recreated view runs onInit again.
        if (mInitialized == hasInitialedView) {
            Logger2.logFormat("%s onInit", this.javaClass.simpleName)
            onInit()
            mInitialized = hasInitialedFragment
        }
        onShown()
    }

    // 子类处理错误
    protected open fun onHandleActionError(throwable: Throwable, returnCode: Int, message: String) {
    }

    // 异常处理
    private fun onHandleBaseActionError(throwable: Throwable, retCode: Int, retMsg: String) {
        Logger2.logThrowable(throwable)
        onHandleActionError(throwable, retCode, retMsg)
    }

    /**
     * Network exceptions only show a dialog and never reach onHandleActionError. Other throwables
     * reach it with their message, or an empty one if they have none. ApiFailureException passes
     * an empty one.
     */
    fun onActionError(throwable: Throwable) {
        when (throwable) {
            is ApiFailureException -> {
                onHandleBaseActionError(throwable, throwable.returnCode, "")
            }

            is NoConnectedNetworkException -> {
                // 网络失败
                CustomDialogBuilder1(mActivity)
                    .setMessage(R.string.no_connected_network)
                    .setPositiveButton(null)
                    .setNegativeButton(null)
                    .create()
                    .show()
            }
            is BadNetworkException -> {
                // 网络失败
                CustomDialogBuilder1(mActivity)
                    .setMessage(R.string.bad_network)
                    .setPositiveButton(null)
                    .setNegativeButton(null)
                    .create()
                    .show()
            }
            else -> {
                onHandleBaseActionError(throwable, 0, throwable.message ?: "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger2.logFormat("%s onCreateView", this.javaClass.simpleName)
        (activity as BaseActivity).let {
            mActivity = it
            mBinding = getLayoutBinding(mActivity.layoutInflater)
            mInitialized = hasInitialedView
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logFormat("%s onViewCreated", this.javaClass.simpleName)
        // initView runs before initListener, so listeners can rely on views already being set up.
        initView()
        initListener()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Logger2.logFormat("%s onResume", this.javaClass.simpleName)
        // A fragment whose userVisibleHint is false skips init and onShown here and needs
        // dispatchInitAndShown called when it becomes visible.
        if (userVisibleHint) {
            dispatchInitAndShown()
        }
        isOnPause = false
    }

    override fun onPause() {
        super.onPause()
        Logger2.logFormat("%s onPause", this.javaClass.simpleName)
        isOnPause = true
    }
}
