/*
 * Empty CallContract.Model implementation with no state or members.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.mvpframework.contract.CallContract

class CallModel : CallContract.Model {
}
