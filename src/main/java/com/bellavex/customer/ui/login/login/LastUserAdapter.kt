/*
 * Lists customers as tappable phone-number rows. getViewHolder inflates each row, onBindHolder
 * binds the customer at the same index, and a tap hands that customer to the supplied callback.
 */
package com.bellavex.customer.ui.login.login

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.Customer
import com.bellavex.customer.R

class LastUserAdapter(
    val customers: ArrayList<Customer>,
    private val onItemClick: (Customer) -> Unit
) : BaseLoadMoreAdapter() {
    inner class LastUserViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {
        fun bind(item: Customer) = with(itemView) {
            // A 0 is prepended to phoneNoCode, so 912345678 displays as 0912345678.
            findViewById<AppCompatTextView>(R.id.tv_phone_number)?.text =
                "0${item.phoneNoCode}"

            setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LastUserViewHolder(parent.inflateLayout(R.layout.item_user_phone_number))
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LastUserViewHolder).bind(customers[position])
    }

    override fun getItemCount(): Int {
        // When hasExtraRow() is true, the count is one more than the customer list; for example, 3
        // customers give 4 positions.
        return customers.size + if (hasExtraRow()) 1 else 0
    }
}
