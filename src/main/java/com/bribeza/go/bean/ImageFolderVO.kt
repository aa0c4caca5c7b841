/*
 * Holds one image folder's directory, first image path, name, folder path and the ImageMediaVO
 * items inside it, with a mutable count.
 */
package com.bribeza.go.bean

class ImageFolderVO constructor(){
    var dir:String=""
    var firstImagePath:String=""
    var name:String=""
    var folderPath:String=""
    var list: MutableList<ImageMediaVO> =mutableListOf()
    var count: Int = 0

    /**
     * The printed count is list.size, not the count field, and folderPath is left out.
     */
    override fun toString(): String {
        return "ImageFolderVO{" +
                "dir='" + dir + '\''.toString() +
                ", firstImagePath='" + firstImagePath + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", list=" + list +
                ", count=" + list.size +
                '}'.toString()
    }
}
