/*
 * Lists cancellation reasons in a RecyclerView with single selection, and a reason flagged isOther
 * shows an edit field whose text is written back into reason.otherReason. Each bind reads
 * reasonList at the position and sets the row's direction, alignment, text and selection state. A
 * row click, or focus on the other-reason field, goes through the private onItemClick, which flips
 * the clicked reason, clears the rest and passes it to the constructor callback. Selection and
 * typed text live on the shared Reason objects, so later binds and the caller read them from
 * there.
 */
package com.bellavex.common.customize.dialog.adpater

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Reason
import com.bellavex.common.utils.Utils

/**
 * Selection is kept in each Reason's isSelected flag rather than in the adapter, so the caller can
 * find the chosen reason by scanning reasonList.
 */
class CancelOrderWithReasonAdapter(
    var reasonList: ArrayList<Reason>,
    private val onItemClick: ((Reason) -> Unit),
) :
    RecyclerView.Adapter<CancelOrderWithReasonAdapter.CancelOrderWithReasonViewHolder>() {

    // Toggles the clicked reason, clears every other selection, then notifies the callback
    private fun onItemClick(reason: Reason) {
        // Example: with A selected and B clicked, B becomes true and the loop sets A false.
        // Clicking B again leaves nothing selected, and B is still passed to the callback.
        reason.isSelected = !reason.isSelected
        for (item in reasonList)
            if (item != reason)
                item.isSelected = false

        // The name onItemClick here reaches the constructor callback through invoke. The bare
        // calls onItemClick(reason) in the holder resolve to this member function instead, because
        // Kotlin prefers a member function over invoking a property of the same name.
        onItemClick.invoke(reason)
    }

    inner class CancelOrderWithReasonViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {

        fun bind(position: Int) {
            val reason = reasonList[position]
            itemView.apply {
                findViewById<ConstraintLayout>(R.id.root_view)?.apply {
                    // The root direction is set opposite to what Utils.isLTR reports, and the
                    // texts below are aligned to the view end. Padding uses 16.getDp() on the left
                    // and 8.getDp() on the right when isLTR is true, and the reverse otherwise.
                    layoutDirection = if (Utils.isLTR(itemView.context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                }
                findViewById<AppCompatTextView>(R.id.tvReason)?.apply {
                    gravity = Gravity.END
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    setPadding(
                        if (Utils.isLTR(context)) 16.getDp() else 8.getDp(),
                        paddingTop,
                        if (Utils.isLTR(context)) 8.getDp() else 16.getDp(),
                        paddingBottom,
                    )
                }
                findViewById<AppCompatTextView>(R.id.tvReasonDescription)?.apply {
                    gravity = Gravity.END
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    setPadding(
                        if (Utils.isLTR(context)) 16.getDp() else 8.getDp(),
                        paddingTop,
                        if (Utils.isLTR(context)) 8.getDp() else 16.getDp(),
                        paddingBottom,
                    )
                }
                findViewById<AppCompatEditText>(R.id.edtOtherOrderCancelReason)?.apply {
                    gravity = Gravity.END
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_END

                }
                findViewById<AppCompatTextView>(R.id.tvReason)?.text = reason.name.getDefault()

                // For an other reason, text already stored in otherReason is restored into the
                // field. With none stored, the description becomes the hint instead.
                if (reason.isOther.isTrue()) {
                        if (!reason.otherReason.isNullOrEmpty()) {
                            findViewById<AppCompatEditText>(R.id.edtOtherOrderCancelReason)?.setText(reason.otherReason)
                        } else {
                            findViewById<AppCompatEditText>(R.id.edtOtherOrderCancelReason)?.hint =
                                reason.description.getDefault()
                        }
                    findViewById<AppCompatEditText>(R.id.edtOtherOrderCancelReason)?.addTextChangedListener(object :
                        TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}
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
                            // Each change copies the whole field text into reason.otherReason, so
                            // the typed value is read back on rebinding and can be taken from
                            // reasonList.
                            reason.otherReason = s.toString()
                        }
                    })
                    findViewById<AppCompatEditText>(R.id.edtOtherOrderCancelReason)?.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                // Focusing the field selects the other reason if it is not already
                                // selected. The isSelected check keeps a focus from toggling an
                                // already selected reason off.
                                if (reason.isOther.isTrue() && !reason.isSelected) {
                                    onItemClick(reason)
                                }
                            }
                        }
                } else {
                    findViewById<AppCompatTextView>(R.id.tvReasonDescription)?.text =
                        reason.description.getDefault()
                }
                findViewById<AppCompatEditText>(R.id.edtOtherOrderCancelReason)?.visible(
                    reason.isOther.isTrue()
                )
                // The description shows only for a non-other reason whose description, after
                // getDefault, is not empty; other reasons show the edit field instead.
                findViewById<AppCompatTextView>(R.id.tvReasonDescription)?.visible(reason.isOther.isTrue() != true && reason.description.getDefault().isNotEmpty())
                // Both the root isSelected state and the iv_select image follow reason.isSelected
                // as it stands at this bind.
                findViewById<ConstraintLayout>(R.id.root_view)?.isSelected = reason.isSelected
                findViewById<AppCompatImageView>(R.id.iv_select)?.visible(reason.isSelected)
                // A row click goes through the member onItemClick, so selection flags are updated
                // before the callback runs.
                setOnDelayClickListener {
                    onItemClick(reason)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CancelOrderWithReasonViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reason_order_cancel, parent, false)
        return CancelOrderWithReasonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }

    override fun onBindViewHolder(
        holderOrderWith: CancelOrderWithReasonViewHolder,
        position: Int
    ) {
        holderOrderWith.bind(position)
    }
}
