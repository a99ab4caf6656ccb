/*
 * Shows a list of colors as swatches and lets one of them be chosen. updateData replaces the
 * backing list and redraws it. Each bound row paints its swatch from the color code and shows the
 * check mark when that item is flagged selected. Tapping an unselected row rewrites the isSelected
 * flags across the whole list so that only its position stays set, redraws, and then passes the
 * color to the callback.
 */
package com.bellavex.common.feature.car.model_year

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.RoundedImageView
import com.bellavex.common.extension.setBackgroundColorByParseString
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Color

class ColorAdapter(val onItemClick: ((Color) -> Unit)) :
    RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    /**
     * Backing list shared by the adapter and every holder; click handling changes the isSelected
     * flags of the Color objects held in it.
     */
    var mColors: ArrayList<Color> = ArrayList()
    fun updateData(colors: ArrayList<Color>) {
        // The list is cleared and refilled in place rather than reassigned; notifyDataSetChanged
        // rebinds every row because no per-item difference is computed.
        if (mColors.isNotEmpty()) mColors.clear()
        mColors.addAll(colors)
        notifyDataSetChanged()
    }

    inner class ColorViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindData(position: Int, color: Color) {
            itemView.findViewById<RoundedImageView>(R.id.imgColor)
                ?.setBackgroundColorByParseString(color.colorCode)
            itemView.setOnDelayClickListener {
                // Tapping a row that is already selected does nothing, so the callback fires only
                // when the choice changes. Example: with three colors and index 1 selected,
                // tapping position 2 sets the flags to false, false, true.
                if (!color.isSelected) {
                    mColors.forEachIndexed { index, c -> c.isSelected = (index == position) }
                    notifyDataSetChanged()
                    onItemClick.invoke(color)
                }
            }
            // This is set on every bind because holders are recycled, and a view reused from a
            // selected row would otherwise keep its check mark.
            itemView.findViewById<AppCompatImageView>(R.id.imgChecked)?.isVisible =
                color.isSelected
        }

        private fun invertColor(hex: String?): Int? {
            if (hex == null) {
                return null
            }
            var hexCode: String = hex
            if (hexCode.indexOf('#') == 0) {
                hexCode = hexCode.substring(1) // strip #
            }
            // convert 3-digit hex to 6-digits.
            if (hexCode.length == 3) {
                hexCode = "${hexCode[0]}${hexCode[0]}${hexCode[1]}${hexCode[1]}${hexCode[2]}${hexCode[2]}"
            }
            if (hexCode.length != 6) {
                return null
            }
            val r = 255 - Integer.parseInt(hexCode.substring(0, 2), 16)
            val g = 255 - Integer.parseInt(hexCode.substring(2, 4), 16)
            val b = 255 - Integer.parseInt(hexCode.substring(4, 6), 16)
            return android.graphics.Color.argb(255, r, g, b)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_color_layout, parent, false)
        return ColorViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mColors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // A position past the end of the current list leaves the row unbound.
        if (position < mColors.size) {
            val item = mColors[position]
            holder.bindData(position, item)
        }
    }
}
