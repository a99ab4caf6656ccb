/*
 * Shows where and when an order is booked, and hides itself when there is no address or the order
 * is a recovery order. The address label comes from the address type's string resource. The
 * schedule line shows either a full date and time or a flex time read as before or after.
 */
package com.bellavex.common.customize.order

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.amPmFormat
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.request.OrderBody
import java.util.Locale

class OrderScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    override fun getLayout(): Int = R.layout.custom_order_schedule_view

    fun onOrderChangeData(order: OrderData) {
        visible(order.address != null && order.isRecoveryOrder.not())

        // With no address, the address texts keep whatever they showed before.
        order.address?.let { location ->
            findViewById<AppCompatTextView>(R.id.tv_address_label)?.text = context.getString(location.type.idName)
            findViewById<AppCompatTextView>(R.id.tv_address_details)?.text = location.description
        }

        order.timeBookType?.let { timeBookType ->
            val scheduleType = OrderBody.ScheduleType.getByValue(timeBookType)
            findViewById<AppCompatTextView>(R.id.tv_schedule_label)?.text =
                context.getString(if (order.isScheduleOrder) R.string.txt_schedule else scheduleType.idName)
            if (scheduleType == OrderBody.ScheduleType.DATE_TIME) {
                findViewById<AppCompatTextView>(R.id.tv_schedule_details)?.text =
                    order.timeBookOrder.timeFormat("EEEE dd MMM yyyy, hh:mm a")
            } else {
                val bookingTypeText =
                    if (scheduleType == OrderBody.ScheduleType.FLEX_AFTER) R.string.text_after else R.string.text_before
                val time = order.flex?.time.amPmFormat(context)
                findViewById<AppCompatTextView>(R.id.tv_schedule_details)?.text =
                    String.format(Locale.ENGLISH, context.getString(bookingTypeText), time)
            }
        }
    }

}
