/*
 * Lists a product's attributes, one row per attribute. Attributes whose options equal the INPUT
 * type get a text field, and all others get a nested list of values handled by AttributeAdapter.
 * Both kinds report choices through the same onAttributeSelected callback supplied by the caller,
 * and updateAdapter replaces the whole list before rebinding.
 */
package com.bellavex.customer.ui.shop.product_detail.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.shop.ProductAttribute
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R

class ListAttributeAdapter(
    private val onAttributeSelected: (attribute: ProductAttribute, value: ProductAttribute.Value) -> Unit
) : BaseAdapter() {

    private val list = arrayListOf<ProductAttribute>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return if (list[viewType].options == ProductAttribute.Type.INPUT.type) {
            parent.inflateLayout(R.layout.item_product_input)
        } else {
            parent.inflateLayout(R.layout.item_attributes)
        }
    }

    override fun bindViewHolder(view: View, position: Int) {
        val attribute = list[position]
        // INPUT is tested on options, while the nested list below chooses its layout from type_2.
        if (attribute.options == ProductAttribute.Type.INPUT.type) {
            view.findViewById<AppCompatEditText>(R.id.etName)?.run {
                hint = attribute.name
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // This runs after every edit, so the callback receives the whole current text
                    // each time, wrapped in a Value that sets only value.
                    override fun afterTextChanged(s: Editable?) {
                        onAttributeSelected.invoke(
                            attribute,
                            ProductAttribute.Value(value = s.toString())
                        )
                    }
                })
            }
        } else {
            view.findViewById<RecyclerView>(R.id.rv_attribute)?.run {
                // Sizes sit in a fixed grid of six columns, while colors and all other types wrap
                // horizontally as chips. Padding is set here in code and mirrored for
                // right-to-left layouts.
                layoutManager = when (attribute.type_2) {
                    ProductAttribute.Type.SIZE -> {
                        setPadding(
                            getDimension(R.dimen.dp_17),
                            getDimension(R.dimen.dp_16),
                            getDimension(R.dimen.dp_17),
                            0
                        )
                        GridLayoutManager(context, 6)
                    }
                    ProductAttribute.Type.COLOR -> {
                        // The left-to-right branch keeps a top padding; the right-to-left branch
                        // sets the top to zero.
                        if (Utils.isLTR(context))
                            setPadding(
                                getDimension(R.dimen.dp_23),
                                getDimension(R.dimen.dp_20),
                                getDimension(R.dimen.dp_15),
                                0
                            )
                        else
                            setPadding(
                                getDimension(R.dimen.dp_15),
                                0,
                                getDp(17),
                                0
                            )
                        ChipsLayoutManager
                            .newBuilder(context)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .build()
                    }
                    else -> {
                        if (Utils.isLTR(context))
                            setPadding(
                                getDimension(R.dimen.dp_23),
                                getDimension(R.dimen.dp_16),
                                getDimension(R.dimen.dp_11),
                                0
                            )
                        else
                            setPadding(
                                getDimension(R.dimen.dp_11),
                                getDp(0),
                                getDp(16),
                                0
                            )
                        ChipsLayoutManager
                            .newBuilder(context)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .build()
                    }
                }

                // A null values list becomes an empty one, which gives a row with no options.
                // Otherwise the attribute's own list is handed over, so the isSelected flags that
                // AttributeAdapter writes are stored on these same values and survive a rebind.
                adapter = AttributeAdapter(
                    attribute.values ?: arrayListOf(),
                    attribute,
                    onAttributeSelected
                )
            }
        }
    }


    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun updateAdapter(list: List<ProductAttribute>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each position is its own view type, which lets inflateView look up the attribute with
     * list[viewType].
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
