/*
 * Renders each Service in mServices as one summary row, in one of two modes chosen by
 * donateCategory. With no donateCategory, rows show the formatted service name, a price and
 * currency pair and, for flexi orders, a struck-through old price with the promo text. With a
 * donateCategory, rows show a box-size label, the size name, the unit, the category icon and the
 * quantity. The constructor properties are vars, so a changed value only shows on the next bind.
 * The delete button edits the caller's list directly and then reports it back through
 * onDeleteService.
 */
package com.bellavex.common.customize.order

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.Service
import com.bellavex.common.utils.Utils
import java.util.Locale

class OrderServiceAdapter(
    var carSize: Int,
    var mServices: ArrayList<Service>,
    var isShowDeleteButton: Boolean = false,
    var isBike: Boolean = false,
    var flexData: OrderCalculator.Flexi? = null,
    var donateCategory: Category? = null,
    private val onDeleteService: (services: ArrayList<Service>) -> Unit
) : BaseAdapter() {

    override fun getItemCount() = mServices.size
    override fun inflateView(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_summary_service,
            parent, false
        )

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun bindViewHolder(view: View, position: Int) {

        val data: Service = mServices[position]
        // In donation mode the service's own name is replaced by the fixed box-size label.
        // Otherwise the name gets its first letter uppercased and goes through Utils.makeHtmlText.
        view.findViewById<AppCompatTextView>(R.id.tv_service_name)?.setHtmlText(
            if (donateCategory == null) Utils.makeHtmlText(data.serviceName?.firstTextUpperCase().getDefault()) else view.context.getText(R.string.txt_box_size).toString()
        )

        if (donateCategory == null) {
            // The returned pair drives two views: first sets the price text and colour, second
            // sets the currency text and colour. A null colour falls back to black for the price
            // and abbey grey for the currency.
            val displayPrice =
                data.getDisplayPrice(carSize, flexData, view.context)
            view.findViewById<AppCompatTextView>(R.id.tv_service_price)?.apply {
                text = displayPrice.first.text
                setTextColor(
                    displayPrice.first.color
                        ?: ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                )
            }
            view.findViewById<AppCompatTextView>(R.id.tvCurrency)?.apply {
                text = displayPrice.second.text
                setTextColor(
                    displayPrice.second.color
                        ?: ContextCompat.getColor(
                            context,
                            R.color.color_grey_abbey
                        )
                )
            }
        } else {
            view.findViewById<AppCompatTextView>(R.id.tv_service_price)?.apply {
                text = data.getSizeName()
            }
            view.findViewById<AppCompatTextView>(R.id.tvCurrency)?.apply {
                text = data.serviceUnit
            }
        }

        // The donation icon is shown only in donation mode, and it is bound from the category's
        // otIcon.
        view.findViewById<AppCompatImageView>(R.id.iv_donate_box)?.apply {
            visible(donateCategory != null)
            bindImage(donateCategory?.otIcon.getDefault())
        }

        view.findViewById<AppCompatTextView>(R.id.tv_service_recommend)?.apply {
            // The text is still assigned while the view is hidden, so an empty recommendation only
            // changes visibility.
            visible(!data.recommended.isNullOrEmpty())
            text = "(" + data.recommended + ")"
        }
        view.findViewById<AppCompatTextView>(R.id.tvCarCount)?.apply {
            // The count only appears for more than one vehicle; for example, carSize 3 gives "(3 "
            // plus the bikes or cars string plus ")".
            visible(carSize > 1)
            text = "($carSize " + context.getString(if (isBike) R.string.text_bikes else R.string.text_cars) + ")"
        }

        view.findViewById<View>(R.id.bottom_line)?.apply {
            // The separator is hidden on the last row only; with three services, rows 0 and 1 show
            // it and row 2 does not.
            visible(position != mServices.size - 1)
        }

        view.findViewById<View>(R.id.top_line)?.apply {
            // The top line shows on the first row, or on every row when there is no flexi data.
            // Its height is dp_12 on row 0, 0 on later flexi rows (which are hidden anyway), and
            // dp_6 otherwise.
            visible(position == 0 || flexData == null)
            this.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                when {
                    position == 0 -> getDimension(R.dimen.dp_12)
                    flexData != null -> 0
                    else -> getDimension(R.dimen.dp_6)
                }
            )
            requestLayout()
        }


        view.findViewById<AppCompatTextView>(R.id.tvBalanceOrigin)?.apply {
            // Shown for flexi orders without an active subscription, and for donations
            val isFlexiService: Boolean =
                flexData != null && (data.subscription == null || data.subscription?.remainTime.getDefault() == 0) ||
                        donateCategory != null

            visible(isFlexiService)

            if (donateCategory == null) {
                // The old price comes from serviceCharge when there is no subscription, and from
                // the subscription price as a string when there is one. It falls back to "0.0"
                // when the chosen value is null.
                val strOldPrice =
                    Utils.formatPrice(
                        view.context,
                        (if (data.subscription == null) data.serviceCharge else data.subscription?.price.getDefault()
                            .toString()) ?: "0.0"
                    )
                // The promo value is formatted with Locale.ENGLISH and a "%" suffix, so a value of
                // 20 becomes "20%".
                val strSale = String.format(
                    Locale.ENGLISH,
                    view.context.getString(R.string.text_flexi_order_value),
                    "${flexData?.promo?.value}%"
                )
                val saleOff = "$strSale ${view.context.getString(R.string.text_flexi_order)}"
                val description = SpannableString("$strOldPrice $saleOff")
                // The strikethrough covers only indices 0 to strOldPrice.length, because the
                // description starts with the old price followed by a space and the sale text.
                description.setSpan(
                    StrikethroughSpan(), 0,
                    strOldPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = description
            } else {
                // Donation rows reuse this view to show the quantity instead of a price note.
                text = view.context.getString(R.string.text_quantity_none_space, data.quantity.getDefault())
            }
        }
        view.findViewById<AppCompatImageButton>(R.id.ic_delete)
            ?.apply {
                // The button appears only when isShowDeleteButton is false and the service allows
                // removal.
                visible(isShowDeleteButton.not() && data.isAbleToRemove)
                setOnClickListener {
                    // The row's service is removed from the shared list by equality, and the same
                    // list instance is passed to the callback. notifyDataSetChanged then rebinds
                    // every row so positions and separators are recomputed.
                    mServices.remove(data)
                    onDeleteService(mServices)
                    notifyDataSetChanged()
                }
            }
    }

}
