/*
 * Wraps an AppCompatEditText inside a TextInputLayout, inflated from custom_input_edit_text, and
 * configures it from CustomEditText XML attributes in applyStyleable. Two text watchers record
 * cursor and deletion state, show or hide the delete button, pass each new text to onTextChanged,
 * and switch the underline drawable between enabled and disabled. A transparent view_click overlay
 * takes the taps when the field is not touch-focusable. customForLogin restyles the field and sets
 * isLogin. From then on, isLogin stops the underline switching and hides the delete button.
 */
package com.bellavex.common.customize

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.getDrawable
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils

class CustomInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : BaseCustomView(context, attrs, defStyle) {
    /**
     * Read on every text change. Its value comes from edt_show_delete in applyStyleable.
     */
    var isShowDelete: Boolean = false
    /**
     * Receives the full new text after each edit, including the empty string when the delete
     * button clears the field.
     */
    var onTextChanged: ((value: String?) -> Unit)? = null
    override fun getLayout() = R.layout.custom_input_edit_text
    override fun getStyleable() = R.styleable.CustomEditText
    var backspacingFlag = false
    var editedFlag = false
    var cursorComplement = 0
    /**
     * Set only by customForLogin. While true, onChangeSelected leaves the background alone and the
     * delete button stays hidden.
     */
    var isLogin = false

    override fun onCreatedView() {
        findViewById<AppCompatEditText>(R.id.edt)?.let { edt ->
            edt.setOnFocusChangeListener { _, isFocused ->
                onChangeSelected(getString().isNotEmpty() || isFocused)
            }
            edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Records how far the cursor sits from the end before the edit, e.g. text
                    // length 10 with the cursor at 4 gives 6.
                    cursorComplement = (s?.length ?: 0) - edt.selectionStart
                    // more characters replaced than inserted means a deletion
                    backspacingFlag = count > after
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
            edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // All three conditions must hold to show the delete button: the text is
                    // non-empty, isShowDelete is on, and isLogin is off.
                    findViewById<RelativeLayout>(R.id.ic_delete)?.visible(s.toString().isNotEmpty() && isShowDelete && !isLogin)
                    onTextChanged?.invoke(s?.toString())
                    // Uses the same rule as the focus listener, so a programmatic setValue on an
                    // unfocused field also updates the underline.
                    onChangeSelected(!(s.toString().isEmpty() && !edt.isFocused))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }
        // The overlay forwards taps to the inherited listener, if one is set. The overlay is
        // visible only when the edit text is not focusable in touch mode.
        findViewById<View>(R.id.view_click)?.setOnClickListener { listener?.invoke(it) }
        findViewById<RelativeLayout>(R.id.ic_delete)?.setOnClickListener {
            // Clearing through setText fires the watchers, which hide this button and notify
            // onTextChanged with "".
            findViewById<AppCompatEditText>(R.id.edt)?.setText("")
        }
    }

    override fun applyStyleable(styleable: TypedArray) {
        // load xml
        setHint(styleable.getString(R.styleable.CustomEditText_edt_hint) ?: "")
        findViewById<AppCompatEditText>(R.id.edt)?.let {
            // edt_enable defaults to true. When it is false, typing is blocked and the overlay is
            // shown to receive clicks.
            it.isFocusableInTouchMode = styleable.getBoolean(R.styleable.CustomEditText_edt_enable, true)
            findViewById<View>(R.id.view_click)?.visible(!it.isFocusableInTouchMode)
            // InputType
            it.inputType = styleable.getInt(R.styleable.CustomEditText_android_inputType, InputType.TYPE_CLASS_TEXT)
            it.imeOptions = styleable.getInt(R.styleable.CustomEditText_android_imeOptions, EditorInfo.IME_ACTION_DONE)
            // android:digits replaces the key listener, limiting input to the listed characters.
            styleable.getString(R.styleable.CustomEditText_android_digits)?.let { keyListener ->
                it.keyListener = DigitsKeyListener.getInstance(keyListener)
            }
            // android:nextFocusDown
            it.nextFocusDownId = styleable.getResourceId(R.styleable.CustomEditText_android_nextFocusDown, -1)

            // android:maxLength
            styleable.getInt(R.styleable.CustomEditText_android_maxLength, -1).let { maxLength ->
                if (maxLength != -1) it.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }

        }
        isShowDelete = styleable.getBoolean(R.styleable.CustomEditText_edt_show_delete, false)
    }

