/*
 * Shows a 16-character card number as a row of 19 cells: four characters, a spacer, and so on,
 * with the spacers at positions 4, 9 and 14. updateAdapter stores the string and rebinds every
 * cell. Each text cell maps its position back to a character index and shows X when there is no
 * character for it.
 */
package com.bellavex.common.feature.order.book.payment.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.utils.Utils

class CardNumberAdapter : BaseAdapter() {

    private var cardNumber: String? = null

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_SPACE = 1
    }

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        // Divides the parent's measured width, less 20 dp on each side, into 19 equal shares, so
        // the parent must already be measured. For example, 320 px left over gives 16 px per
        // share.
        val itemWidth = (parent.measuredWidth - Utils.convertDpToPx(20 * 2)) / 19
        return when (viewType) {
            TYPE_TEXT -> {
                TextView(parent.context).apply {
                    // Each text cell is one share plus 3/32 of a share (16 px becomes 16 + 48/32 =
                    // 17 px), while each spacer is half a share (8 px).
                    layoutParams = ViewGroup.LayoutParams(
                        itemWidth + itemWidth * 3 / 32,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                    setTypeface(Typeface.DEFAULT_BOLD)
                    textSize = 18f
                    setTextColor(ContextCompat.getColor(parent.context, R.color.black))
                }
            }
            else -> {
                Space(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        itemWidth / 2,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            }
        }
    }

    override fun bindViewHolder(view: View, position: Int) {
        if (view is TextView) {
            // Subtracts the spacers already passed: positions 0-3 give indexes 0-3, 5-8 give 4-7,
            // 10-13 give 8-11 and 15-18 give 12-15.
            var index = when (position) {
                in 5..8 -> position - 1
                in 10..13 -> position - 2
                in 15..20 -> position - 3
                else -> position
            }

            // A null number, or one too short for the index, throws here, and the cell shows X
            // instead.
            try {
                view.text = cardNumber!![index].toString()
            } catch (e: Exception) {
                view.text = "X"
            }
        }
    }

    fun updateAdapter(cardNumber: String) {
        this.cardNumber = cardNumber
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // 16 character cells plus 3 spacer cells.
        return 19
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 4 || position == 9 || position == 14)
            return TYPE_SPACE
        return TYPE_TEXT
    }
}
