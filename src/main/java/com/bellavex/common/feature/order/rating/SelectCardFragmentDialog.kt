/*
 * Lists the user's cards from PaymentViewModel in a dialog, preselects one, and passes the chosen
 * card to onSelectedCard on confirm. initView sets up the toolbar, then calls initRv so the
 * adapter is attached before initViewModel registers observers and requests the cards. Adding a
 * card opens AddCardBottomSheet with this dialog as listener. Its save callback goes through
 * viewModel.createCard, and the result arrives on createCardsSuccessObs, which appends the card
 * and scrolls to it. The parent activity is kept only to hide the keyboard after dismissal.
 */
package com.bellavex.common.feature.order.rating

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.payment.AddCardBottomSheet
import com.bellavex.common.feature.order.book.payment.PaymentViewModel
import com.bellavex.common.feature.order.book.payment.adapter.CardPayOrderAdapter
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Card
import com.bellavex.common.utils.Utils

class SelectCardFragmentDialog(
    private val parent: Activity,
    val mCard: Card?,
    private val title: String? = null,
    private val onSelectedCard: (Card?) -> Unit,
) : BaseFragmentDialog<PaymentViewModel>(), AddCardBottomSheet.AddCardClickListener {
    private val cardAdapter by lazy {
        com.bellavex.common.feature.order.book.payment.adapter.CardPayOrderAdapter(null)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_fragment_select_card
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous subclass adds nothing; it only applies the DialogAnimation style.
        return object : Dialog(requireContext(), R.style.DialogAnimation) {

        }
    }


    override fun initView() {
        super.initView()
        view?.findViewById<MainToolbar>(R.id.toolbar)?.onSpecialClicked {
            dismiss()
        }
        run {
            // The toolbar title changes only when a title was passed in.
            title?.let { view?.findViewById<MainToolbar>(R.id.toolbar)?.setTitle(it, 17) }
        }
        initRv()
        initViewModel()
    }

    private fun initRv() {
        view?.findViewById<RecyclerView>(R.id.rvCards)?.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = cardAdapter
        }
        view?.findViewById<AppCompatButton>(R.id.btn_confirm)?.setOnDelayClickListener {
            // The dialog is dismissed before the callback runs, and the card passed on may be null
            // if the adapter has none selected.
            dismiss()
            onSelectedCard(cardAdapter.getSelectedCard())
        }

        view?.findViewById<RelativeLayout>(R.id.btn_add_new_card)?.setOnDelayClickListener {
            val dialog = AddCardBottomSheet(this)
            dialog.show(childFragmentManager, tag)
        }

        view?.findViewById<ConstraintLayout>(R.id.cst_container_title)?.setOnDelayClickListener {
            // Tapping the title area opens the add-card sheet only while the list is empty; with
            // cards present it does nothing.
            if (cardAdapter.getCardSize() < 1) {
                val dialog = AddCardBottomSheet(this@SelectCardFragmentDialog)
                dialog.show(childFragmentManager, tag)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Preselection rule: with no mCard and cards [A, B], A is selected; with an mCard, mCard
        // is selected even if absent from the list; with no mCard and an empty list, null is
        // selected.
        viewModel.cardsObs.observe(viewLifecycleOwner) { list ->
            cardAdapter.updateCards(
                list,
                if (list.isNotEmpty() && mCard == null) list[0] else mCard
            )
            // Scroll to the given card, or to the default one when none was given
            Handler().postDelayed({
                // The scroll target is matched by id when mCard is given and by isDefault
                // otherwise. It can differ from the list[0] preselection, and when nothing
                // matches, no scroll happens.
                list.firstOrNull {
                    if (mCard != null) {
                        it.id == mCard.id
                    } else {
                        it.isDefault == true
                    }
                }?.let {
                    view?.findViewById<RecyclerView>(R.id.rvCards)
                        ?.smoothScrollToPosition(list.indexOf(it))
                }
            }, 600)

            view?.findViewById<AppCompatTextView>(R.id.tv_title_pay_card)?.isSelected = true
            // Each list update drives the selected and visible states below from whether any card
            // exists.
            view?.findViewById<RelativeLayout>(R.id.rl_cb_pay_card)?.isSelected = list.isNotEmpty()
            view?.findViewById<AppCompatImageView>(R.id.cb_pay_card)
                ?.visible(list.isNotEmpty())
            view?.findViewById<LinearLayout>(R.id.ln_container)?.visible(list.isNotEmpty())
        }

        viewModel.createCardsSuccessObs.observe(viewLifecycleOwner) {
            cardAdapter.addCard(it)
            Handler().postDelayed({
                // The new card is appended, so its index is getCardSize() - 1; the 600 ms delay
                // gives the list time to lay it out.
                view?.findViewById<RecyclerView>(R.id.rvCards)
                    ?.smoothScrollToPosition(cardAdapter.getCardSize() - 1)
            }, 600)
        }

        // Called after both observers are registered, so the loaded cards reach the adapter.
        viewModel.getCards()
    }

    override fun onSaveCardClick(card: CardModelView) {
        viewModel.createCard(card)
    }

    override fun onDismissed() {
        // Hides the keyboard through the parent activity 400 ms after the add-card sheet reports
        // it was dismissed.
        Handler().postDelayed({
            Utils.hideSoftKeyboard(parent)
        }, 400)
    }
}
