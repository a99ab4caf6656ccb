/*
 * Lets the user pick a city from a searchable list backed by SelectCityViewModel. initView first
 * passes any city from the arguments to the view model, then subscribes to the full city list and
 * the search results. Either stream replaces the adapter's contents. The adapter is created only
 * on the first full-list emission, so search results that arrive earlier are ignored. Picking a
 * city hands it to the view model and pops this fragment off the navigation stack.
 */
package com.bellavex.common.feature.user_info.select_city

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.model.City
import kotlinx.android.synthetic.main.fragment_choose_country.*

class SelectCityFragment : BaseFragment<SelectCityViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_choose_country

    private var adapter: SelectCityAdapter? = null

    override fun initViewModel() {
        super.initViewModel()
        viewModel.getCities()
        // The first emission builds the RecyclerView. Later emissions only refill the list.
        viewModel.cities.observe(viewLifecycleOwner, { cities ->
            if (adapter == null) {
                initRecyclerView()
            }
            adapter?.updateList(cities.toCollection(arrayListOf()))
        })
        // adapter?. makes this a no-op until the city list has created the adapter.
        viewModel.searchResult.observe(viewLifecycleOwner, { cities ->
            adapter?.updateList(cities.toCollection(arrayListOf()))
        })
    }

    override fun initView() {
        super.initView()
        arguments?.getParcelable<City>(KEY_EXTRA_CITY)?.let {
            // postValue is applied asynchronously on the main thread, not immediately.
            viewModel.citySelected.postValue(it)
        }
        initViewModel()
        toolbar?.setTitle(getString(R.string.text_select_city), Gravity.CENTER)
        toolbar?.onSearchChanged {
            // A null search text is sent as an empty string.
            viewModel.onEdtSearchChange(it ?: "")
        }
    }

    private fun initRecyclerView() {
        adapter = SelectCityAdapter { country ->
            viewModel.selectCity(country)
            navController.popBackStack()
        }
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvCountry?.layoutManager = layoutManager
        rvCountry?.adapter = adapter
    }

    companion object {
        const val KEY_EXTRA_CITY = "KEY_EXTRA_CITY"
    }
}
