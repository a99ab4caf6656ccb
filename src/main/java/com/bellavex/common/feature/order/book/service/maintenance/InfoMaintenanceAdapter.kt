/*
 * Shows the items included in a service as rows, each with its name followed by a bracketed label
 * in a second colour. The adapter reads from the list it was given, so changes to that list appear
 * only after a notify call.
 */
package com.bellavex.common.feature.order.book.service.maintenance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.model.Service
import com.bellavex.common.utils.Utils

class InfoMaintenanceAdapter(var mMaintenanceInfos: ArrayList<Service.Includes>) : RecyclerView.Adapter<InfoMaintenanceAdapter.ViewHolder>() {

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val model = mMaintenanceInfos[position]
            val name = model.name ?: ""
            // An empty or null label gives no brackets, while a label of "5L" becomes "(5L)".
            val label = if (!model.label.isNullOrEmpty()) "(" + model.label + ")" else ""
            itemView.findViewById<AppCompatTextView>(R.id.tv_services)?.let {
                // The name and the bracketed label go to Utils.formatColor with separate colour
                // strings, and a row without a tv_services view is left untouched.
                it.text = Utils.formatColor(name, label, "#000000", "#585A60", true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_info_maintenance,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = mMaintenanceInfos.size
}
