/*
 * Shows a contact list hosted in a ContactListFragment in one of three modes, Edit, Select or
 * Display, taken from the launch bundle. Callers use start, which packs the mode, a tel code and
 * an optional new phone into extras and launches for a result. provideBundle sets the lateinit
 * mType, so it must run before initView or initListener read it; it also hands the new phone and
 * tel code to the fragment. In Select mode, picking a contact saves the country of each selected
 * number and returns the contact with code 251. The title text opens an import-or-add menu, except
 * in Select mode when the handshake config enables importing.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.databinding.ActivityContactListLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.fragment.ContactListFragment
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.AddOrUpdateContactPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChooseItemPopupWindow

class ContactListActivity : BaseViewBindingActivity<ActivityContactListLayoutBinding>() {

    /**
     * Mode that sets the view state code given to the fragment and how item clicks are handled.
     */
    enum class Type {
        Edit,
        Select,
        Display,
    }

    companion object {
        fun start(activity: BaseActivity, type: Type, telCode: String) {
            start(activity, type, null, telCode)
        }

        fun start(activity: BaseActivity, type: Type) {
            start(activity, type, null, "")
        }

        /**
         * The other start overloads call this one; NEW_PHONE is put only when newPhone is
         * non-null, which is why provideBundle checks containsKey.
         */
        fun start(
            activity: BaseActivity,
            type: Type,
            newPhone: ContactNumberVO?,
            telCode: String,
        ) {
            val intent = Intent(activity, ContactListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(TYPE, type)
            bundle.putString(TEL_CODE, telCode)
            newPhone?.apply {
                bundle.putParcelable(NEW_PHONE, this)
            }
            intent.putExtras(bundle)
            // Started for a result so the caller can read the contact that selectContact sends
            // back.
            activity.activityStartForResult(intent)
        }

        const val TYPE = "-SELECT_TYPE-"
        const val NEW_PHONE = "-NEW_PHONE-"
        const val TEL_CODE = "-TEL_CODE-"
    }

    private lateinit var mType: Type
    /**
     * Created with the activity, so provideBundle can call it even before the transaction in
     * initView attaches it.
     */
    private val mFragment = ContactListFragment()

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.J1)
    }

    override fun initListener() {
        super.initListener()
        // Returns early so the title stays hidden and gets no click listener; every other case
        // shows the title and wires the menu.
        if (mType == Type.Select && GoApplication.mApp.cacheDaoManager
                .loadHandShakingConfig().enableImportContacts
        ) {
            mBinding.titleText.visibility = View.GONE
            return
        } else {
            mBinding.titleText.visibility = View.VISIBLE
        }
        mBinding.titleText.setOnClickListener { view ->
            val list = mutableListOf(
                ResourceUtils.getString(R.string.O4),
                ResourceUtils.getString(R.string.l)
            )
            MyPopupWindow.showWin(
                ChooseItemPopupWindow(
                    this,
                    list,
                    object : ChooseItemPopupWindow.OnChooseItemListener {
                        // p is the index in list: 0 opens SelectContactActivity in Import mode,
                        // and 1 opens the add-or-update contact popup.
                        override fun onChoose(p: Int, item: CharSequence) {
                            when (p) {
                                0 -> {
                                    SelectContactActivity.start(
                                        this@ContactListActivity,
                                        SelectContactActivity.Type.Import
                                    )
                                }
                                1 -> {
                                    MyPopupWindow.showWin(
                                        AddOrUpdateContactPopupWindow(this@ContactListActivity,
                                            object :
                                                AddOrUpdateContactPopupWindow.OnUpdateListener {
                                                override fun success(result: String) {
                                                    if (StringUtil.isEmpty(result)) return

                                                }
                                            },
                                            null, true
                                        )
                                    )
                                }
                            }
                        }
                    },
                    -1
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        mBinding.titleBar.rightLayout.visibility = View.GONE
        mFragment.setStateInterface(object : ContactListFragment.OnStateInterface {
            override fun provideViewState(): Int {
                // The codes go to the fragment as they are: 18 for Edit and Display, 19 for
                // Select, and 18 from the final else.
                return if (mType == Type.Edit || mType == Type.Display) {
                    18
                } else if (mType == Type.Select) {
                    19
                } else {
                    18
                }
            }

            // The returned code goes back to the fragment: 4 in Edit, 3 in Display, Int.MAX_VALUE
            // when a contact with several numbers is toggled, and 0 otherwise.
            override fun onItemClick(data: ContactItemVO, type: Int): Int {
                if (mType == Type.Edit) {
                    return 4
                }
                if (mType == Type.Display) {
                    return 3
                }

                if (mType == Type.Select) {
                    // A contact with more than one number only toggles isExported and returns,
                    // without sending a result yet.
                    if (data.numberList.size > 1) {
                        data.isExported = !data.isExported
                        return Int.MAX_VALUE
                    }

                    // Otherwise the first number is marked selected and the contact returned on a
                    // frame callback about 10 ms later, after this method has already returned 0.
                    Choreographer.getInstance().postFrameCallbackDelayed({
                        data.numberList[0].isSelected = true
                        selectContact(data)
                    }, 10L)
                }

                return 0
            }

            override fun onClickSubItem(item: ContactItemVO) {
                selectContact(item)
            }
        })
        supportFragmentManager.beginTransaction()
            .replace(R.id.y1, mFragment)
            .commit()

        //去掉搜索
        mBinding.searchLayout.visibility = View.GONE
    }

    /**
     * Each selected number's tel code goes to CountryUtil.saveCountryInfo in list order. The whole
     * item is then returned under "result" with code 251, and onBackPressed closes the screen.
     */
    private fun selectContact(item: ContactItemVO) {
        for (vo in item.numberList) {
            if (vo.isSelected) {
                CountryUtil.saveCountryInfo(vo.telCode)
            }
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("result", item)
        intent.putExtras(bundle)
        setResult(251, intent)
        onBackPressed()
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // Relies on TYPE being present, as every start overload puts it.
        mType = bundle.getSerializable(TYPE) as Type
        if (bundle.containsKey(NEW_PHONE)) {
            // The containsKey check backs the non-null assertion, since start adds NEW_PHONE only
            // for a non-null phone.
            val vo = bundle.getParcelable<ContactNumberVO>(NEW_PHONE)!!
            mFragment.addNewPhone(vo)
        }
        // A missing tel code becomes an empty string, the same value the two-argument start
        // passes.
        mFragment.setTelCode(bundle.getString(TEL_CODE, ""))
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityContactListLayoutBinding {
        return ActivityContactListLayoutBinding.inflate(layoutInflater)
    }
}
