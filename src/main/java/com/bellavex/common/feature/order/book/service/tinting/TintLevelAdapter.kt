/*
 * Shows a list of tint-level sub-services as selectable rows and reports the user's choice to a
 * callback. Each holder binds one row by position from the shared mTintLevels list. Clicking a row
 * that is enabled and not yet selected marks it as the only selected entry, redraws all rows and
 * then calls onItemClick. On every bind, each row's look comes from isSelected, isDisable and
 * value: swatch opacity, bold label, dimmed label and check mark.
 */
package com.bellavex.common.feature.order.book.service.tinting

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Service
import com.bellavex.common.utils.Utils
import kotlinx.android.synthetic.main.item_color_trans_tint_level.view.*

class TintLevelAdapter(
    val mTintLevels: ArrayList<Service.SubService>,
    private val onItemClick: (subService: Service.SubService) -> Unit
) :
    RecyclerView.Adapter<TintLevelAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder =
        VehicleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_color_trans_tint_level, parent, false)
        )

    override fun getItemCount(): Int = mTintLevels.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val service = mTintLevels[position]
            with(itemView) {
                setOnClickListener {
                    // Clicks on the current selection or on a disabled row are ignored, so the
                    // callback fires only when the selection changes.
                    if (!service.isSelected && !service.isDisable) {
                        mTintLevels.forEachIndexed { i, color ->
                            color.isSelected = i == position
                        }
                        // A full refresh is needed because the previously selected row, elsewhere
                        // in the list, must also redraw as unselected.
                        notifyDataSetChanged()

                        onItemClick.invoke(service)
                    }
                }
                root_view?.apply {
                    isSelected = service.isSelected
                }
                iv_tint_level?.apply {
                    isSelected = rootView.isSelected
                    // value is read as a percentage opacity of the black swatch, so 40 gives alpha
                    // 0.4, and a null value gives 0, which is fully transparent.
                    alpha = (service.value ?: 0).toFloat() / 100F
                    setBackgroundColor(Color.parseColor("#000000"))
                }
                tv_level?.apply {
                    isSelected = rootView.isSelected
                    typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    // The percent sign goes on the reading-direction end of the value
                    text = if (service.value == 0 || service.name.isNullOrEmpty()) {
                        // This label is used when value is 0 or the name is null or empty, instead
                        // of a percentage.
                        context.getString(R.string.txt_clear)
                    } else {
                        if (Utils.isLTR(context))
                            "${service.nameValueToShow}%" else "%${service.nameValueToShow}"
                    }
                    // Disabled rows stay visible, but their label is dimmed to 20% opacity.
                    alpha = if (service.isDisable) 0.2f else 1f
                }
                root_view?.apply {
                    isSelected = service.isSelected
                }
                ic_checked?.apply {
                    // The check mark shows only on the selected row.
                    visible(service.isSelected)
                }
            }
        }
    }
}
