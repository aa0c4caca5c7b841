/*
 * Mutable holder for interstitial bonus amounts, a bonus count, a hint text and a next-time
 * permission flag.
 */
package com.bribeza.go.bean

data class InterstitialBonusVO (
        var aftercredit:Float = 0.0F,
        var bonus:Float = 0.0F,
        var bonusHint:String = "",
        var bonustimes:Int = 0,
        var isAllowNextTime:Boolean = false,
        var totalbonus:Float = 0.0F
)
