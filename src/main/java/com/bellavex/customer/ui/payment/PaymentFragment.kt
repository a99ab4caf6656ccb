/*
 * Shows the user's saved payment cards as a stack and lets them add a card, change the expiry of
 * the front card, delete it, or make it the default. initView wires the stack list, the buttons,
 * the default switch and the view model observers, then requests the card list. Each list emission
 * refills CardAdapter and shows or hides the card detail views. Delete, edit and the default
 * switch all act on adapter position 0, and their results return through deleteCardsObs and
 * updateCardsObs. The add and edit bottom sheets report saves back here and hide the keyboard
 * after a delay once dismissed.
 */
package com.bellavex.customer.ui.payment

import android.os.Handler
import androidx.lifecycle.Observer
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.extension.disable
import com.bellavex.common.extension.enable
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.payment.AddCardBottomSheet
import com.bellavex.common.feature.order.book.payment.EditCardBottomSheet
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.error.ErrorMessage
import com.bellavex.common.utils.CardType
import com.bellavex.common.utils.CardUtils
import com.bellavex.common.utils.Utils
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.R
import com.bellavex.customer.view.stack.StackLayoutManager
import kotlinx.android.synthetic.main.fragment_payment.*
import kotlinx.android.synthetic.main.item_card.view.*

class PaymentFragment : BaseFragment<PaymentViewModel>(), AddCardBottomSheet.AddCardClickListener, CardAdapter.ItemCardClickListener {

    // Created on first use in initRv, with this fragment as the item click listener.
    internal val cardAdapter by lazy { CardAdapter(this) }
    private var addCardDialog: AddCardBottomSheet? = null
    // Kept, like addCardDialog, so onNewIntentCallback can dismiss an open sheet.
    internal var editCardDialog: EditCardBottomSheet? = null

    override fun initView() {
        super.initView()
        initRv()
        initViewModel()
        toolbar.onBackPressed {
            activity?.onBackPressed()
        }
        icCard.ivSelect.gone()
        btDelete.setOnDelayClickListener {
            // Any exception from reading position 0, such as on an empty adapter, is swallowed, so
            // the tap does nothing; deletion is sent only after the user confirms.
            runCatching {
                cardAdapter.getItem(0)?.id?.let { id ->
                    context?.let {
                        DeleteCardConfirmDialog(
                            it
                        ) { viewModel.deleteCard(id) }
                            .show()
                    }
                }
            }
        }

        btnEdit.setOnDelayClickListener {
            // With no cards there is nothing to edit, so no sheet opens.
            if (cardAdapter.getAdapterSize() <= 0) return@setOnDelayClickListener
            val card = cardAdapter.getItem(0)?.getCardEditViewModel()
            if (checkUserInfo() && card != null) {
                // This listener sends saves to updateCardExpiry, while the fragment's own
                // listener, used by the add sheet, sends them to createCard.
                editCardDialog = EditCardBottomSheet(object : AddCardBottomSheet.AddCardClickListener {
                    override fun onSaveCardClick(card: CardModelView) {
                        viewModel.updateCardExpiry(card)
                    }

                    override fun onDismissed() {
                        onDialogDismissed()
                    }
                }, card)
                editCardDialog?.show(childFragmentManager, tag)
            }
        }

        viewModel.cardsObs.observe(viewLifecycleOwner, Observer {
            // A null or empty list hides the card views and buttons, clears the adapter and leaves
            // the switch unchecked and locked.
            if (it.isNullOrEmpty()) {
                icCard.gone()
                linearLayout2.gone()
                btDelete.gone()
                btnEdit.gone()
                swDefault.isChecked = false
                swDefault.disable()
                cardAdapter.cleanAdapter()
            } else {
                icCard.visible()
                linearLayout2.visible()
                btDelete.visible()
                btnEdit.visible()
                cardAdapter.updateAdapter(it)
                cardAdapter.notifyDataSetChanged()

                // A single card is forced to be default and the switch is locked. If that card is
                // not yet default, setting the switch fires the listener below, which sends the
                // update for the adapter's card, so the adapter is filled first.
                if (it.size == 1) {
                    swDefault.isChecked = true
                    swDefault.disable()
                } else {
                    swDefault.enable()
                }

                // Bring the stack back to the first card once the new data is laid out
                rvCards?.let { rv ->
                    rv.postDelayed({
                        // The count is checked again because the list may have been emptied during
                        // the 500 ms wait.
                        if (rv.adapter?.itemCount != 0) rv.smoothScrollToPosition(0)
                    }, 500)
                }
            }
        })

        // An empty or null message falls back to the card_deleted string before the card is
        // removed from the adapter.
        viewModel.deleteCardsObs.observe(viewLifecycleOwner, Observer {
            (activity as? BaseActivity<*>)?.onShowSuccessDialog(
                message = it.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.card_deleted),
                isCancelAble = true
            )
            cardAdapter.removeCard()
        })

