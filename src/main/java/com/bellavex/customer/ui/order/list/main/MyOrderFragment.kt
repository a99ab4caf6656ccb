/*
 * Shows a three-page order list: a ViewPager holds the current, scheduled and past order
 * fragments, and three text tabs with underline views mirror which page is active. Tab clicks,
 * pager swipes and the first display all go through onChangePage, which moves the pager and the
 * selected state together. The last selected tab and underline are kept in fields so that only
 * that pair needs clearing on the next switch. initView must build the pager before calling
 * onChangePage, because onChangePage reads the lateinit mAdapter. Order tracking events from the
 * view model are passed on to every page that is a BaseMyOrdersFragment.
 */
package com.bellavex.customer.ui.order.list.main

import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.adapter.BaseFragmentPagerAdapter
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.extension.onPageSelected
import com.bellavex.customer.R
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment

class MyOrderFragment : BaseFragment<MyOrderViewModel>() {

    private lateinit var mAdapter: BaseFragmentPagerAdapter
    private var mCurrentSelected: View? = null
    private var mCurrentBottomSelected: View? = null

    override fun getLayoutId(): Int = R.layout.fragment_my_order

    override fun initView() {
        super.initView()
        activity?.apply {
            // Clearing FLAG_LAYOUT_NO_LIMITS and adding FLAG_LAYOUT_IN_SCREEN keeps this screen's
            // layout within the screen bounds instead of letting it extend past them.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
        (requireView().findViewById<View>(R.id.toolbar) as ToolbarView?)?.onBackPressed {
            activity?.onBackPressed()
        }
        initViewPager()
        initTabLayout()
        // If the user is not logged in, onChangePage returns at once, so no tab starts out
        // selected.
        onChangePage(0)
        initViewModel()
    }

    private fun initViewPager() {
        requireView().findViewById<ViewPager?>(R.id.vp_order)?.apply {
            // With only three pages, a limit of 3 keeps every page alive while the user switches
            // between them.
            this.offscreenPageLimit = 3
            mAdapter = BaseFragmentPagerAdapter(getListFragment(), getListTitle(), childFragmentManager)
            adapter = mAdapter
            onPageSelected { onChangePage(it) }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Pages that are not BaseMyOrdersFragment are skipped by the safe cast, so each page that
        // is one gets the changed order.
        viewModel.onBindTrackingOrderEvent { order, _ ->
            for (fragment in mAdapter.mFragmentList) {
                (fragment as? BaseMyOrdersFragment)?.onOrderChangeStatus(order)
            }
        }
    }

    private fun initTabLayout() {
        // The indices 0 to 2 follow the order of getListTitle, which is the same order as the
        // pages in getListFragment.
        val titles = getListTitle()
        requireView().findViewById<AppCompatTextView?>(R.id.tv_current)?.apply {
            text = titles[0]
            setOnClickListener { onChangePage(0) }
        }
        requireView().findViewById<AppCompatTextView?>(R.id.tv_schedule)?.apply {
            text = titles[1]
            setOnClickListener { onChangePage(1) }
        }
        requireView().findViewById<AppCompatTextView?>(R.id.tv_past)?.apply {
            text = titles[2]
            setOnClickListener { onChangePage(2) }
        }
    }

    private fun onChangePage(page: Int) {
        if (!isLoggedIn()) return
        // Ignores an index past the last page; for example, with a count of 3, a page of 3 returns
        // without changing anything.
        if (mAdapter.count <= page) return
        requireView().findViewById<ViewPager>(R.id.vp_order).currentItem = page
        when (page) {
            0 -> {
                val tv = requireView().findViewById<AppCompatTextView>(R.id.tv_current)
                val v = requireView().findViewById<View>(R.id.v_bottom_current)
                setSelected(tv, v)
            }
            1 -> {
                val tv = requireView().findViewById<AppCompatTextView>(R.id.tv_schedule)
                val v = requireView().findViewById<View>(R.id.v_bottom_schedule)
                setSelected(tv, v)
            }
            2 -> {
                val tv = requireView().findViewById<AppCompatTextView>(R.id.tv_past)
                val v = requireView().findViewById<View>(R.id.v_bottom_past)
                setSelected(tv, v)
            }
        }
    }

    private fun setSelected(tv: AppCompatTextView, v: View) {
        // Both fields are always assigned together, so checking mCurrentSelected is enough to know
        // that an earlier pair exists to unmark.
        if (mCurrentSelected != null) {
            mCurrentSelected?.isSelected = false
            mCurrentBottomSelected?.isSelected = false
        }
        mCurrentSelected = tv
        mCurrentBottomSelected = v
        mCurrentSelected?.isSelected = true
        mCurrentBottomSelected?.isSelected = true
    }

    private fun getListTitle() =
            arrayListOf(getString(R.string.txt_current), getString(R.string.txt_scheduled), getString(R.string.txt_past))

    /**
     * The order here fixes the page indices used by the tabs and onChangePage: 0 is current, 1 is
     * scheduled and 2 is past.
     */
    private fun getListFragment(): ArrayList<BaseFragment<*>> {
        return arrayListOf(
                MultiOrderTypeFragment.getInstance(TypeOrder.Current.type),
                ScheduleOrdersFragment(),
                MultiOrderTypeFragment.getInstance(TypeOrder.Past.type)
        )
    }
}
