/*
 * Holds three mutable link strings, each empty by default, in an open class that can be
 * subclassed.
 */
package com.bribeza.go.bean.esim

open class EsimLinkVO {
    var deviceLink: String = ""

    var FAQLink: String = ""

    var SupLink: String = ""
}
