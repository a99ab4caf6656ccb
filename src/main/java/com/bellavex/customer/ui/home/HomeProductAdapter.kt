/*
 * Shows shop products as cards with an image, a name and a styled price, and reports card taps
 * through onProductClick. The companion setPrice builds the price text and can be called on any
 * TextView, separately from the adapter.
 */
package com.bellavex.customer.ui.home

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.shop.Product
import com.bellavex.customer.R

class HomeProductAdapter(private val onProductClick: (Product) -> Unit) : BaseAdapter() {
    /**
     * The caller replaces this list as a whole, and assigning it does not notify the adapter, so a
     * notify call is needed after a new list is set.
     */
    var products: List<Product> = ArrayList()
    override fun inflateView(parent: ViewGroup, viewType: Int): View =
        parent.inflateLayout(R.layout.item_home_product)

    override fun bindViewHolder(view: View, position: Int) {
        val product = products[position]
        view.findViewById<ImageView>(R.id.tvProductImage)
            .bindImage(product.image?.defaultPath)

        view.findViewById<TextView>(R.id.tvProductName).text = product.name

        // The product's price goes in as price and its salePrice as originalPrice, with getDefault
        // turning each into the Double that setPrice takes.
        setPrice(
            view.findViewById(R.id.tvProductPrice),
            (product.price).getDefault(),
            (product.salePrice).getDefault()
        )
        view.setOnDelayClickListener {
            onProductClick.invoke(product)
        }
    }

    override fun getItemCount(): Int = products.size

    companion object {
        // Shows the price, followed by a smaller struck-through red second price when one is given.
        fun setPrice(tvPrice: TextView, price: Double, originalPrice: Double) {
            // Any exception thrown while building the spans is caught and dropped, leaving tvPrice
            // with its previous text.
            runCatching {
                val priceText =
                    tvPrice.context.getString(R.string.price_format, price.toInt().toString())
                val originalPriceText = if (originalPrice > 0) {
                    tvPrice.context.getString(
                        R.string.price_format,
                        originalPrice.toInt().toString()
                    )
                } else ""
                // trim removes the trailing space when there is no second price, so text is then
                // just priceText.
                val text = "$priceText $originalPriceText".trim()
                val spannable = SpannableString(text)
                // Span ends use the digit count of price, not the length of priceText. With a
                // price of 120.0 the first 3 characters stay full size and everything after them,
                // including any format characters, is half size.
                spannable.setSpan(
                    RelativeSizeSpan(1f),
                    0,
                    price.toInt().toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(.5f),
                    price.toInt().toString().length,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (originalPriceText.isNotEmpty()) {
                    // Starts after the separating space. For example, if priceText is 5
                    // characters, the strike and the red colour run from index 6 to the end,
                    // covering only the second price.
                    spannable.setSpan(
                        StrikethroughSpan(),
                        priceText.length + 1,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                tvPrice.context,
                                R.color.color_red_carnation
                            )
                        ), priceText.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvPrice.text = spannable
            }.getOrNull()
        }
    }
}
