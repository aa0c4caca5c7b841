/*
 * Photo picker contract whose Model extends no base interface. It returns folders and images for a
 * key directly, and only getPicture is wrapped in an Observable.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ImageFolderVO
import com.bribeza.go.bean.ImageMediaVO
import io.reactivex.Observable

interface SelectPhotoContract {
    interface View : BaseView {
        fun showAlbum(it: MutableList<ImageFolderVO>)

        /**
         * This overload takes the String-keyed folder map that Model.getPicture emits, while the
         * list overload below matches Model.getPictures(key).
         */
        fun onGetPicturesSuccess(result: LinkedHashMap<String, ImageFolderVO>)

        fun onGetPicturesSuccess(result: MutableList<ImageMediaVO>)
    }

    interface Presenter {
        fun showAlbum()

        fun getPictures()

        fun getPictures(key: String)
    }

    interface Model {
        fun showAlbum(): MutableList<ImageFolderVO>

        fun getPicture(): Observable<LinkedHashMap<String, ImageFolderVO>>

        fun getPictures(key: String): MutableList<ImageMediaVO>
    }
}
