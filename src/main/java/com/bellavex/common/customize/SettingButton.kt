/*
 * Builds a settings row from custom_setting_button: applyStyleable shows an optional icon and
 * counter, then styles the name with a bold font from Utils, the XML text style and an optional
 * text size; setButtonName replaces the name later.
 */
package com.bellavex.common.customize

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils

class SettingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    override fun getLayout(): Int = R.layout.custom_setting_button

    override fun getStyleable(): IntArray = R.styleable.SettingButton

    override fun onCreatedView() {
    }

    override fun applyStyleable(array: TypedArray) {
        // The icon view is hidden when sb_ic is missing.
        findViewById<AppCompatImageView>(R.id.setting_icon)?.apply {
            val icon = array.getDrawable(R.styleable.SettingButton_sb_ic)
            setImageDrawable(icon)
            visible(icon != null)
        }
        // The counter stays hidden unless sb_show_counter is true.
        findViewById<AppCompatTextView>(R.id.tv_setting_count)?.apply {
            visible(
                array.getBoolean(R.styleable.SettingButton_sb_show_counter, false)
            )
        }
        findViewById<AppCompatTextView>(R.id.setting_name_tv)?.apply {
            text = array.getText(R.styleable.SettingButton_sb_name)
            // The style defaults to Typeface.BOLD when android:textStyle is absent.
            setTypeface(
                Utils.getDefaultTypeFace(
                    context,
                    if (Utils.isLTR(context)) R.font.maven_pro_bold else R.font.maven_pro_bold
                ),
                array.getInt(
                    R.styleable.SettingButton_android_textStyle,
                    Typeface.BOLD
                )
            )
            // getDimension returns pixels, hence COMPLEX_UNIT_PX below; a size equal to the sp_17
            // default, whether given or not, leaves the layout's own text size in place.
            val textSize = array.getDimension(
                R.styleable.SettingButton_android_textSize,
                context.resources.getDimension(R.dimen.sp_17)
            )
            if (textSize != context.resources.getDimension(R.dimen.sp_17))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        }
    }

    /**
     * Only String and SpannableString are handled; any other type is ignored, leaving the name
     * unchanged.
     */
    fun setButtonName(value: Any) {
        when (value) {
            is String -> {
                findViewById<AppCompatTextView>(R.id.setting_name_tv)?.text = value
            }

            is SpannableString -> findViewById<AppCompatTextView>(R.id.setting_name_tv)?.text =
                value
        }
    }
}
