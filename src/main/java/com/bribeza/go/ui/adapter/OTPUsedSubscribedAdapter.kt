/*
 * Drives a RecyclerView with four fixed rows (app header, app selector, number-management header,
 * search field), followed by one card per entry of the model's searchingList. Binding reads and
 * changes the shared OTPUsedSubscribeActModel held in mData. That model holds the selected app,
 * the manageDone flag, the selected number and the search key. Each change is written to the model
 * first and then reported through OTPUsedSubscribedAdapterListener. The adapter never calls a
 * notify method itself in this code.
 */
package com.bribeza.go.ui.adapter

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.bean.otp.CodeNumberListItemVO
import com.bribeza.go.databinding.ItemOtpMunberSelectBinding
import com.bribeza.go.mvpframework.model.OTPUsedSubscribeActModel
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.OTPMainActDurationViewHolder
import com.bribeza.go.ui.viewHolder.OTPManageNumberTitleViewHolder
import com.bribeza.go.ui.viewHolder.OTPUsedSearchViewHolder
import com.bribeza.go.ui.viewHolder.SelectAreaViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnRefreshListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectAppPopupWindow
import java.util.ArrayList
import java.util.HashMap

/**
 * Silences warnings for the explicit null comparisons against mData and its fields made throughout
 * binding.
 */
@Suppress("SENSELESS_COMPARISON")
class OTPUsedSubscribedAdapter(activity: BaseActivity, l:OTPUsedSubscribedAdapterListener) : BaseRecyclerAdapter<RecyclerView.ViewHolder, OTPUsedSubscribeActModel>(activity){

    /*
app标题 -1
app（value）48
手机号管理标题 -2
搜索 -3
卡片 -4
*/
    private val mViewTypeAppHead = 1
    /**
     * These view type values must stay distinct, because onCreateViewHolder and onBindView both
     * pick a branch by comparing against them.
     */
    private val mViewTypeApp = 48
    private val mViewTypeManagerHead = 2
    private val mViewTypeSearch = 3
    private val mViewTypeMsgCard = 4

    /**
     * Rebuilt on every click of the app selector, keyed by app code, so the picked popup item can
     * be resolved back to an AppItemVO.
     */
    internal var appMap = HashMap<String,AppItemVO>()

    internal val mListener = l

    /**
     * Every callback is invoked after the adapter has already updated the matching field of mData.
     */
    interface OTPUsedSubscribedAdapterListener: OnRefreshListener {
        fun beginManage()

        fun endManage()

        fun goSubscribe(vo: CodeNumberListItemVO,app:String ,appname:String, showSubs:Boolean)

        fun onKeyChange()

        fun onSelectItem(canSub:Boolean)
        fun onUnSelectItem()
        fun changeApp(app: String, appname: String)
    }

    /**
     * Card rows appear only when mData and numberList are both non-null, yet their count comes
     * from searchingList. For example, 3 search matches give 4 + 3 = 7 rows; a null numberList
     * gives 4 rows whatever searchingList holds.
     */
    override fun getItemCount(): Int {
        if (mData !=null){
            if (mData?.numberList !=null){
                return 4+ mData!!.searchingList.size
            }
        }
        return 4
    }

