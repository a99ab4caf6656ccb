/*
 * Lists the payment history of one subscription. Each row repeats the subscription name and adds
 * the entry's date, type, amount, card number and card brand icon. The list defaults to empty, so
 * nothing shows until setData or the constructor supplies entries. setData swaps both the name and
 * the list, then redraws every row. Rows read paymentHistories by position only when they bind.
 */
package com.bellavex.common.feature.subscription.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.CardType
import com.bellavex.common.utils.CardUtils

class SubscriptionPaymentHistoryAdapter(
    var subscriptionName: String,
    var paymentHistories: ArrayList<Subscription.PaymentHistory> = arrayListOf()
) :
    RecyclerView.Adapter<SubscriptionPaymentHistoryAdapter.HistoryViewHolder>() {

    /**
     * The list is stored by reference, not copied. Later edits by the caller appear only when rows
     * rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(subscriptionName: String, paymentHistories: ArrayList<Subscription.PaymentHistory>) {
        this.subscriptionName = subscriptionName
        this.paymentHistories = paymentHistories
        // A full refresh is used because the name shown on every row may have changed along with
        // the entries.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.subscribe_payment_history_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return paymentHistories.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class HistoryViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val history = paymentHistories[position]
            itemView.findViewById<AppCompatTextView>(R.id.subName)
                .apply {
                    // The name is parsed as HTML, so any tags in it render as formatting instead
                    // of showing as literal text.
                    text = Html.fromHtml(subscriptionName)
                }
            itemView.findViewById<AppCompatTextView>(R.id.tv_last_payment)
                .apply {
                    // The pattern gives an abbreviated month, a two-digit day and a four-digit
                    // year.
                    text = history.date.timeFormat("MMM dd, yyyy")
                }
            itemView.findViewById<AppCompatTextView>(R.id.tvType)
                .apply {
                    text = history.type
                }
            itemView.findViewById<AppCompatTextView>(R.id.tv_money)
                .apply {
                    // Amount and card number are shown exactly as stored, with no formatting added
                    // here.
                    text = history.amount
                }

            itemView.findViewById<AppCompatTextView>(R.id.tvCardNumber)
                .apply {
                    text = history.cardNo
                }
            itemView.findViewById<AppCompatImageView>(R.id.ivCardType).apply {
                // The stored card type value becomes a CardType through getByValue, and CardUtils
                // then maps that to a drawable resource.
                setImageResource(CardUtils.getCardRes(CardType.getByValue(history.cardType)))
            }
        }
    }
}
