/*
 * Shows a 15-character card number as 17 cells: four characters, a spacer, six characters, a
 * spacer and five characters, with the spacers at positions 4 and 11. updateAdapter stores the
 * string and rebinds every cell. Each text cell maps its position to a character index and shows X
 * when there is no character for it.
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

class ExpCardNumberAdapter : BaseAdapter() {

    private var cardNumber: String? = null

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_SPACE = 1
    }

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        // Divides the parent's measured width, less 20 dp per side, into 17 shares, so the parent
        // must already be measured. For example, 340 px left over gives 20 px per share.
        val itemWidth = (parent.measuredWidth - Utils.convertDpToPx(20 * 2)) / 17
        return when (viewType) {
            TYPE_TEXT -> {
                TextView(parent.context).apply {
                    // Each text cell is one share plus 2/30 of a share (20 + 40/30 = 21 px), while
                    // each spacer is half a share (10 px).
                    layoutParams = ViewGroup.LayoutParams(
                        itemWidth + itemWidth * 2 / 30,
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
            // Positions 0-3 map to indexes 0-3, 5-10 map to 4-9 and 12-16 map to 10-14.
            var index = when (position) {
                in 5..10 -> position - 1
                in 12..16 -> position - 2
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
        // 15 character cells plus 2 spacer cells.
        return 17
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 4 || position == 11)
            return TYPE_SPACE
        return TYPE_TEXT
    }
}
