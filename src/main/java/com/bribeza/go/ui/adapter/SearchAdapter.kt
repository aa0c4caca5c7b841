/*
 * Maps view-type ids to four kinds of search-result holder (contract, message, call, no content).
 * onCreateViewHolder builds the holder for a type, and onBindView casts the holder to the class
 * that type expects without binding further data. getItemCount reports zero, so the RecyclerView
 * requests no rows, and getItemViewType leaves type selection to the base class.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.ui.viewHolder.SearchCallViewHolder
import com.bribeza.go.ui.viewHolder.SearchContractViewHolder
import com.bribeza.go.ui.viewHolder.SearchMessageViewHolder

class SearchAdapter(activity: BaseActivity) : BaseRecyclerAdapter<RecyclerView.ViewHolder, Int>(activity) {
    /**
     * Each id picks one holder class in onCreateViewHolder and the matching cast in onBindView, so
     * the ids must stay distinct from each other and from mViewTypeNoContent.
     */
    private val mViewTypeContract = 1
    private val mViewTypeMessage = 2
    private val mViewTypeCall = 3
    override fun getItemCount(): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Each cast throws ClassCastException if a holder of another class arrives with this type.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        when (itemViewType) {
            mViewTypeCall -> {
                holder as SearchCallViewHolder
            }
            mViewTypeContract -> {
                holder as SearchContractViewHolder
            }
            mViewTypeMessage -> {
                holder as SearchMessageViewHolder
            }
            mViewTypeNoContent -> {
                holder as NoContentViewHolder
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            mViewTypeCall -> {
                return SearchCallViewHolder.newInstance(mActivity)
            }
            mViewTypeContract -> {
                return SearchContractViewHolder.newInstance(mActivity)
            }
            mViewTypeMessage -> {
                return SearchMessageViewHolder.newInstance(mActivity)
            }
            mViewTypeNoContent -> {
                return NoContentViewHolder.newInstance(mActivity,parent)
            }
            else->{
                // Unknown types fail here rather than producing a holder that the casts in
                // onBindView could not match.
                throw IllegalArgumentException("no found type: $viewType")
            }
        }
    }
}
