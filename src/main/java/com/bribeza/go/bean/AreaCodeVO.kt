/*
 * Pairs an AreaCodeTree with an AreaDefault, each defaulting to a new instance.
 */
package com.bribeza.go.bean

data class AreaCodeVO(
    var areaCodeTree: AreaCodeTree = AreaCodeTree(),
    var default: AreaDefault = AreaDefault()
)
