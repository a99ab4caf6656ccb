/*
 * Renders a horizontal strip of fixed-width product cards, each showing an image, a name and a
 * price, and reporting taps through onProductClick. inflateView sizes each card and places its gap
 * by layout direction. bindViewHolder fills the card from products at the given position, and
 * getItemCount reads the same list.
 */
package com.bellavex.customer.ui.shop.home.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.shop.Product
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.item_included.view.*

class ItemsIncludedAdapter(
    private val isFromHome: Boolean = false,
    var products: MutableList<Product>,
    private val onProductClick: (Product) -> Unit,
) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        val itemConfig = parent.inflateLayout(R.layout.item_included)
        // Each card is 140 dp wide and takes the parent's full height.
        val layoutParams = RecyclerView.LayoutParams(140.dp, RecyclerView.LayoutParams.MATCH_PARENT)
        if (Utils.isLTR(itemConfig.context)) {
            // The gap goes on the card's trailing edge: the right in left-to-right layouts and the
            // left otherwise. isFromHome narrows it from 16 to 8 dp, and the bottom margin is
            // always 5 dp.
            layoutParams.setMargins(0.dp, 0.dp, if (isFromHome) 8.dp else 16.dp, 5.dp)
        } else {
            layoutParams.setMargins(if (isFromHome) 8.dp else 16.dp, 0.dp, 0.dp, 5.dp)
        }
        itemConfig.layoutParams = layoutParams
        return itemConfig
    }

    override fun bindViewHolder(view: View, position: Int) {
        val product = products[position]
        view.ivProductImage.bindImage(product.image?.defaultPath)
        view.tvProductName.text = product.name
        ProductAdapter.setPrice(view.tvProductPrice, product.price.getDefault(), product.salePrice.getDefault())
        view.setOnDelayClickListener { onProductClick(product) }
    }

    override fun getItemCount(): Int = products.size
}
