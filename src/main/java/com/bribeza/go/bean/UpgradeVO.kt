/*
 * Upgrade details in which only downloadUrl is mutable and only tips has a default.
 */
package com.bribeza.go.bean

data class UpgradeVO(
    val latestVersion:Long,
    val date:String,
    var downloadUrl:String,
    val tips:List<String> = ArrayList(),
    val size:Int,
)
