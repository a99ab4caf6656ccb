/*
 * Holds saved cards with the selected card at index 0, which is reported through onCardClick. The
 * other cards fill the rows. Loading, row clicks, removeCard and setCardDefault all change or use
 * index 0 and then report it again; cleanAdapter only clears.
 */
package com.bellavex.customer.ui.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.model.Card
import com.bellavex.common.utils.CardType
import com.bellavex.common.utils.CardUtils
import com.bellavex.customer.R

class CardAdapter(val listener: ItemCardClickListener) : BaseAdapter() {

    private var mData: MutableList<CardPaymentModelView> = arrayListOf()

    /**
     * Each card with isDefault true goes to the front when it is reached, so with several defaults
     * the last one ends at index 0; [A, B(default), C] becomes [B, A, C].
     */
    fun updateAdapter(cards: List<Card>) {
        mData.clear()
        val temp = arrayListOf<CardPaymentModelView>()
        cards.forEach {
            val modelView = CardPaymentModelView().copyFromCard(it, getCardBackground(it.cardType))
            if (it.isDefault == true) {
                temp.add(0, modelView)
            } else {
                temp.add(modelView)
            }
        }
        mData.addAll(temp)
        notifyDataSetChanged()
        listener.onCardClick(mData[0])
    }

    fun removeCard() {
        mData.removeAt(0)
        notifyDataSetChanged()
        listener.onCardClick(if (mData.size > 0) mData[0] else null)
    }

    fun cleanAdapter() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun setCardDefault() {
        // Index 0 becomes the only default card, and every other card is set to false.
        mData.forEachIndexed { index, cardPaymentModelView ->
            cardPaymentModelView.isDefault = index == 0
        }
        notifyDataSetChanged()
        listener.onCardClick(if (mData.size == 0) null else mData[0])
    }

    private fun getCardBackground(cardType: String?): Int {
        // Only Mastercard gets the red background; any other type, or null, gets violet.
        return if (cardType == CardType.MASTERCARD.value) {
            R.drawable.bg_card_gradient_red
        } else {
            R.drawable.bg_card_gradient_violet
        }
    }

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_card_small, parent, false)
    }

    override fun bindViewHolder(view: View, position: Int) {
        // The first card is not part of the list rows, so rows start at index 1
        val realPosition = position + 1
        val card = getItem(realPosition)

        val ivBackground = view.findViewById<ImageView>(R.id.ivBackground)
        // A null cardColor falls back to the red background.
        ivBackground.setImageResource(card.cardColor ?: R.drawable.bg_card_gradient_red)

        view.setOnClickListener {
            // Swaps the tapped card with the selected one: tapping row 1 of [A, B, C] uses index 2
            // and gives [C, B, A].
            mData[realPosition] = mData[0]
            mData[0] = card
            listener.onCardClick(card)
            notifyDataSetChanged()
        }

        card.cardType?.let {
            view.findViewById<ImageView>(R.id.ivCardType)
                .setImageResource(CardUtils.getCardResForColorBackground(it))
        }
    }

    /**
     * Index 0 is not a row, so three cards give two rows.
     */
    override fun getItemCount() = if (mData.size == 0) 0 else mData.size - 1

    fun getItem(position: Int) = mData[position]

    fun getAdapterSize() = mData.size

    interface ItemCardClickListener {
        fun onCardClick(card: CardPaymentModelView?)
    }
}
