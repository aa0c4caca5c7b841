/*
 * Describes one image as a Parcelable value with path, id, size, dimensions, MIME type and bucket
 * name. Instances come from the nested Builder, which needs id and path, or are rebuilt from a
 * Parcel in the order writeToParcel uses. Equality and hashing rest on path alone, and size is
 * stored as a string that getSize parses.
 */
package com.bribeza.go.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.io.File

class ImageMediaVO() : Parcelable {
    var path:String=""
        private set
    var id:String?=""
        private set
    private var mBucketDisplayName:String?=""
    private var mMimeType:String?=""
    private var mWidth:Int=0
    private var mHeight:Int=0
    private var size:String="0"
    var isSelected:Boolean? =false



    /**
     * Reads fields in exactly the order writeToParcel writes them; a null path or size in the
     * parcel throws at the !! assertions.
     */
    constructor(parcel: Parcel) : this() {
        path = parcel.readString()!!
        id = parcel.readString()
        size = parcel.readString()!!
        // A missing or non-Boolean value leaves isSelected null rather than false.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        mHeight = parcel.readInt()
        mWidth = parcel.readInt()
        mMimeType = parcel.readString()
        mBucketDisplayName = parcel.readString()
    }

    fun getBucketDisplayName(): String? {
        return mBucketDisplayName
    }

    val mimeType: String? get() {
        return mMimeType
    }

    fun getWidth(): Int {
        return mWidth
    }

    fun getHeight(): Int {
        return mHeight
    }

    fun resize(sz:Int){
        size=sz.toString()
    }

    /**
     * Parses the stored string; a value that is not a valid Int, such as "abc", yields 0 instead
     * of throwing.
     */
    fun getSize():Int{
        var result= 0
        try {
            result = size.toInt()
        }catch (e:Exception){

        }
       return result
    }

    override fun equals(other: Any?): Boolean {
        if(other==null){
            return false
        }

        if(this===other){
            return true
        }

        if(other !is ImageMediaVO){
            return false
        }

        // An empty path on either side makes distinct objects unequal, so two items with empty
        // paths only match by reference.
        return if(TextUtils.isEmpty(this.path)||TextUtils.isEmpty(other.path)){
            false
        } else this.path== other.path
    }

    /**
     * Hashes only path, which fits equals, since equals compares nothing else.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "ImageMediaVO(path=$path, id=$id, size=$size, isSelected=$isSelected, mHeight=$mHeight, mWidth=$mWidth, mMimeType=$mMimeType)"
    }



    constructor(builder: Builder) : this() {
        id = builder.mId
        path = builder.mImagePath
        size = builder.mSize
        mHeight=builder.mHeight
        mWidth=builder.mWidth
        mMimeType=builder.mMimeType
        mBucketDisplayName=builder.mBucketDisplayName
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must stay in step with the Parcel constructor, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(id)
        parcel.writeString(size)
        parcel.writeValue(isSelected)
        parcel.writeInt(mHeight)
        parcel.writeInt(mWidth)
        parcel.writeString(mMimeType)
        parcel.writeString(mBucketDisplayName)
    }

    companion object  {
        /**
         * Evaluates to 3072 * 100 = 307200; MAX_SIZE_HOSTING below is 1024 * 100 = 102400.
         */
        const val MAX_SIZE: Int = 3072 * 100L.toInt() ; //300kb
        const val MAX_SIZE_HOSTING: Int = 1024  * 100L.toInt()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageMediaVO> {
            override fun createFromParcel(parcel: Parcel): ImageMediaVO {
                return ImageMediaVO(parcel)
            }

            override fun newArray(size: Int): Array<ImageMediaVO?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Takes id and path up front. Unset fields default to size "0", an empty MIME type and
         * bucket name, and zero width and height. Each setter returns the builder for chaining.
         */
        class Builder(val mId:String,val mImagePath:String){
            var mSize:String="0"
            var mMimeType:String=""
            var mBucketDisplayName:String=""
            var mWidth:Int=0
            var mHeight:Int=0

            fun setSize(size: String): Builder {
                mSize = size
                return this
            }

            fun setHeight(height: Int): Builder {
                mHeight = height
                return this
            }

            fun setWidth(width: Int): Builder {
                mWidth = width
                return this
            }

            fun setMimeType(mimeType: String): Builder {
                mMimeType = mimeType
                return this
            }

            fun setBucketDisplayName(bucketName: String): Builder {
                mBucketDisplayName = bucketName
                return this
            }

            fun build():ImageMediaVO{
                return ImageMediaVO(this)
            }

        }
    }



    private fun isFileValid(path: String): Boolean {
        if(TextUtils.isEmpty(path)){
            return false
        }

        return isFileValid(File(path))
    }

    /**
     * True only for an existing, readable regular file longer than zero bytes; an empty path
     * string fails earlier, in the String overload.
     */
    private fun isFileValid(file: File?): Boolean {
        return (file != null && file.exists() && file.isFile && file.length()>0 && file.canRead())
    }
}
