/*
 * Lists saved cards as selectable rows, each with its last digits, a card-type icon and a radio
 * button that is checked when the card equals the current selection. Tapping a row reports the
 * card to the optional listener and then selects it. setSelected, updateCards and addCard all
 * store their state and rebind every row through notifyDataSetChanged. Each bind also rewires the
 * constraints so that the masked part and the last digits swap order with the layout direction.
 */
package com.bellavex.common.feature.order.book.payment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setMargins
import com.bellavex.common.model.Card
import com.bellavex.common.utils.CardUtils
import com.bellavex.common.utils.Utils

class CardPayOrderAdapter(private val cardClickListener: CardClickListener? = null) : BaseAdapter() {
    /**
     * Null until the first updateCards or addCard; until then the item count is 0.
     */
    private var cards: MutableList<Card>? = null
    private var cardSelected: Card? = null

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_card_new)
    }

    override fun bindViewHolder(view: View, position: Int) {

        cards?.get(position)?.let { card ->
            view.findViewById<AppCompatTextView>(R.id.tv_last_digits).apply {
                this.text = card.lastDigits
            }
            view.findViewById<RadioButton>(R.id.rb_selected)?.apply {
                this.isChecked = cardSelected == card
            }
            view.findViewById<ConstraintLayout>(R.id.cst_container)?.apply {
                this.isSelected = cardSelected == card
            }
            // Cleared first so that a reused row for a card with no type doesn't keep the previous
            // card's icon.
            view.findViewById<AppCompatImageView>(R.id.iv_card_type)?.setImageDrawable(null)
            card.cardType?.let { cardType ->
                view.findViewById<AppCompatImageView>(R.id.iv_card_type).apply {
                    setImageResource(CardUtils.getCardResForColorBackground(cardType))
                }
            }
            view.setOnClickListener {
                cardClickListener?.onCardSelected(card)
                setSelected(card)
            }
        }
        val container = view.findViewById<ConstraintLayout>(R.id.cst_container)
        // Clones the current constraints and reconnects only the two start edges, so the rest of
        // the layout is kept. In left-to-right layouts the order is icon, tv_xxx, last digits;
        // otherwise it is icon, last digits, tv_xxx.
        val set = ConstraintSet()
        set.clone(container)
        when {
            Utils.isLTR(view.context) -> {
                set.connect(R.id.tv_xxx, ConstraintSet.START, R.id.iv_card_type, ConstraintSet.END, getDp(20))
                set.connect(R.id.tv_last_digits, ConstraintSet.START, R.id.tv_xxx, ConstraintSet.END, getDp(8))
            }
            else -> {
                set.connect(R.id.tv_last_digits, ConstraintSet.START, R.id.iv_card_type, ConstraintSet.END, getDp(20))
                set.connect(R.id.tv_xxx, ConstraintSet.START, R.id.tv_last_digits, ConstraintSet.END, getDp(8))
            }
        }
        set.applyTo(container)
        // The first row has no top margin; every other row gets 22 (24 minus 2).
        view.setMargins(left = 0, top = if (position == 0) 0 else 24.minus(2), right = 0, bottom = 0)
    }

    fun setSelected(card: Card?) {
        cardSelected = card
        notifyDataSetChanged()
    }

    fun updateCards(cards: List<Card>, selectedCard: Card? = null) {
        // Keeps one list object and replaces its contents. The selection resets to selectedCard,
        // so it is cleared when that argument is omitted.
        if (this.cards == null) {
            this.cards = mutableListOf()
        }
        this.cards?.clear()
        this.cards?.addAll(cards)
        cardSelected = selectedCard
        notifyDataSetChanged()
    }

    /**
     * Scans every card and keeps the last id match. With no match it returns null paired with 0,
     * so check the card before relying on the position.
     */
    fun getCardById(cardId: String?): Pair<Card?, Int> {
        var position = 0
        var result: Card? = null
        cards?.forEachIndexed { index, card ->
            if (card.id == cardId) {
                position = index
                result = card
            }
        }
        return result to position
    }

    /**
     * Before any cards are set, this returns a fresh empty list rather than the stored one.
     */
    fun getListCard() = cards ?: listOf()

    fun getSelectedCard() = cardSelected

    /**
     * Appends the card and selects it at once, reporting it to the listener as a tap would.
     */
    fun addCard(card: Card) {
        if (cards == null) cards = mutableListOf()
        cards?.add(card)
        cardClickListener?.onCardSelected(card)
        setSelected(card)
    }

    fun getCardSize() = cards?.size ?: 0

    fun cleanSelected() {
        setSelected(null)
    }

    override fun getItemCount() = cards?.size ?: 0

    interface CardClickListener {
        fun onCardSelected(card: Card)
    }
}
