/*
 * Lays out an eSIM plan picker as four fixed rows (country title, country selector, data title, a
 * check row), followed by one row per product in mData.list. It tracks the chosen product in
 * mSelectedIndex. setData picks an initial product, setCountryList and the country popup clear the
 * choice, and product clicks move it. Each of these reports to mListener through onConformEnable,
 * so the confirm control follows whether a product is chosen. Country changes also call
 * mListener.refresh, with true after a popup click and false from setCountryList.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.bean.esim.EsimProduceItemVO
import com.bribeza.go.bean.esim.EsimProduceList
import com.bribeza.go.ui.viewHolder.CheckContentViewHolder
import com.bribeza.go.ui.viewHolder.EsimPlanViewHolder
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.SelectLocationEsimPlanViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnRefreshListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectCountryPopupWindow

class ChooseEsimPlanAdapter(
    activity: BaseActivity,
    private val mListener: OnESimRefreshListener
) : BaseRecyclerAdapter<RecyclerView.ViewHolder, EsimProduceList>(activity) {
    /**
     * The two header types fit in the low four bits, while 16, 32 and 48 all have those bits
     * clear, so testing (viewType and 0xf) routes only the headers to HeadFoodTagView.
     */
    private val mViewTypeCountryHead = 1
    private val mViewTypeDataHead = 2
    private val mViewTypeCountrySelector = 16
    private val mViewTypeCheckData = 32
    private val mViewTypeProductItem = 48

    /**
     * A null mData or null list counts as 0 products, so the four fixed rows still show.
     */
    private val productSize: Int
        get() = if (mData == null || mData!!.list == null) {
            0
        } else {
            mData!!.list!!.size
        }

    var mListVO: EsimCountryListVO? = null
    /**
     * Index into mData.list, not an adapter position; -1 means nothing is chosen, and the
     * product's row is this value plus 4.
     */
    var mSelectedIndex: Int = -1

    fun getCurrentItem(): EsimProduceItemVO? {
        // With no data the bound becomes -1, so the range check fails and null is returned.
        if (mSelectedIndex != -1 && mSelectedIndex < if (mData == null || mData!!.list == null) {
                -1
            } else mData!!.list!!.size
        ) {
            return mData!!.list!![mSelectedIndex]
        }
        return null
    }

    override fun getItemCount(): Int {
        return productSize + 4
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return mViewTypeCountryHead
        }
        if (position == 1) {
            return mViewTypeCountrySelector
        }
        if (position == 2) {
            return mViewTypeDataHead
        }
        if (position == 3) {
            return mViewTypeCheckData
        }
        if (productSize > 0 && position < 4 + productSize) {
            return mViewTypeProductItem
        }
        return super.getItemViewType(position)
    }

    interface OnESimRefreshListener : OnRefreshListener {
        fun onConformEnable(isEnable: Boolean)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int, viewType: Int) {
        // Header view types use the low four bits
        if ((viewType and 0xf) > 0) {
            holder as HeadFoodTagView
            if (viewType == mViewTypeCountryHead) {
                holder.init(ResourceUtils.getString(R.string.Ka), true)
            } else if (viewType == mViewTypeDataHead) {
                holder.init(
                    ResourceUtils.getString(R.string.Ia), true
                )
            }
        } else if (viewType == mViewTypeCountrySelector) {
            holder as SelectLocationEsimPlanViewHolder
            val list = mListVO?.list
            holder.init(
                if (mListVO == null || list == null) null else list.getOrNull(mListVO?.selectIndex ?: 0)
            ) { item, clickPosition ->
                MyPopupWindow.showWin(
                    SelectCountryPopupWindow(
                        this@ChooseEsimPlanAdapter.mActivity, mListVO!!.telCode,
                        object : SelectCountryAdapter.OnSelectResultListener {
                            override fun select(info: CountryInfo, isFromClick: Boolean, p: Int) {
                                // Only user clicks change the country; a new country invalidates
                                // the chosen product, so the selection is cleared and confirm
                                // disabled before the refresh.
                                if (isFromClick) {
                                    mListVO?.setSelectedCountryCode(info.shortName)
                                    notifyItemChanged(clickPosition)
                                    mSelectedIndex = -1
                                    mListener.onConformEnable(false)
                                    mListener.refresh(true)
                                }
                            }
                        },
                        mListVO!!.list!![mListVO?.selectIndex ?: 0].code,
                        true
                    )
                )
                0
            }
        } else if (viewType == mViewTypeCheckData) {
            (holder as CheckContentViewHolder).init(
                ResourceUtils.getString(R.string.z7),
                true,
                false,
                true
            ) { _, _ -> 0 }
        } else if (viewType == mViewTypeProductItem) {
            holder as EsimPlanViewHolder
            // Product items follow the four fixed rows
            holder.init(mData!!.list!![position - 4], position - 4 == mSelectedIndex,
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        // Clicking the already chosen product does nothing; otherwise the old and
                        // new rows are redrawn so only one shows as selected.
                        if (mSelectedIndex != position - 4) {
                            val preIndex = mSelectedIndex
                            mSelectedIndex = position - 4
                            if (preIndex != -1) {
                                notifyItemChanged(preIndex + 4)
                            }
                            notifyItemChanged(position)
                            notifyItemChanged(productSize + 4)
                        }
                    }
                }
            )
        } else {
            throw createError(viewType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if ((viewType and 0xf) > 0) {
            return HeadFoodTagView.newInstance(mActivity)
        } else if (viewType == mViewTypeCountrySelector) {
            return SelectLocationEsimPlanViewHolder.newInstance(mActivity)
        } else if (viewType == mViewTypeCheckData) {
            return CheckContentViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeProductItem) {
            return EsimPlanViewHolder.newInstance(mActivity, parent)
        }
        throw createError(viewType)
    }


    fun setCountryList(listVO: EsimCountryListVO) {
        this.mListVO = listVO
        // Row 1 is the country selector.
        notifyItemChanged(1)
        // Clears the choice and requests data only when selectIndex is within the country list;
        // list!! throws if the list is null.
        if (listVO.list!!.size > listVO.selectIndex) {
            mSelectedIndex = -1
            mListener.onConformEnable(false)
            mListener.refresh(false)
        }
    }

    override fun setData(data: EsimProduceList) {
        mSelectedIndex = -1
        var allLimit = true
        var discount = -1
        var bestSeller = -1
        // Scanning from the last item down to 0 leaves discount, bestSeller and the
        // default-selected index at the lowest index having each flag; allLimit stays true only if
        // every item has haveDiscount.
        for (i in data.list!!.size - 1 downTo 0) {
            if (data.list!![i].haveDiscount) {
                discount = i
            } else {
                allLimit = false
            }
            if (data.list!![i].bestSeller) {
                bestSeller = i
            }
            if (data.list!![i].defaultSelected) {
                mSelectedIndex = i
            }
        }
        // Without a default item: if every item is discounted, the first best seller wins; if some
        // are not, the first discounted item wins; otherwise the first best seller. E.g.
        // haveDiscount [false, true, true] with bestSeller only at 2 gives allLimit false and
        // discount 1, so index 1 is chosen.
        if (mSelectedIndex == -1) {
            if (allLimit && bestSeller != -1) {
                mSelectedIndex = bestSeller
            } else if (!allLimit && discount != -1) {
                mSelectedIndex = discount
            } else if (bestSeller != -1) {
                mSelectedIndex = bestSeller
            }
        }
        // A non-empty list always ends with a selection, falling back to 0, and enables confirm;
        // an empty list leaves -1 and makes no onConformEnable call.
        if (data.list!!.size > 0) {
            if (mSelectedIndex == -1) {
                mSelectedIndex = 0
            }
            mListener.onConformEnable(true)
        }
        super.setData(data)
    }

}