        viewModel.updateCardsObs.observe(viewLifecycleOwner, Observer {
            // On failure the switch is turned back off; the change listener ignores unchecking, so
            // no new request follows.
            if (it) {
                cardAdapter.setCardDefault()
            } else {
                swDefault.isChecked = false
            }
        })

        swDefault.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            // An update is sent only when the card's isDefault is exactly false, so a card with a
            // null isDefault is never sent.
            runCatching {
                cardAdapter.getItem(0)?.let { card ->
                    if (card.isDefault == false) card.id?.let { id -> viewModel.updateCard(id, true) }
                }
            }
        }

        llAddNewCard.setOnDelayClickListener {
            onAddCardClicked()
        }

        // The first load passes the login state; onResume reloads without it.
        viewModel.getCards(isLoggedIn())
    }

    fun onAddCardClicked() {
        if (checkUserInfo()) {
            addCardDialog = AddCardBottomSheet(this@PaymentFragment)
            addCardDialog?.show(childFragmentManager, tag)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getCards()
    }

    override fun onNewIntentCallback() {
        super.onNewIntentCallback()
        // Open sheets are closed when the host activity receives a new intent.
        addCardDialog?.dismiss()
        editCardDialog?.dismiss()
    }

    private fun initRv() {
        rvCards?.adapter = cardAdapter
        rvCards?.let {
            val layoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM, 2)
            // Cards overlap with an offset of 150, and pager mode makes the stack move one card at
            // a time.
            layoutManager.setItemOffset(150)
            layoutManager.setPagerMode(true)
            it.layoutManager = layoutManager
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment
    }

    // With no card, the switch is forced on and locked and the detail view is hidden.
    override fun onCardClick(card: CardPaymentModelView?) {

        card?.cardColor?.let {
            icCard.ivBackground.setImageResource(it)
        }

        if (card != null) {
            setCardData(card)
        } else {
            swDefault.isChecked = true
            swDefault.disable()
            icCard.gone()
        }
    }

    override fun onSaveCardClick(card: CardModelView) {
        viewModel.createCard(card)
    }

    override fun onDismissed() {
        onDialogDismissed()
    }

    internal fun onDialogDismissed() {
        // The 500 ms delay lets the sheet finish closing before the keyboard is hidden for the
        // activity.
        Handler().postDelayed({
            activity?.let {
                Utils.hideSoftKeyboard(it)
            }
        }, 500)
    }

    private fun setCardData(card: CardPaymentModelView) {
        runCatching {
            card.let {
                // Amex cards use their own number layout, so only one of the two layouts is
                // visible.
                if (it.cardType == CardType.AMEEXP.value) {
                    icCard.tvAmexCardNumberGroup4.text = it.lastDigits
                    icCard.llNormalCard.gone()
                    icCard.llAmexCard.visible()
                }
                else {
                    icCard.llNormalCard.visible()
                    icCard.llAmexCard.gone()
                    icCard.tvCardNumberGroup4.text = it.lastDigits
                }
                icCard.tvExpDate.text = card.getCardExp()
                card.cardType?.let { type -> icCard.ivCardType?.setImageResource(CardUtils.getCardResForColorBackground(type)) }
            }
        }
        // These lines sit outside runCatching, so the name and switch still update if filling the
        // number views fails.
        icCard.tvUserName.text = card.cardName?.toUpperCase()
        swDefault.isChecked = card.isDefault ?: false
        // A default card's switch is locked on, and a non-default card's switch can only be turned
        // on to request default status.
        swDefault.isEnabled = !(card.isDefault ?: false)
    }

    override fun handleError(errorMessage: ErrorMessage?) {
        errorMessage?.let {
            // Only special-case errors show a dialog here, and other errors are dropped silently.
            if (it.isSpecialCase) {
                (activity as? TemplateActivity<*>)?.onShowErrorDialog(it.message)
            }
        }
    }
}
