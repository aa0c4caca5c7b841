/*
 * Declares an eSIM model type that adds nothing to BaseModel.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel

interface EsimFragmentContract {
    interface Model : BaseModel {

    }
}
