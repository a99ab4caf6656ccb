/*
 * Fills a customer card with the customer's name, call/WhatsApp/SMS actions and, in detail mode,
 * the order's id, count and timing. setData is the only entry point: it wires the contact buttons
 * to the customer's mobile number, toggles the order-count group, and fills the detail block. The
 * call button opens a dialog through fragmentManager, so that property must be assigned before the
 * button is tapped. The clipboard service is fetched on each setData call and captured by the
 * order-id click handler.
 */
package com.bellavex.common.customize

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.customize.dialog.call.MakeCallDialogFragment
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.getName
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.IntentUtils
import com.bellavex.common.utils.Utils

/**
 * Gives BaseCustomView its layout through getLayout; every view looked up below comes from that
 * layout.
 */
class CustomerInfoLayout(context: Context, attrs: AttributeSet? = null) :
    BaseCustomView(context, attrs) {

    @LayoutRes
    override fun getLayout(): Int {
        return R.layout.custom_customer_info_layout
    }

    /**
     * Read only when the call icon is tapped; if it is unassigned, the access throws inside
     * runCatching below and the tap shows nothing.
     */
    lateinit var fragmentManager: FragmentManager


    /**
     * A null customer leaves the name and button listeners as they were. Detail mode with a null
     * orderData shows ln_info but fills none of its fields. With isShowDetail false, ln_info is
     * left in whatever state it already had.
     */
    fun setData(customer: Customer?, orderData: OrderData?, ninja: Ninja?, isShowDetail: Boolean = false, isShowOrderCount: Boolean = true) {
        val copyOrderText = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        customer?.let { customerInfo ->
            findViewById<TextView>(R.id.tvCustomerName)?.let { tvCustomerName ->
                tvCustomerName.text = customerInfo.getName()
            }
            findViewById<ImageView>(R.id.ivCall).let {
                it.setOnDelayClickListener {
                    customer.let { customer ->
                        kotlin.runCatching {
                            // The dialog gets the phone and the ninja; the phone call is placed
                            // through IntentUtils only when the dialog invokes onSuccess. Any
                            // exception while building or showing the dialog is caught by
                            // runCatching.
                            MakeCallDialogFragment().apply {
                                cPhone = customerInfo.custMobile.getDefault()
                                this.ninja = ninja
                                onSuccess = {
                                    IntentUtils.call(this@CustomerInfoLayout.context, customer.custMobile.getDefault())
                                }
                            }.show(fragmentManager, javaClass.simpleName)
                        }
                    }
                }
            }
            findViewById<ImageView>(R.id.ivWhatsApp).let {
                it.setOnDelayClickListener {
                    context?.let { conText ->
                        IntentUtils.openWhatApp(conText,
                            customerInfo.custMobile.getDefault(), "Hi! This is *${ninja?.name}* from *Zephyr*")
                    }
                }
            }
            findViewById<ImageView>(R.id.ivMessage).let {
                it.setOnDelayClickListener {
                    context?.let { conText ->
                        IntentUtils.sendSms(conText, customerInfo.custMobile.getDefault())
                    }
                }
            }
        }
        findViewById<Group>(R.id.group_order_count)?.let {
            // Depends only on isShowOrderCount, not on isShowDetail.
            it.visible(isShowOrderCount)
        }
        if (isShowDetail) {
            findViewById<ConstraintLayout>(R.id.ln_info)?.visible()
            orderData?.let { order ->
                findViewById<AppCompatTextView>(R.id.tv_order_id_value)?.let { tvOrderIdValue ->
                    tvOrderIdValue.text = order.customerOrderId ?: order.bucketId
                    // The ninja role flag goes through getDefault, so a null ninja or null flag
                    // resolves to that default before choosing black or primary.
                    tvOrderIdValue.setTextColor(ContextCompat.getColor(tvOrderIdValue.context, if (ninja?.isRoleNinja.getDefault()) R.color.color_black else R.color.colorPrimary))
                    tvOrderIdValue.setOnClickListener {
                        // The toast is shown before the clip is written.
                        Toast.makeText(tvOrderIdValue.context, "Text Copied", Toast.LENGTH_SHORT).show()
                        // The copied text matches the displayed id, falling back to bucketId.
                        val clip = ClipData.newPlainText("orderId", order.customerOrderId ?: order.bucketId)
                        copyOrderText.setPrimaryClip(clip)
                    }
                }
                findViewById<AppCompatTextView>(R.id.tv_order_count_value)?.let { tvOrderCountValue ->
                    tvOrderCountValue.text = order.custOrderCount.getDefault().toString()
                }
                // Whether order.flex?.time is null selects one of two layouts. With a time, the
                // flex label, the top flex view, the flex value and the flex date are shown, and
                // the schedule label and value are hidden. Without a time, it is the reverse.
                findViewById<AppCompatTextView>(R.id.tv_order_flex_label)?.let { tvOrderFlexLabel ->
                    tvOrderFlexLabel.visible(order.flex?.time != null)
                }

                findViewById<View>(R.id.v_top_flex)?.let { vTopFlex ->
                    vTopFlex.visible(order.flex?.time != null)
                }

                findViewById<AppCompatTextView>(R.id.tv_schedule_for_label)?.let { tvBeforeLabel ->
                    tvBeforeLabel.visible(order.flex?.time == null)
                }

                findViewById<AppCompatTextView>(R.id.tv_order_flex_value)?.let { tvOrderFlexValue ->
                    tvOrderFlexValue.visible(order.flex?.time != null)
                    // timeBookType is mapped to a ScheduleType; any result other than FLEX_AFTER
                    // picks the "before" string.
                    val bookType = order.timeBookType.run {
                        OrderBody.ScheduleType.getByValue(this)
                    }
                    // Example: flex time "10:00" with FLEX_AFTER gives the txt_after string, a
                    // space, then "10:00". trim drops outer spaces.
                    tvOrderFlexValue.text = "${tvOrderFlexValue.context.getString(if (bookType == OrderBody.ScheduleType.FLEX_AFTER) R.string.txt_after else R.string.txt_before)} ${order.flex?.time}".trim()
                }
                findViewById<AppCompatTextView>(R.id.tv_order_flex_date)?.let { tvOrderFlexDate ->
                    tvOrderFlexDate.visible(order.flex?.time != null)
                    // The flex date shows the booked day only, with no clock time.
                    tvOrderFlexDate.text = Utils.getDisplayTime(order.timeBookOrder, "dd/MM/yyyy")
                }
                findViewById<AppCompatTextView>(R.id.tv_schedule_for_value)?.let { tvScheduleForValue ->
                    tvScheduleForValue.visible(order.flex?.time == null)
                    // Recovery orders show their creation time and other orders their booked time,
                    // both with date and clock.
                    tvScheduleForValue.text = Utils.getDisplayTime(if(order.isRecoveryOrder) order.createdAt else order.timeBookOrder, "dd/MM/yyyy, HH:mm")
                }
                // This is the same label view whose visibility was set above; here it only gets
                // its text, matching the time chosen for the value.
                findViewById<AppCompatTextView>(R.id.tv_schedule_for_label)?.let { tvScheduleForValue ->
                    tvScheduleForValue.text = context.getString(if(order.isRecoveryOrder) R.string.text_order_at else R.string.text_scheduled_for)
                }
            }
        }
    }

}