    /**
     * Swaps the underline between its enabled and disabled drawables. It does nothing after
     * customForLogin, which keeps the login background.
     */
    internal fun onChangeSelected(isSelected: Boolean) {
        if (!isLogin) findViewById<AppCompatEditText>(R.id.edt)?.setBackgroundResource(if (isSelected) R.drawable.edt_bottom_line_enable else R.drawable.edt_bottom_line_disable)
    }

    fun setValue(value: String?) {
        this.findViewById<AppCompatEditText>(R.id.edt)?.setText(value)
    }

    fun setSelection(position: Int) {
        this.findViewById<AppCompatEditText>(R.id.edt)?.setSelection(position)
    }

    fun setHint(hint: String) {
        this.findViewById<TextInputLayout>(R.id.edt_container)?.hint = hint
    }

    fun setIsFocusableInTouchMode(focusableInTouchMode: Boolean) {
        this.findViewById<AppCompatEditText>(R.id.edt)?.isFocusableInTouchMode = focusableInTouchMode
        this.findViewById<View>(R.id.view_click)?.visible(!focusableInTouchMode)
    }

    fun setEnable(isEnable: Boolean) {
        this.findViewById<AppCompatEditText>(R.id.edt)?.isEnabled = isEnable
    }

    /**
     * Returns "" when the edit text is missing or has no text, so callers never get null.
     */
    fun getString(): String {
        return this.findViewById<AppCompatEditText>(R.id.edt)?.text?.toString() ?: ""
    }


    /**
     * Switches the field to its phone-number login look: it sets the cross icon, hides the
     * floating hint, applies a direction-dependent font, and sets padding, size and background.
     * isLogin is set last, after the login background is in place.
     */
    fun customForLogin(context: Context) {
        val editView = this.findViewById<AppCompatEditText>(R.id.edt)
        this.findViewById<AppCompatImageView>(R.id.iv_delete)?.let {
            it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cross_phone_number))
        }
        this.findViewById<TextInputLayout>(R.id.edt_container)?.let {
            it.isHintEnabled = false
        }
        editView?.let { editText ->
            try {
                // Picks the font by layout direction. If the asset cannot be loaded, the error is
                // swallowed and the current typeface stays.
                editText.typeface = Typeface.createFromAsset(context.assets, if (Utils.isLTR(context)) "font/maven_pro_regular.ttf" else "font/el_messiri_regular.ttf")
            } catch (ex: Throwable) {
            }
            editText.hint = context.getString(R.string.text_input_mobile_hint)
            editText.setBackgroundResource(R.drawable.edt_bottom_line_login)
            editText.setPadding(0, 12.getDp(), 0, 6.getDp())
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            // The colour is chosen once here: grey when the field is empty, black otherwise. It
            // does not update as the user types.
            editText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (editText.length() > 0) R.color.color_black else R.color.color_grey_silver
                )
            )
        }
        setCursorColor()
        isLogin = true
    }

    /**
     * Reapplies the login colour rule from the current length. Callers must invoke it after the
     * text changes, because the watchers do not.
     */
    fun changeTextColorLogin() {
        findViewById<AppCompatEditText>(R.id.edt)?.let {
            it.setTextColor(
                ContextCompat.getColor(
                    context,
                    if ((
                                findViewById<AppCompatEditText>(R.id.edt)?.length() ?: 0
                                    ) > 0
                    ) R.color.color_black else R.color.color_grey_silver
                )
            )
        }
    }

    /**
     * On API 29 and above, the cursor drawable is set through the public property. Below that, the
     * private TextView field is written by reflection, and any failure leaves the default cursor.
     */
    fun setCursorColor(value: Int = R.drawable.cursor) {

        if (Build.VERSION.SDK_INT >= 29) {
            findViewById<AppCompatEditText>(R.id.edt)?.textCursorDrawable =
                getDrawable(context, value)
        } else {
            try {
                val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                f.isAccessible = true
                f[findViewById<AppCompatEditText>(R.id.edt)] = value
            } catch (ignored: Exception) {
            }
        }
    }
}
