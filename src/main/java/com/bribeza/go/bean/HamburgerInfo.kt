/*
 * Pairs a count of valid eSIM plans with a ManageNumberVO; both start at defaults.
 */
package com.bribeza.go.bean

class HamburgerInfo {
    var validEsimPlanSize: Int = 0
    var manageNumberVO: ManageNumberVO = ManageNumberVO()
}
