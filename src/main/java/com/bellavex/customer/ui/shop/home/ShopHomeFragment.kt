/*
 * Shows a shop's product grid, filtered by category tabs and a search box with history, and sends
 * product taps and checkout to other screens. initView wires the adapters and paging. It then
 * calls initViewModel, which observes the view model's LiveData with viewLifecycleOwner and
 * finishes with reloadData. Tab selections and search keys go into the view model, and its
 * observers refill the adapters and stop the refresh spinner. Subclasses may override reloadData
 * and the two navigation action IDs.
 */
package com.bellavex.customer.ui.shop.home

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.hideKeyboard
import com.bellavex.common.extension.onLoadMore
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.showKeyBoard
import com.bellavex.common.extension.visible
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.shop.Product
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.ui.shop.BaseShopFragment
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.shop.home.adapters.ProductAdapter
import com.bellavex.customer.ui.shop.home.adapters.SearchHistoryAdapter
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment
import kotlinx.android.synthetic.main.fragment_shop_home.*

open class ShopHomeFragment : BaseShopFragment<ShopHomeViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_home
    }

    // Built on first use. The first callback opens special orders and the second opens the tapped
    // product's detail screen.
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter({
            navController.navigate(R.id.action_shopHomeFragment_to_specialOrdersFragment)
        }, {
            handleProductClicked(it)
        })
    }
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter

    // Open so subclasses can change where payment and product detail navigate. onLocationConfirmed
    // and handleProductClicked read these values.
    open val paymentDirectActionID: Int
        get() = R.id.action_shopHomeFragment_to_shopPaymentFragment
    open val productDetailsDirectActionID: Int
        get() = R.id.action_shopHomeFragment_to_productDetailFragment

    override fun initView() {
        super.initView()
        initViewModel()
        swipeRefresh?.setOnRefreshListener {
            // true reloads from the first page, while the load-more callback below passes false to
            // fetch the next page.
            viewModel.getProductsByCategoryId(true)
        }
        rvProducts.adapter = productAdapter

        val layoutManager = GridLayoutManager(activity, 2)
        // Normal product items take one of two columns, so two sit in each row. Any other view
        // type the adapter returns, such as a loading row, gets span 2 and fills the row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (productAdapter.getItemViewType(position) == BaseLoadMoreAdapter.ViewType.ITEM_NORMAL_LIST.type)
                    1
                else
                    2
            }
        }
        rvProducts.layoutManager = layoutManager
        rvProducts.onLoadMore {
            viewModel.getProductsByCategoryId(false)
        }

        // searchHistoryAdapter is assigned only inside this block, yet the searchHistoryObs
        // observer uses it.
        rv_search_history?.apply {
            rv_search_history.layoutManager = LinearLayoutManager(rv_search_history.context, LinearLayoutManager.VERTICAL, false)
            // handleClickCloseSearch(true) keeps the bar open but clears the text and sets the key
            // to "". The chosen search is therefore applied after it, and in the reverse order it
            // would be wiped.
            searchHistoryAdapter = SearchHistoryAdapter(
                onItemClick = {
                    // Handle search action here
                    handleClickCloseSearch(true)
                    etSearch.setText(it.search)
                    viewModel.setSearchKey(it.search)
                },
                onButtonDeleteClick = {
                    // Delete the entry, then reload the history
                    viewModel.deleteSearch(it.searchId ?: "") {
                        // After the delete succeeds, history reloads from its first page. A null
                        // searchId is sent as an empty string.
                        viewModel.getListSearchHistory(isRefresh = true)
                    }
                }
            )
            rv_search_history.onLoadMore {
                viewModel.getListSearchHistory(isRefresh = false)
            }
            adapter = searchHistoryAdapter
        }
    }

    override fun setEvent() {
        toolbar.onBackPressed {
            activity?.onBackPressed()
        }
        etSearch?.apply {
            // Only the IME search action submits the text and hides the keyboard. Returning false
            // leaves other actions to default handling.
            setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.setSearchKey(textView.text.toString())
                    etSearch.hideKeyboard(activity)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            setOnFocusChangeListener { _, _ -> }
        }
        ivSearch.setOnDelayClickListener {
            llSearch.visible()
            etSearch.requestFocus()
            etSearch.showKeyBoard(activity)
            // The history panel itself becomes visible only when the searchHistoryObs observer
            // receives a non-empty list.
            viewModel.getListSearchHistory(isRefresh = true)
        }
        btClose.setOnDelayClickListener {
            handleClickCloseSearch(false)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.let { vm ->
            vm.shopViewModel = baseViewModel
            vm.stateObs.observe(viewLifecycleOwner) {
                // The adapter shows every state. Any state other than LOADING stops the
                // swipe-refresh spinner.
                productAdapter.setNetworkState(it)
                if (it != NetworkState.LOADING) swipeRefresh.apply {
                    if (isRefreshing) isRefreshing = false
                }
            }
            vm.categoriesObs.observe(viewLifecycleOwner) {
                // A tab is appended for each category received. The listener is attached
                // afterwards, so adding tabs does not call setCategory.
                it.forEach { category ->
                    if (category.name.equals("Marchandise")) {
                        category.name = "Merchandise"
                    }
                    tlCategories.addTab(tlCategories.newTab().setText(category.name))
                }
                onEnableTab()
                // The category id stored in the filter is mapped to a tab position, and that tab
                // is selected 300 ms later. Selecting it fires onTabSelected and so setCategory.
                // Safe calls cover the view being gone by then.
                val filterCategory = vm.filter[CATEGORY_ID]
                tlCategories?.postDelayed({
                    tlCategories?.getTabAt(vm.getSelectedCategoryPosition(filterCategory))?.select()
                }, 300)
            }
            vm.productsObs.observe(viewLifecycleOwner) {
                productAdapter.updateAdapter(it)
                // Any new product list hides the search history panel.
                if (cv_search != null) cv_search.gone()
            }
            vm.itemIncludedObs.observe(viewLifecycleOwner) {
                productAdapter.updateAdapter(includedProducts = it)
            }
            val filter = vm.filter
            // Reopens the search bar with a search key already held in the filter, for example
            // when the view is recreated.
            if (!filter[SEARCH_KEY].isNullOrEmpty()) {
                llSearch.visible()
                etSearch.setText(filter[SEARCH_KEY])
            }

            vm.searchHistoryObs.observe(viewLifecycleOwner) { data ->
                cv_search.visible(isVisible = data.isNotEmpty())
                searchHistoryAdapter.apply {
                    this.datas.clear()
                    this.datas.addAll(data)
                    notifyDataSetChanged()
                }
            }
            reloadData()
        }
    }

    open fun reloadData() {
        viewModel.apply {
            // Fetches only while no categories are held. A view recreated with cached LiveData
            // therefore keeps its data instead of reloading.
            if (categoriesObs.value.isNullOrEmpty()) {
                getCategories()
                getItemIncluded()
                getProductsByCategoryId(true)
            }
        }
    }

    // true, used by a history pick, leaves the search bar shown, and false hides it. Either way
    // the history panel closes and the key resets to "".
    private fun handleClickCloseSearch(isShowSeachBar: Boolean = false) {
        if (llSearch != null) {
            llSearch.visible(isShowSeachBar)
        }
        if (cv_search != null) {
            cv_search.gone()
        }
        etSearch.hideKeyboard(activity)
        etSearch.text?.clear()
        viewModel.setSearchKey("")
    }

    // Each call adds another listener. Only the tab position is forwarded, and a null tab counts
    // as position 0.
    fun onEnableTab() {
        tlCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.setCategory(tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onContinueClicked() {
        super.onContinueClicked()
        startConfirmLocation()
    }

    override fun onLocationConfirmed() {
        super.onLocationConfirmed()
        (activity as? ShopActivity)?.startPaymentDestination = R.id.shopHomeFragment
        ShopPaymentFragment.navigate(navController, paymentDirectActionID)
    }

    fun handleProductClicked(product: Product) {
        ProductDetailFragment.navigate(navController, productDetailsDirectActionID, product)
    }

    // The loading dialog is shown as the swipe-refresh spinner.
    override fun showLoadingDialog() {
        swipeRefresh?.isRefreshing = true
    }

    override fun dismissLoadingDialog() {
        swipeRefresh?.isRefreshing = false
    }

    // Keys read from the view model's filter map.
    companion object {
        const val CATEGORY_ID = "category_id"
        const val SEARCH_KEY = "search"

    }

    override fun onStop() {
        activity?.apply { Utils.hideSoftKeyboard(this) }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if(cv_search != null) {
            // When returning, history is shown only while the search bar is open.
            cv_search.visible(llSearch != null && llSearch.visibility == View.VISIBLE)
        }
    }
}
