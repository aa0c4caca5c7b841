/*
 * Holds only an empty model interface that takes everything it has from BaseModel.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel

class CallContract {
    interface Model : BaseModel {

    }

}
