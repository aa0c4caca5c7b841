/*
 * Checked exception with no message that holds a permission string.
 */
package com.bribeza.go.network.exception

class NeedPermission(val permission: String) : Exception()
