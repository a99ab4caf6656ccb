/*
 * Bottom sheet that summarises one order and offers a confirm or edit button. setData must run
 * before init, because init dismisses the sheet when orderData was never set. init fills the
 * schedule, recovery address and details views from orderData, then configures the button. Two
 * modes are chosen by whether a view model is present and the sheet is not opened from a completed
 * order. In booking mode the sheet shows nextButtonText in the primary colour, and service edits
 * update the view model and prices. In the other mode it shows the edit-order text in green.
 */
package com.bellavex.common.feature.order.details

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bellavex.common.R
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.customize.order.OrderDetailsView
import com.bellavex.common.customize.order.OrderScheduleView
import com.bellavex.common.customize.order.RecoveryAddressLayout
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderStatus

class OrderDetailsBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned only through setData. Being lateinit, it is checked with isInitialized before any
     * use.
     */
    lateinit var orderData: OrderData
    var viewModel: OrderViewModel? = null
    private var isFromCompletedOrder = false
    private var isButtonEnable = true
    private var isPlaceSchedule = false;
    private lateinit var nextButtonText: String
    private var onConfirmOrder:((Boolean)->Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_order_summary
    }

    override fun init() {

        if (!this::orderData.isInitialized) {
            dismiss()
            return
        }
        view!!.findViewById<OrderScheduleView>(R.id.order_schedule_view)?.onOrderChangeData(orderData)
        view!!.findViewById<RecoveryAddressLayout>(R.id.recovery_data_layout)?.let {
            it.visible(orderData.isRecoveryOrder)
            it.setPickLocation(orderData.address)
            it.setDropLocation(orderData.dropAddress)
        }
        view!!.findViewById<OrderDetailsView>(R.id.order_details_view)?.apply detailsView@{
            // Editing is blocked only for a special order in booking mode. Example: isSpecialOrder
            // true, viewModel set, not from a completed order gives setEnableEditOrder(false).
            setEnableEditOrder(!(orderData.isSpecialOrder && viewModel != null && !isFromCompletedOrder))
            setOnServiceChangeListener {services->
              viewModel?.apply {
                    // The view model is updated first, then the amount is recalculated. The
                    // callback pushes the fresh prices back into this details view.
                    onServicesChanged(services, isChangeFromDialog = true)
                    calculateOrderAmount {
                        onPricesChanged(getOrderData().getPrices(this@detailsView.context))
                    }
                }
                // Removing every service leaves nothing to summarise, so the sheet closes.
                if (services.isEmpty())
                    dismiss()
            }
            onOrderChangeData(orderData)

        }
        view!!.findViewById<CardView>(R.id.btn_confirm)?.apply confirmButton@{
            isEnabled = !isPlaceSchedule
            // The button is shown only if no subscription is scheduled and the bucket status is at
            // or before EnRoute. It also needs either booking mode or an order that is neither
            // recovery nor donate. Example: a recovery order opened from completed orders is
            // hidden.
            visible(!orderData.isSubsScheduled.isTrue() && ((viewModel != null && !isFromCompletedOrder) || (!orderData.isRecoveryOrder && !orderData.isDonateOrder)) && OrderStatus.getByValue(orderData.bucketStatus).value.toInt() <= OrderStatus.EnRoute.value.toInt())
            setOnDelayClickListener {
                dismiss()
                // Passes true in edit mode, meaning no view model or a completed order, and false
                // in booking mode.
                onConfirmOrder?.invoke(viewModel==null || isFromCompletedOrder)
            }
            view!!.findViewById<AppCompatTextView>(R.id.tv_confirm)?.apply {
                text =
                    (if (viewModel!=null && !isFromCompletedOrder) {
                        // This runs after the isPlaceSchedule assignment, so in booking mode
                        // isButtonEnable alone decides whether the button is enabled.
                        this@confirmButton.isEnabled = isButtonEnable
                        nextButtonText
                    } else getString(R.string.text_edit_order))
            }
            setCardBackgroundColor(
                if (viewModel!=null && !isFromCompletedOrder) context.getColor(R.color.colorPrimary) else context.getColor(
                        R.color.color_green)
            )

        }


    }


    /**
     * Stores everything init reads. nextButtonText is required even though only booking mode
     * displays it.
     */
    fun setData(
        viewModel: OrderViewModel? = null,
        orderData: OrderData,
        isFromCompletedOrder: Boolean = false,
        isButtonEnable: Boolean = true,
        nextButtonText: String,
        isPlaceSchedule:Boolean = false,
        onConfirmOrder: ((Boolean) -> Unit)? = null,
    ) {
        this.viewModel = viewModel
        this.orderData = orderData
        this.isFromCompletedOrder = isFromCompletedOrder
        this.isButtonEnable = isButtonEnable
        this.nextButtonText = nextButtonText
        this.isPlaceSchedule = isPlaceSchedule
        this.onConfirmOrder = onConfirmOrder

    }

}
