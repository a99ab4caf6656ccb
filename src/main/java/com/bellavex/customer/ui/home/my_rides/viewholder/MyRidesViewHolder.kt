/*
 * Fills one row of a ride list from a Car. It sets a delayed click listener that hands the car
 * back to the caller, writes the manufacturer, model, year and plate text, loads the manufacturer
 * logo with Glide, and tints a color swatch from the car's color code.
 */
package com.bellavex.customer.ui.home.my_rides.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setBackgroundColorByParseString
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Car
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R

class MyRidesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(car: Car?, onClickItem: (Car) -> Unit) {
        with(itemView) {

            // A null car returns before any setter runs, so a recycled row keeps the click
            // listener and texts from the car it showed before.
            if (car == null) return

            setOnDelayClickListener {
                onClickItem(car)
            }

            // When the manufacturer is missing its name becomes empty, so the text starts with the
            // separating space before the model.
            findViewById<AppCompatTextView>(R.id.tvManufacturer)?.text = buildString {
                append(car.manufacturer?.name ?: "")
                append(" ")
                append(car.model)
            }

            findViewById<AppCompatImageView>(R.id.imgManufacturer).loadImage(
                Utils.completeImageUrl(car.manufacturer?.image),
                itemView.context
            )

            // Two spaces come before the pipe, so model "X" and year 2020 give "X  | 2020".
            findViewById<TextView>(R.id.tvModelYear).text = car.model + "  | " + car.year
            // Plate code, city name and plate number are joined by single spaces. The city name is
            // uppercased with the device's default locale.
            findViewById<TextView>(R.id.tvPlateCode).text = car.plateCode.getDefault() + " " +
                    car.city?.name.getDefault().toUpperCase() + " ${car.plateNumber.getDefault()}"

            findViewById<ImageView>(R.id.ivColor)?.setBackgroundColorByParseString(car.color?.colorCode)
        }
    }

    /**
     * The same placeholder drawable is shown while the image loads and if loading fails.
     */
    private fun ImageView.loadImage(image: String?, context: Context) {
        Glide.with(context)
            .load(image)
            .error(R.drawable.img_place_holder)
            .placeholder(R.drawable.img_place_holder)
            .into(this)
    }
}
