/*
 * Shows the country list for picking, optionally seeded with a country passed in the arguments,
 * and returns to the previous screen once one is tapped. The full list and the search results are
 * fed into the same adapter, so whichever LiveData emits last decides what is shown. The toolbar's
 * search text drives the search.
 */
package com.bellavex.customer.ui.login.select_country

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.feature.user_info.select_country.CountryAdapter
import com.bellavex.common.feature.user_info.select_country.SelectCountryViewModel
import com.bellavex.common.model.Country
import com.bellavex.customer.R

class SelectCountryFragment : BaseFragment<SelectCountryViewModel>() {

    private lateinit var adapter: CountryAdapter

    override fun initView() {
        super.initView()
        // Stored on the view model before initViewModel asks it for the countries.
        arguments?.getParcelable<Country>("country")?.let {
            viewModel.country = it
        }
        initViewModel()
        view?.let { rootView ->
            rootView.findViewById<RecyclerView>(R.id.rvCountry)?.let {
                it.layoutManager =
                    LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                adapter = CountryAdapter(
                    onClickItem = { oldCountry, newCountry ->
                        viewModel.saveCountry(newCountry)
                        onBack()
                    }
                )
                rootView.findViewById<RecyclerView>(R.id.rvCountry)?.adapter = adapter
            }

            rootView.findViewById<MainToolbar>(R.id.toolbar)?.onSearchChanged {
                // A cleared search box arrives as null and is searched as an empty string.
                viewModel.onSearch(it ?: "")
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.getCountries_2()
        viewModel.countries.observe(viewLifecycleOwner) {
            it?.let {
                adapter.updateList(it.toCollection(ArrayList()))
            }
        }
        viewModel.searchResult.observe(viewLifecycleOwner) {
            it?.let {
                adapter.updateList(it.toCollection(ArrayList()))
            }
        }
    }

    private fun onBack() {
        navController.popBackStack()
    }

    override fun getLayoutId(): Int = R.layout.fragment_choose_country
}
