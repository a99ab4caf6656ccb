/*
 * Shows a list of Ninja entries as rows for picking who takes an order. An auto-assign entry shows
 * fixed text and a marker, and other entries show a name, rating and avatar. Tapping a row selects
 * that entry, clears selection on every other entry, redraws the list and reports the entry with
 * false. Tapping the details label of a non-auto entry reports it with true. Selection lives on
 * the Ninja objects in mNinjas, so the caller sees the same flags.
 */
package com.bellavex.common.feature.order.book.details.ninja

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Ninja
import com.bellavex.common.utils.Utils
import kotlinx.android.synthetic.main.item_ninja_assign.view.*

class AssignNinjaAdapter(
    var mNinjas: ArrayList<Ninja>,
    var isFlexOrder: Boolean = false,
    private val onItemClicked: (Ninja, Boolean) -> Unit
) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_ninja_assign, parent, false)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val data = mNinjas[position]

        // The auto-assign entry has no real name, so it shows a fixed label.
        view.tv_auto_name?.text =
            if (data.isAutoAssign) view.context.getString(R.string.text_auto_assign) else data.name

        view.tv_details?.apply {
            text = context.getString(
                if (data.isAutoAssign) R.string.text_auto_assign_desc else R.string.text_view_details
            )
            // On the auto-assign entry this label is only a description, so a tap on it does
            // nothing.
            setOnClickListener {
                if (!data.isAutoAssign) {
                    onItemClicked(data, true)
                }
            }
        }

        view.ic_marker?.visible(data.isAutoAssign)

        view.tv_ninja_rating?.apply {
            visible(!data.isAutoAssign)
            text = data.displayRate
        }

        // The first row gets 12dp on its leading edge and the last row gets 24dp on its trailing
        // edge. In right-to-left layouts the leading edge is the right side, so the sides swap.
        // With a single row, position 0 is also the last row and gets both paddings.
        view.run {
            if (Utils.isLTR(context)) {
                setPadding(
                    if (position == 0) getDimension(R.dimen.dp_12) else 0,
                    0,
                    if (position == mNinjas.size - 1) getDimension(R.dimen.dp_24) else 0,
                    0
                )
            } else {
                setPadding(
                    if (position == mNinjas.size - 1) getDimension(R.dimen.dp_24) else 0,
                    0,
                    if (position == 0) getDimension(R.dimen.dp_12) else 0,
                    0
                )
            }
            // Select this ninja only, deselecting all others
            setOnClickListener {
                // Inside run, isSelected is the row view's own state. A tap on an entry that is
                // already selected is ignored. Otherwise the tap goes ahead when the row view is
                // not selected, or when the row is the first one.
                if (!data.isSelected && (!isSelected || position == 0)) {
                    mNinjas.forEach { ninja ->
                        ninja.isSelected = data == ninja
                    }
                    // A full refresh is needed because the row that was selected before may be
                    // anywhere in the list and must be redrawn as unselected.
                    notifyDataSetChanged()
                    onItemClicked(data, false)
                }
            }
        }

        // The auto-assign entry uses a fixed drawable. Other entries load their avatar path, or
        // the default image when the path is null or empty, and crop it to a circle.
        view.circle_select?.apply {
            isSelected = data.isSelected

            if (data.isAutoAssign) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_select_ninja))
            } else {
                Glide.with(context)
                    .load(
                        if (data.avatar?.defaultPath.isNullOrEmpty()) {
                            R.drawable.img_ninja_default
                        } else data.avatar?.defaultPath
                    )
                    .circleCrop()
                    .into(this)
            }
        }

        view.root_view?.isSelected = data.isSelected
        view.rb_selected?.visible(data.isSelected)
        // For a flex order the rows are disabled, and every row except the first is drawn at half
        // opacity.
        view.isEnabled = !isFlexOrder
        view.alpha = if (isFlexOrder && position != 0) 0.5f else 1f
    }

    override fun getItemCount(): Int = mNinjas.size
}
