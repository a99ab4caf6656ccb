/*
 * Binds a caller-owned list of Subscription objects to rows of item_my_subscription. For each row,
 * bind turns the status into a label, a text colour, a selected flag and an optional action label.
 * The action view is shown only when that label has text. A row tap and an action tap each hand
 * the row's Subscription to a separate optional callback. The adapter never changes mDatas itself,
 * so whoever edits the list must also call a notify method, as ListSubscribedFragment does.
 */
package com.bellavex.common.feature.subscription.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Subscription
import java.util.Locale

/**
 * mDatas is read by position on every bind, so after adding or clearing items the caller must
 * notify the adapter or rows will show stale or out-of-range data.
 */
class MySubscriptionAdapter(
    var mDatas: ArrayList<Subscription>,
    private val onItemClick: ((item: Subscription) -> Unit)? = null,
    private val onActionClick: ((item: Subscription) -> Unit)? = null
) : RecyclerView.Adapter<MySubscriptionAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.item_my_subscription, parent, false)
            .let { VehicleViewHolder(it) }

    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {

        /**
         * For example, a LOW_BALANCE item gets the low-balance label in dark yellow plus a visible
         * renew action, while an ACTIVE item gets a green, selected label and no action.
         */
        fun bind(position: Int) {
            val item = mDatas[position]
            val status: String?
            val action: String?
            var enableStatus = false
            // Declared as a val with no initial value, so every branch, including a branch for any
            // new status, must assign it.
            val colorText: Int
            when (item.getStatus_2()) {
                Subscription.Status.ACTIVE -> {
                    status = itemView.context.getString(R.string.txt_active)
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_green)
                    enableStatus = true
                    action = null
                }
                Subscription.Status.LOW_BALANCE -> {
                    status = itemView.context.getString(R.string.txt_low_balance)
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_yellow_dark)
                    action = itemView.context.getString(R.string.txt_low_balance_renew)
                }
                Subscription.Status.INACTIVE -> {
                    status = itemView.context.getString(R.string.txt_inactive)
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_red_carnation)
                    action = itemView.context.getString(R.string.txt_inactive_renew)
                }
                Subscription.Status.PAYMENT_FAILURE -> {
                    status = itemView.context.getString(R.string.txt_expired_eayment_failed)
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_red_carnation)
                    // No action text, so a failed-payment row shows no action button.
                    action = null
                }
                Subscription.Status.CANCELLED -> {
                    status = itemView.context.getString(R.string.text_order_status_cancelled)
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_red_carnation)
                    // Tapping this action sends the item to the fragment's startRenew, which
                    // reactivates CANCELLED subscriptions instead of opening the renew screen.
                    action = itemView.context.getString(R.string.txt_cancel_renew)

                }
                Subscription.Status.FULLY_CONSUME -> {
                    status = itemView.context.getString(R.string.text_fully_consumed)
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_red_carnation)
                    // Reuses the low-balance renew label, but in startRenew this status falls into
                    // the else branch and opens the renew screen without the confirm dialog.
                    action = itemView.context.getString(R.string.txt_low_balance_renew)
                }
                else -> {
                    // Unknown statuses show no status text and no action, only the red colour.
                    status = null
                    colorText = ContextCompat.getColor(itemView.context, R.color.color_red_carnation)
                    action = null
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_status)?.apply {
                text = status
                isSelected = enableStatus
                setTextColor(colorText)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvSubscriptionAction)?.apply {
                // visible receives true only when action has text, because null and empty strings
                // both give false.
                visible(action?.isNotEmpty() ?: false)
                text = action
                // The listener is replaced on every bind, so a recycled view calls back with the
                // item it currently shows.
                setOnDelayClickListener {
                    onActionClick?.invoke(item)
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.apply {
                // Uses the device's default locale for upper-casing, and a null name leaves the
                // text null.
                text = item.name?.uppercase(Locale.getDefault())
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_money)?.apply {
                // Shows totalReal exactly as stored and falls back to "0" only when it is null.
                text = item.totalReal ?: "0"
            }
            // Unlike the action view, the whole row uses a plain click listener.
            itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}
