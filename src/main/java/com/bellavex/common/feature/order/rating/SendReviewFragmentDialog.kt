/*
 * Shows a dialog where the user rates a finished order, picks feedback reasons, can set a tip and
 * a card, and then submits the review. `initView` wires the listeners and builds the reason list.
 * `initViewModel` then observes suggestions, card and tip, and seeds them. The read-only
 * `ratingBarNonClick` holds the star count. `changeTextStatus` and `onClickSubmit` both read that
 * count, so the interactive bar only matters through what its listener copies there.
 * `changeTextStatus` rebuilds the reason list and the tip section whenever the rating, the
 * suggestions or the card change.
 */
package com.bellavex.common.feature.order.rating

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.showKeyBoard
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Ratings
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.CardUtils
import com.bellavex.common.utils.Utils
import com.whinc.widget.ratingbar.RatingBar
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * `order` defaults to an empty `OrderData`. `onSuccess` gets the submitted star count. `onClose`
 * runs only from the close icon, not when the backdrop is tapped.
 */
class SendReviewFragmentDialog(
    val order: OrderData = OrderData(),
    val onSuccess: ((star: Int) -> Unit)? = null,
    private val onClose: (()->Unit)? = null
) : BaseFragmentDialog<ReviewRatingViewModel>() {
    @Inject
    lateinit var prefs : IConfigurationPrefs

    /**
     * Assigned only inside the `rv_suggestion` block of `initView`. It must be set before
     * `changeTextStatus` first runs, because that method clears and refills its list.
     */
    private lateinit var mAdapter: SuggestionFeedbackAdapter

    override fun getLayoutRes(): Int {
        return R.layout.dialog_add_review
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        requireView().findViewById<AppCompatImageView?>(R.id.ic_close)?.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }
        // Taps on the outer areas hide the keyboard and dismiss the dialog without calling
        // `onClose`.
        requireView().findViewById<LinearLayout?>(R.id.root_view)?.setOnClickListener {
            Utils.hardHideKeyboard(context = requireContext())
            dismiss()
        }
        requireView().findViewById<ConstraintLayout?>(R.id.cst_container)?.setOnClickListener {
            Utils.hardHideKeyboard(context = requireContext())
            dismiss()
        }

        // Taps on the info area or the avatar only drop focus from the review field and hide the
        // keyboard; the dialog stays open.
        requireView().findViewById<ConstraintLayout?>(R.id.cst_container_info)?.setOnClickListener {
            requireView().findViewById<AppCompatEditText?>(R.id.edt_review)?.clearFocus()
            Utils.hardHideKeyboard(context = requireContext())
        }
        requireView().findViewById<CircleImageView?>(R.id.iv_order_image)?.setOnClickListener {
            requireView().findViewById<AppCompatEditText?>(R.id.edt_review)?.clearFocus()
            Utils.hardHideKeyboard(context = requireContext())
        }

        requireView().findViewById<AppCompatButton?>(R.id.bt_rate)?.setOnDelayClickListener {
            onClickSubmit()
        }

        requireView().findViewById<AppCompatTextView?>(R.id.tv_name)?.text = order.ninjaName
        Glide.with(this).load(
            order.cleaner?.avatar?.defaultPath
        ).placeholder(R.drawable.img_ninja_default).error(R.drawable.img_ninja_default)
            .into(requireView().findViewById<CircleImageView>(R.id.iv_order_image))
        // The flexbox manager lays out the reason chips in rows, wrapping with space between them.
        // The adapter starts empty and is filled by `changeTextStatus`.
        requireView().findViewById<RecyclerView?>(R.id.rv_suggestion)?.apply {
            val flexboxLayoutManager = FlexboxLayoutManager(this.context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
            layoutManager = flexboxLayoutManager
            mAdapter = SuggestionFeedbackAdapter(arrayListOf())
            adapter = mAdapter
        }

        requireView().findViewById<LinearLayout?>(R.id.tip_input_layout)?.setOnClickListener {
            requireView().findViewById<AppCompatEditText?>(R.id.edt_money_default)
                ?.showKeyBoard(activity)
        }
        requireView().findViewById<AppCompatEditText?>(R.id.edt_money_default)
            ?.addTextChangedListener(
                object : TextWatcher {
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
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A comma is taken as a decimal point, so "7,5" becomes 7.5. Empty or
                        // unparsable text such as "abc" sets the tip to 0.0.
                        viewModel.onSelectedTip(if (s.isNullOrEmpty()) 0.0 else s.toString().replace(',', '.').toDoubleOrNull() ?: 0.0)
                    }
                }
            )
        // The preset chips set fixed tips. The tip observer then highlights whichever chip equals
        // the current tip, including a typed value of 5 or 10.
        requireView().findViewById<AppCompatTextView?>(R.id.tv_money_five)?.setOnClickListener {
            viewModel.onSelectedTip(5.0)
        }
        requireView().findViewById<AppCompatTextView?>(R.id.tv_money_ten)?.setOnClickListener {
            viewModel.onSelectedTip(10.0)
        }
        // The dialog opens at five stars, so the first `changeTextStatus` shows the positive
        // state.
        requireView().findViewById<RatingBar?>(R.id.ratingBarNonClick)?.count = 5
        requireView().findViewById<RatingBar?>(R.id.ratingBar)?.setOnRatingChangeListener(object :
            RatingBar.OnRatingChangeListener {
            override fun onChange(ratingBar: RatingBar?, ratingCount: Int, rating: Int) {
                // In right-to-left layouts the tapped value is mirrored before it is stored, for
                // example rating 2 becomes 6 - 2 = 4 stars.
                val isRtl = requireContext().resources.configuration.layoutDirection ==
                    View.LAYOUT_DIRECTION_RTL
                if(isRtl){
                    requireView().findViewById<RatingBar?>(R.id.ratingBarNonClick)?.count = 6 -
                        rating
                }else {
                    requireView().findViewById<RatingBar?>(R.id.ratingBarNonClick)?.count = rating
                }
                changeTextStatus()
            }
        })
        // The picker is given the current card. Its choice goes through `setCardSelected`, and the
        // card observer then refreshes the card icon, the digits and the tip section.
        requireView().findViewById<AppCompatTextView?>(R.id.tbn_change_card)?.setOnDelayClickListener {
            SelectCardFragmentDialog(requireActivity(), viewModel.card.value, onSelectedCard = {
                viewModel.setCardSelected(it)
            }).show(childFragmentManager, null)
        }
        changeTextStatus()
        initViewModel()
    }

    /**
     * Sends nothing when the display bar is missing or shows 0 stars. The reasons sent are the
     * selected items of the list currently shown, which depends on the star count.
     */
    private fun onClickSubmit() {
        requireView().findViewById<RatingBar?>(R.id.ratingBarNonClick)?.count?.let { rating ->
            if (rating > 0) {
                val ninjaId = order.cleaner?.id
                val customerId = order.customer?.custId
                // `bucketId` is sent as the order id; null becomes an empty string.
                val bucketId = order.bucketId.orEmpty()
                val description =
                    requireView().findViewById<AppCompatEditText?>(R.id.edt_review)?.text?.toString()
                        .orEmpty()
                val items = mAdapter.mList.filter { it.isSelected }
                viewModel.sendReviewRating(
                    ninjaID = ninjaId,
                    clientID = customerId,
                    review = description,
                    orderId = bucketId,
                    rate = rating,
                    reasons = items.toCollection(ArrayList())
                ) {
                    // The dialog is dismissed before `onSuccess` receives the rating, and only
                    // once the view model's completion callback runs.
                    dismiss()
                    onSuccess?.invoke(rating)
                }
            }
        }
    }

    /**
     * Observers are attached first. Then the default card for `order.paymentId` is loaded from
     * prefs, the tip is reset to 0, and suggestions are requested; the suggestions observer
     * rebuilds the list when they arrive.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel.run {
            suggestions.observe(viewLifecycleOwner) {
                changeTextStatus()
            }
            card.observe(viewLifecycleOwner) {
                requireView().findViewById<ImageView?>(R.id.iv_visa)?.run {
                    // With no card type the icon becomes invisible but keeps its space, and the
                    // number shows "XXXX".
                    visibility = if (it?.cardType == null) View.INVISIBLE else View.VISIBLE
                    it?.cardType?.let { setImageResource(CardUtils.getCardResForColorBackground(it)) }
                }
                requireView().findViewById<AppCompatTextView?>(R.id.tv_number)?.let { view->
                    view.text = it?.lastDigits ?: "XXXX"
                }
                changeTextStatus()
            }
            tip.observe(viewLifecycleOwner){
                requireView().findViewById<AppCompatTextView?>(R.id.tv_money_five)?.isSelected = it == 5.0
                requireView().findViewById<AppCompatTextView?>(R.id.tv_money_ten)?.isSelected = it == 10.0
            }
            setCardSelected(prefs.getDefaultCard(order.paymentId))
            viewModel.onSelectedTip(0.0)
            getSuggest()
        }
    }

    /**
     * A count of 4 or more is treated as positive: it selects the status text and the bar. The
     * status text comes from `Ratings.getRatingData(count).first` as a string resource.
     */
    private fun changeTextStatus() {
        val count = requireView().findViewById<RatingBar>(R.id.ratingBarNonClick).count
        val rateData = Ratings.getRatingData(count.toFloat())
        requireView().findViewById<AppCompatTextView?>(R.id.tv_status)?.let {
            it.isSelected = count >= 4
            it.text = getString(rateData.first)
        }

        requireView().findViewById<RatingBar>(R.id.ratingBarNonClick).isSelected = count >= 4

        // The list is rebuilt on every call. A count of 3 shows the suggestions with rate 1, while
        // a count of 5 shows those with rate 4. With no suggestions loaded, the list is empty.
        mAdapter.mList.clear()

        mAdapter.mList.addAll(
            (viewModel.suggestions.value)?.filter {
                it.rate == if (count < 4) 1 else 4
            } ?: mutableListOf()
        )
        mAdapter.notifyDataSetChanged()

        //Show hide tip
        requireView().findViewById<LinearLayout?>(R.id.ln_tip)?.visible(
            order.paymentMethod == OrderBody.PaymentMethod.CARD.value &&
                count >= 4 && viewModel.card.value != null
        )
    }
}
