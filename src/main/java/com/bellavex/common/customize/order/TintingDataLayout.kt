/*
 * Fills a tinting-order summary view from an OrderData: service name with car count, price, an
 * optional flexi line with the original price struck through, heat rejection and tint level, and a
 * delete button. setData must run before the labels show anything. The delete callback must be
 * registered through setOnDeleteListener before a tap can reach the caller. Every child view
 * lookup is null-safe, so a view missing from the layout is skipped.
 */
package com.bellavex.common.customize.order

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Service
import com.bellavex.common.model.TypeTinting
import com.bellavex.common.utils.Utils
import java.util.Locale

class TintingDataLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    override fun getLayout(): Int = R.layout.custom_tinting_data_layout

    /**
     * Stays null until setOnDeleteListener is called, so delete taps before then only clear
     * serviceData.
     */
    private var onDeleteListener: ((services: ArrayList<Service>) -> Unit)? = null

    fun setData(data: OrderData) {
        // Hides the whole layout for non-tinting orders, but the fields below are still filled.
        visible(data.isTintingOrder)
        val tvTintingType = findViewById<AppCompatTextView>(R.id.tv_service_name)
        tvTintingType?.apply {
            val strName = getName(data.tintPosition.getDefault())
            // With three cars this gives " (3 " plus the cars string plus ")"; with zero or one
            // car the suffix is empty.
            val strCars =
                if ((data.cars?.size ?: 0) > 1) " (${data.cars?.size ?: 0} ${this@TintingDataLayout.context.getString(R.string.text_cars)})" else ""
            val strServiceName = "$strName$strCars"
            text = strServiceName
        }
        val tvTintRemove = findViewById<AppCompatTextView>(R.id.tv_tint_removal)
        tvTintRemove?.apply {
            visible(data.isRemoveTintedSelected)
        }
        val tvServicePrice = findViewById<AppCompatTextView>(R.id.tv_service_price)
        tvServicePrice?.apply {
            // A null totalReal is formatted as "0.0".
            text = Utils.formatPriceWithoutCurrency(data.totalReal ?: "0.0")
        }

        findViewById<AppCompatTextView>(R.id.tvCarCount)?.apply {
            visible((data.cars?.size ?: 0) > 1)
            if ((data.cars?.size ?: 0) > 1) {
                // Any exception while building this label, such as the non-null assertion failing,
                // is swallowed and the text stays as it was.
                runCatching {
                    text =
                        "(${data.cars?.size} ${if (data.cars?.get(0)?.isBike(context)!!) context.getString(R.string.text_bikes) else context.getString(R.string.text_cars)})"
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.tvBalanceOrigin)?.apply {
            visible(data.flex != null)
            val totalOriginStr = Utils.formatPrice(context, data.totalService.toString())
            val totalOrderStr =
                "${
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.text_flexi_order_value),
                        "${data.flex?.promo?.value}%"
                    )
                } ${context.getString(R.string.text_flexi_order)}"
            // Only the original price part is struck through
            val ss = SpannableString("$totalOriginStr $totalOrderStr")
            // Only the first totalOriginStr.length characters are struck; if the formatted
            // original price is 7 characters, indices 0 to 6 are struck and the space and flexi
            // text are not.
            ss.setSpan(StrikethroughSpan(), 0, totalOriginStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = ss
        }

        // Heat rejection comes only from the first service and is left untouched when the list is
        // null or empty.
        if (!data.services.isNullOrEmpty()) {
            val tvHeatRejection = findViewById<AppCompatTextView>(R.id.tv_heat_rejection_value)
            tvHeatRejection?.apply {
                // In right-to-left layouts the percent sign is placed before the number, e.g.
                // "%35" instead of "35%".
                text = if (Utils.isLTR(this@TintingDataLayout.context)){
                    "${data.services[0].tintPercent}%"
                }else{
                    "%${data.services[0].tintPercent}"
                }
            }
        }
        val tvTintLevel = findViewById<AppCompatTextView>(R.id.tv_tint_level_value)
        tvTintLevel?.apply {
            text = if (Utils.isLTR(this@TintingDataLayout.context)){
                "${data.tintLevel?.nameValueToShow}%"
            }else{
                "%${data.tintLevel?.nameValueToShow}"
            }

        }
        findViewById<AppCompatImageButton>(R.id.ic_delete)?.apply {
            // Delete is offered only while bucketStatus is null.
            visible(data.bucketStatus == null)
            setOnDelayClickListener {
                // serviceData is cleared before the listener runs, and the listener receives
                // services, not serviceData.
                data.serviceData?.clear()
                onDeleteListener?.invoke(data.services)
            }
        }

    }

    /**
     * FULL is shown as the side/back name and the front name joined by a comma; any other value is
     * looked up through getByValue.
     */
    fun getName(description: String): String {
        return if (description == TypeTinting.Type.FULL.type) {
            context.getString(TypeTinting.Type.SIDE_BACK.idName) + ", " + context.getString(
                TypeTinting.Type.FRONT.idName
            )
        } else {
            val name = TypeTinting.Type.getByValue(description)
            context.getString(name.idName)
        }

    }


    /**
     * Replaces any previously set listener.
     */
    fun setOnDeleteListener(listener: ((services: ArrayList<Service>) -> Unit)) {
        onDeleteListener = listener
    }

}
