/*
 * Shows countries in a list selection dialog with a search bar that forwards text to
 * SelectCountryViewModel. The full list is applied to the adapter and scrolled to the checked row;
 * search results only replace the rows. Picking a row passes the country to onCountrySelected and
 * dismisses the dialog.
 */
package com.bellavex.common.feature.user_info.select_country

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.bellavex.common.R
import com.bellavex.common.feature.car.ListSelectionDialog
import com.bellavex.common.model.Country

class CountryDialog(
    context: Context,
    selected: Country? = null,
    private val lifecycleOwner: LifecycleOwner,
    private val onCountrySelected: (Country) -> Unit
) : ListSelectionDialog(context) {

    private var viewModel = SelectCountryViewModel(context)

    private val countryAdapter = CountryAdapter(
        selected,
        onClickItem = { _, country ->
            onCountrySelected.invoke(country)
            dismiss()
        }
    )

    override fun init() {
        super.init()
        setAdapter(countryAdapter)
        setTitle(context.getString(R.string.text_select_country))
        showSearchBar {
            viewModel.onSearch(it)
        }
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.countries.observe(lifecycleOwner) {
            // Only the full list scrolls, to the index the adapter reports for the preselected
            // country.
            countryAdapter.updateList(ArrayList(it.orEmpty())) { index ->
                scrollTo(index)
            }
        }
        viewModel.searchResult.observe(lifecycleOwner) {
            countryAdapter.updateList(ArrayList(it.orEmpty()))
        }

        // Requested after both observers are attached.
        viewModel.getCountries_2()
    }
}
