/*
 * Shows cancellation reasons as a single-selection RecyclerView list, with the chosen state stored
 * in each Reason's isSelected flag. A row click flips the clicked reason and clears all others. It
 * then calls notifyDataSetChanged so every row rebinds its iv_select and root selected state, and
 * finally passes the clicked reason to onItemClick.
 */
package com.bellavex.common.customize.dialog.adpater

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Reason
import com.bellavex.common.utils.Utils
import kotlinx.android.synthetic.main.item_reason_cancel.view.tvReason

class CancelReasonAdapter(
    var reasonList: ArrayList<Reason>,
    private val onItemClick: ((Reason) -> Unit)
) :
    RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {
    inner class CancelReasonViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {

        fun bind(position: Int) {
            val reason = reasonList[position]
            itemView.apply {
                findViewById<ConstraintLayout>(R.id.root_view)?.apply {
                    // The root direction is set opposite to Utils.isLTR. Padding puts 16.getDp()
                    // on the left and 8.getDp() on the right when isLTR is true, and the reverse
                    // otherwise.
                    layoutDirection = if(Utils.isLTR(itemView.context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                }
                findViewById<AppCompatTextView>(R.id.tvReason)?.apply {
                    gravity = Gravity.END
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    setPadding(
                        if(Utils.isLTR(context)) 16.getDp() else 8.getDp(),
                        paddingTop,
                        if(Utils.isLTR(context)) 8.getDp() else 16.getDp(),
                        paddingBottom
                    )
                }
                // tvReason is the synthetic view property for the item_reason_cancel layout, the
                // same view configured just above through findViewById.
                tvReason.text = reason.name.getDefault()
                findViewById<ConstraintLayout>(R.id.root_view)?.isSelected = reason.isSelected
                findViewById<AppCompatImageView>(R.id.iv_select)?.visible(reason.isSelected)
                setOnDelayClickListener {
                    // Example: with A selected, clicking B sets B true and A false. Clicking B
                    // again clears all selection, and the callback still receives B, so it must
                    // check isSelected.
                    reason.isSelected = !reason.isSelected
                    for(item in reasonList)
                        if(item != reason)
                            item.isSelected = false
                    // The full refresh runs before the callback, so every row is rebound with the
                    // new flags and shows the updated selection.
                    notifyDataSetChanged()
                    onItemClick.invoke(reason)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CancelReasonViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reason_cancel, parent, false)
        return CancelReasonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }

    override fun onBindViewHolder(
        holder: CancelReasonViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }
}
