package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.SwitchVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import io.reactivex.Observable

interface NumberContract {

    interface Model : BaseModel {
        // 获取 个人信息
        fun getProfile(): Observable<ProfileVO> = httpDomain.getProfile()
        // 获取 numberBanner
        fun getNumberBanner(): Observable<TMOBannerVO>
        // 获取 numberBanner 跳转url
        fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO>
        // 获取 스위치 상태 및 번호개수
        fun getSwitchAndNumberCount(): Observable<SwitchVO>
        // 号码 详情
        fun getNumberDetail(): Observable<ManageNumberVO>


    }

    /**
     * Each call pairs with one View callback of the same name; only the switch-and-count callback
     * lacks the Success suffix.
     */
    interface Presenter {
        // 获取 个人信息
        fun getProfile()
        // 获取 numberBanner
        fun getNumberBanner()
        // 获取 numberBanner 跳转url
        fun getNumberBannerRedirectUrl()
        // 获取 스위치 상태 및 번호개수
        fun getSwitchAndNumberCount()
        // 号码 详情
       fun getNumberDetail()

    }

    interface View : BaseView {
        //  获取 个人信息
        fun onGetProfileSuccess(result: ProfileVO)

        // 获取 numberBanner
        fun onGetNumberBannerSuccess(result: TMOBannerVO)

        // 获取 numberBanner 跳转url
        fun onGetNumberBannerRedirectUrlSuccess(result: TMOBannerUrlVO)

        // 获取 스위치 상태 및 번호개수
        fun onGetSwitchAndNumberCount(result: SwitchVO)

        // 号码 详情
        fun onGetNumberDetailSuccess(result: ManageNumberVO)
    }
}
