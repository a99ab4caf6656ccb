/*
 * Shows a list of cars where tapping a row toggles its selection and then re-evaluates which other
 * cars may still be chosen. Each bind works out a per-row lock from the category and the two
 * subscription car lists. A tap on an unlocked, enabled row flips Car.isSelected, runs
 * checkDisable over the whole list, stores the returned list back into mVehicles, rebinds every
 * row and then calls onItemClicked. Selection and disabled state live on the Car objects
 * themselves, so any caller holding the same Car instances sees the changes.
 */
package com.bellavex.common.feature.order.book.service

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.parseStringColor
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.Subscription

class ListVehicleAdapter(
    var mVehicles: ArrayList<Car>,
    val limitSelect: Int? = null,
    val category: Category? = null,
    val isCheckSubscription: Boolean = false,
    val currentSubscriptionListCars: ArrayList<Subscription.SubscriptionCar>? = null,
    val currentSubscriptionUnSelectedListCars: ArrayList<Subscription.SubscriptionCar>? = null,
    val onItemClicked: (() -> Unit)? = null
) :
    RecyclerView.Adapter<ListVehicleAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vehicle_of_dialog_list_car, parent, false)
        return VehicleViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mVehicles.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    @Suppress("PrivatePropertyName")
    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val car = mVehicles[position]
            with(itemView) {
                //load image
                Glide.with(this)
                    .load(car.manufacturer?.image ?: "")
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(findViewById<AppCompatImageView>(R.id.iv_order_image))
                findViewById<AppCompatTextView?>(R.id.tv_manufacturer)?.text =
                    car.manufacturer?.name
                findViewById<TextView?>(R.id.tv_model_year)?.let {
                    it.text = "${car.model} | ${car.year}"
                }
                findViewById<TextView?>(R.id.tv_plateCode)?.let {
                    @Suppress("SpellCheckingInspection")
                    car.color?.let { color -> it.text = color.name }
                }
                findViewById<ImageView?>(R.id.iv_color)?.let {
                    it.setImageDrawable(
                        ColorDrawable(car.color?.colorCode.parseStringColor())
                    )
                }
                // Bikes cannot be selected for tinting
                val isBikeTinting =
                    category?.otType == Category.Type.TINTING.value && car.isBike(context)
                // A row is locked when it is a bike in a tinting category. With limitSelect set, a
                // row is also locked when isCheckSubscription is true, the car has a
                // subscriptionId and its id is in neither subscription list. An id found in
                // currentSubscriptionListCars keeps the row unlocked even when the other
                // conditions hold.
                val isDisableToCheckBox = when (isBikeTinting) {
                    true -> true
                    else -> {
                        // Only whether limitSelect is set matters here, because its number is not
                        // read. When it is null, only the bike rule can lock a row.
                        limitSelect?.let {
                            if (this@ListVehicleAdapter.currentSubscriptionListCars?.any { it.id == car.id } == true) {
                                false
                            } else {
                                this@ListVehicleAdapter.currentSubscriptionUnSelectedListCars?.any { it.id == car.id } != true
                                    && isCheckSubscription
                                    && car.subscriptionId != null
                            }
                        }
                            ?: false
                    }
                }
                // Taps on locked or disabled rows do nothing.
                setOnDelayClickListener {
                    if (!car.isDisable && !isDisableToCheckBox) {
                        car.isSelected = !car.isSelected
                        // checkDisable updates the Car objects in place and returns a fresh
                        // ArrayList of the same cars, which becomes the new backing list.
                        this@ListVehicleAdapter.mVehicles =
                            checkDisable(this@ListVehicleAdapter.mVehicles, category)

                        // A full refresh is needed because checkDisable can change isDisable on
                        // rows other than the tapped one.
                        this@ListVehicleAdapter.notifyDataSetChanged()

                        onItemClicked?.invoke()
                    }
                }
                // Locked and disabled rows are only dimmed to 0.85 alpha, while the click listener
                // above is what ignores their taps.
                if (car.isDisable || isDisableToCheckBox) {
                    alpha = 0.85f
                } else {
                    alpha = 1f
                }
                findViewById<CardView?>(R.id.root_view)?.isSelected =
                    car.isSelected
            }
        }
    }
    companion object {
        /**
         * Sets isDisable on every car, judged against the first selected car in list order.
         * Returns a new ArrayList holding the same Car objects.
         */
        fun checkDisable(
            cars: List<Car>,
            category: Category?
        ): ArrayList<Car> {
            val tempListCar = arrayListOf<Car>()
            cars.forEach {
                if (it.isSelected)
                    tempListCar.add(it)
            }

            // With nothing selected, every car is enabled again.
            val filterBy = if (tempListCar.isNullOrEmpty()) {
                null
            } else {
                tempListCar.first().vehicle?.type to tempListCar.first().subscriptionId
            }
            cars.forEach {
                it.isDisable = when (filterBy) {
                    null -> false
                    else -> if (it.vehicle?.type == filterBy.first) {
                        when (category?.otType) {
                            Category.Type.CAR_WASH.value, Category.Type.DETAILING.value -> {
                                it.subscriptionId != filterBy.second
                            }
                            else -> {
                                // Outside car wash and detailing, a selected car of the matching
                                // type keeps its current isDisable, and unselected ones are
                                // enabled.
                                if (it.isSelected) {
                                    it.isDisable
                                } else {
                                    false
                                }
                            }
                        }
                    } else {
                        true
                    }
                }
            }
            return arrayListOf<Car>().apply {
                addAll(cars)
            }
        }
    }
}
