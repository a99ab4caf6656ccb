/*
 * Builds a radio-style row from custom_selector_layout: applyStyleable fills the label and
 * description and sets the description's weight and the initial checked state from SelectorLayout
 * attributes, and setters change them later. The checked state lives in the rb_selected
 * RadioButton and is tied to the row's enabled flag.
 */
package com.bellavex.common.customize

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView

class SelectorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseCustomView(context, attrs, defStyle) {

    override fun getLayout(): Int = R.layout.custom_selector_layout
    override fun getStyleable(): IntArray = R.styleable.SelectorLayout
    override fun applyStyleable(array: TypedArray) {
        findViewById<AppCompatTextView>(R.id.tv_type)?.text =
            array.getString(R.styleable.SelectorLayout_sl_label)

        findViewById<AppCompatTextView>(R.id.tv_description)?.apply {
            text = array.getString(R.styleable.SelectorLayout_sl_description)
            // Keeps the current font family and changes only the style, bold when
            // sl_description_bold is true.
            setTypeface(
                typeface,
                if (array.getBoolean(
                        R.styleable.SelectorLayout_sl_description_bold,
                        false
                    )
                ) Typeface.BOLD else Typeface.NORMAL
            )
        }
        setRbSelected(array.getBoolean(R.styleable.SelectorLayout_sl_is_selected, false))
    }

    fun setButton(resId: Int) {
        findViewById<RadioButton>(R.id.rb_selected)?.setButtonDrawable(resId)
    }

    fun setDescription(resId: Int) {
        findViewById<AppCompatTextView>(R.id.tv_description)?.text = context.getString(resId)
    }

    /**
     * A checked row becomes disabled and an unchecked one enabled, e.g. true gives isEnabled false
     * and a checked button.
     */
    fun setRbSelected(isSelected: Boolean = false) {
        isEnabled = !isSelected
        findViewById<RadioButton>(R.id.rb_selected)?.isChecked = isSelected
    }

    /**
     * Returns false if the radio button is absent.
     */
    fun getRbSelected() = findViewById<RadioButton>(R.id.rb_selected)?.isChecked ?: false

    fun setLabel(value: SpannableString) {
        findViewById<AppCompatTextView>(R.id.tv_type)?.text = value
    }
}
