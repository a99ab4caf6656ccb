package com.bellavex.common.feature.order.book.payment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Card
import com.bellavex.common.utils.CardType
import com.bellavex.common.utils.CardUtils
import com.bellavex.common.utils.Utils

/**
 * Shows payment cards as fixed-width tiles and tracks a single selected card. updateCards, addCard
 * and setSelected each refresh the whole list, so every tile redraws its select icon. Tapping a
 * tile reports the card to the listener and then marks it selected.
 */
class CardAdapter(
    private val cardClickListener: CardClickListener? = null
) : BaseAdapter() {
    // region variable
    private var cards: MutableList<Card>? = null
    private var cardSelected: Card? = null
    // endregion

    // region public method
    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        val view = parent.inflateLayout(R.layout.item_card_common)
        // Each tile is 48dp narrower than the parent's measured width, so a 1080px parent at
        // density 3 gives 936px. This relies on the parent having been measured already.
        view.layoutParams = ViewGroup.LayoutParams(
            parent.measuredWidth - Utils.convertDpToPx(48),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun bindViewHolder(view: View, position: Int) {
        val card = cards?.get(position)
        if (card != null) {
            runCatching {
                // Keeps the first two characters and everything from index 5, so a value such as
                // 12/2026 shows as 12/26. A string shorter than that throws, is caught, and leaves
                // the text unchanged.
                view.findViewById<TextView>(R.id.tvExpDate).text =
                    StringBuilder()
                        .append(card.expDate?.substring(0, 2))
                        .append("/")
                        .append(card.expDate?.substring(5))
                        .toString()
            }

            // Amex cards use their own layout, and every other type uses the normal one. Both
            // branches set visibility explicitly, so a recycled view never keeps the wrong layout.
            if (card.cardType == CardType.AMEEXP.value) {
                view.findViewById<TextView>(R.id.tvAmexCardNumberGroup4).text = card.lastDigits
                view.findViewById<ConstraintLayout>(R.id.llNormalCard)?.gone()
                view.findViewById<ConstraintLayout>(R.id.llAmexCard).visible()
            } else {
                view.findViewById<ConstraintLayout>(R.id.llNormalCard)?.visible()
                view.findViewById<ConstraintLayout>(R.id.llAmexCard).gone()
                view.findViewById<AppCompatTextView>(R.id.tvCardNumberGroup4).text = card.lastDigits
            }

            view.findViewById<TextView>(R.id.tvUserName).text = card.cardName?.toUpperCase()
            // The icon depends on whether this card equals cardSelected, and a null selection
            // never matches.
            view.findViewById<ImageView>(R.id.ivSelect)
                .setImageResource(
                    (cardSelected != null && cardSelected == card).triadOperator(
                        R.drawable.ic_selected_yellow,
                        R.drawable.ic_circle_white
                    )
                )

            // The listener is told first, then setSelected redraws all tiles so the old selection
            // loses its mark.
            view.setOnDelayClickListener {
                cardClickListener?.onCardSelected(card)
                setSelected(card)
            }

            card.cardType?.let { type ->
                view.findViewById<ImageView>(R.id.ivCardType)
                    .setImageResource(CardUtils.getCardResForColorBackground(type))
            }
        }
        // This runs even when no card exists at the position, which leaves the violet background.
        setCardBackground(view, card?.cardType)
    }

    fun getSelectedCard(): Card? {
        return cardSelected
    }

    fun cleanSelected() {
        setSelected(null)
    }

    private fun setCardBackground(view: View, cardType: String?) {
        // Only MASTERCARD gets the red gradient; every other or null type gets violet.
        view.findViewById<ImageView>(R.id.ivBackground).setImageResource(
            if (cardType == CardType.MASTERCARD.value)
                R.drawable.bg_card_gradient_red
            else
                R.drawable.bg_card_gradient_violet
        )
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show. The selection is always replaced, and passing nothing clears it.
     */
    fun updateCards(cards: List<Card>, selectedCard: Card? = null) {
        if (this.cards == null) {
            this.cards = arrayListOf()
        }
        this.cards?.clear()
        this.cards?.addAll(cards)
        this@CardAdapter.cardSelected = selectedCard
        notifyDataSetChanged()
    }

    fun addCard(card: Card) {
        if (this.cards == null) {
            this.cards = arrayListOf()
        }
        // The new card goes to the end of the list, and setSelected's full refresh also covers the
        // insertion.
        this.cards?.add(card)
        this.cardClickListener?.onCardSelected(card)
        setSelected(card)
    }

    fun getCardSize(): Int {
        return cards?.size ?: 0
    }

    /**
     * Returns the last matching card and its index, so ids [a, b, a] searched for a give index 2.
     * With no match it returns (null, 0), so the index means nothing unless the card is non-null.
     */
    fun getCardById(cardId: String?): Pair<Card?, Int> {
        var index = 0
        var card: Card? = null
        cards?.forEachIndexed { _index, _card ->
            if (_card.id == cardId) {
                card = _card
                index = _index
            }
        }
        return Pair(card, index)
    }

    fun setSelected(card: Card?) {
        cardSelected = card
        // A full refresh is needed because both the newly and the previously selected tiles must
        // change their icons.
        notifyDataSetChanged()
    }
    // endregion

    // region override method
    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }
    // endregion

    // region interface
    interface CardClickListener {
        fun onCardSelected(card: Card)
    }
    // endregion
}
