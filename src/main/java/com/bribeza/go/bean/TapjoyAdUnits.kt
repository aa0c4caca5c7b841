/*
 * Groups four string settings, each with a default, so a no-argument constructor exists.
 */
package com.bribeza.go.bean

data class TapjoyAdUnits(
    var checkInName: String = "",
    var missionName: String = "",
    var tapjoyId: String = "",
    var videoName: String = "",
)
