/*
 * Extends the CallRecord entity with a block flag that starts false.
 */
package com.bribeza.go.bean

import com.bribeza.go.greendao.entry.CallRecord

class RecentInfo : CallRecord() {
    /**
     * 是否屏蔽?
     */
    var isBlock: Boolean = false
}
