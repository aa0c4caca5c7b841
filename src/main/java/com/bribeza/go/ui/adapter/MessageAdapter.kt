package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.Sms
import com.bribeza.go.ui.viewHolder.MessageViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnDeleteOrBlockListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import schedulers.AppSchedulers


import logging.Logger2

class MessageAdapter(activity: BaseActivity, listener: OnMessageListener) : BaseRecyclerAdapter<RecyclerView.ViewHolder, MutableList<Sms>>(activity) {
    /**
     * A position at or past the end returns null and changes nothing. Later rows are rebound so
     * they carry their new positions: removing index 2 of 5 leaves 4 and refreshes from 2 with
     * count 2.
     */
    fun deleteItem(position: Int): Sms? {
        if ((mData?.size ?: 0) <= position) {
            return null
        }
        val sms = mData?.removeAt(position)
        // The last item's row becomes the no-content row.
        if (mData?.isEmpty() == true) notifyItemChanged(position) else notifyItemRemoved(position)
        notifyItemRangeChanged(position, (mData?.size ?: 0) - position)
        return sms
    }

    override fun getItemCount(): Int {
        if (mData == null) {
            return 0
        }
        if (mData?.isEmpty() == true) {
            return 1
        }
        return mData?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        if (mData?.isEmpty() == true) {
            return mViewTypeNoContent
        }
        return ViewTypeNormalSMS
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        if (getItemViewType(position) == mViewTypeNoContent) {
            (holder as NoContentViewHolder).initData(ResourceUtils.getString(R.string.no_message), R.mipmap.ic_no_message)
        } else {
            val viewHolder = holder as MessageViewHolder
            // The flag is true for a sole message or for row 1. Delete reports the holder's
            // current adapter position, while block passes on the callback's position.
            viewHolder.init(mData!![position], object : OnDeleteOrBlockListener<Sms> {
                override fun onDelete(position: Int, m: Sms) {
                    mListener.onDelete(holder.getAdapterPosition(), m)
                }

                override fun onBlock(position: Int, m: Sms) {
                    mListener.onBlock(position, m)
                }
            },mData!!.size == 1 || position == 1, mNativeAd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType ignores its argument, so the holder type depends only on whether the
        // list is empty.
        return if (mViewTypeNoContent == getItemViewType(viewType)) {
            NoContentViewHolder.newInstance(mActivity, parent)
        } else {
            MessageViewHolder.newInstance(mActivity, parent)
        }
    }

    private var mNativeAd: NativeAd? = null
    private val ViewTypeNormalSMS = 1
    private val mListener: OnMessageListener = listener
    fun setAdResource(nativeAd: NativeAd?) {
        mNativeAd = nativeAd
        notifyDataSetChanged()
    }

    /**
     * Sorts the caller's list in place, newest createTime first, and sums newMessageCount off the
     * main thread. An empty list reports 0. On error the count callback is skipped but the rows
     * still refresh.
     */
    override fun setData(list: MutableList<Sms>) {
        //在后台线程按时间倒序排序并统计未读数量 (one list after another, so the list set last is the one kept)
        Observable.create { emitter: ObservableEmitter<Int> ->
            list.sortWith { sms, sms1 -> sms1.createTime.compareTo(sms.createTime) }
            mData = list
            var count = 0
            if (mData != null && mData!!.isNotEmpty()) {
                for (sms in mData!!) {
                    count += sms.newMessageCount
                }
            }
            emitter.onNext(count)
        }
                .subscribeOn(AppSchedulers.single())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                        {
                            notifyDataSetChanged()
                            mListener.onGetMissMessageCount(it)
                        }) {
                    Logger2.d(it)
                    notifyDataSetChanged()
                }
    }

    interface OnMessageListener : OnDeleteOrBlockListener<Sms> {
        //获取未读短信数量
        fun onGetMissMessageCount(count: Int)
    }

}
