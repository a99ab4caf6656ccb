/*
 * Adapts a list of orders into fixed-width pages, each showing a tracking status view, a contact
 * card with the cleaner's name and avatar, and call and messaging buttons. inflateView sizes each
 * page from the parent's measured width, and bindViewHolder re-checks that width against the
 * current item count before filling in the data. Status-view clicks are passed to onOrderClicked
 * together with the order and the clicked type.
 */
package com.bellavex.customer.ui.order.tracking

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.customize.order.TrackingOrderStatusView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.IntentUtils
import com.bellavex.common.utils.OrderStatus
import com.bellavex.customer.R
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class TrackingOrderAdapter(
        var mList: ArrayList<OrderData>,
        val onOrderClicked: (OrderData, TrackingOrderStatusView.Type) -> Unit) :
        BaseAdapter() {

    /**
     * Assigned in inflateView and read in bindViewHolder, so binding before any inflation throws
     * for an uninitialized lateinit property.
     */
    lateinit var mParent: ViewGroup

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        mParent = parent
        val view = parent.inflateLayout(R.layout.item_tracking_order_status_pager)
        // With several orders each page is narrower than the parent, for example 1080 px minus a
        // dp_56 of 168 px gives 912 px; a single order fills the full width.
        val offset = if (mList.size > 1) view.getDimension(R.dimen.dp_56) else 0
        view.layoutParams = ViewGroup.LayoutParams(parent.measuredWidth - offset, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun bindViewHolder(view: View, position: Int) {
        // The width is corrected on every bind because the list size can change after a view was
        // inflated, so a page inflated at full width may now need to shrink, or the reverse.
        if (itemCount == 1) {
            if (view.layoutParams.width < mParent.measuredWidth) {
                view.layoutParams.width = mParent.measuredWidth
                view.requestLayout()
            }
        } else {
            if (view.layoutParams.width >= mParent.measuredWidth) {
                view.layoutParams.width = mParent.measuredWidth - view.getDimension(R.dimen.dp_56)
                view.requestLayout()
            }
        }

        val data = mList[position]
        view.findViewById<TrackingOrderStatusView>(R.id.tracking_order_status_view)?.apply {
            setData(mList[position], true)
            onSpecialClicked {
                onOrderClicked.invoke(data, it as TrackingOrderStatusView.Type)
            }
        }
        // Adds 8 dp only before the first page and after the last one; a single page gets both.
        view.setPadding(if (position == 0) 8.getDp() else 0, 0, if (position == mList.size - 1) 8.getDp() else 0, 0)

        view.findViewById<CardView>(R.id.cv_contact_ninja)?.apply {
            // The contact card shows only when the status's numeric value is past Confirmed.
            visible(OrderStatus.getByValue(data.bucketStatus).value.toInt() > OrderStatus.Confirmed.value.toInt())
            data.cleaner?.apply {
                findViewById<AppCompatTextView>(R.id.tv_name)?.text = name
                Glide.with(context).load(avatar?.defaultPath).circleCrop()
                        .into(findViewById<CircleImageView>(R.id.civ_avatar))
            }
        }
        view.findViewById<AppCompatImageView>(R.id.iv_phonecall)?.apply {
            setOnDelayClickListener {
                view.context?.apply {
                    IntentUtils.call(this, data.cleaner?.phone1.getDefault())
                }
            }
        }

        view.findViewById<AppCompatImageView>(R.id.iv_whatapp)?.apply {
            setOnDelayClickListener {
                view.context?.apply {
                    IntentUtils.openWhatApp(this, data.cleaner?.phone1.getDefault(), "")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
