/*
 * Shows each call-reason string as one row and passes the tapped row's string to the onClick
 * callback. Binding, clicks and the item count all read the same reasons list by position.
 */
package com.bellavex.common.customize.dialog.call

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener

class CallReasonAdapter(private val reasons: List<String>, private val onClick: (String) -> Unit) :
    BaseAdapter() {
    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_call_customer_reason)
    }

    override fun bindViewHolder(view: View, position: Int) {
        view.findViewById<TextView>(R.id.tv_call_reason)?.apply {
            text = reasons[position]
        }

        // The click handler looks up the reason by the position given at bind time.
        view.setOnDelayClickListener {
            onClick.invoke(reasons[position])
        }
    }

    override fun getItemCount(): Int {
        return reasons.size
    }
}
