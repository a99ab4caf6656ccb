/*
 * Lists the items of one order, one item_product_order_detail row each. A row shows the product
 * image loaded with Glide, the product name, a size and quantity line, the unit price and the line
 * total. The item list is fixed when the adapter is built, and both the count and each bind read
 * from it.
 */
package com.bellavex.customer.ui.shop.order_detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R

class ProductOrderDetailAdapter(val datas: ArrayList<ShoppingCart.Item>) : RecyclerView.Adapter<ProductOrderDetailAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_order_detail, parent, false)
        )
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val data = datas[position]
            with(itemView) {

                // Glide loads the product's defaultPath image into this view, which is looked up
                // as non-null.
                Glide.with(context).load(data.product?.image?.defaultPath).into(findViewById<AppCompatImageView>(R.id.iv_product))

                findViewById<AppCompatTextView>(R.id.tv_product_name)?.text = data.product?.name

                val sizeName: String? = data.getDisplayValue()
                val quantity = data.quantity
                // With size "M" and quantity 2 this gives "M, <qty label> 2". With no size it
                // gives " <qty label> 2", and trim removes the leading space.
                val quantityStr =
                    "${if (sizeName.isNullOrEmpty().not()) "$sizeName," else ""} ${context.getString(R.string.txt_qty)} ${quantity}".trim()
                findViewById<AppCompatTextView>(R.id.tv_size_and_quantity)?.text = quantityStr

                val pricePer1 = data.price.toString()
                findViewById<AppCompatTextView>(R.id.tv_money)?.text = Utils.formatPriceWithoutCurrency(pricePer1)

                // The line total is the unit price times the quantity, so a price of 150 and a
                // quantity of 3 shows as 450 before formatting.
                val priceTotal = data.price?.times(quantity).toString()
                findViewById<AppCompatTextView>(R.id.tv_money_total)?.text = Utils.formatPriceWithoutCurrency(priceTotal)

            }
        }
    }
}
