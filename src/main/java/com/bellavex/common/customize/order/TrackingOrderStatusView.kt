/*
 * Binds one OrderData to an order-tracking card. It works out a display status, selects the step
 * indicators up to that status, and fills the time, title and status-time texts. It also shows or
 * hides the cancel, box-ready and rating controls. Every click is forwarded through the inherited
 * listener as a Type value. The rating container's visibility is read from the status-time and
 * cancel views set earlier in the same call, so those blocks must run before it.
 */
package com.bellavex.common.customize.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.extension.toDateFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import java.util.Locale
import java.util.concurrent.TimeUnit

class TrackingOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    override fun getLayout() = R.layout.custom_tracking_order_status_view

    /**
     * A null data returns at once and leaves every view as it was. When isFromTracking is true,
     * the status-time line is always shown and the rating container is always hidden.
     */
    fun setData(data: OrderData?, isFromTracking: Boolean = false) {
        data ?: return
        // Only a donate order whose raw status is Confirmed passes its donateStatus as the second
        // argument. Every other order passes null.
        val bucketStatus = OrderStatus.getByValue(
            data.bucketStatus,
            if (data.isDonateOrder
                && data.bucketStatus == OrderStatus.Confirmed.value
            ) data.donateStatus else null
        )
        // The status value, converted to Int, sets how many steps are selected. For example, a
        // value of 3 selects view1 through view3.
        loadStatus(bucketStatus.value.toInt())
        findViewById<AppCompatTextView>(R.id.tv_time)?.apply {
            text = when {
                // The flex text is used only when a flex time exists and the raw status is
                // Confirmed. It joins the flexi label, the after or before label and the flex time
                // with spaces.
                data.flex?.time != null && data.bucketStatus == OrderStatus.Confirmed.value -> {
                    val flexi = context.getString(R.string.txt_flexi)
                    // Only FLEX_AFTER gives the after label. Any other schedule type gives the
                    // before label.
                    val type = if (OrderBody.ScheduleType.getByValue(data.timeBookType)
                        == OrderBody.ScheduleType.FLEX_AFTER
                    )
                        context.getString(R.string.txt_after)
                    else
                        context.getString(R.string.txt_before)
                    "$flexi $type ${data.flex?.time}"
                }
                else -> {
                    // trackingDurationTime is treated as seconds, so 7200 here means two hours.
                    val durationTime = data.trackingDurationTime
                    if (OrderStatus.isCancelledOrder(data.bucketStatus)
                        || OrderStatus.isCompletedOrder(data.bucketStatus)
                    ) {
                        data.updatedAt.toDateFormat("h:mm")
                    } else if (OrderStatus.isApprovedOrder(data.bucketStatus)
                        && durationTime > 7200
                    ) {
                        data.timeBookOrder.timeFormat("EEEE dd MMM yyyy, hh:mm a")
                    } else {
                        // For example, 5400 seconds becomes 90 minutes before it is formatted for
                        // display.
                        val time = TimeUnit.SECONDS.toMinutes(data.trackingDurationTime)
                        OrderData.getDisplayTime(context, time)
                    }
                }
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_details)?.setOnDelayClickListener {
            listener?.invoke(Type.DETAILS)
        }
        findViewById<AppCompatTextView>(R.id.tv_label_estimate)?.apply {
            text = when {
                // The status supplies both a recovery and a service title resource, and this picks
                // one. The text turns green only for Completed.
                data.isRecoveryOrder -> context.getString(bucketStatus.trackingTitleName.recovery)
                else -> context.getString(bucketStatus.trackingTitleName.service)
            }
            setTextColor(ContextCompat.getColor(context,
                if (bucketStatus == OrderStatus.Completed) R.color.color_green
                else R.color.color_grey_silver
            ))
        }
        findViewById<AppCompatTextView>(R.id.tv_cancel)?.apply {
            // && binds tighter than ||, so the en-route check applies only to recovery orders.
            // Started, cancelled and completed orders hide cancel whatever their type. The click
            // listener is attached even while the view is hidden.
            val noNeedCancel = data.isRecoveryOrder
                    && data.bucketStatus == OrderStatus.EnRoute.value
                    || OrderStatus.isStartedOrder(data.bucketStatus)
                    || OrderStatus.isCancelledOrder(data.bucketStatus)
                    || OrderStatus.isCompletedOrder(data.bucketStatus)
            // Keeps its space in the layout when hidden
            visibility = if (noNeedCancel) View.INVISIBLE else View.VISIBLE
            setOnDelayClickListener {
                listener?.invoke(Type.CANCEL)
            }
        }
        findViewById<AppCompatTextView>(R.id.btn_box_ready)?.apply {
            // The box-ready button appears only for a donate order in the started state.
            visible(data.isDonateOrder
                    && OrderStatus.isStartedOrder(data.bucketStatus))
            setOnDelayClickListener {
                listener?.invoke(Type.BOX_READY)
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_time_successfully_ordered)?.apply {
            // The line shows while the order is not Completed and not yet rated. When
            // isFromTracking is true it always shows.
            visible(
                bucketStatus != OrderStatus.Completed && !data.isRating.isTrue()
                        || isFromTracking
            )
            setTextColor(ContextCompat.getColor(context, bucketStatus.trackingColor))
            // A completed order shows the status name in place of a time.
            text = if (bucketStatus == OrderStatus.Completed) {
                context.getString(bucketStatus.trackingName)
            } else {
                // This uses the timestamp of the step the order has reached. A null timestamp, or
                // any unlisted status, falls back to updatedAt.
                val time = when (bucketStatus) {
                    OrderStatus.Confirmed -> data.createdAt
                    OrderStatus.Assigned -> data.timeAssigned
                    OrderStatus.EnRoute -> data.timeEnroute
                    OrderStatus.Started -> data.timeStarted
                    else -> data.updatedAt
                } ?: data.updatedAt
                // The time is formatted as h:mm, uppercased and stripped of spaces, then followed
                // by the status description in parentheses.
                val updatedAt = Utils.getDisplayTimeWithLocate(time, "h:mm", context)
                    .uppercase(Locale.getDefault())
                    .replace(" ", "")
                "$updatedAt (${context.getString(
                    if (data.isRecoveryOrder) bucketStatus.trackingDescriptionName.recovery
                    else bucketStatus.trackingDescriptionName.service
                )})"
            }
            // Only a completed, unrated order emits RATING when clicked. Any other state ignores
            // the click.
            setOnClickListener {
                if (bucketStatus == OrderStatus.Completed
                    && !data.isRating.isTrue()
                ) listener?.invoke(Type.RATING)
            }
        }
        findViewById<ConstraintLayout>(R.id.cst_container_rating)?.apply {
            // The container shows only outside tracking, and only when neither the status-time nor
            // the cancel view is VISIBLE. A cancel view set to INVISIBLE counts as not visible.
            visible(
                !isFromTracking && !(
                        this@TrackingOrderStatusView.findViewById<AppCompatTextView>(R.id.tv_time_successfully_ordered)
                            ?.visibility == View.VISIBLE
                                || this@TrackingOrderStatusView.findViewById<AppCompatTextView>(R.id.tv_cancel)
                            ?.visibility == View.VISIBLE
                        )
            )
        }
    }

    // Marks the step indicators up to the given status point as selected
    private fun loadStatus(point: Int) {
        // Indexes 0 to 4 map to steps 1 to 5. A point of 0 or less selects none, and 5 or more
        // selects all.
        arrayListOf(
            findViewById<View>(R.id.view1),
            findViewById<View>(R.id.view2),
            findViewById<View>(R.id.view3),
            findViewById<View>(R.id.view4),
            findViewById<View>(R.id.view5)
        ).forEachIndexed { index, view ->
            view.isSelected = index + 1 <= point
        }
    }


    /**
     * Each value tells the listener which control was clicked. The int field is not read in this
     * class.
     */
    enum class Type(val type: Int) {
        CANCEL(0),
        DETAILS(1),
        RATING(2),
        BOX_READY(3)
    }
}
