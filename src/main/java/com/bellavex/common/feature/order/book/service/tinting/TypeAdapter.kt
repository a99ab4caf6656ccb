/*
 * Shows a list of tinting types as cards whose image, scale and selected look follow each item's
 * isSelected flag. A tap toggles that flag directly on the shared list passed in, so the caller's
 * items change in place. It then rebinds every row and hands the currently selected items to
 * onItemClick. Several items can be selected at once, but the last selected one cannot be turned
 * off.
 */
package com.bellavex.common.feature.order.book.service.tinting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.scaleView
import com.bellavex.common.model.TypeTinting

class TypeAdapter(
    val mVehicleTypeTypes: ArrayList<TypeTinting>,
    val onItemClick: (List<TypeTinting>) -> Unit
) :
    RecyclerView.Adapter<TypeAdapter.VehicleViewHolder>() {


    // Inflate the item_type_tinting layout
    // and pass it to VehicleViewHolder.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_type_tinting,
                parent, false
            )
        return VehicleViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mVehicleTypeTypes.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    // Create a ViewHolder class to hold the views.
    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            // The item is read from the shared list on every bind, so a rebind after a toggle
            // picks up the new isSelected value.
            val tinting = mVehicleTypeTypes[position]

            with(itemView) {
                Glide.with(context)
                    .load(
                        ContextCompat.getDrawable(
                            context,
                            if (tinting.isSelected) tinting.imageSelected else tinting.imageUnselected
                        )
                    )
                    .into(findViewById<AppCompatImageView>(R.id.ivCategory))

                // Selected cards are drawn 5% larger. Unselected ones are set back to 1.00 because
                // recycled views may still carry the larger scale.
                val scale = if (tinting.isSelected) 1.05f else 1.00f
                findViewById<AppCompatImageView>(R.id.ivCategory)?.scaleView(scale,scale)

                findViewById<AppCompatTextView>(R.id.tvName)?.text=tinting.name

                findViewById<AppCompatTextView>(R.id.tvDescription)?.text=tinting.descriptionText

                // At least one tinting type must stay selected
                setOnClickListener {
                    // Example: with two items selected, tapping one deselects it. With only one
                    // left, tapping it returns here and nothing changes. Unselected items always
                    // toggle on.
                    if (tinting.isSelected && mVehicleTypeTypes.filter { it.isSelected }.size <= 1) return@setOnClickListener
                    tinting.isSelected = !tinting.isSelected
                    // A full refresh is used because a toggle changes the image, scale and
                    // selected state, and every row must be redrawn from the list.
                    this@TypeAdapter.notifyDataSetChanged()
                    // Because of the guard above, this list is never empty after a toggle.
                    onItemClick(mVehicleTypeTypes.filter { it.isSelected })
                }

                // Setting the selected state on both views lets state-based drawables on them
                // react to the selection.
                findViewById<RelativeLayout>(R.id.root_view)?.isSelected =tinting.isSelected
                findViewById<AppCompatImageView>(R.id.ivCategory).isSelected=tinting.isSelected
            }
        }

    }
}
