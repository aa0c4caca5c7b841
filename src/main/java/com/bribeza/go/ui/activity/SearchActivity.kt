/*
 * Search screen that shows results through SearchAdapter in a RecyclerView and is driven by
 * SearchPresenter. The input's text watcher shows the clear button only while the field has text.
 * Clicking that button empties the field, which fires the watcher again and hides the button.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.base.BaseView
import com.bribeza.go.databinding.ActivitySearchLayoutBinding
import com.bribeza.go.mvpframework.presenter.SearchPresenter
import com.bribeza.go.ui.adapter.SearchAdapter
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class SearchActivity: BaseMvpActivity<SearchPresenter, ActivitySearchLayoutBinding>(), BaseView {

    /**
     * Built when the field is initialized, with this activity passed in, and attached to the list
     * in initView.
     */
    private val mAdapter = SearchAdapter(this)

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, SearchActivity::class.java))
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.searchInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val keyword = s?.toString()
                // An empty or null keyword hides the clear button; any other text shows it.
                if (StringUtil.isEmpty(keyword)) {
                    mBinding.searchButton.visibility = View.GONE
                } else {
                    mBinding.searchButton.visibility = View.VISIBLE
                }
            }
        })

        mBinding.searchButton.setOnClickListener {
            // Clearing the text re-runs afterTextChanged, which hides this button.
            mBinding.searchInput.setText("")
        }
    }

    override fun initView() {
        super.initView()
        mBinding.resultList.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.resultList.recyclerView.setHasFixedSize(true)
        mBinding.resultList.recyclerView.adapter = mAdapter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySearchLayoutBinding {
        return ActivitySearchLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SearchPresenter {
        val searchPresenter = SearchPresenter(this)
        // The view is attached before the presenter is returned.
        searchPresenter.attachView(this)
        return searchPresenter
    }
}
