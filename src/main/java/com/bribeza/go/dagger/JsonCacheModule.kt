/*
 * Makes a JsonCacheDaoManager that is backed by a JsonFileCache built on the GoApplication.mApp
 * object.
 */
package com.bribeza.go.dagger

import app.db.JsonFileCache
import com.bribeza.go.greendao.manager.JsonCacheDaoManager
import com.bribeza.go.init.GoApplication

class JsonCacheModule {
    fun provideJsonCacheDaoManager(): JsonCacheDaoManager {
        return JsonCacheDaoManager(JsonFileCache(GoApplication.mApp))
    }
}
