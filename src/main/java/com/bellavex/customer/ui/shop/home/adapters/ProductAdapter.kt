/*
 * Lays out products as cards, with one extra row holding a horizontal strip of included products,
 * and a trailing loading row whenever hasExtraRow is true. updateAdapter replaces either list and
 * refreshes the whole list. getItemCount, getItemViewType and onBindHolder must agree on where the
 * included row sits, and products after it are read one index back. The companion setPrice formats
 * a price with an optional struck-out second amount and is shared with ItemsIncludedAdapter.
 */
package com.bellavex.customer.ui.shop.home.adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.shop.Product
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.item_product.view.*
import kotlinx.android.synthetic.main.item_shop_included.view.*

class ProductAdapter(
    private val seeMoreClick: (() -> Unit)? = null,
    private val onProductClick: (Product) -> Unit,
) : BaseLoadMoreAdapter() {

    //region => Variable
    private var products = mutableListOf<Product>()
    private var includedProducts = mutableListOf<Product>()
    //endregion

    override fun getItemViewType(position: Int): Int {
        // The included-items row follows the sixth product, or the last one when there are fewer
        when {
            // This case is checked first, so the loading row keeps the last position even when the
            // included row would also match.
            hasExtraRow() && position == itemCount - 1 -> return ViewType.ITEM_LOADING.type
            // With 4 products and included items, positions 0 to 3 are products and position 4 is
            // the included row. With 10 products, position 6 is the included row and positions 7
            // to 10 show products 6 to 9.
            includedProducts.isNotEmpty() && ((products.size < 6 && position == products.size) || position == 6) -> {
                return ViewType.ITEM_SPECIAL_LIST.type
            }

            else -> return ViewType.ITEM_NORMAL_LIST.type
        }
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // In this method, any viewType other than ITEM_SPECIAL_LIST gets a ProductViewHolder.
        return if (viewType == ViewType.ITEM_SPECIAL_LIST.type) {
            ItemIncludedViewHolder(parent.inflateLayout(R.layout.item_shop_included))
        } else {
            ProductViewHolder(parent.inflateLayout(R.layout.item_product))
        }
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            // Products placed after the included-items row are shifted by one
            if (includedProducts.isNotEmpty() && (position >= 6 || products.size <= position)) {
                // When position - 1 is past the end of products, binding is skipped and the holder
                // keeps its previous contents.
                if (products.size > position - 1) {
                    holder.bind(position - 1)
                }
            } else {
                holder.bind(position)
            }
        } else if (holder is ItemIncludedViewHolder) {
            holder.bind()
        }
    }

    // A null argument leaves that list unchanged, while an empty one clears it. An empty
    // includedProducts removes the included row. Contents are copied into the adapter's own lists.
    fun updateAdapter(products: List<Product>? = null, includedProducts: List<Product>? = null) {
        if (products != null) {
            this.products.clear()
            this.products.addAll(products)
        }
        if (includedProducts != null) {
            this.includedProducts.clear()
            this.includedProducts.addAll(includedProducts)
        }
        // A full refresh is used because the position of the included row depends on
        // products.size.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 10 products with included items and a loading row give 12 rows.
        return products.size + (if (includedProducts.isNotEmpty()) 1 else 0) + if (hasExtraRow()) 1 else 0
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val product = products[position]
            // The position here is a product index, already shifted past the included row. Even
            // indices are treated as the start column and odd indices as the end column.
            val list = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            if (Utils.isLTR(itemView.context)) {
                // In left-to-right layouts, outer edges get 16 dp and the inner gap gets 8 dp on
                // each side. For example, index 0 gets 16 on the left and 8 on the right, and
                // index 1 gets the reverse. Indices 0 and 1 get a 16 dp top margin, and every
                // later row gets 8 dp.
                list.setMargins(
                    if (position % 2 == 0) itemView.getDimension(R.dimen.dp_16) else itemView.getDimension(R.dimen.dp_8),
                    if (position <= 1) itemView.getDimension(R.dimen.dp_16) else itemView.getDimension(R.dimen.dp_8),
                    if (position % 2 == 1) itemView.getDimension(R.dimen.dp_16) else itemView.getDimension(R.dimen.dp_8),
                    itemView.getDimension(R.dimen.dp_8)
                )
            } else {
                // Mirrors the left-to-right margins so that even indices stay on the start side.
                list.setMargins(
                    if (position % 2 == 1) itemView.getDimension(R.dimen.dp_16) else itemView.getDimension(R.dimen.dp_8),
                    if (position <= 1) itemView.getDimension(R.dimen.dp_16) else itemView.getDimension(R.dimen.dp_8),
                    if (position % 2 == 0) itemView.getDimension(R.dimen.dp_16) else itemView.getDimension(R.dimen.dp_8),
                    itemView.getDimension(R.dimen.dp_8)
                )
            }
            itemView.layoutParams = list
            itemView.tvProductImage.bindImage(product.image?.defaultPath)
            itemView.tvProductName.text = product.name
            setPrice(itemView.tvProductPrice, product.price.getDefault(), product.salePrice.getDefault())
            itemView.setOnDelayClickListener { onProductClick(product) }
        }
    }

    inner class ItemIncludedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // A new sub-adapter is built on each bind. It receives this adapter's includedProducts
            // list itself, so it reads the current contents. isFromHome is left false, which gives
            // 16 dp gaps.
            val subAdapter = ItemsIncludedAdapter(products = includedProducts, onProductClick = onProductClick)
            itemView.rvItemsIncluded.adapter = subAdapter
            itemView.rvItemsIncluded.layoutManager = LinearLayoutManager(itemView.rvItemsIncluded.context, RecyclerView.HORIZONTAL, false)
            itemView.setPadding(0, itemView.getDimension(R.dimen.dp_22), 0, 0)
            // The safe call means nothing is wired up if the layout has no tv_see_all. A tap does
            // nothing when seeMoreClick is null.
            itemView.tv_see_all?.setOnDelayClickListener {
                seeMoreClick?.invoke()
            }
        }
    }

    companion object {
        /**
         * The first amount is shown at full size. The second amount, present only when
         * originalPrice is above zero, follows after a space and is drawn half size, struck
         * through and red.
         */
        fun setPrice(tvPrice: TextView, price: Double, originalPrice: Double) {
            // Any exception thrown inside this block is swallowed, and the TextView keeps its
            // previous text.
            runCatching {
                // toInt truncates both amounts, so 99.9 is shown as 99.
                val finalPrice = tvPrice.context.getString(R.string.price_format, price.toInt().toString())
                val strikeThroughTotalPrice =
                    if (originalPrice > 0) tvPrice.context.getString(R.string.price_format, originalPrice.toInt().toString()) else ""

                val priceText = "$finalPrice $strikeThroughTotalPrice".trim()
                val spannablePrice = SpannableString(priceText)
                // Span boundaries count the digits of the truncated price, not the formatted text.
                // For price 250.0, the first 3 characters stay full size and everything after them
                // is half size.
                spannablePrice.setSpan(RelativeSizeSpan(1f), 0, price.toInt().toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannablePrice.setSpan(
                    RelativeSizeSpan(0.5f),
                    price.toInt().toString().length,
                    priceText.count(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (strikeThroughTotalPrice.isNotEmpty()) {
                    // The strikethrough and red colour start right after finalPrice and its
                    // joining space, so they cover only the second amount.
                    spannablePrice.setSpan(
                        StrikethroughSpan(),
                        finalPrice.length + 1,
                        priceText.count(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannablePrice.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(tvPrice.context, R.color.color_red_carnation)),
                        finalPrice.length + 1,
                        priceText.count(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvPrice.text = spannablePrice
            }
        }
    }
}
