/*
 * A dial-pad number field whose digits arrive through addNumber, addSign and backspace, with the
 * soft keyboard suppressed. Each of these edits builds the new string and passes it to changeText.
 * changeText sets the text, moves the cursor to selectionIndex and may ask the listener to analyze
 * a leading "+" code. The TextWatcher callbacks then report the number without spaces and any
 * emptying to onNumberChangedListener. After deletions they also step the text size back to its
 * starting value. phoneNumber reads the result and updates the saved country when a "+" code
 * differs from it.
 */
package com.bribeza.go.widget

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.Gravity
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.bribeza.go.R
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import logging.Logger2

/**
 * The field registers itself as its own TextWatcher in init, so every setText here runs
 * onTextChanged and afterTextChanged straight away.
 */
class PhoneEditText : AppCompatEditText, TextWatcher {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr){
        init()
    }
    /**
     * Calls EditText.setShowSoftInputOnFocus(false) through reflection. If the lookup or the call
     * throws, it falls back to the TYPE_NULL input type.
     */
    private fun banSoftInput(){
        try {
            val method = EditText::class.java.getMethod(
                "setShowSoftInputOnFocus",
                Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(this, false)
        } catch (e: Throwable) {
            Logger2.exception(e)
            this.inputType = InputType.TYPE_NULL
        }
    }

    private fun init() {
        background=ResourceUtils.getDrawble(R.color.F)
        addTextChangedListener(this)
        isFocusable=false
        isFocusableInTouchMode=true
        gravity=Gravity.CENTER_VERTICAL
        //禁止软键盘
        banSoftInput()
        // Records the starting text size, which reSetSize steps back toward.
        mTextSize = textSize
    }


    interface OnPhoneEditEventListener {
        /**
         * 新输入的电话号码
         */
        fun newInputNumber(number: String)

        /**
         * 拨号框清空
         */
        fun clear()

        /**
         * 粘贴的号码可能包含国际区号
         */
        fun analyzeNum(number: String)
    }

    /**
     * Gets newInputNumber on every text change, clear when the field empties, and analyzeNum for a
     * number with a leading "+".
     */
    var onNumberChangedListener: OnPhoneEditEventListener? = null
    /**
     * True only after backspace removed text from the end. afterTextChanged restores the text size
     * only in that case.
     */
    private var isBackspace = false
    /**
     * The cursor position that the next changeText applies. Each edit sets it before rebuilding
     * the text.
     */
    private var selectionIndex = 0

    private var mTextSize = 0f
    /**
     * Multi-line text is passed to ViewUtils.adjustTextSize. Otherwise textSize moves 0.5px toward
     * mTextSize and a frame callback runs this again about 10 ms later, until the two match. For
     * example, 40px reaches 44px in 8 steps.
     */
    private fun reSetSize() {
        if (lineCount > 1) {
            ViewUtils.adjustTextSize(this)
            return
        }
        if (textSize == mTextSize) return

        if (textSize > mTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 0.5f)
            Choreographer.getInstance().postFrameCallbackDelayed({ reSetSize() }, 10)
            return
        }
        if (textSize < mTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + 0.5f)
            Choreographer.getInstance().postFrameCallbackDelayed({ reSetSize() }, 10)
        }
    }

    /**
     * Inserts the digit at the cursor, or appends it when the cursor is at the end, then puts the
     * cursor just after it. For example, addNumber(9) on "123" with the cursor at 1 gives "1923"
     * with the cursor at 2.
     */
    fun addNumber(number: Int) {
        isBackspace = false
        var s = text.toString()
        var start = this.selectionStart
        this.selectionEnd
        if (start < s.length) {
            text?.insert(start, number.toString())
            s = text.toString()
        } else {
            s += number
        }
        selectionIndex = ++start
        changeText(s, false)
    }

    /**
     * Follows the same insertion and cursor rule as addNumber. Typing "+" into an empty field
     * makes changeText ask the listener to analyze "+".
     */
    fun addSign(sign: String) {
        isBackspace = false
        var s = text.toString()
        var start = this.selectionStart
        this.selectionEnd
        if (start < s.length) {
            text?.insert(start, sign)
            s = text.toString()
        } else {
            s += sign
        }
        selectionIndex = ++start
        changeText(s, false)
    }

    /**
     * On one line, resizing happens only when the last edit was a trailing backspace. Typed input
     * never grows the text back.
     */
    override fun afterTextChanged(s: Editable) {
        val str = s.toString()
        if (StringUtil.isEmpty(str)) {
            onNumberChangedListener?.clear()
        }
        if (lineCount > 1) {
            ViewUtils.adjustTextSize(this)
        } else if (isBackspace) {
            if (textSize == mTextSize) return
            reSetSize()
        }
    }

    /**
     * With the cursor at the end of "138 ", the result is "13" with the cursor at 2. With the
     * cursor in the middle, the character before it is removed; at position 0 nothing happens. A
     * selection is removed whole, and the cursor goes to its start.
     */
    fun backspace() {
        if (StringUtil.isEmpty(text.toString())) return
        val start = selectionStart
        val end = selectionEnd
        selectionIndex = start
        val s = text.toString()
        if (start == end) {
            //去除空格的特殊处理
            if (start == s.length) {
                val temp = s.substring(s.length - 1, s.length)
                //最后一个字符为空格，删除两个字符
                val temp1 = if (StringUtil.isEmpty(temp.trim())) 2 else 1
                selectionIndex = s.length - temp1
                changeText(s.substring(0, s.length - temp1), true)
            } else if (start > 0) {
                selectionIndex = start - 1
                changeText(s.removeRange(selectionIndex, start).toString(), false)
            }

        } else {
            changeText(s.removeRange(start, end).toString(), false)
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * This is the path the dial-pad edits use, and it allows country analysis.
     */
    private fun changeText(text: CharSequence?, isBackspace: Boolean) {
        changeText(text, isBackspace, true)
    }


    /**
     * @param shouldAnalyze 是否改变国别
     */
    private fun changeText(text: CharSequence?, isBackspace: Boolean, shouldAnalyze: Boolean) {
        // This is assigned before setText because afterTextChanged reads it while setText runs.
        this.isBackspace = isBackspace
        setText(text)
        val index = selectionIndex
        if (text != null) {
            if (text.isNotEmpty()) {
                // A positive index places the cursor there. Zero resets both the cursor and the
                // index to 0. Empty text leaves the selection alone.
                if (index > 0) {
                    setSelection(index)
                } else {
                    setSelection(0)
                    selectionIndex = 0
                }
            }
            val str = text.toString()
            // Analysis happens only while the cursor is within the first six characters. For
            // example, "+44 2079" is analyzed with the cursor at 3 but not at 8.
            if (shouldAnalyze && str.startsWith("+") && selectionIndex <= 6) {
                onNumberChangedListener?.analyzeNum(text.toString())
            }
        }
    }

    /**
     * Replaces the text from outside the dial pad. The cursor goes to the end, no country analysis
     * runs, and the cursor stays hidden until onTouchEvent shows it on the next touch-down.
     */
    fun changeText(text: CharSequence?) {
        selectionIndex = text?.length ?: 0
        changeText(text, false, false)
        isCursorVisible = false
    }

    /**
     * 输入的电话号
     * 某些地区默认是国际号，这里转化成本国号码
     */
    val phoneNumber: String get() {
        // Splits the text on spaces. A "+" prefix followed by a space is treated as a code plus a
        // number, so "+44 20 79" gives "2079". The saved country then switches to the first entry
        // whose telCode is "44", if the selected country differs; if no entry matches, the
        // settings are left alone. Reading this property can therefore write user settings. Other
        // text just loses its spaces, so "+4420" stays "+4420".
        val s = text.toString()
        val beans = s.split(" ")
        val phoneNumber = if (beans.size > 1 && s.startsWith("+")) {
            //带国际区号
            val infoBean = UserSettingsSharedPreferences.getUserSettingsInfo()
            val selCountry = CountryUtil.getCountryInfoByShortName(infoBean.MY_SELECT_COUNTRY)
            val temp = beans[0].replace("+", "")
            if (selCountry.telCode != temp) {
                //更新国别
                CountryUtil.getCountryList().find {
                    it.telCode == temp
                }?.let {
                    infoBean.MY_SELECT_COUNTRY=it.shortName.uppercase()
                    UserSettingsSharedPreferences.saveUserSettingsInfo(infoBean)
                }
            }
            beans.drop(1).joinToString("")
        } else {
            s.replace(" ", "")
        }

        return phoneNumber
    }

    /**
     * Asks the input method manager to hide its input each time the field gains focus, alongside
     * banSoftInput.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            val im =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromInputMethod(this.windowToken, 0)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * The listener gets the text with every space removed, so "138 0013" is reported as "1380013".
     */
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        if (StringUtil.isEmpty(s.toString())) {
            onNumberChangedListener?.newInputNumber("")
            return
        }
        val str = s.toString().replace(" ", "")
        onNumberChangedListener?.newInputNumber(str)
    }

    /**
     * 粘贴后分析是否带国际区号
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        // Handles paste only. The clipboard's first item is cut down to digits and "+", so "Tel:
        // +44 (20) 79" becomes "+442079". If the result starts with "+", the listener analyzes it
        // and the default paste is skipped. Otherwise the normal paste runs with the unfiltered
        // clipboard.
        if (id == android.R.id.paste) {
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //判断剪切板有无内容
            if (clip.hasPrimaryClip()) {
                val item = clip.primaryClip
                val info = item?.getItemAt(0)

                val content = info?.text?.toString() ?: ""
                val sb = StringBuffer()
                for (item in content) {
                    if (item in '0'..'9' || item == '+') {
                        sb.append(item)
                    }
                }
                val trimContent = sb.toString()
                //粘贴的内容包含国际区号
                if (trimContent.startsWith("+")) {
                    onNumberChangedListener?.analyzeNum(trimContent)
                    return true
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }

    /**
     * Shows again the cursor that the public changeText hides.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            isCursorVisible = true
        }
        return super.onTouchEvent(event)
    }


}
