/*
 * Shows a list of Address items in a RecyclerView and lets the user choose one as the default. The
 * isFromOrder flag switches between two layouts. In order mode each row is narrower than the
 * parent, gets horizontal padding that depends on its position and the layout direction, shows an
 * edit icon and uses a check-style drawable. Otherwise each row is full width, gets bottom padding
 * and uses a radio drawable. A tap changes the isDefault flags in the shared list, reports the
 * result through onItemClick, then rebinds every row.
 */
package com.bellavex.common.feature.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Address
import com.bellavex.common.utils.Utils
import java.util.ArrayList

class AddressAdapter(
    var list: ArrayList<Address>,
    val isFromOrder:Boolean = false,
    val isFromStaff:Boolean = false,
    private val onItemClick: (address: Address?, isFromEdit: Boolean, index: Int) -> Unit
) : RecyclerView.Adapter<AddressAdapter.ServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_my_address,
                parent,
                false
            )
        ).apply {
            // In order mode the width is the parent's measured width minus dp_56, so a 1080 px
            // parent with dp_56 at 168 px gives 912 px rows.
            itemView.layoutParams = ViewGroup.LayoutParams(
                if (isFromOrder) {
                    parent.measuredWidth - itemView.getDimension(R.dimen.dp_56)
                } else {
                    parent.measuredWidth
                },
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        with(list[position]) {
            holder.apply {
                bindData(this@with, position)
            }
        }
    }

    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(address: Address, index: Int) {
            with(itemView) {
                // A null isDisable counts as enabled, so only an explicit true disables the row.
                isEnabled = address.isDisable != true
                findViewById<AppCompatImageView>(R.id.edit_layout)?.apply {
                    setOnDelayClickListener {
                        // The edit icon reports isFromEdit as true, with the address and its
                        // adapter position.
                        onItemClick(address, true, index)
                    }
                    visible(isFromOrder)
                }
                findViewById<AppCompatTextView>(R.id.tv_address_type)?.text =
                    context.getString(address.type.idName)
                findViewById<AppCompatTextView>(R.id.tv_address_name)?.text =
                    address.description

                // Outside order mode rows are stacked, so they only need spacing below each one.
                if (!isFromOrder) {
                    setPadding(0, 0, 0, itemView.getDimension(R.dimen.dp_16))
                } else {
                    // The first row gets dp_24 on its start side and the others dp_12; only the
                    // last row gets dp_24 on its end side. A single-item list gets dp_24 on both
                    // sides.
                    if (Utils.isLTR(context)) {
                        setPadding(
                            if (index == 0) itemView.getDimension(R.dimen.dp_24) else itemView.getDimension(
                                R.dimen.dp_12
                            ),
                            0,
                            if (index == list.size.minus(1)) itemView.getDimension(R.dimen.dp_24) else 0,
                            0
                        )
                    } else {
                        // For right-to-left layouts the left and right values swap, so the outer
                        // edges still get the wider padding.
                        setPadding(
                            if (index == list.size.minus(1)) itemView.getDimension(R.dimen.dp_24) else 0,
                            0,
                            if (index == 0) itemView.getDimension(R.dimen.dp_24) else itemView.getDimension(
                                R.dimen.dp_12
                            ),
                            0
                        )
                    }
                }
                // Makes this address the default; in order mode, tapping the default one clears the selection
                setOnDelayClickListener {
                    onItemClick(
                        if (address.isDefault == false) {
                            // Each item that equals the tapped address becomes the default and
                            // every other item is cleared.
                            list.forEach { it.isDefault = it == address }
                            address
                        } else {
                            // Outside order mode, tapping the current default just reports it
                            // again without changing any flags.
                            if (!isFromOrder) {
                                address
                            } else {
                                // In order mode, tapping the selected address deselects it and the
                                // callback receives null.
                                address.isDefault = false
                                null
                            }
                        }, false, index
                    )
                    // The whole list is refreshed because other rows' isDefault flags may have
                    // changed, not just this one.
                    notifyDataSetChanged()
                }
                findViewById<RadioButton>(R.id.rb_selected_address)?.apply {
                    // A null isDefault leaves the button unchecked.
                    isChecked = address.isDefault == true
                    isEnabled = address.isDisable != true
                    buttonDrawable =
                        ContextCompat.getDrawable(context,
                            if(isFromOrder) {
                                R.drawable.selection_check_button
                            }else{
                                R.drawable.selector_radio_button
                            })
                }
            }
        }

    }
}
