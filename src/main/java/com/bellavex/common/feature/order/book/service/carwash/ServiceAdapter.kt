/*
 * Shows wash services as selectable cards in a RecyclerView, each row bound by position from the
 * shared mServices list. onCreateViewHolder inflates a card, and the inner ServiceViewHolder fills
 * it with the icon, price, struck-through original price, discount badge, label and car count.
 * Tapping a card flips the service's isSelected flag, reports it through onItemClick and rebinds
 * only that row, while the info text reports through onShowDialogInfo. carCount and isBike are
 * mutable fields read at bind time, so new values appear only on rows bound afterwards.
 */
package com.bellavex.common.feature.order.book.service.carwash

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.default
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Service
import com.bellavex.common.utils.Utils

class ServiceAdapter(
    var mServices: ArrayList<Service>,
    var carCount:Int = 0,
    var isBike: Boolean = false,
    val onItemClick: (Service) -> Unit,
    val onShowDialogInfo:(Service)->Unit
) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_car_wash,
            parent,
            false
        )
        // Replaces the params the inflater took from the parent, so each card fills the list's
        // width, wraps its height and keeps a 4dp margin on every side.
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(4.dp, 4.dp, 4.dp, 4.dp) }

        return ServiceViewHolder(itemView)
    }

    override fun getItemCount(): Int = mServices.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Inner so that bind can read mServices, carCount and isBike and call notifyItemChanged on the
     * adapter.
     */
    inner class ServiceViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val service = mServices[position]
            itemView.run {
                // A selected service loads serviceIcon and an unselected one loads
                // serviceIconDeActive, with default applied when the path is null.
                Glide.with(this)
                    .load((if(service.isSelected)service.serviceIcon else service.serviceIconDeActive)?.defaultPath.default)
                    .fitCenter()
                    .into(findViewById<AppCompatImageView>(R.id.iv_icon))
                findViewById<AppCompatTextView>(R.id.tv_info)?.setOnDelayClickListener { onShowDialogInfo(service) }
                // The price depends on carCount. A null colour in either part falls back to black
                // for the price and grey for the unit.
                val (currentPrice, unit) = service.getDisplayPrice(carSize = carCount,context = this.context)
                findViewById<AppCompatTextView>(R.id.tv_money)?.apply {
                    text = currentPrice.text
                    this.setTextColor(currentPrice.color ?:ContextCompat.getColor( this.context, R.color.black))
                }
                findViewById<AppCompatTextView>(R.id.tv_money_unit)?.apply {
                    text = unit.text
                    this.setTextColor(unit.color ?: ContextCompat.getColor( this.context, R.color.color_grey_abbey))
                }
                val subscription = service.subscription
                // A subscription without a price, or a disabled service, shows no discount
                if((subscription != null && subscription.price.default <= 0) || service.isDisable){
                    findViewById<AppCompatTextView>(R.id.tvOriginalPrice).gone()
                    findViewById<View>(R.id.view_detailing_sub).gone()
                }else{
                    val viewPercent = findViewById<View>(R.id.view_detailing_sub)
                    viewPercent.visible(service.discountPercent.default  > 0)
                    viewPercent.findViewById<AppCompatTextView>(R.id.tv_detailing_percent).text = service.discountPercent.default.toString()
                    val tvOriginPrice = findViewById<AppCompatTextView>(R.id.tvOriginalPrice)
                    // The original price is hidden for an unselected service whose subscription
                    // has a positive price and time left. Otherwise it shows only with a discount:
                    // price 10, remainTime 3 and unselected hides it, while the same service
                    // selected with discountPercent 20 shows it.
                    if((subscription != null) && (subscription.price.default > 0) && (subscription.remainTime.default > 0) && !service.isSelected) tvOriginPrice.gone() else tvOriginPrice.visible(service.discountPercent.default  > 0)
                    val priceFormat = tvOriginPrice.context.getString(R.string.price_format, service.serviceCharge.default)
                    val originPriceTxt = "($priceFormat)"
                    val spannable = SpannableString(originPriceTxt)
                    // The strikethrough covers the whole string, parentheses included.
                    spannable.setSpan(StrikethroughSpan(), 0, originPriceTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvOriginPrice.findViewById<AppCompatTextView>(R.id.tvOriginalPrice).text = spannable
                }

                findViewById<TextView?>(R.id.type_service)?.setHtmlText(Utils.makeHtmlText(service.serviceName.default))
                // The listener is set again on every bind. The new flag negates the clicked view's
                // own isSelected state, not service.isSelected. The position rebound is the one
                // captured at this bind.
                setOnClickListener {
                    if(service.isAbleToChangeSelected()){
                        service.isSelected = !it.isSelected
                        onItemClick(service)
                        notifyItemChanged(position)
                    }
                }
                // Selected mirrors the choice and activated marks the service as enabled, so
                // state-based backgrounds on the card and the check area follow them.
                findViewById<CardView>(R.id.root_view)?.apply {
                    isSelected = service.isSelected
                    isActivated = !service.isDisable
                }
                findViewById<RelativeLayout>(R.id.rl_check)?.apply {
                    isSelected = service.isSelected
                    isActivated = !service.isDisable
                }
                findViewById<AppCompatImageView>(R.id.iv_select)?.apply {
                   visible(service.isSelected)
                }
                findViewById<AppCompatTextView>(R.id.tv_label)?.let {
                    // INVISIBLE rather than gone keeps the label's space reserved when the badge
                    // has no name.
                    it.visibility = if (service.badge?.name.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    it.text = service.badge?.name
                }
                findViewById<AppCompatTextView>(R.id.tv_car_count)?.apply {
                    // Shown only for more than one vehicle. For example, carCount 3 with isBike
                    // false reads "(3 " plus text_cars plus ")".
                    visible(carCount>1)
                    text = "(${carCount} ${if(isBike)context.getString(R.string.text_bikes) else context.getString(R.string.text_cars) })"
                }
            }
        }
    }
}
