/*
 * Lists vehicle types with a single selection, kept in each VehicleType's isSelected flag. Every
 * bind picks a background selector from the two flags and shows the type's name. A click marks
 * only the clicked index as selected, redraws all rows, and reports the type and its position.
 * Clicking a type that is already selected still fires the callback.
 */
package com.bellavex.common.feature.order.book.service.tinting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.getDrawable as getDrawableCompat
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.VehicleType
import kotlinx.android.synthetic.main.item_vehicle_type_car_wash.view.*

class CategoryTypeAdapter(
    var mCategoryTypeTypes: ArrayList<VehicleType>,
    var isFromCarWash: Boolean = false,
    var isFromSubscription: Boolean = false,
    private val onItemClick: ((serviceTypes: VehicleType, position: Int) -> Unit)
) : RecyclerView.Adapter<CategoryTypeAdapter.TypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_vehicle_type_car_wash, parent, false
            )
        return TypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mCategoryTypeTypes.size
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class TypeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val itemType = mCategoryTypeTypes[position]
            itemView.apply {
                root_view?.let {
                    // isFromCarWash is checked first, so it wins when both flags are true. With
                    // neither flag set, the plain blue-white selector is used.
                    if (this@CategoryTypeAdapter.isFromCarWash)
                        it.background =
                            getDrawableCompat(context, R.drawable.selector_bg_color_blue_mystic)
                    else if (this@CategoryTypeAdapter.isFromSubscription)
                        it.background =
                            getDrawableCompat(context, R.drawable.selector_bg_color_blue_white_radius_4)
                    else
                        it.background =
                            getDrawableCompat(context, R.drawable.selector_bg_color_blue_white)
                }
                tv_vehicle_type?.text = itemType.name

                // The position is captured at bind time. notifyDataSetChanged rebinds every row,
                // so every listener gets a fresh position after each change.
                setOnDelayClickListener {
                    // Comparing each index to the clicked position leaves exactly one type
                    // selected, and clears any earlier selection without needing to find it.
                    mCategoryTypeTypes.forEachIndexed { index, serviceType ->
                        serviceType.isSelected = index == position
                    }
                    notifyDataSetChanged()
                    onItemClick.invoke(itemType, position)
                }

                // Setting the selected state on every bind keeps recycled rows from showing
                // another type's selection.
                root_view?.isSelected = itemType.isSelected
                tv_vehicle_type.isSelected = rootView.isSelected
            }
        }
    }
}
