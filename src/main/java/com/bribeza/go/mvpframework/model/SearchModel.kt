/*
 * Implements SearchContract.Model with an empty body that adds no behaviour of its own.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.mvpframework.contract.SearchContract

class SearchModel : SearchContract.Model {
}