    /**
     * Positions 0 to 3 are the fixed rows. From position 4, the card index is position - 4, so
     * position 5 with 3 matches gives index 1, which is a card. Any other position falls back to
     * the superclass type, which onCreateViewHolder rejects unless it equals one of the constants.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position){
            0->{
                mViewTypeAppHead
            }
            1->{
                mViewTypeApp
            }
            2->{
                mViewTypeManagerHead
            }
            3->{
                mViewTypeSearch
            }else->{
            val viewType = super.getItemViewType(position)
            if (mData !=null){
                if (position-4 < mData!!.searchingList.size){
                    mViewTypeMsgCard
                }else{
                    viewType
                }
            }else{
                viewType
            }
        }
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        position: Int,
        itemViewType: Int
    ) {
        // Each branch casts the holder to the class onCreateViewHolder built for that type, so the
        // two methods must keep the same mapping.
        if (itemViewType == mViewTypeAppHead){
            holder as HeadFoodTagView
            var string = ResourceUtils.getString(R.string.b8)
            holder.init(string,true)
        }else if (itemViewType == mViewTypeApp){
            // Nothing is bound on this row while no app is selected.
            if (mData?.selectedApp !=null){
                holder as SelectAreaViewHolder
                holder.init2(mData!!.selectedApp!!.name,-1,object:OnMyClickListener{
                    override fun event(view: View?) {

                        // The list and map are rebuilt from applst on each click, so applst must
                        // be non-null then. Sorting uses the uppercased first character of each
                        // app code, and first() throws on an empty code.
                        val appList = ArrayList<AppItemVO>()
                        val hmd = HashMap<String,AppItemVO>()
                        mData!!.applst!!.appList.forEach {
                            appList.add(it)
                            hmd[it.app] = it
                        }
                        appMap = hmd

                        val rl = ArrayList<AppItemVO>()
                        rl.addAll(appList.sortedBy { it.app.first().uppercaseChar() })

                        MyPopupWindow.showWin(SelectAppPopupWindow(mActivity,rl,object : SelectAppAdapter.OnSelectResultListener{
                            override fun select(info: AppItemVO, isFromClick: Boolean, position: Int) {
                                // Writes the selected object, code and name into the model before
                                // telling the listener about the app change.
                                mData!!.selectedApp = appMap[info.app]
                                mData!!.app = info.app
                                mData!!.appname = info.name
                                mListener.changeApp(info.app,info.name)
                            }

                        }))


                    }
                },true)
            }
        }else if (itemViewType == mViewTypeManagerHead) {
            if (mData != null){
                holder as OTPManageNumberTitleViewHolder
                var string = ResourceUtils.getString(R.string.c8)
                holder.init(string, mData!!.manageDone, object : OnMyClickListener {
                    override fun event(view: View?) {
                        // manageDone true means the normal mode. A click switches to manage mode
                        // (false) and calls beginManage, and a second click switches back and
                        // calls endManage.
                        if (mData!!.manageDone) {
                            mData!!.manageDone = false
                            mListener.beginManage()
                        } else {
                            mData!!.manageDone = true
                            mListener.endManage()
                        }
                    }
                })
            }
        }else if (itemViewType == mViewTypeSearch){
            if (mData !=null){
                holder as OTPUsedSearchViewHolder
                // Kept so code outside binding can reach the search row.
                searchHolder = holder
                val mSearchEmpty = mData!!.searchingList.size==0
                // The watcher is created once and reused on every later bind of the search row.
                // Each edit stores the key in the model, then calls onKeyChange.
                if (searchTextWatcher == null){
                    searchTextWatcher =object : SimpleTextWatch(){
                        override fun afterTextChanged(s: Editable?) {
                            super.afterTextChanged(s)
                            var keyvalue = s?.toString() ?: ""
                            mData!!.updateSearchKey(keyvalue)
                            mListener.onKeyChange()
                        }
                    }
                }
                holder.init(searchTextWatcher!!,mSearchEmpty)
                // The focus listener records this row's position when the input gains focus, so a
                // later rebind at the same position asks for focus again.
                if (focusPosition==position){
                    (holder.mItemView as ItemOtpMunberSelectBinding).inputField.requestFocus()
                }
                (holder.mItemView as ItemOtpMunberSelectBinding).inputField.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        focusPosition =holder.position
                    }
                }
            }
        }else if (itemViewType == mViewTypeMsgCard){
            // Converts the adapter position to an index in searchingList; the guard skips binding
            // for indexes outside the list.
            val pos=position-4
            if (mData!=null && pos>=0 && pos < mData!!.searchingList.size){
                val vo = mData!!.searchingList[pos]
                // An empty selectedManagerNum means no number is chosen. Once one phone is chosen,
                // its card is confirmed and every other card is disabled. With nothing chosen, no
                // card is disabled.
                val isSelectedConfirmed = mData!!.selectedManagerNum.equals(vo.phone)
                val isCellDisable = !isSelectedConfirmed && mData!!.selectedManagerNum.length>0
                holder as OTPMainActDurationViewHolder
                var telCode = vo.telCode
                // The phone string starts with its country code, which is stripped to build the
                // display text. For example, telCode "44" and phone "44123" give "(+44)123".
                // substring throws if phone is shorter than telCode.
                var telNum = vo.phone.substring(vo.telCode.length)
                val num = "(+"+telCode+")"+telNum
                val canSubscribe = vo.subStatus==1
                holder.init3(
                    num,
                    vo.monthRent,
                    vo.nextPaymentDate,
                    canSubscribe,
                    mData!!.manageDone,
                    isSelectedConfirmed,
                    isCellDisable,
                    object:OnMyClickListener{
                        // Disabled cards ignore clicks. In normal mode, a click opens subscription
                        // with showSubs false; in manage mode, a click toggles this card's
                        // selection.
                        override fun event(view: View?) {
                            if (isCellDisable) return
                            if (mData!!.manageDone) {
                                mListener.goSubscribe(vo,mData!!.app,mData!!.appname,false)
                            } else {
                                if (isSelectedConfirmed) {
                                    mData!!.selectedManagerNum = ""
                                    mListener.onUnSelectItem()
                                } else {
                                    mData!!.selectedManagerNum = vo.phone
                                    mListener.onSelectItem(vo.subStatus==1)
                                }
                            }
                        }
                    },object:OnMyClickListener{
                        // The second click target acts only in normal mode, and opens subscription
                        // with showSubs true.
                        override fun event(view: View?) {
                            if (mData!!.manageDone) {
                                mListener.goSubscribe(vo,mData!!.app,mData!!.appname,true)
                            }
                        }

                    }
                )
            }
        }
    }

    var searchTextWatcher:SimpleTextWatch?=null

    var searchHolder:OTPUsedSearchViewHolder?=null

    /**
     * -1 means no search field has recorded focus.
     */
    private var focusPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A view type that matches none of the constants, such as the superclass fallback, throws
        // IllegalArgumentException.
        val holder = if (viewType == mViewTypeAppHead) {
            HeadFoodTagView.newInstance(mActivity)
        } else if (viewType == mViewTypeApp) {
            SelectAreaViewHolder.newInstance(mActivity)
        }else if (viewType == mViewTypeManagerHead) {
            OTPManageNumberTitleViewHolder.newInstance(mActivity,parent)
        }else if (viewType == mViewTypeSearch) {
            OTPUsedSearchViewHolder.newInstance(mActivity,parent)
        }else if (viewType == mViewTypeMsgCard) {
            OTPMainActDurationViewHolder.newInstance(mActivity,parent)
        }else {
            throw IllegalArgumentException("no found viewType: $viewType")
        }
        return holder
    }
}
