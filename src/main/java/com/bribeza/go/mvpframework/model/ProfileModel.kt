/*
 * Fetches the ad configuration and, when it has a banner picture URL, downloads that image and
 * replaces the URL in the returned object with the local file path. A failed download and a
 * missing URL both put an empty string in its place, so subscribers get the config object in each
 * case. flatMap chains the download after the network response arrives.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.AdConfigVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.ProfileContract
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.download.FileDownloadTask
import com.bribeza.go.utils.download.FileType
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.io.File

class ProfileModel : ProfileContract.Model {
    override fun getAdConfig(): Observable<AdConfigVO> {
        return httpDomain.getAdConfig().flatMap { vo ->
            Observable.create(ObservableOnSubscribe<String> { emitter ->
                if (!StringUtil.isEmpty(vo.bannerAdsPictureUrl)) {
                    // The file name is the decimal string of the URL's hashCode, so the same URL
                    // always maps to the same name.
                    DownloadManager.getInstance(GoApplication.mApp).downloadFile(FileType.TYPE_IMAGE,
                            vo.bannerAdsPictureUrl.hashCode().toString() + "",
                            vo.bannerAdsPictureUrl,
                            object : OnDownloadingListener {
                                override fun onDownloadSucc(task: FileDownloadTask?, outFile: File) {
                                    emitter.onNext(outFile.path)
                                }

                                override fun onDownloadFailed(task: FileDownloadTask?, errorType: Int, msg: String) {
                                    emitter.onNext("")
                                }
                            }
                    )
                } else {
                    emitter.onNext("")
                }
            }).map { path ->
                vo.bannerAdsPictureUrl = path
                vo
            }
        }
    }
}
