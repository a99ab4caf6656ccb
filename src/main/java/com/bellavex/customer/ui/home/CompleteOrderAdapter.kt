/*
 * Binds a mutable list of OrderData to order cards, each wired to caller-supplied callbacks for
 * opening details, re-ordering and rating. The list is shared with the caller through mList, and
 * onReviewedNinja removes entries from it and refreshes the whole adapter.
 */
package com.bellavex.customer.ui.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.invisible
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R

/**
 * mList is the same ArrayList object the caller passed in, so changes made on either side affect
 * getItemCount and binding.
 */
class CompleteOrderAdapter(
    val mList: ArrayList<OrderData>,
    private val onReOrderClicked: (OrderData) -> Unit,
    private val onRatingClicked: (OrderData) -> Unit,
    private val onOrderDetailsClicked: (OrderData) -> Unit,
) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete, parent, false)
        // Width is the parent's measured width minus 54.dp and height wraps content, while the
        // 8.dp margins on every side are added outside that width.
        view.layoutParams = RecyclerView.LayoutParams(
            parent.measuredWidth - 54.dp, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(8.dp, 8.dp, 8.dp, 8.dp)
        }
        return view
    }

    fun onReviewedNinja(orderData: OrderData) {
        // Matches on bucketId rather than object identity, so a different OrderData instance for
        // the same bucket still removes the row. Only the first match is removed, and when nothing
        // matches there is no refresh.
        mList.firstOrNull { it.bucketId == orderData.bucketId }?.let { unreviewedOrder ->
            mList.remove(unreviewedOrder)
            // Rebinds all rows, since every position after the removed one shifts down by one.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(view: View, position: Int) {
        val orderData = mList[position]
        view.apply {
            // A tap on the whole card opens order details, while the re-order and rate texts set
            // their own listeners below for their actions.
            setOnDelayClickListener {
                onOrderDetailsClicked(orderData)
            }
            findViewById<AppCompatImageView>(R.id.iv_order_image)?.apply {
                Glide.with(this.context).load(orderData.orderImage).into(this)
            }
            findViewById<AppCompatTextView>(R.id.tv_name)?.text = orderData.getOrderTitle(context)
            findViewById<AppCompatTextView>(R.id.tv_model_year)?.text =
                orderData.getOrderDescription(context, false)
            findViewById<AppCompatTextView>(R.id.tv_re_order)?.apply {
                setOnDelayClickListener {
                    onReOrderClicked(orderData)
                }
            }
            findViewById<RelativeLayout>(R.id.rl_re_order)?.apply {

                // Passes true only when the status is cancelled or completed and the order is not
                // a recovery order, so a completed recovery order passes false.
                visible(
                    (OrderStatus.isCancelledOrder(orderData.bucketStatus) ||
                            OrderStatus.isCompletedOrder(orderData.bucketStatus)) && !orderData.isRecoveryOrder
                )
            }
            findViewById<AppCompatTextView>(R.id.tv_rate_ninja)?.apply {
                // The rating text and the rating icon use the same test: visible() while isRating
                // is not reported true, otherwise invisible(). Both branches are needed because a
                // reused view may still carry the previous order's state.
                if (!orderData.isRating.isTrue())
                    visible()
                else
                    invisible()
                setOnDelayClickListener {
                    onRatingClicked(orderData)
                }
            }
            findViewById<AppCompatImageView>(R.id.img_rate_ninja)?.apply {
                if (!orderData.isRating.isTrue())
                    visible()
                else
                    invisible()
            }
            // A null totalReal is formatted as "0.0", so every card shows a figure.
            findViewById<AppCompatTextView>(R.id.tv_money)?.text =
                Utils.formatPriceWithoutCurrency(orderData.totalReal ?: "0.0")
        }
    }

    override fun getItemCount(): Int = mList.size
}
