/*
 * Shows the user's notifications as a paged, pull-to-refresh list and routes each tap either to a
 * special page in the host activity or to a details screen. initView sets up the toolbar, list and
 * swipe layout, then calls initViewModel, which observes the view model's list, listens for push
 * events and starts the first load. The adapter is created in initView before initViewModel
 * registers the observer that fills it, so that order must be kept. Loading is shown as the swipe
 * layout's spinner instead of a dialog.
 */
package com.bellavex.common.feature.notification

import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.onLoadMore
import com.bellavex.common.model.Notification
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.GridSpacingItemDecoration

class NotificationListFragment : BaseFragment<NotificationListViewModel>() {

    override fun getLayoutId(): Int {
        // Besides returning the layout, each call changes the host window's flags so the layout is
        // kept within the screen area instead of extending past it.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        return R.layout.fragment_notification_list
    }

    /**
     * Assigned in initView before initViewModel runs; the data observer touches it, so observing
     * earlier would throw.
     */
    private lateinit var mAdapter: NotificationAdapter

    /**
     * Clears the host activity's special-view flag on every resume; does nothing if the host is
     * not a TemplateActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? TemplateActivity<*>)?.isShowingSpecialView = false
    }

    override fun initView() {
        super.initView()

        requireView().findViewById<MainToolbar>(R.id.toolbar)?.apply {
            onSpecialClicked {
                // The toolbar's special button acts as a back press.
                requireActivity().onBackPressed()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.notification_list)?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            mAdapter = NotificationAdapter(ArrayList()) {
                // Only unread items (isRead == 0) trigger a mark-read request; navigation happens
                // whether or not the item was already read.
                if (it.isRead == 0) {
                    viewModel.markReadNotification(it.id)
                }
                handleIntent(it)
            }

            val gridSpacing =
                GridSpacingItemDecoration(
                    1,
                    Utils.convertDpToPx(18),
                    true
                )
            addItemDecoration(gridSpacing)

            adapter = mAdapter

            // Scrolling to the end asks for the next page with isRefresh = false, unlike swipe and
            // push refreshes, which use the default true.
            onLoadMore { onRefreshData(isRefresh = false) }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.apply {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                onRefreshData()
            }
        }

        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.data.observe(viewLifecycleOwner, Observer {
            // The view model posts the full merged list each time, so the adapter's contents are
            // replaced wholesale, not appended.
            mAdapter.mList.clear()
            mAdapter.mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        })

        viewModel.onBindPushNotifyEvent {
            // The push callback may not arrive on the main thread, so the reload is posted to it;
            // if the fragment has no activity, it is skipped.
            activity?.runOnUiThread { onRefreshData() }
        }

        onRefreshData()
    }

    private fun handleIntent(notify: Notification) {
        // "shops" opens a special page with referId and "car_servicings" opens one with
        // referBucketId; both return early, even when the host is not a TemplateActivity. Any
        // other schema, null included, falls through to the details screen.
        when (notify.schema) {
            "shops" -> {
                (activity as? TemplateActivity<*>)?.onStartSpecialPage(
                    "shops", notify.referId
                )
                return
            }

            "car_servicings" -> {
                (activity as? TemplateActivity<*>)?.onStartSpecialPage(
                    "car_servicings", notify.referBucketId
                )
                return
            }
        }

        // The details screen reads the whole notification from the "notification" key.
        val bundle = bundleOf(
            "notification" to notify
        )

        navController.navigate(
            R.id.action_NotificationListFragment_to_NotificationDetailsFragment
            , bundle
        )
    }

    override fun showLoadingDialog() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.apply {
            isRefreshing = true
        }
    }

    override fun dismissLoadingDialog() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.apply {
            isRefreshing = false
        }
    }

    private fun onRefreshData(isRefresh: Boolean = true) {
        // The login state is passed along on every load, so the view model can decide how to
        // fetch.
        viewModel.loadData(isRefresh, isLoggedIn())
    }
}
