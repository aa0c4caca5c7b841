/*
 * Reads values from the application's Resources: strings, colours, dimensions, drawables and
 * bitmaps. It also offers a dp-to-pixel conversion, a base64 PNG decoder, and a reader that turns
 * the first sheet of a raw .xls resource into LanguageInfo entries. Every accessor goes through
 * the single companion field mRes, which is taken from GoApplication.mApp when the companion is
 * first used, so that application object must already be set by then.
 */
package com.bribeza.go.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.bribeza.go.bean.LanguageInfo
import com.bribeza.go.init.GoApplication
import logging.Logger2
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import java.io.InputStream

class ResourceUtils {

    companion object {

        val mRes: Resources = GoApplication.mApp.resources

        /**
         * 从@DrawbleRes获取bitmap
         */
        fun getBitmap(bitmapId: Int): Bitmap {
            // Draws the drawable into a new bitmap through getBitmap(Drawable), so the size rules
            // of that method apply here.
            return getBitmap(getDrawble(bitmapId))
        }

        /**
         * 获取Color
         */
        fun getColor(@ColorRes colorId: Int): Int {
            return mRes.getColor(colorId, null)
        }

        /**
         * 获取输入dp对应的px
         *
         * @param dpValue 传入需要dp为单位的值
         */
        fun dp2px(dpValue: Float): Float {
            val scale = mRes.displayMetrics.density
            // Adds 0.5f so that a caller truncating with toInt() gets the nearest pixel: 10.3dp at
            // density 2.0 gives 21.1, which truncates to 21 rather than 20.
            return dpValue * scale + 0.5f
        }

        /**
         * base64转bitmap
         */
        fun base64ToBitmap(base64Data: String): Bitmap {
            // Only this exact PNG data-URI prefix is stripped. Input with any other prefix reaches
            // Base64.decode unchanged, and Base64.decode throws IllegalArgumentException on
            // characters outside the base64 alphabet.
            val pureData = base64Data.replace("data:image/png;base64,", "")
            val imageBytes = android.util.Base64.decode(pureData, Base64.DEFAULT)
            val dO = BitmapFactory.Options()
            dO.inTargetDensity = TypedValue().density
            dO.inScaled = false
            // decodeByteArray returns null when the bytes are not a decodable image, and the !!
            // then throws a NullPointerException.
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)!!
        }

        /**
         * 将@dimenRes 取到的值，直接转化为px单位下的像素值
         */
        fun getDimenInPixel(@DimenRes dimen: Int): Int {
            return mRes.getDimensionPixelSize(dimen)
        }

        /**
         * 获取drawable
         */
        fun getDrawble(@DrawableRes drawableId: Int): Drawable {
            // An unknown id throws Resources.NotFoundException.
            return mRes.getDrawable(drawableId, null)!!
        }

        /**
         * 获取字符串
         */
        fun getString(@StringRes strId: Int): String {
            return mRes.getString(strId)
        }

        /**
         * 将Drawable转化为Bitmap
         */
        fun getBitmap(drawable: Drawable): Bitmap {
            // A drawable with no intrinsic size reports -1 here, and Bitmap.createBitmap throws
            // IllegalArgumentException for a width or height of zero or below.
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val bitmap =
                if (drawable.opacity == PixelFormat.OPAQUE)
                    Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                else
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds must match the bitmap, because a drawable paints only within its bounds.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * 将Bitmap转化为Drawable
         */
        fun getDrawble(bitmap: Bitmap): Drawable {
            return BitmapDrawable(mRes, bitmap)
        }

        /**
         * 读国际化类型的Excel
         * 第一行属性，第二行起都是数据
         * 第一列为国家码，第二列美国名称，第三列中国名称, 第四列中国（香港、台湾）名称
         */
        fun readLanguageExcel(@RawRes xlsId: Int): List<LanguageInfo> {
            val languageList = mutableListOf<LanguageInfo>()
            try {
                val inputStream: InputStream = mRes.openRawResource(xlsId)
                val wb = HSSFWorkbook(inputStream)
                val sheet: HSSFSheet = wb.getSheetAt(0)
                val rows: Int = sheet.physicalNumberOfRows // 得到有效行数
                // Row 0 holds the headers, so reading starts at index 1. The bound is the count of
                // physical rows that hold data.
                for (i in 1 until rows) {// 从第2行开始读
                    val row: HSSFRow = sheet.getRow(i)
                    // 读code码
                    val phoneCode: String = row.getCell(0).stringCellValue
                    // Only a code equal to the immediately preceding entry is skipped, so codes A,
                    // A, B, A become A, B, A.
                    if (languageList.isNotEmpty() && phoneCode == languageList[languageList.size - 1].code) {
                        // 连续表内出现相邻两个相同code
                        continue
                    }
                    val item = LanguageInfo()
                    item.code = phoneCode
                    // 读国家名称，美文
                    item.usName = row.getCell(1).stringCellValue
                    // 读国家名称，中文
                    item.zhName = row.getCell(2).stringCellValue
                    // 读国家名称，中文（香港、台湾）
                    item.zhTWName = row.getCell(3).stringCellValue
                    languageList.add(item)
                }
            } catch (e: Exception) {
                // Any exception stops the loop, including a missing row, a missing cell or a cell
                // that is not text. The exception is logged and the rows read so far are returned.
                Logger2.exception(e)
            } catch (e: Throwable) {
                // 其他错误忽略，返回已读取的数据
            }
            return languageList
        }
    }

}
