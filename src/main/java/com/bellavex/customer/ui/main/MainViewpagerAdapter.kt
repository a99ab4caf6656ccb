/*
 * Serves the main screen's pages from a fixed list of nine fragments that are created once,
 * together with the adapter. Type names each page's index in that list. The resume-only-current
 * behavior keeps every page except the visible one at most in the STARTED state.
 */
package com.bellavex.customer.ui.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.bellavex.common.base.BaseFragment
import com.bellavex.common.feature.notification.NotificationFragment
import com.bellavex.customer.ui.home.HomeFragment
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment
import com.bellavex.customer.ui.order.list.main.MyOrderFragment
import com.bellavex.customer.ui.payment.PaymentFragment
import com.bellavex.customer.ui.settings.contact.ContactFragment
import com.bellavex.customer.ui.settings.faqs.FAQsFragment
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment
import com.bellavex.customer.ui.subscription.MySubscriptionFragment

class MainViewpagerAdapter(fa: FragmentManager, val context: Context) : FragmentStatePagerAdapter(fa, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Type's values index into this list, so the two orders must stay in step.
     */
    val fragments: ArrayList<BaseFragment<*>> = arrayListOf(HomeFragment(), MyOrderFragment(), PaymentFragment(),
            MyRidesFragment(), FAQsFragment(), InviteFriendsFragment(), ContactFragment(), NotificationFragment(), MySubscriptionFragment())

    override fun getItem(position: Int): Fragment {
        // Returns the same pre-built instance for a position rather than creating a new fragment.
        return fragments[position] as Fragment
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager
        // removes and re-adds all of them.
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Each value mirrors a position in fragments, e.g. NOTIFICATIONS(7) is NotificationFragment
     * and SUBSCRIPTIONS(8) is MySubscriptionFragment.
     */
    enum class Type(val value: Int) {
        HOME(0),
        MY_ORDER(1),
        MY_PAYMENT(2),
        MY_RIDES(3),
        FAQ(4),
        INVITE(5),
        CONTACT(6),
        NOTIFICATIONS(7),
        SUBSCRIPTIONS(8)
    }
}
