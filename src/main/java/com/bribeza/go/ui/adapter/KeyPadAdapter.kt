/*
 * Feeds a fixed twelve-key keypad into a RecyclerView, binding each holder by its position and
 * routing number and sign taps to one `OnKeyPadListener`. Unless `isOutShow` is set, taps pass
 * through a shared 300 ms throttle before reaching the listener.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.ui.viewHolder.KeyPadItemView

/**
 * @Description 键盘列表适配器
 */
class KeyPadAdapter(activity: BaseActivity, onKeyPadListener: OnKeyPadListener,isOutShow: Boolean) : BaseRecyclerAdapter<KeyPadItemView, Int>(activity) {
    /**
     * Time of the last accepted tap, shared by number and sign keys; it starts at 0, so the first
     * tap always passes.
     */
    private var operationTime=0L
    private val mOnKeyPadListener=onKeyPadListener
    private val isOutShow = isOutShow
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyPadItemView {
        return KeyPadItemView.newInstance(activity = mActivity,isOutShow)
    }

    override fun onBindView(holder: KeyPadItemView, position: Int, itemViewType: Int) {
        if (!isOutShow) {
            holder.initData(position = position, onKeyPadListener = object : OnKeyPadListener {
                override fun onClickNum(number: Int) {
                    val curTime=System.currentTimeMillis()
                    // A tap is dropped unless more than 300 ms have passed since the last accepted
                    // one, and a dropped tap does not reset the timer. Example: accepted at 1000,
                    // taps at 1200 and 1300 are dropped, and a tap at 1350 passes because 1350 −
                    // 1000 = 350.
                    if(curTime - operationTime > 300){
                        operationTime = curTime
                        mOnKeyPadListener.onClickNum(number=number)
                    }
                }

                override fun onClickSign(sign: String) {
                    val curTime=System.currentTimeMillis()
                    if(curTime - operationTime > 300){
                        operationTime = curTime
                        mOnKeyPadListener.onClickSign(sign = sign)
                    }
                }

            })
        } else {
            // With `isOutShow` the caller's listener receives every tap directly, with no
            // throttle.
            holder.initData(position = position, onKeyPadListener = mOnKeyPadListener)
        }
    }

    override fun getItemCount(): Int {
        // Fixed at 12 keys; the holder turns each position 0–11 into its own key.
        return 12
    }

    interface OnKeyPadListener {
        /**
         * 点击数字
         */
        fun onClickNum(number: Int)

        /**
         * 点击符号
         */
        fun onClickSign(sign: String)
    }
}
