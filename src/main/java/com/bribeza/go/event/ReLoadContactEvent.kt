/*
 * A data class event whose contactVO is nullable but has no default, so it must always be passed.
 */
package com.bribeza.go.event

import com.bribeza.go.bean.ContactItemVO

data class ReLoadContactEvent(var contactVO: ContactItemVO?)
