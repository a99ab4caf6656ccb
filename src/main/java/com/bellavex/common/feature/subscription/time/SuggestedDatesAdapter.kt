/*
 * Shows suggested dates as calendar-day cells, highlights the selected entries and passes a tapped
 * date's millisecond time to the constructor callback. `updateAdapter` replaces the whole list, a
 * tap selects one entry, and `onUnSelectedSuggestionDate` clears every selection. Each change
 * redraws all rows. Selection is kept in the `Day` objects themselves, so the caller's items are
 * changed as well.
 */
package com.bellavex.common.feature.subscription.time

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.customize.SquareTextView
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.model.Day

class SuggestedDatesAdapter(
    private val onSuggestDateClicked: ((dateTime: Long) -> Unit),
) : BaseAdapter() {

    /**
     * Holds the same `Day` references that were passed to `updateAdapter`, and it is the only
     * source for row count and highlighting.
     */
    private val suggestedDates = mutableListOf<Day>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.control_calendar_day)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val item = suggestedDates[position]

        // Selected entries get the `bg_today` background with white text, and all others get the
        // normal date style.
        val background =
            triadOperator(item.isSelected, R.drawable.bg_today, R.drawable.bg_normal_date)
        val textColor = triadOperator(
            item.isSelected,
            R.color.color_white,
            R.color.defaultTitleColor,
        )

        view.findViewById<SquareTextView>(R.id.tvDate).background =
            ContextCompat.getDrawable(view.context, background)

        view.findViewById<SquareTextView>(R.id.tvDate)
            .setTextColor(ContextCompat.getColor(view.context, textColor))

        view.findViewById<SquareTextView>(R.id.tvDate).setOnDelayClickListener {
            // Uses `==`, so every entry equal to the tapped one becomes selected and all the rest
            // are cleared.
            suggestedDates.forEach { it.isSelected = (it == item) }
            // An entry with no millisecond time still becomes selected, but the callback is not
            // called.
            item.miliseconds?.let {
                onSuggestDateClicked(it)
            }
            // Redraws every row because the previously selected cell must lose its highlight.
            notifyDataSetChanged()
        }
    }

    fun updateAdapter(suggestedDates: List<Day>) {
        this.suggestedDates.clear()
        this.suggestedDates.addAll(suggestedDates)
        notifyDataSetChanged()
    }

    fun onUnSelectedSuggestionDate() {
        suggestedDates.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return suggestedDates.size
    }
}
