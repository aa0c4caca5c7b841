/*
 * Lays out the recharge screen from one PaymentMethodsVO as up to three sections: a products
 * header with the products, a payment-methods header with the methods, and a closing notice row. A
 * header appears only when its list is non-empty, and the notice appears exactly when the methods
 * header does. getItemCount and getItemViewType both add these optional rows to the list sizes.
 * onBindView converts a position back to a list index by subtracting the rows before it.
 * mSelectIndex holds the chosen product index, -1 for none, and a product click updates it and
 * refreshes the old and new rows.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.NoticeViewHolder
import com.bribeza.go.ui.viewHolder.RechargeItemViewHolder
import com.bribeza.go.ui.viewHolder.RechargeMethodViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnItemClickListener

/**
 * @function:支付列表适配器
 */
class RechargeAdapter(activity: BaseActivity,
                      private val mListener: OnGooglePayListener)
    : BaseRecyclerAdapter<RecyclerView.ViewHolder, PaymentMethodsVO>(activity) {

    /** viewType定义 */
    private val mViewTypeItem = 0x10
    private val mViewTypeMethod = 0x20
    /**
     * Header type codes use only the low four bits and body codes only the high bits;
     * onCreateViewHolder relies on this split.
     */
    private val mViewTypeItemHead = 0x01
    private val mViewTypeMethodHead = 0x02
    private val mViewTypeNotice = 0x30

    /** 选中 */
    private var mSelectIndex = -1

    /** 获取标题个数 */
    private fun getPaymentMethodsTitleSize() = if ((mData?.paymentMethods?.size ?: 0) != 0) 1 else 0
    private fun getPaymentProductsTitleSize() = if ((mData?.products?.size ?: 0) != 0) 1 else 0

    /** 获取提示 */
    private fun getThirdPartyNoticeSize() = getPaymentMethodsTitleSize()

    /** 数据总量  */
    override fun getItemCount(): Int = mData?.let {
        // E.g. 3 products and 2 methods give 5 + 1 + 1 + 1 = 8 rows, while a null mData gives 0.
        val one = (mData?.paymentMethods?.size ?: 0) + (mData?.products?.size ?: 0)
        one + getPaymentMethodsTitleSize() + getPaymentProductsTitleSize() +
                getThirdPartyNoticeSize()
    } ?: 0

    /** 获取view类型  */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && getPaymentProductsTitleSize() != 0) return mViewTypeItemHead
        // With 3 products and 2 methods: position 0 is the products header, 1 to 3 are products, 4
        // is the methods header, 5 and 6 are methods, and 7 is the notice. With no products,
        // position 0 falls through to the methods header.
        if (position < (mData?.products?.size ?: 0) + getPaymentProductsTitleSize())
            return mViewTypeItem
        if (getPaymentMethodsTitleSize() != 0 && position == (mData?.products?.size
                ?: 0) + getPaymentProductsTitleSize()
        )
            return mViewTypeMethodHead
        if (getPaymentMethodsTitleSize() != 0 && position < (mData?.products?.size
                ?: 0) + getPaymentProductsTitleSize() + (mData?.paymentMethods?.size
                ?: 0) + getPaymentMethodsTitleSize()
        )
            return mViewTypeMethod
        if (getThirdPartyNoticeSize() != 0 && position == (mData?.products?.size
                ?: 0) + getPaymentProductsTitleSize() + (mData?.paymentMethods?.size
                ?: 0) + getPaymentMethodsTitleSize()
        )
            return mViewTypeNotice
        // Reached only for a position past the last row.
        return super.getItemViewType(position)
    }

    /**
     * Lint's RecyclerView check is suppressed because position feeds the index captured by the
     * click closure below.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int,
                            itemViewType: Int) {
        if (itemViewType == mViewTypeItemHead) {
            holder as HeadFoodTagView
            holder.init(ResourceUtils.getString(R.string.H9), true)
        } else if (itemViewType == mViewTypeItem) {
            holder as RechargeItemViewHolder
            // Position 1 maps to product 0, because the header is present whenever products exist.
            val index = position - getPaymentProductsTitleSize()
            val isSelect = index == mSelectIndex
            mData!!.products[index].let {
                holder.init(isSelect, it, object : OnItemClickListener<PaymentMethodsVO.Product> {
                    override fun onClick(t: PaymentMethodsVO.Product, p: Int): Int {
                        mListener.onPayItem(index, t)
                        var oldSeletec = mSelectIndex
                        mSelectIndex = index
                        // The + 1 skips the products header, which always exists when any product
                        // row does; e.g. selecting index 2 refreshes position 3.
                        notifyItemChanged(mSelectIndex + 1)
                        if (oldSeletec != -1) {
                            oldSeletec += 1
                            notifyItemChanged(oldSeletec)
                        }

                        return 0
                    }
                }, index == 0)
            }
        } else if (itemViewType == mViewTypeMethodHead) {
            holder as HeadFoodTagView
            holder.init(ResourceUtils.getString(R.string.G9), true)
        }else if (itemViewType == mViewTypeMethod) {
            holder as RechargeMethodViewHolder
            // E.g. with 3 products, position 5 gives 5 - 1 - 3 - 1 = 0, the first method.
            val index = (position - getPaymentProductsTitleSize())-mData!!.products.size-getPaymentMethodsTitleSize()
            mData!!.paymentMethods[index].let {
                holder.init(it, index == 0, (index == mData!!.paymentMethods.size - 1))
            }
        } else if (itemViewType == mViewTypeNotice) {
            holder as NoticeViewHolder
            holder.init(ResourceUtils.getString(R.string.F9))
        }
    }

    /** 创建视图 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 低四位表示标题类型
        val holder: BaseViewHolder<*> = if ((viewType and 0x0f) != 0) {
            // 0x01 and 0x02 both yield a header holder; 0x10, 0x20 and 0x30 have zero low bits and
            // reach the checks below.
            HeadFoodTagView.newInstance(mActivity)
        } else if (viewType == mViewTypeItem) {
            RechargeItemViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeMethod) {
            RechargeMethodViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeNotice) {
            NoticeViewHolder.newInstance(mActivity)
        } else {
            throw IllegalArgumentException("viewType: $viewType not found!")
        }
        return holder
    }

    /** google pay回调的监听 */
    interface OnGooglePayListener {
        /** 下单付款  */
        fun onPayItem(index: Int, vo: PaymentMethodsVO.Product)
    }

}
