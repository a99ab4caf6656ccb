/*
 * Shows a ninja, passed in as a parcelable extra, above a paged list of its ratings in a
 * swipe-refreshable RecyclerView. initView attaches the view model observers first, then builds
 * the adapter, reads the extra, gives the view model the ninja's id and calls loadData(true).
 * Reaching the end of the list calls loadData(false), and pull-to-refresh calls loadData(true)
 * again. Ratings and network state come back through the observers into the adapter.
 * startNinjaDetails puts the ninja into the launching intent.
 */
package com.bellavex.common.feature.order.book.details.ninja

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.extension.onLoadMore
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.Ninja

import kotlinx.android.synthetic.main.activity_ninja_details.*

class YourNinjaDetailsActivity : TemplateActivity<NinjaDetailsViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_ninja_details
    }

    // This is assigned only when rv_ninja_commended exists, yet the observers and the extras block
    // read it, so the layout must provide that view.
    private lateinit var mAdapter: NinjaCommendedAdapter

    override fun initView() {
        initViewModel()
        toolbar?.onSpecialClicked {
            onBackPressed()
        }
        rv_ninja_commended?.let { rvNinjaCommended ->
            rvNinjaCommended.layoutManager =
                LinearLayoutManager(rvNinjaCommended.context, RecyclerView.VERTICAL, false)
            val adapter = NinjaCommendedAdapter(null, arrayListOf())
            mAdapter = adapter
            rvNinjaCommended.adapter = adapter
            rvNinjaCommended.onLoadMore {
                viewModel.loadData(false)
            }
        }
        intent.extras?.let { data ->
            val ninja = data.getParcelable<Ninja>(NINJA_DATA)
            ninja?.let {
                // The id is set before loadData because the view model's loadMore requests nothing
                // while id is null.
                viewModel.id = it.id
                // The adapter gets the ninja and is redrawn at once, before the ratings request is
                // made.
                mAdapter.ninjaDetails = it
                mAdapter.notifyDataSetChanged()
                viewModel.loadData(true)
                // The title text depends on the ninja's isFromOrderDetails flag.
                toolbar?.setTitle(
                    getString(if (it.isFromOrderDetails) R.string.label_your_ninja else R.string.text_about_your_ninja),
                    17
                )
            }
        }
        swipeRefresh?.setOnRefreshListener {
            viewModel.loadData(true)
        }
    }

    override fun showLoadingDialog() {
        swipeRefresh?.isRefreshing = true
    }

    override fun dismissLoadingDialog() {
        swipeRefresh?.isRefreshing = false
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.data.observe(this, Observer {
            // Each emission replaces the adapter's whole list, because the view model already
            // posts the merged list with duplicate ids removed.
            mAdapter.list.clear()
            mAdapter.list.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
        viewModel.state.observe(this, Observer {
            mAdapter.networkState = it
            // Any state other than LOADING stops the refresh spinner if a pull-to-refresh left it
            // showing.
            if (it != NetworkState.LOADING) {
                if (swipeRefresh?.isRefreshing == true) {
                    swipeRefresh?.isRefreshing = false
                }
            }
        })
    }

    companion object {
        const val NINJA_DATA = "ninja_data"
        /**
         * A null activity starts nothing. A null ninja is still put into the intent, and the
         * screen then skips the id, adapter and first-load setup.
         */
        fun startNinjaDetails(activity: Activity?, ninja: Ninja?) {
            activity?.let {
                val intent = Intent(it, YourNinjaDetailsActivity::class.java).apply {
                    putExtra(NINJA_DATA, ninja)
                }
                it.startActivity(intent)
            }
        }
    }
}
