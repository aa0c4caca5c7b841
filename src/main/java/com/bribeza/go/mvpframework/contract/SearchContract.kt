/*
 * Search contract whose Model adds nothing beyond BaseModel.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel

interface SearchContract {
    interface Model : BaseModel {
    }
}
