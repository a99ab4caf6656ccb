/*
 * Binds services into rows showing name, price and an optional recommendation, and keeps a single
 * choice. Tapping a row marks selected only the services whose slug matches the tapped one, then
 * redraws every row. Each row's radio button is set from its item's isSelected.
 */
package com.bellavex.common.feature.recovery.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Service

class RecoveryServiceAdapter(var mServices: ArrayList<Service>) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_recovery_service, parent, false)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val data = mServices[position]
        view.findViewById<AppCompatTextView>(R.id.tv_service_name)?.text = data.serviceName.firstTextUpperCase()
        view.findViewById<AppCompatTextView>(R.id.tv_service_price)?.text = data.serviceCharge
        view.findViewById<AppCompatTextView>(R.id.tv_service_recommend)?.let {
            with(it) {
                // The recommendation label is shown only when recommended is non-null and
                // non-empty.
                visible(!data.recommended.isNullOrEmpty())
                text = "(${data.recommended})"
            }
        }
        // The divider is hidden only on the last row. With three services, positions 0 and 1 show
        // it and position 2 does not.
        view.findViewById<View>(R.id.bottom_line)?.visible(position != mServices.size - 1)
        view.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            // Selection compares slugs, so two services sharing a slug become selected together. A
            // full notifyDataSetChanged is used because the previously checked row must also be
            // unchecked.
            mServices.forEach {
                it.isSelected = it.slug == data.slug
            }
            notifyDataSetChanged()
        }
        view.findViewById<RadioButton>(R.id.rb_selected)?.isChecked = data.isSelected
    }

    override fun getItemCount() = mServices.size
}
