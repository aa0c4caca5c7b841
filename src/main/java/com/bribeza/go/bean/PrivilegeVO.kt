/*
 * Mutable holder pairing a title with an integer image, default -1.
 */
package com.bribeza.go.bean

class PrivilegeVO {
    var title = ""
    var image = -1
}
