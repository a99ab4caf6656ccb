/*
 * Turns a list of orders into ViewPager pages, one inflated card per order showing its tracking
 * status and estimated arrival. instantiateItem builds and attaches each page and returns the view
 * itself as the page key, which isViewFromObject compares by equality and destroyItem removes.
 * Because getItemPosition always answers POSITION_NONE, replacing mList and calling
 * notifyDataSetChanged rebuilds every page instead of keeping old ones.
 */
package com.bellavex.customer.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderStatus
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.view_ninja_on_the_way.view.*
import kotlin.math.max

class NinjaOnTheWayAdapter(
    var mList: ArrayList<OrderData>,
    private val onOrderClicked: (OrderData) -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflatedView =
            layoutInflater.inflate(R.layout.view_ninja_on_the_way, container, false) as ViewGroup

        val order = mList[position]

        // A null bucketStatus falls back to the Initiate value before the lookup.
        val status = OrderStatus.getByValue(
            mList[position].bucketStatus ?: OrderStatus.Initiate.value
        )
        inflatedView.tv_tracking_status?.text =
            inflatedView.context.getString(status.trackingName)

        // Duration is in seconds; shown in minutes, at least one
        val estimateMinutes =
            max(1.0, (order.duration?.value?.toDouble() ?: 3600.0) / 60)
        inflatedView.tv_estimate_time?.text = inflatedView.context.getString(
            R.string.estimated_arrival_value,
            OrderData.getDisplayTime(inflatedView.context, estimateMinutes.toLong())
        )

        inflatedView.setOnClickListener {
            // The list is read when the click happens, so this reports whatever order sits at this
            // position at that moment.
            onOrderClicked.invoke(mList[position])
        }

        container.addView(inflatedView)
        return inflatedView
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
