/*
 * Gathers stateless storage helpers. They measure a folder and format a byte count with a unit,
 * resolve or create app folders, save a Drawable to the shared gallery through MediaStore, and
 * write a compressed, optionally rotated JPEG copy of a picked image. All paths come from
 * GoApplication.mApp. For large images, bitmapCompress uses decodeSampledBitmapFromResource, which
 * first reads the image bounds and then asks calculateInSampleSize for the reduction factor.
 */
package com.bribeza.go.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bribeza.go.R
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.init.GoApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import logging.Logger2

class FileUtil {
    companion object {
        /**
         * Recursively sums the lengths of the files below file. For a non-directory, listFiles
         * returns null and the caught exception gives 0. An error partway through returns the sum
         * collected so far.
         */
        fun getFolderSize(file: File): Long {
            var size: Long = 0
            try {
                val flist = file.listFiles()
                for (i in flist.indices) {
                    size = if (flist[i].isDirectory) {
                        size + getFolderSize(flist[i])
                    } else {
                        size + flist[i].length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        /**
         * Byte => xxxTB xxxGB xxxMB xxxKB xxxByte
         *
         * @param size
         * 文件长度 单位 Byte
         *
         * @return 格式化字符串
         */
        fun getFormatSize(size: Double): String {
            // Each step divides by 1024 and stops at the first unit whose value is below 1. For
            // example, 512.0 gives "512.0Byte" with no rounding, 1536.0 gives 1.5 and "1.50KB",
            // and 5242880.0 gives "5.00MB". BigDecimal over the string form rounds half up to two
            // places.
            val kiloByte = size / 1024.0
            if (kiloByte < 1) {
                return size.toString() + "Byte"
            }
            val megaByte = kiloByte / 1024.0
            if (megaByte < 1) {
                return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB"
            }
            val gigaByte = megaByte / 1024.0
            if (gigaByte < 1) {
                return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB"
            }
            val teraByte = gigaByte / 1024.0
            if (teraByte < 1) {
                return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
            }
            return BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB"
        }


        fun getPictureFile(): File? {
            // From Android Q on, this is a folder in app-specific external storage named by string
            // te plus "Pictures"; earlier versions use the public Pictures directory. mkdir
            // creates only the last level, and its result is not checked.
            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File(
                    GoApplication.mApp.getExternalFilesDir(""),
                    ResourceUtils.getString(R.string.te) + "Pictures"
                )
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            }
            if (!file.exists()) {
                file.mkdir()
            }
            return file
        }

        fun savePicture(d: Drawable, context: Context) {
            val now = System.currentTimeMillis()
            val fileName = StringUtil.getUctTime().replace(" ","") + ".jpeg"
            var fos: OutputStream? = null
            try {
                // A Drawable that is not a BitmapDrawable fails this cast and ends in the catch
                // block, which only logs it, so no toast is shown.
                val bitmap = (d as BitmapDrawable).bitmap
                val nowSeconds = now / 1000
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.DATE_ADDED, nowSeconds)
                    put(MediaStore.Images.Media.DATE_MODIFIED, nowSeconds)
                    put(MediaStore.Images.Media.WIDTH, d.intrinsicWidth)
                    put(MediaStore.Images.Media.HEIGHT, d.intrinsicHeight)
                    // On Q and later, IS_PENDING 1 keeps the new entry hidden from other apps
                    // until it is written, and RELATIVE_PATH places it under Pictures. Before Q,
                    // an absolute DATA path is given instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + File.separator + ResourceUtils.getString(
                                R.string.te
                            ) + "Pictures"
                        )
                        put(MediaStore.Images.Media.DATE_EXPIRES, (now + 1460640000) / 1000)
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    } else {
                        put(MediaStore.Images.Media.DATA,
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES),
                                fileName).path)
                    }
                }
                // A null insert result is turned into an IOException, so a single catch handles
                // every failure.
                val uri = GoApplication.mApp.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values) ?: throw IOException("ContentValues insert uri is null")
                fos = GoApplication.mApp.contentResolver.openOutputStream(uri)
                // Both a missing stream and a false result from compress become the same
                // IOException.
                if (fos == null || !bitmap.compress(Bitmap.CompressFormat.JPEG,
                        100,
                        fos)) {
                    throw IOException("Failed to compress")
                }
                fos.flush()
                fos.close()
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                // The values are cleared first, so this update changes only IS_PENDING and
                // DATE_EXPIRES, which publishes the finished entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                    GoApplication.mApp.contentResolver.update(uri, values, null, null)
                }
                ActivityUtil.ToastSuccessMiddleMessage(R.string.Da, context)
            } catch (e: Exception) {
                Logger2.error(e)
            } finally {
                // This close covers failures before the close in the try block. After a successful
                // save, the stream is closed twice.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Ensures a "greeting" folder under external app files and returns a handle named by time
         * with .amr. The file itself is not created here.
         */
        fun createGreetingRecordFile(): File {
            val file = File(getFilePath2(), "greeting")
            if (!file.exists()) {
                file.mkdir()
            }
            return File(file, StringUtil.getUctTime() + ".amr")
        }

        fun getFilePath2(): File {
            // getExternalFilesDir returns null when shared storage is unavailable, and !! then
            // throws NullPointerException.
            val file =
                GoApplication.mApp.getExternalFilesDir(null)!!
            if (!file.exists()) {
                file.mkdir()
            }
            return file
        }

        fun getFilePath3(): File {
            val file =
                GoApplication.mApp.filesDir
            if (!file.exists()) {
                file.mkdir()
            }
            return file
        }

        private const val MAX_WIDTH = 1080
        private const val MAX_HEIGHT = 1080
        fun bitmapCompress(
            imageMediaVO: ImageMediaVO,
            digree: Int,
            isHosting: Boolean = false,
        ): File {
            // The name uses the current millisecond, and an existing file with that name is
            // overwritten.
            val imageName = getFilePath2().path + File.separator + System.currentTimeMillis() + ".jpeg"
            val file = File(imageName)
            var bitmap: Bitmap
            var out: ByteArrayOutputStream? = null
            var fos: FileOutputStream? = null
            // Images under 600*1024 bytes by getSize() are decoded at full size. Larger ones are
            // sampled down toward MAX_WIDTH by MAX_HEIGHT.
            if (imageMediaVO.getSize() < 600 * 1024) {
                bitmap = BitmapFactory.decodeFile(imageMediaVO.path)
            } else {
                bitmap = decodeSampledBitmapFromResource(imageMediaVO.path, MAX_WIDTH, MAX_HEIGHT)
            }
            // Rotation builds a new bitmap, so width and height swap for 90 or 270.
            if (digree != 0) {
                val m = Matrix()
                m.postRotate(digree.toFloat()) //旋转digree度
                bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    m,
                    true
                ) //重新生成图片
            }
            out = ByteArrayOutputStream()
            // The first pass at quality 100 sets the baseline size, and the loops below run only
            // if it exceeds their limit.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            var options = 97
            // Quality steps down by 3 from 97 until the JPEG fits in 100 KB or after the pass at
            // quality 1, whichever comes first.
            if (isHosting) {
                while (out.size() > 100 * 1024 && options >= 0) {
                    out.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, out)
                    options -= 3
                }
            } else {
                // Without hosting, the target is 300 KB and the qualities tried are 97, 94, and so
                // on down to 70, ten passes in all. The loop then stops at 67 whatever the size.
                while (out.size() > 300 * 1024 && options >= 70) {
                    out.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, out)
                    options -= 3
                }
            }

            // A write failure is only printed, and the file is still returned, possibly empty.
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
                fos = FileOutputStream(file)
                fos.write(out.toByteArray())
                fos.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    out.close()
                    // The bitmap is recycled here, so only the returned file carries the result.
                    bitmap.recycle()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }

        private fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Each raw side is divided by its bound and rounded with rint, where halves go to
            // even, and the larger ratio wins. With 1080 bounds, 4000x3000 gives 3.70→4 and
            // 2.78→3, so 4. 1500x1200 gives 1.39→1 and 1.11→1, so 1 and no reduction. Images
            // within bounds keep 1.
            val rawHeight = options.outHeight
            val reqWidth1 = reqWidth
            val reqHeight1 = reqHeight
            val rawWidth = options.outWidth
            var inSampleSize = 1
            if (rawHeight > reqHeight1 || rawWidth > reqWidth1) {
                val heightRatio =
                    Math.rint((1.0f * rawHeight / reqHeight1).toDouble()).toFloat().toInt()
                val widthRatio =
                    Math.rint((1.0f * rawWidth / reqWidth1).toDouble()).toFloat().toInt()
                inSampleSize =
                    if (heightRatio > widthRatio) heightRatio else widthRatio
            }
            return inSampleSize
        }

        private fun decodeSampledBitmapFromResource(
            path: String,
            reqWidth: Int,
            reqHeight: Int
        ): Bitmap {
            val options = BitmapFactory.Options()
            // The first pass with inJustDecodeBounds fills outWidth and outHeight without
            // allocating pixels. The second pass decodes the pixels using the sample size.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            options.inSampleSize =
                calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(path, options)
        }

        private fun decodeSampledBitmapFromResource2(
            path: String,
            reqWidth: Int,
            reqHeight: Int
        ): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            // size is the longer side, and scaleSize, computed below, is the shorter.
            val size = if (options.outHeight > options.outWidth) {
                options.outHeight
            } else {
                options.outWidth
            }
            Logger2.debug("size $size oldHeight ${options.outHeight} oldWidth ${options.outWidth}")
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            options.inSampleSize =
                calculateInSampleSize(options, reqWidth, reqHeight)
            options.inScaled = true
            val scaleSize = if (options.outHeight > options.outWidth) {
                options.outWidth
            } else {
                options.outHeight
            }
            Logger2.debug("scaleSize $scaleSize options.outWidth ${options.outWidth} options.outHeight ${options.outHeight}")

            // The target density is the longer side times inDensity, divided by the shorter side
            // after sampling with integer division. With inScaled, the decoder scales by
            // inTargetDensity over inDensity.
            options.inTargetDensity =
                size * options.inDensity / (scaleSize / options.inSampleSize)

            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(path, options)
        }
    }

}
