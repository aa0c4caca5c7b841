/*
 * Builds the app's network and storage objects: an image loader and a database master bound to
 * GoApplication.mApp, a RetrofitClient fed the user session manager, and an HttpDoMain that takes
 * that client together with four managers the caller supplies.
 */
package com.bribeza.go.dagger

import app.db.SchemaV2DaoMaster
import com.bribeza.go.greendao.DataHelper
import com.bribeza.go.greendao.manager.JsonCacheDaoManager
import com.bribeza.go.greendao.manager.MessageDaoManager
import com.bribeza.go.greendao.manager.SipSessionManager
import com.bribeza.go.greendao.manager.UserSessionManager
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.HttpDoMain
import com.bribeza.go.network.RetrofitClient
import com.bribeza.go.utils.imageLoadUtil.ImageLoader

class HTTPModule {

    internal fun provideImageLoader(): ImageLoader {
        return ImageLoader(GoApplication.mApp)
    }

    internal fun provideRetrofitClient(daoManager: UserSessionManager): RetrofitClient {
        return RetrofitClient(daoManager)
    }

    internal fun provideDaoMaster(): SchemaV2DaoMaster {
        // Each call makes a new DataHelper for the database file TextrGo.db and gives its writable
        // database to a new master.
        val devOpenHelper = DataHelper(GoApplication.mApp, "TextrGo.db")
        return SchemaV2DaoMaster(devOpenHelper.writableDb)
    }

    internal fun provideHttpDoMain(
        retrofitClient: RetrofitClient,
        daoManager: UserSessionManager,
        jsonCacheDaoManager: JsonCacheDaoManager,
        sipSessionManager: SipSessionManager,
        messageDaoManager: MessageDaoManager
    ): HttpDoMain {
        // The arguments are passed straight through in the order the HttpDoMain constructor
        // expects them.
        return HttpDoMain(
            retrofitClient,
            daoManager,
            jsonCacheDaoManager,
            sipSessionManager,
            messageDaoManager
        )
    }
}
