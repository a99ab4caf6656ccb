/*
 * Feeds a RecyclerView of orders from a LiveData list, choosing for each row between a regular
 * order card, a subscription-schedule card and a trailing loading row. getItemViewType picks the
 * row kind, getViewHolder inflates the matching layout, and onBindHolder hands the list entry to
 * that holder's bindData. Counting, typing and binding all read the LiveData's current value when
 * called, so they agree only while the list isn't swapped between those calls. Row taps reach
 * onClickItem with false to open an order and true to re-order, and maxCount can cap how many rows
 * are shown.
 */
package com.bellavex.customer.ui.order.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.OrderStatus.Companion.isCancelledOrder
import com.bellavex.common.utils.OrderStatus.Companion.isCompletedOrder
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R

/**
 * Class [OrderAdapter] represents the orders list,
 * with an extra loading row at the end while more items are loading.
 */

class OrderAdapter(
    private val mOrder: LiveData<ArrayList<BaseOrderData>>,
    private val onClickItem: (BaseOrderData, Boolean) -> Unit
) : BaseLoadMoreAdapter() {

    //This is to set num of items to be displayed (max)
    var maxCount: Int? = null

    /**
     * An entry gets the special subscription type only when its isSubsScheduled check passes.
     * onBindHolder casts every special-type row to OrderData, so this type must only ever go to
     * OrderData entries.
     */
    override fun getItemViewType(position: Int): Int {
        // The loading row sits just past the data, so this check must come before the list
        // lookup, whose index would be one past the data.
        return if (hasExtraRow() && position == (mOrder.value?.size ?: 0)) {
            ViewType.ITEM_LOADING.type
        } else {
            val data: BaseOrderData? = mOrder.value?.get(position)
            if ((data as? OrderData)?.isSubsScheduled.getDefault().isTrue()) {
                ViewType.ITEM_SPECIAL_LIST.type
            } else {
                ViewType.ITEM_NORMAL_LIST.type
            }
        }
    }

    /**
     * Only the special type gets the subscription layout, and every other type reaching here gets
     * the regular order layout. Fresh RecyclerView.LayoutParams replace the inflated ones, so each
     * card fills the width, wraps its height and has 12dp margins on all four sides.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.ITEM_SPECIAL_LIST.type) {
            SubsOrderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subs_order, parent, false)
                    .apply {
                        val params = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(12.getDp(), 12.getDp(), 12.getDp(), 12.getDp())
                        layoutParams = params
                    }
            )
        } else {
            OrderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_order_layout, parent, false)
                    .apply {
                        val params = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(12.getDp(), 12.getDp(), 12.getDp(), 12.getDp())
                        layoutParams = params
                    }
            )
        }
    }

    override fun getItemCount(): Int {
        val itemCount = (mOrder.value?.size ?: 0) + (if (hasExtraRow()) 1 else 0)
        // For example, 10 orders plus a loading row give 11. With maxCount 5 the result is 5, so
        // the loading row, which sits last, falls outside the count. With maxCount null the result
        // stays 11.
        return itemCount.takeIf { maxCount == null || it <= maxCount.getDefault() }
            ?: maxCount.getDefault()
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no list value nothing is bound, and a recycled holder keeps whatever it showed
        // before.
        val items = mOrder.value ?: return
        // The OrderData cast holds because getItemViewType gives the special type only to entries
        // that pass the OrderData subscription check.
        when (holder) {
            is OrderViewHolder -> holder.bindData(items[position], position)
            is SubsOrderViewHolder -> holder.bindData(items[position] as OrderData)
        }
    }

    /**
     * Class [OrderViewHolder] represents the viewholder for the single order
     * @param itemView is the view inflated having all the UI components inside
     */

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(order: BaseOrderData, position: Int) {

            // The click listener is set again on every bind, so it always reports the order now in
            // this holder rather than one from an earlier binding.
            itemView.setOnDelayClickListener { onClickItem(order, false) }

            itemView.findViewById<RelativeLayout>(R.id.rl_order_image)
                ?.findViewById<AppCompatImageView>(R.id.iv_order_image)?.let {
                    Glide.with(it.context).load(order.orderImage).into(it)
                }

            itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.let {
                // Only a ShoppingCart that is a multiple order may wrap onto two lines, and every
                // other order stays on one line. Both properties are set on every bind, so a
                // recycled view doesn't keep the previous row's setting.
                val isMultipleShopping = (order is ShoppingCart) && order.isMultipleOrder(false)
                it.isSingleLine = !isMultipleShopping
                it.maxLines = if (isMultipleShopping) 2 else 1
                it.text = order.getOrderTitle(it.context)
            }

            //Hide/show car model and car year
            itemView.findViewById<AppCompatTextView>(R.id.tv_model_year)?.apply {
                // This is hidden under the same multiple-cart condition that gives the title its
                // second line.
                this.visible(!(order is ShoppingCart && order.isMultipleOrder(false)))
                text = order.getOrderDescription(context)
            }

            //Show if the order has been placed/scheduled
            itemView.findViewById<AppCompatTextView>(R.id.tv_order_at)?.let {
                it.text = order.getOrderDetails(it.context)
                // The donate check comes first, so a donate order that is also scheduled shows
                // red. ShoppingCart entries fail both casts and get grey.
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context, when {
                            (order as? OrderData)?.isDonateOrder == true -> R.color.color_red_carnation
                            (order as? OrderData)?.isScheduleOrder() == true -> R.color.color_green
                            else -> R.color.color_grey_abbey
                        }
                    )
                )
            }

            // Used as a triple: first is the status checked for cancelled or completed, second a
            // string resource for the label, and third a colour resource for its text.
            val trackingDetails = order.trackingStatus

            //Hide/show re-order view based on order cancelled or completed
            itemView.findViewById<LinearLayout>(R.id.ln_re_order)?.apply {
                val isReOrderEnabled = trackingDetails.first.isCancelledOrder()
                        || trackingDetails.first.isCompletedOrder()
                // Because && binds tighter than ||, this reads as (OrderData that is neither
                // recovery nor donate) or ShoppingCart, all gated by the cancelled or completed
                // status. For example, a completed cart shows re-order, while a cancelled donate
                // order doesn't.
                this.visible(
                    isReOrderEnabled &&
                            (order is OrderData && !order.isRecoveryOrder && !order.isDonateOrder ||
                                    (order is ShoppingCart))
                )
                findViewById<AppCompatTextView>(R.id.tv_re_order)?.let {
                    it.setOnDelayClickListener {
                        // This listener sits on tv_re_order itself and passes true, which
                        // separates it from the whole-card tap that passes false.
                        onClickItem(
                            order,
                            true
                        )
                    }
                }
            }
            //Set order status
            itemView.findViewById<AppCompatTextView>(R.id.tv_status)?.let {
                it.text = it.context.getString(trackingDetails.second)
                it.setTextColor(ContextCompat.getColor(it.context, trackingDetails.third))
            }
            //Set order price
            itemView.findViewById<AppCompatTextView>(R.id.tv_money)?.let {
                it.text = Utils.formatPriceWithoutCurrency(order.orderPrice)
            }
            // The price/status group and the arrow are driven by the same donate flag with
            // opposite tests, so exactly one of them is visible. A donate row shows only the
            // arrow.
            itemView.findViewById<Group>(R.id.group_price_status_info)?.let {
                it.visible((order as? OrderData)?.isDonateOrder != true)
            }
            itemView.findViewById<AppCompatImageView>(R.id.ic_arrow)?.let {
                it.visible((order as? OrderData)?.isDonateOrder == true)
            }
        }
    }

    //Class to show subscription order item
    inner class SubsOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(order: OrderData) {

            // As in the regular card, a tap on the whole subscription card reports the order with
            // false.
            itemView.setOnDelayClickListener { onClickItem(order, false) }

            // The placeholder shows while the image loads and stays if loading fails.
            // DiskCacheStrategy.ALL caches both the fetched data and the decoded result.
            Glide.with(itemView)
                .load(order.firstCar?.manufacturer?.image.orEmpty())
                .placeholder(R.drawable.img_place_holder_image)
                .error(R.drawable.img_place_holder_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemView.findViewById<AppCompatImageView>(R.id.iv_subs_order_image))

            //Show manufacturer name
            itemView.findViewById<AppCompatTextView>(R.id.tv_subs_manufacturer)?.let {
                it.text = order.firstCar?.manufacturer?.name
            }

            //Show model and year
            itemView.findViewById<AppCompatTextView>(R.id.tv_subs_model_year)?.let {
                it.text = "${order.firstCar?.model} | ${order.firstCar?.year}"
            }

            //Show order schedule day
            itemView.findViewById<AppCompatTextView>(R.id.tv_subs_day)?.let {
                it.text = when {
                    // When the booking time falls on today, this shows the localized today text.
                    // Otherwise it shows the date as a two-digit day, short month name and
                    // four-digit year.
                    Utils.isToday(Utils.convertStringDateTime(order.timeBookOrder)) -> itemView.context.getString(R.string.text_today)
                    else -> order.timeBookOrder?.timeFormat("dd MMM, yyyy")
                }
            }

            //Show schedule time
            itemView.findViewById<AppCompatTextView>(R.id.tv_subs_time)?.let {
                // Shown on a 12-hour clock with an AM/PM marker.
                it.text = order.timeBookOrder?.timeFormat("hh:mm a")
            }

            //Show service name
            itemView.findViewById<AppCompatTextView>(R.id.tv_subs_schedule_service_name)?.let {
                it.text = order.getServiceName(false)
            }

            itemView.findViewById<AppCompatImageView>(R.id.subs_line)?.apply {
                // The colour comes from bucketStatus, not trackingStatus: cancelled and completed
                // orders both get the red line, and every other status gets green.
                setBackgroundResource(if (order.bucketStatus.isCancelledOrder() || order.bucketStatus.isCompletedOrder()) R.drawable.bg_line_horizontal_red else R.drawable.bg_line_horizontal_green)
            }

            val trackingDetails = order.trackingStatus

            //Show order tracking status
            itemView.findViewById<AppCompatTextView>(R.id.tv_subs_status)?.let {
                it.text = it.context.getString(trackingDetails.second)
                it.setTextColor(ContextCompat.getColor(it.context, trackingDetails.third))
            }

            itemView.findViewById<AppCompatImageView>(R.id.iv_tick_success)?.let {
                // The tick appears only for completed orders, which is what tells them apart from
                // cancelled ones that share the red line.
                it.visible(order.bucketStatus.isCompletedOrder())
            }
        }
    }

}
