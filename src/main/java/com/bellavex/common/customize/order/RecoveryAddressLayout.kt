/*
 * Shows pick and drop address rows and reports taps through listener, with true for the pick row
 * and false for the drop row. The setters write each address description or a placeholder string.
 * setDropLocation also hides or shows the drop group based on whether a description exists.
 * removePadding switches the pick layout to a flat, white style with custom padding.
 */
package com.bellavex.common.customize.order

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Address

class RecoveryAddressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseCustomView(context, attrs, defStyle) {

    override fun getLayout() = R.layout.custom_recovery_location_layout

    /**
     * The tap handlers are attached once, when the view is created, and they read listener at tap
     * time, so a listener set later still receives taps.
     */
    override fun onCreatedView() {
        super.onCreatedView()
        findViewById<AppCompatTextView>(R.id.tv_pick_location_details)?.apply {
            setOnDelayClickListener {
                listener?.invoke(true)
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_drop_location_details)?.apply {
            setOnDelayClickListener {
                listener?.invoke(false)
            }
        }
    }

    /**
     * Elevation is removed, the background becomes plain white, and padding is set to 24dp on the
     * left and 18dp at the bottom, with zero on the top and right.
     */
    fun removePadding() {
        findViewById<ConstraintLayout>(R.id.pick_location_layout)?.apply {
            elevation = 0F
            background = ContextCompat.getDrawable(context, R.color.white)
            setPadding(getDp(24), getDp(0), getDp(0), getDp(18))
        }
    }

    fun setPickLocation(value: Address?) {
        findViewById<AppCompatTextView>(R.id.tv_pick_location_details)?.apply {
            // A null address falls back to the same placeholder string that the drop row uses.
            text = value?.description ?: context.getString(R.string.text_drop_location_desc)
        }
    }

    fun setDropLocation(value: Address?) {
        findViewById<AppCompatTextView>(R.id.tv_drop_location_details)?.apply {
            text = value?.description ?: context.getString(R.string.text_drop_location_desc)
        }
        // A null or empty description hides the drop group. An address whose description is ""
        // sets empty text and hides the group, because the placeholder only replaces a null
        // description.
        showDropLocation(value?.description.isNullOrEmpty().not())
    }

    fun showDropLocation(status: Boolean) {
        findViewById<Group>(R.id.drop_location_container)?.apply {
            visible(status)
        }
    }

}
