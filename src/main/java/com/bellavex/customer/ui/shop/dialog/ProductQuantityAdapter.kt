/*
 * Shows shopping-cart items as rows with a name, variant chips, a line total and a quantity
 * stepper. The minus and plus taps change the item's quantity in place, redraw that row and report
 * the item through the constructor callbacks. A minus tap on quantity 1 leaves the quantity alone
 * and hands the item to onRemoveProduct. A plus tap at 99 calls onDisabledPlus instead.
 * updateAdapter swaps in a whole new list.
 */
package com.bellavex.customer.ui.shop.dialog

import android.view.View
import android.view.ViewGroup
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.item_product_quantity.view.*

class ProductQuantityAdapter(
        private val onUpdateProductQuantity: (ShoppingCart.Item) -> Unit,
        private val onRemoveProduct: (ShoppingCart.Item) -> Unit,
        private val onDisabledPlus: () -> Unit
) : BaseAdapter() {

    // Holds the same item objects the caller passed to updateAdapter, so quantity changes made
    // here show up in the caller's items too.
    private val products = ArrayList<ShoppingCart.Item>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View =
            parent.inflateLayout(R.layout.item_product_quantity)

    override fun bindViewHolder(view: View, position: Int) {
        val itemModel = products[position]

        view.tvProductName.text = itemModel.product?.name
        view.rv_product_variant?.apply {
            // Sorts the variants by attrOptions, highest first, into a mutable copy so a text
            // entry can be put in front; null variants give an empty list.
            val items = ArrayList(itemModel.variant?.sortedByDescending { it.attrOptions } ?: arrayListOf())
            // Free text on the item becomes the first chip, labelled with the text_name string.
            if (itemModel.text != null) {
                items.add(
                        0, ShoppingCart.Variant(
                        context.getString(R.string.text_name), name = itemModel.text
                )
                )
            }

            // Hides the chip list when the item has neither variants nor text.
            visible(items.isNotEmpty())
            layoutManager = ChipsLayoutManager.newBuilder(context)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build()
            adapter = VariantAdapter(items)
        }
        // The line total is quantity times price, with getDefault covering a null price; for
        // example quantity 3 at price 20 formats 60.
        view.tvMoney.text =
                Utils.formatPriceWithoutCurrency((itemModel.quantity * getDefault(itemModel.price)).toString())
        view.tvQuantity.text = itemModel.quantity.toString()
        // Listeners are set again on every bind, so they always act on the item now bound to this
        // row.
        view.tvMinus.setOnDelayClickListener {
            minusQuantity(itemModel)
        }
        view.tvPlus.setOnDelayClickListener {
            plusQuantity(itemModel, position)
        }
    }

    private fun minusQuantity(product: ShoppingCart.Item) {
        // Quantity never drops to 0 here; the caller's remove callback decides what removal means.
        if (product.quantity == 1) {
            onRemoveProduct(product)
        } else {
            product.quantity-=1
            // Looks the index up again instead of using the bound position, which can be stale
            // once the list has changed.
            notifyItemChanged(products.indexOf(product))
            onUpdateProductQuantity(product)
        }
    }

    private fun plusQuantity(product: ShoppingCart.Item, position: Int) {
        // Caps quantity at 99: a tap at 98 gives 99, and any tap at 99 only calls onDisabledPlus.
        if (product.quantity < 99) {
            product.quantity+=1
            notifyItemChanged(position)
            onUpdateProductQuantity(product)
        } else {
            onDisabledPlus()
        }
    }

    fun updateAdapter(products: List<ShoppingCart.Item>) {
        this.products.clear()
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    // True only when the cart holds a single item with quantity 1.
    fun isLastItem() = products.size == 1 && products[0].quantity == 1

    override fun getItemCount() = products.size
}
