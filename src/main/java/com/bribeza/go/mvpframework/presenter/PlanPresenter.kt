/*
 * Presents plan choices for one phone number. The country code, tel code and local digits come
 * from a ManageNumberVO when one is given, and otherwise from the c, t and p arguments. The model
 * is built once from isFree, telCode and phone. Each request method runs its model call through
 * the activity's observer and forwards the result or the error to the view, and all of them except
 * getNumberDetail show and hide loading. The remaining getters build display text: a formatted
 * number, a country name, and a plan-type label chosen from the stored ManageNumberVO, the free
 * flag or the title.
 */
package com.bribeza.go.mvpframework.presenter

import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.mvpframework.contract.PlanContract
import com.bribeza.go.mvpframework.model.PlanModel
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class PlanPresenter(activity: BaseActivity,
                    private val isFree: Int,
                    c: String,
                    p: String,
                    t: String,
                    private val category: Int,
                    private val title: String,
                    manageNumberVO: ManageNumberVO?
) : BasePresenter<PlanContract.View>(activity), PlanContract.Presenter {
    private val model: PlanModel
    private val code: String
    private val telCode: String
    /**
     * After construction this field is read only by getPlans, getCountryName and getNumberType.
     * Replacing it through setManageNumberVO changes their output, but code, telCode, phone and
     * the model fixed in init stay as they were.
     */
    private var manageNumberVO: ManageNumberVO? = null
    private val phone: String

    init {
        this.manageNumberVO = manageNumberVO
        if (manageNumberVO != null) {
            code = manageNumberVO.countryCode
            telCode = manageNumberVO.telCode
            // the stored number starts with the tel code
            phone = manageNumberVO.number.substring(manageNumberVO.telCode.length)
        } else {
            code = c
            telCode = t
            phone = p
        }

        // Built after the branch so the model gets the resolved telCode and phone; it is never
        // rebuilt later.
        model = PlanModel(isFree, telCode, phone)
    }

    override fun getNumberDetail() {
        if (!isViewAttached) {
            return
        }
        // Unlike the other requests, this one neither shows nor hides a loading indicator.
        mActivity.observer("getNumberDetail",
                model.getNumberDetail(),
                {
                    mView?.onGetNumberDetailSuccess(it)
                },
                {
                    mView?.onError(it)
                })
    }

    override fun changePlan(planId: Int, membershipId: Int, isCurrentMonth: Int) {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("changePlan",
                model.changePlan(planId, membershipId, isCurrentMonth),
                {
                    mView?.hideLoading()
                    mView?.onUpgradeSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                },
                400001, 400002
        )
    }

    /**
     * 订阅
     */
    override fun subscribe(planId: Int, membershipId: Int) {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("subscribe",
                model.subscribe(planId, membershipId, code),
                {
                    mView?.hideLoading()
                    mView?.onSubscribeSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                }
        )
    }

    override fun preChangePlan(planId: Int) {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("preChangePlan",
                model.preChangePlan(planId),
                {
                    mView?.hideLoading()
                    mView?.onGetPreChangePlanSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                }
        )
    }

    override fun getPlans() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("getPlans",
                model.getPlans(code, manageNumberVO?.number ?: "", category),
                {
                    mView?.hideLoading()
                    mView?.getPlansSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                }
        )
    }

    fun getCountryCode(): String {
        return code
    }

    fun getTelCode(): String {
        return telCode
    }

    fun getNumber(): String {
        // Example: telCode "44" and phone "7700900123" give "(+44)7700900123".
        return "(+$telCode)$phone"
    }

    fun getCountryName(): String {
        // Prefers the current VO's country code, which can differ from code after
        // setManageNumberVO.
        val countryCode: String? = manageNumberVO?.countryCode ?: code
        return when {
            // When PinYinUtil.isChinese() is true, the code is mapped to a name through
            // CountryUtil; otherwise GB is shown as UK and any other code is shown unchanged.
            PinYinUtil.isChinese() -> CountryUtil.getCountryInfoByShortName(countryCode!!).name
            countryCode == "GB" -> "UK"
            else -> countryCode!!
        }
    }

    fun getNumberType(): String {
        val country = getCountryName()
        // Label choice: a stored VO wins and uses its transformed plan name; else isFree == 1
        // picks the R.string.Vd format; else a non-empty title is appended to the country, with no
        // space when isChinese() is true; else R.string.Yd is used.
        return if (manageNumberVO != null)
            String.format(ResourceUtils.getString(R.string.fe), country, StringUtil.transformPlanType(manageNumberVO!!.planName))
        else {
            if (isFree == 1) {
                String.format(ResourceUtils.getString(R.string.Vd), country)
            } else {
                if (!StringUtil.isEmpty(title)) {
                    if (PinYinUtil.isChinese()) {
                        country + title
                    } else {
                        country + " " + title
                    }
                } else {
                    String.format(ResourceUtils.getString(R.string.Yd), country)
                }
            }
        }
    }

    fun setManageNumberVO(m: ManageNumberVO) {
        this.manageNumberVO = m
    }
}
