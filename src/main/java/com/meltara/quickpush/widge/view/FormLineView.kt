/*
 * A form row with a label on the left and, on the right, a read-only text, an editable field, or
 * both, plus an optional arrow and a bottom divider. The constructor inflates the row layout. When
 * attributes are given, it applies them by styleable index in a fixed order, and later steps
 * override visibility set by earlier ones. The setters switch the right side between the read-only
 * text and the edit field. getValue and getRightValue read it back, and getValue returns the
 * untruncated string kept by setEditText. The companion's static functions wrap setEditText,
 * getValue and a text watcher for two-way data binding.
 */
package com.meltara.quickpush.widge.view

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.InverseBindingListener
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.util.DefaultSpec
import com.meltara.quickpush.util.GenericSpec
import com.meltara.quickpush.utils.CardNumberFormatWatcher

class FormLineView(private val mContext: Context, attrs: AttributeSet?) : RelativeLayout(mContext, attrs) {
    /**
     * Set by setEditText when it shows a truncated string; while true, getValue returns mRightText
     * instead of the edit field's text.
     */
    private var hideFlag = false
    /**
     * Codes read from styleable index 4 and matched in setRightEditType; any other value,
     * including the default -1, gives plain text input.
     */
    private val NUMBER_DECIMAL_TYPE = 1
    private val NUMBER_TYPE = 2
    private val PWD_TYPE = 3
    private val TEXT_TYPE = 4
    private val VISIBILITY_PWD_TYPE = 5
    /**
     * Maximum characters typed into the edit field, applied as a LengthFilter by setRightEditType;
     * read from index 2, default 30.
     */
    private var formMaxEndLength = 30
    /**
     * Length above which setEditText truncates its display; 30 when no attributes are passed,
     * otherwise index 3 with default 100.
     */
    private var formMaxLength = 30
    /**
     * Scratch buffer shared by setSfzText and insertSpace, which edits it in place.
     */
    private var buffer = StringBuffer()
    private var mRightText = ""
    private val mPaint = Paint()
    private var mBottomLine: Boolean = false
    /**
     * Created only when index 11 is set.
     */
    private var mTextWatcher: CardNumberFormatWatcher? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_form_line, this, true)
        if (attrs != null) {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FormLineView)
            // Order decides the final visibility: setRightText hides the edit field for non-null
            // text, setRightEditText shows it again when a hint is given, setRightVisibility then
            // overrides right_text, and index 1 finally hides every right-side view.
            initArrows(typedArray.getBoolean(12, false))
            mBottomLine = typedArray.getBoolean(0, false)
            findViewById<TextView>(R.id.left_name).text = typedArray.getString(6)
            setRightText(typedArray.getString(8))
            setRightEditText(typedArray.getString(7))
            formMaxEndLength = typedArray.getInteger(2, 30)
            formMaxLength = typedArray.getInteger(3, 100)
            setRightVisibility(typedArray.getBoolean(5, false))
            // formMaxEndLength must already be read here, since it becomes the LengthFilter.
            setRightEditType(typedArray.getInt(4, -1), formMaxEndLength)
            val textColor = typedArray.getColor(9, ContextCompat.getColor(mContext, R.color.common_color_333))
            with(findViewById<TextView>(R.id.right_text)) {
                setTextColor(textColor)
            }

            if (typedArray.getBoolean(1, false)) {
                with(findViewById<ClearEditText>(R.id.right_et)) { visibility = GONE }
                with(findViewById<TextView>(R.id.right_text)) { visibility = GONE }
                with(findViewById<ImageView>(R.id.right_arrow)) { visibility = GONE }
                GenericSpec(Unit)
            } else {
                DefaultSpec
            }
            val space = typedArray.getString(10) ?: ""
            val separatorWidth = typedArray.getInt(11, -1)
            // -1 means unset; any other value enables the formatting watcher on the edit field,
            // which gets the index 10 separator (empty when unset) and this value as its input
            // type.
            if (separatorWidth != -1) {
                mTextWatcher = CardNumberFormatWatcher(findViewById<ClearEditText>(R.id.right_et), 28)
            }
            if (mTextWatcher != null) {
                mTextWatcher?.setSeparator(space)
                mTextWatcher?.setInputType(separatorWidth)
            }
            typedArray.recycle()
            // A ViewGroup skips onDraw by default, so without this the bottom line is never drawn;
            // it runs only when attrs is non-null.
            setWillNotDraw(false)
        }
    }

    /**
     * True hides right_text and false shows it.
     */
    private fun setRightVisibility(rightViewVisibility: Boolean) {
        if (rightViewVisibility) {
            findViewById<TextView>(R.id.right_text).visibility = GONE
        } else {
            findViewById<TextView>(R.id.right_text).visibility = VISIBLE
        }
    }

    /**
     * The same listener goes on right_text and on the row itself, so taps on either reach it.
     */
    fun setOnClick(listener: (View) -> Unit) {
        findViewById<TextView>(R.id.right_text).setOnClickListener(listener)
        setOnClickListener(listener)
    }

    /**
     * Only the row, right_text and arrow are toggled; the edit field and label keep their enabled
     * state.
     */
    fun setEnableAllView(enable: Boolean) {
        isEnabled = enable
        findViewById<TextView>(R.id.right_text).isEnabled = enable
        findViewById<ImageView>(R.id.right_arrow).isEnabled = enable
    }

    /**
     * Example: a 120-character value with formMaxLength 100 is shown as 100 characters plus "...",
     * but this returns all 120.
     */
    fun getValue(): String {
        if (hideFlag) {
            return mRightText
        } else {
            return findViewById<ClearEditText>(R.id.right_et).text.toString().trim()
        }
    }

    /**
     * 右侧editext获取焦点
     */
    fun requestRightFocus() {
        findViewById<ClearEditText>(R.id.right_et).requestFocus()
    }

    /**
     * 开启禁用箭头
     */
    fun initArrows(isShow: Boolean) {
        // Showing the arrow also makes the edit field non-focusable with no cursor, so the row
        // acts as a picker; hiding the arrow does not restore focusability.
        if (isShow) {
            with(findViewById<ImageView>(R.id.right_arrow)) { visibility = VISIBLE }
            with(findViewById<ClearEditText>(R.id.right_et)) {
                isCursorVisible = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        } else {
            with(findViewById<ImageView>(R.id.right_arrow)) { visibility = GONE }
        }
    }

    /**
     * The paint is reconfigured on every draw; the line runs from the left padding to the right
     * edge at y equal to the measured height.
     */
    override fun onDraw(canvas: Canvas) {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(mContext, R.color.common_color_divider)
        mPaint.strokeWidth = 2f
        if (mBottomLine) {
            canvas.drawLine(paddingLeft.toFloat(), measuredHeight.toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat(), mPaint)
        }
    }

    /**
     * 获取文本框内容
     */
    fun getRightValue(): String {
        // Non-empty right_text wins over the edit field whatever their visibility; hideFlag is
        // ignored, so a truncated field returns its displayed text ending in "...".
        return if (findViewById<TextView>(R.id.right_text).text.toString().isNotEmpty()) {
            findViewById<TextView>(R.id.right_text).text.toString()
        } else {
            findViewById<ClearEditText>(R.id.right_et).text.toString().trim()
        }
    }

    /**
     * Non-null text shows right_text and hides the edit field; an empty string keeps right_text's
     * previous text and shows the edit field as well. Null only shows the edit field.
     */
    fun setRightText(rightText: CharSequence?) {
        if (rightText != null) {
            findViewById<ClearEditText>(R.id.right_et).visibility = GONE
            findViewById<TextView>(R.id.right_text).visibility = VISIBLE
            if (rightText.isNotEmpty()) {
                with(findViewById<TextView>(R.id.right_text)) { text = rightText }
            } else {
                with(findViewById<ClearEditText>(R.id.right_et)) { visibility = VISIBLE }
            }
        } else {
            findViewById<ClearEditText>(R.id.right_et).visibility = VISIBLE
        }
    }

    /**
     * Unlike setRightText, the edit field is hidden in every case, and null or empty input leaves
     * right_text unchanged.
     */
    fun setNoEditRightText(rightText: CharSequence?) {
        findViewById<ClearEditText>(R.id.right_et).visibility = GONE
        if (rightText != null) {
            findViewById<ClearEditText>(R.id.right_et).visibility = GONE
            findViewById<TextView>(R.id.right_text).visibility = VISIBLE
            if (rightText.isNotEmpty()) {
                findViewById<TextView>(R.id.right_text).text = rightText
            }
        }
    }

    /**
     * Non-empty input is copied into buffer, spaced by insertSpace and shown read-only; null or
     * empty input only shows the edit field.
     */
    fun setSfzText(rightText: CharSequence?) {
        if (rightText != null) {
            if (rightText.isNotEmpty()) {
                findViewById<ClearEditText>(R.id.right_et).visibility = GONE
                findViewById<TextView>(R.id.right_text).visibility = VISIBLE
                buffer = StringBuffer(rightText)
                var i = 0
                var j = 0
                // buffer.length is re-read on each pass because inserted spaces lengthen it, and j
                // counts the spaces inserted so far. Example: "123456789012345678" gets spaces at
                // 6, 11 and 16, giving "123456 7890 1234 5678"; at i = 21 the loop stops, so no
                // trailing space is added.
                while (i < buffer.length) {
                    j = insertSpace(i, j)
                    i++
                }
                findViewById<TextView>(R.id.right_text).text = buffer.toString()
            } else {
                findViewById<ClearEditText>(R.id.right_et).visibility = VISIBLE
            }
        } else {
            findViewById<ClearEditText>(R.id.right_et).visibility = VISIBLE
        }
    }

    /**
     * 前6位之后每4位插入一个空格
     */
    private fun insertSpace(i: Int, j: Int): Int {
        var space = j
        // After k spaces, the next one belongs at index 6 + 5k, the only i past the previous
        // insertion where i % (4k + 6) == k; for k = 1 it matches at i = 11, since 11 % 10 == 1.
        if (i > 5 && i % (space * 4 + 6) == space) {
            buffer.insert(i, ' ')
            space++
        }
        return space
    }

    /**
     * 设置右侧editext提示文字
     */
    fun setRightEditText(rightText: CharSequence?) {
        // Null leaves the field untouched; non-null shows the field with the hint in gray.
        if (rightText != null) {
            with(findViewById<ClearEditText>(R.id.right_et)) { visibility = VISIBLE }
            findViewById<ClearEditText>(R.id.right_et).hint = rightText
            findViewById<ClearEditText>(R.id.right_et).setHintTextColor(ContextCompat.getColor(mContext, R.color.color_gray_bbb))
        }
    }

    /**
     * 设置右侧可以ocr识别的editext内容
     */
    fun setOcrEditText(rightText: CharSequence?) {
        if (rightText != null) {
            with(findViewById<ClearEditText>(R.id.right_et)) { visibility = VISIBLE }
            with(findViewById<TextView>(R.id.right_text)) { visibility = GONE }
            findViewById<TextView>(R.id.right_text).text = ""
            // Each setText call notifies attached TextWatchers, including one added by
            // setOnLineViewInputChangedListener2.
            findViewById<ClearEditText>(R.id.right_et).setText("")
            findViewById<ClearEditText>(R.id.right_et).setText(rightText)
        }
    }

    /**
     * 自定义editext长度及样式
     */
    @SuppressLint("SetTextI18n")
    fun setEditText(rightText: String?) {
        if (rightText != null) {
            with(findViewById<ClearEditText>(R.id.right_et)) { visibility = VISIBLE }
            findViewById<ClearEditText>(R.id.right_et).setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
            findViewById<ClearEditText>(R.id.right_et).ellipsize = TextUtils.TruncateAt.END
            // mRightText keeps the full string even when the field shows a shortened copy.
            mRightText = rightText
            // Example: with formMaxLength 100, a 101-character string shows its first 100
            // characters plus "..." on one line, becomes non-focusable and sets hideFlag.
            if (rightText.length > formMaxLength) {
                hideFlag = true
                findViewById<ClearEditText>(R.id.right_et).setSingleLine()
                findViewById<ClearEditText>(R.id.right_et).setText(rightText.substring(0, formMaxLength) + "...")
                findViewById<ClearEditText>(R.id.right_et).isFocusable = false
            } else {
                hideFlag = false
                findViewById<ClearEditText>(R.id.right_et).setText(rightText)
            }
            // A non-empty right_text would take precedence in getRightValue, so it is cleared and
            // hidden.
            if (findViewById<TextView>(R.id.right_text).text.isNotEmpty()) {
                findViewById<TextView>(R.id.right_text).text = ""
                findViewById<TextView>(R.id.right_text).visibility = GONE
            }
        }
    }

    private fun setRightEditType(rightEditType: Int, formMaxEndLength2: Int) {
        // Every branch replaces the field's filters with this single LengthFilter.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(formMaxEndLength2))
        if (rightEditType == NUMBER_DECIMAL_TYPE) {
            with(findViewById<ClearEditText>(R.id.right_et)) { inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER }
            findViewById<ClearEditText>(R.id.right_et).filters = filters
        } else if (rightEditType == NUMBER_TYPE) {
            with(findViewById<ClearEditText>(R.id.right_et)) { inputType = InputType.TYPE_CLASS_NUMBER }
            findViewById<ClearEditText>(R.id.right_et).filters = filters
        } else if (rightEditType == PWD_TYPE) {
            with(findViewById<ClearEditText>(R.id.right_et)) {
                inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            }
            findViewById<ClearEditText>(R.id.right_et).filters = filters
        } else if (rightEditType == TEXT_TYPE) {
            // TEXT_TYPE and VISIBILITY_PWD_TYPE set the same input type.
            with(findViewById<ClearEditText>(R.id.right_et)) {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

            }
            findViewById<ClearEditText>(R.id.right_et).filters = filters
        } else if (rightEditType == VISIBILITY_PWD_TYPE) {
            with(findViewById<ClearEditText>(R.id.right_et)) {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

            }
            findViewById<ClearEditText>(R.id.right_et).filters = filters
        } else {
            with(findViewById<ClearEditText>(R.id.right_et)) { inputType = InputType.TYPE_CLASS_TEXT }
            findViewById<ClearEditText>(R.id.right_et).filters = filters
        }
    }

    /**
     * 是否显示内容向右箭头
     */
    fun showRightArrow(show: Boolean) {
        if (show) {
            with(findViewById<ImageView>(R.id.right_arrow)) { visibility = VISIBLE }
        } else {
            with(findViewById<ImageView>(R.id.right_arrow)) { visibility = GONE }
        }
    }

    fun showBottomLine(show: Boolean) {
        // Does not call invalidate, so the line changes on the next redraw.
        mBottomLine = show
    }

    companion object {

        /**
         * Null leaves the view unchanged, since setEditText ignores it.
         */
        @JvmStatic
        fun setLineViewInputString2(view: FormLineView, s: String?) {
            view.setEditText(s)
        }

        /**
         * Maps an empty value to null; otherwise returns getValue, which is the full string when
         * truncated.
         */
        @JvmStatic
        fun getLineViewInputString2(view: FormLineView): String? {
            return if ("" == view.getValue()) null else view.getValue()
        }

        /**
         * 监听右侧EditText变化
         */
        @JvmStatic
        fun setOnLineViewInputChangedListener2(view: FormLineView, listener: InverseBindingListener) {
            // Only afterTextChanged reports, once per edit; each call of this function adds
            // another watcher, so calling it twice on one view doubles the notifications.
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    listener.onChange()
                }
            }
            view.findViewById<ClearEditText>(R.id.right_et).addTextChangedListener(textWatcher)
        }
    }
}
