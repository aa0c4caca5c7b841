/*
 * A data class event whose contact list defaults to a new empty mutable list for each instance.
 */
package com.bribeza.go.event

import com.bribeza.go.bean.ContactItemVO

data class LocateContactEvent(var list: MutableList<ContactItemVO> = mutableListOf())
