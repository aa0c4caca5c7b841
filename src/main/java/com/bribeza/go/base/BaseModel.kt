/*
 * Gives models default access to the application's JSON cache manager and HTTP domain, both read
 * from GoApplication.mApp on every access.
 */
package com.bribeza.go.base

import com.bribeza.go.greendao.manager.JsonCacheDaoManager
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.HttpDoMain

interface BaseModel {
    val cacheManager: JsonCacheDaoManager
        get() {
            return GoApplication.mApp.cacheDaoManager
        }

    val httpDomain: HttpDoMain
        get() {
            return GoApplication.mApp.domain
        }
}
