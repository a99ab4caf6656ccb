/*
 * Runs the payment step of booking an order: the user picks cash or a saved card, can add a card
 * through a bottom sheet, applies or removes a promo code, and confirms the charge. The chosen
 * method is kept in the parent activity's IPlaceOrderViewModel as a pair of method and card id,
 * while the card list lives in this fragment's PaymentViewModel. Observers on cardsObs and
 * createCardsSuccessObs refill CardPayOrderAdapter, and delayed handlers re-apply the stored
 * selection afterwards. setPaymentMethodSelected switches the cash and card visuals,
 * onCardSelected writes the card id back, and onContinueClicked validates the method before
 * calling confirmCharge, whose callback navigates on.
 */
package com.bellavex.common.feature.order.book.payment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.CustomerInfoLayout
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.customize.order.car.SelectCarLayout
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.animationHideView
import com.bellavex.common.extension.animationShowUpView
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.feature.order.book.payment.adapter.CardPayOrderAdapter
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Card
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.Utils

open class OrderPaymentFragment : BaseFragment<PaymentViewModel>(),
    AddCardBottomSheet.AddCardClickListener, CardPayOrderAdapter.CardClickListener {
    /**
     * Read from the IS_SCHEDULE_FOR_LATER argument; when true the cash option is hidden and
     * continuing skips the checkUserInfo check.
     */
    private var isPlaceSubscription = false

    /**
     * The first time the card container is revealed it is shown plainly instead of animated;
     * cleared once that happens.
     */
    private var isFirst = true

    /**
     * Created once per fragment instance, with this fragment as click listener, and attached to
     * the RecyclerView again in initRv.
     */
    private val cardAdapter by lazy {
        CardPayOrderAdapter(this)
    }

    override fun getLayoutId() = R.layout.fragment_book_order_payment
    /**
     * Hook for subclasses; its result gates both the parent's continue button and the promo apply
     * button, and the default allows both.
     */
    open fun isEnableContinue(): Boolean {
        return true
    }

    /**
     * Cards are fetched only when none are cached yet, so coming back to this step reuses the
     * loaded list. A stored CASH method is restored as the cash selection.
     */
    override fun initView() {
        super.initView()
        requireView().findViewById<MainToolbar?>(R.id.toolbar)?.gone()
        setupCustomerInfo()

        arguments?.let {
            isPlaceSubscription = it.getBoolean(IS_SCHEDULE_FOR_LATER)
            requireView().findViewById<CardView>(R.id.clPayWithCash).visible(!isPlaceSubscription)
        }
        initViewModel()
        initRv()
        if (viewModel.cardsObs.value.isNullOrEmpty()) {
            viewModel.getCards(baseViewModel?.baseData?.customerData?.custId)
        }

        if (baseViewModel?.paymentMethod?.first == OrderBody.PaymentMethod.CASH) {
            setPaymentMethodSelected(true)
        }

        // The delayed update checks view because the view may be gone by the time the 600 ms delay
        // ends.
        Handler().postDelayed({
            if (view != null) changeContinueStatus()
        }, 600)

        requireView().findViewById<SelectCarLayout?>(R.id.select_car_layout)?.gone()
    }

    private fun setupCustomerInfo() {
        requireView().findViewById<CustomerInfoLayout?>(R.id.customer_view)?.apply {
            fragmentManager = childFragmentManager
            if (baseConfig.isFromStaff) {
                visible()

                baseViewModel?.baseData?.apply {
                    // The staff flow takes the Ninja parcelable from the hosting
                    // BookOrderActivity's intent extras under the "ninja" key.
                    val ninja = (activity as? BookOrderActivity)?.intent?.extras?.getParcelable<Ninja?>(
                        "ninja"
                    )

                    setData(customerData, this as OrderData, ninja, true, false)
                }
            } else {
                gone()
            }
        }
    }

    override fun setEvent() {
        super.setEvent()
        requireView().findViewById<CardView?>(R.id.clPayWithCash)?.setOnDelayClickListener {
            setPaymentMethodSelected(true)
            changeContinueStatus()
        }

        requireView().findViewById<ConstraintLayout?>(R.id.clApplePay)?.setOnDelayClickListener {
            setPaymentMethodSelected(false)
        }
        requireView().findViewById<EditText?>(R.id.etPromoCode)?.apply {
            // A copy of the hint is kept so it can be put back when the field is cleared; while
            // text is present the hint is removed.
            val hintPlaceHolder = hint.toString().copyObject(String::class.java)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    hint = if (cs.isNullOrEmpty()) hintPlaceHolder else null
                    // cs?.trim() is non-null whenever cs is non-null, so the apply button is
                    // re-evaluated on every edit.
                    if (cs?.trim() != null) onEnableApplyPromo()
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
        }
        requireView().findViewById<Button>(R.id.btPromoCodeApply)?.setOnDelayClickListener {
            onEnableApplyPromo()
            // The promo result is not handled here; it comes back through calculatorObs, which
            // swaps the applied and input layouts.
            baseViewModel?.onApplyPromoCode(
                true,
                requireView().findViewById<EditText>(R.id.etPromoCode).text.toString()
            )
        }
        requireView().findViewById<Button>(R.id.btRemovePromoCode)?.setOnDelayClickListener {
            baseViewModel?.onApplyPromoCode(false, null)
        }
        // Tapping the card section header opens the add-card sheet for a non-staff user with valid
        // info and no cards. If cards exist and the card row isn't selected, it switches to card
        // mode instead. It then restores the last selected card, or else the default card.
        // runCatching discards any exception from that restore, including one from the !! on
        // lastCardSelected.
        requireView().findViewById<ConstraintLayout?>(R.id.cst_container_title)?.setOnDelayClickListener {
            if (!baseConfig.isFromStaff && checkUserInfo() && cardAdapter.getCardSize() < 1) {
                AddCardBottomSheet(this).show(childFragmentManager, tag)
            } else if (cardAdapter.getCardSize() > 0 && !requireView().findViewById<RelativeLayout?>(R.id.rl_cb_pay_card)?.isSelected.getDefault()) {
                setPaymentMethodSelected(false)
            }

            runCatching {
                viewModel.cardsObs.value?.let {
                    if (viewModel.lastCardSelected == null) {
                        it.firstOrNull { el -> el.isDefault.getDefault() }?.let { card ->
                            onSetupSelectedCard(card, it.indexOf(card))
                        }
                    } else onSetupSelectedCard(
                        viewModel.lastCardSelected,
                        it.indexOf(viewModel.lastCardSelected!!)
                    )

                    handleUpdateCard(it)
                }
            }
        }
        // Staff users cannot add cards, so the button is hidden for them.
        requireView().findViewById<RelativeLayout?>(R.id.btn_add_new_card)?.visible(!baseConfig.isFromStaff)
        requireView().findViewById<RelativeLayout?>(R.id.btn_add_new_card)?.setOnDelayClickListener {
            if (!baseConfig.isFromStaff && checkUserInfo())
                AddCardBottomSheet(this).show(childFragmentManager, tag)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.cardsObs.observe(viewLifecycleOwner) {
            // The list is only ever made visible here, never hidden, so an empty emission leaves
            // its visibility unchanged.
            if (it.isNotEmpty())
                requireView().findViewById<RecyclerView>(R.id.rvCards).visible()
            cardAdapter.updateCards(it)

            handleUpdateCard(it)
        }
        viewModel.createCardsSuccessObs.observe(viewLifecycleOwner) {
            // The new card is appended and the first card reveals the list. The mode switches to
            // card, but the new card itself is not selected.
            cardAdapter.addCard(it)
            if (cardAdapter.getCardSize() == 1) {
                requireView().findViewById<RecyclerView>(R.id.rvCards).visible()
            }
            setPaymentMethodSelected(false)
        }
        baseViewModel?.calculatorObs?.observe(viewLifecycleOwner) { calculatorManager ->
            val promoDetail = calculatorManager?.promoDetails

            requireView().findViewById<ConstraintLayout?>(R.id.clPromoApplied)?.visible(
                promoDetail != null
            )
            requireView().findViewById<ConstraintLayout?>(R.id.clApplyPromo)?.visible(
                promoDetail == null
            )
            // The applied label joins the promo code and the capitalised applied string with a
            // space.
            promoDetail?.also {
                requireView().findViewById<TextView?>(R.id.etPromoCodeDetail)?.text =
                    it.promoCode + " " + getString(R.string.text_applied).firstTextUpperCase()
            }
        }
        // Triggers a calculation so calculatorObs emits and the promo layouts get their first
        // state.
        baseViewModel?.calculateOrderAmount()
    }

    /**
     * After 200 ms, unless cash is chosen, it looks up the card whose id matches the stored
     * payment method. If there is no match it falls back to the first default card. Example: with
     * a stored (CARD, "c2") and c2 at adapter index 1, getCardById yields (c2, 1) and c2 becomes
     * selected.
     */
    private fun handleUpdateCard(listCard: List<Card>?) {
        Handler().postDelayed({
            if (view != null && baseViewModel?.paymentMethod?.first != OrderBody.PaymentMethod.CASH) {
                val cardData =
                    cardAdapter.getCardById(baseViewModel?.paymentMethod?.second)
                if (cardData.first != null) {
                    onSetupSelectedCard(cardData.first, cardData.second)
                } else {
                    listCard?.find { it.isDefault.getDefault() }?.let {
                        onSetupSelectedCard(it, listCard.indexOf(it))
                    }
                }
            }

        }, 200)
    }

    /**
     * The adapter selection is set even when card is null. For a non-null card the id is recorded
     * through onCardSelected before the visuals switch to card mode.
     */
    private fun onSetupSelectedCard(card: Card?, positionCardSelect: Int) {
        cardAdapter.setSelected(card)
        card?.apply {
            onCardSelected(this)
            setPaymentMethodSelected(false)
        }
    }

    private fun initRv() {
        requireView().findViewById<RecyclerView?>(R.id.rvCards)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = cardAdapter
        }
    }

    /**
     * A missing method shows an error dialog and stops. Order notes are stored before charging.
     */
    override fun onContinueClicked() {
        if (isShowPaymentMethodNotSelected()) {
            return
        }

        val paymentMethod = baseViewModel?.paymentMethod

        baseViewModel?.onSetOrderNotes(requireView().findViewById<EditText>(R.id.et_order_note).text.toString())
        // The charge proceeds for a non-card method, or for a card with a non-empty id. For
        // example, (CARD, null) stops silently, while (CASH, null) proceeds.
        if (paymentMethod?.first != null && (paymentMethod.first != OrderBody.PaymentMethod.CARD || !paymentMethod.second.isNullOrEmpty())) {
            // Subscription orders charge without the checkUserInfo check that regular orders need.
            if (isPlaceSubscription) {
                baseViewModel?.confirmCharge {
                    onSuccessChargeOrder()
                    onEngageRequestChallenge()
                }
            } else {
                if (checkUserInfo()) {
                    baseViewModel?.confirmCharge {
                        onSuccessChargeOrder()
                        //request challenge
                        onEngageRequestChallenge()
                    }
                }
            }

        }
    }

    override fun onSuccessChargeOrder() {
        // A staff approval, as opposed to a staff-created order, ends with a dialog that finishes
        // the activity instead of navigating.
        if (baseConfig.isFromStaff && !(baseViewModel is OrderViewModel && (baseViewModel as OrderViewModel).isCreateOrderFromStaff)) {
            (activity as? TemplateActivity<*>)?.onShowSuccessDialog(
                message = "Staff request has been approved successfully!",
                isCancelAble = false
            ) {
                activity?.finish()
            }
        } else {
            // Navigating only from this destination avoids running the action twice, because
            // NavController throws when the action is not found from the current destination.
            if (navController.currentDestination?.id == R.id.bookOrderPaymentFragment) {
                navController.navigate(R.id.action_bookOrderPaymentFragment_to_bookOrderCompleteFragment)
            }
        }
    }

    /**
     * This method drives the toggling of cash and card state. Choosing cash clears the parent's
     * payment method and saves the adapter's selected card into lastCardSelected, so the header
     * tap can restore it. Choosing card leaves the stored method untouched.
     */
    private fun setPaymentMethodSelected(isPayWithCashSelected: Boolean) {
        requireView().findViewById<CheckBox?>(R.id.cbPayWithCash)?.isChecked = isPayWithCashSelected
        // The cash card is disabled while cash is selected, so repeat taps do nothing until a card
        // is picked.
        requireView().findViewById<CardView?>(R.id.clPayWithCash)?.isEnabled = isPayWithCashSelected.not()
        if (isPayWithCashSelected) {
            baseViewModel?.onChangePaymentMethod(null)
            viewModel.lastCardSelected = cardAdapter.getSelectedCard()
            cardAdapter.cleanSelected()
        }
        requireView().findViewById<ImageView?>(R.id.ivCash)
            ?.setImageResource(if (isPayWithCashSelected) R.drawable.ic_cash_green else R.drawable.ic_cash_gray)

        requireView().findViewById<RelativeLayout?>(R.id.rl_cb_pay_card)?.isSelected = isPayWithCashSelected.not()
        requireView().findViewById<AppCompatImageView?>(R.id.cb_pay_card)?.visible(isPayWithCashSelected.not())

        requireView().findViewById<RelativeLayout?>(R.id.rl_pay_with_cash)?.isSelected = isPayWithCashSelected
        requireView().findViewById<AppCompatImageView?>(R.id.cb_pay_cash)?.visible(isPayWithCashSelected)

        requireView().findViewById<AppCompatTextView?>(R.id.tv_title_pay_card)?.isSelected = isPayWithCashSelected.not()
        requireView().findViewById<TextView?>(R.id.tv_pay_cash)?.isSelected = isPayWithCashSelected

        // The card container is only animated when cards exist. It hides when cash is chosen while
        // it is visible, and shows when card is chosen while it is hidden.
        if (cardAdapter.getCardSize() > 0) {
            if (requireView().findViewById<LinearLayout?>(R.id.ln_container)?.let { it.visibility == View.VISIBLE }
                    .getDefault() && isPayWithCashSelected
            ) requireView().findViewById<LinearLayout?>(R.id.ln_container)?.animationHideView()
            else if (!isPayWithCashSelected && !requireView().findViewById<LinearLayout?>(R.id.ln_container)?.let {
                    it.visibility == View.VISIBLE
                }.getDefault()
            ) {
                if (isFirst) requireView().findViewById<LinearLayout>(R.id.ln_container).visible()
                else requireView().findViewById<LinearLayout?>(R.id.ln_container)
                    ?.animationShowUpView()
                isFirst = false
            }
        }
    }

    /**
     * Saving in the add-card sheet creates the card; success arrives through
     * createCardsSuccessObs.
     */
    override fun onSaveCardClick(card: CardModelView) {

        viewModel.createCard(card)
    }

    override fun onDismissed() {
        // The soft keyboard is hidden 200 ms after the sheet closes, and only if the fragment is
        // still attached.
        Handler().postDelayed({
            activity?.let { Utils.hideSoftKeyboard(it) }
        }, 200)
    }

    /**
     * Invoked by the adapter and by onSetupSelectedCard; it stores the card for later restore and
     * makes its id the order's payment method.
     */
    override fun onCardSelected(card: Card) {
        viewModel.lastCardSelected = card
        baseViewModel?.onChangePaymentMethod(card.id)
        changeContinueStatus()
    }

    /**
     * Whitespace-only text counts as non-empty here, so it enables the button.
     */
    fun onEnableApplyPromo() {
        requireView().findViewById<Button?>(R.id.btPromoCodeApply)?.apply {
            isEnabled =
                requireView().findViewById<EditText>(R.id.etPromoCode).text.isNullOrEmpty()
                    .not() && isEnableContinue()
        }
    }

    private fun changeContinueStatus() {
        onEnableApplyPromo()
        this.getParentActivity()?.onChangeContinueStatus(isEnableContinue())
    }

    fun getSelectCarLayout(): SelectCarLayout? = requireView().findViewById(R.id.select_car_layout)

    /**
     * Re-enables the parent's continue button, undoing any false set through isEnableContinue
     * overrides.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.getParentActivity()?.onChangeContinueStatus(true)
    }

    /**
     * Resolved from the parent activity on every access; it is null when getParentActivity returns
     * null, which by default is when the host is not a BookOrderActivity.
     */
    val baseViewModel: IPlaceOrderViewModel?
        get() = getParentActivity()?.getParentViewModel()

    fun getScheduleForLaterButton(): View? = requireView().findViewById<LinearLayout?>(R.id.btn_schedule_for_future)

    fun getPayByCashButton(): View? = requireView().findViewById<CardView?>(R.id.clPayWithCash)

    fun getApplyPromoLayout(): View? = requireView().findViewById<ConstraintLayout?>(R.id.clApplyPromo)

    fun getToolBar(): MainToolbar? = requireView().findViewById(R.id.toolbar)

    fun getCardOrderNote(): View? = requireView().findViewById<CardView?>(R.id.card_order_note)

    fun getTextViewOrderNote(): View? = requireView().findViewById<AppCompatTextView?>(R.id.tvOrderNote)

    /**
     * Anything other than UNKNOWN counts as selected, including null. When baseViewModel is null,
     * null != UNKNOWN and the result is true.
     */
    private fun isPaymentMethodSelected(): Boolean {
        return baseViewModel?.paymentMethod?.first != OrderBody.PaymentMethod.UNKNOWN
    }

    /**
     * Returns true after showing the error dialog, so callers can return early.
     */
    fun isShowPaymentMethodNotSelected(): Boolean {
        if (!isPaymentMethodSelected()) {
            (activity as? TemplateActivity<*>)?.onShowErrorDialog(getString(R.string.msg_select_payment_method))
            return true
        }
        return false
    }

    open fun getParentActivity(): IPlaceOrderView? {
        return activity as? BookOrderActivity
    }

    companion object {

        private const val IS_SCHEDULE_FOR_LATER = "IS_SCHEDULE_FOR_LATER"

        /**
         * Passes the schedule-for-later flag in the bundle that initView reads back into
         * isPlaceSubscription.
         */
        fun navigate(
            navController: NavController,
            destId: Int,
            isScheduleForLater: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putBoolean(IS_SCHEDULE_FOR_LATER, isScheduleForLater)
            navController.navigate(destId, bundle)
        }
    }
}
