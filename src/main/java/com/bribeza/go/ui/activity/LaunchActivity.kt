/*
 * Entry screen backed by a LaunchPresenter. On creation it finishes at once if it is not the task
 * root. Each onRevive asks the presenter to check permissions.
 */
package com.bribeza.go.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.base.BaseView
import com.bribeza.go.databinding.ActivityLaunchBinding
import com.bribeza.go.mvpframework.presenter.LaunchPresenter

class LaunchActivity : BaseMvpActivity<LaunchPresenter, ActivityLaunchBinding>(),
    BaseView {

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityLaunchBinding {
        return ActivityLaunchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close this instance when it was started on top of an existing task
        if (!isTaskRoot) {
            finish()
            return
        }
    }

    override fun onRevive() {
        super.onRevive()
        // mPresenter is nullable, so the permission check is skipped if no presenter is set.
        mPresenter?.checkoutPermission()
    }

    override fun createPresenter(): LaunchPresenter {
        // The presenter is attached to this view inside apply, so it is bound before it is
        // returned.
        return LaunchPresenter(this).apply {
            attachView(this@LaunchActivity)
        }
    }
}
