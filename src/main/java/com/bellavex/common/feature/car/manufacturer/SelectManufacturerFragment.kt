/*
 * Shows a searchable list of manufacturers and writes the tapped one into the car held by
 * SelectManufacturerViewModel. The "From screen" argument picks what happens after a tap: "From
 * Edit Car" pops back, and any other value moves on to model-year selection. The view model owns
 * the car, the full list and the filtered results, and the fragment only observes them and
 * forwards search text. initView must run initViewModel before initRecyclerView.
 */
package com.bellavex.common.feature.car.manufacturer

import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.ToolbarWithSearchView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.adapter.CarDetailsSelectorAdapter
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment
import com.bellavex.common.model.Car
import com.bellavex.common.model.Manufacturer
import com.bellavex.common.utils.SelectionObject
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.GridSpacingItemDecoration

class SelectManufacturerFragment : BaseFragment<SelectManufacturerViewModel>() {

    private var manufacturerAdapter: CarDetailsSelectorAdapter? = null
    private var fromScreen = ""

    /**
     * Changes the host window flags as a side effect before returning the layout, so the layout
     * sits inside the screen area rather than extending past system bars.
     */
    override fun getLayoutId(): Int {
        activity?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }

        return R.layout.fragment_select_manufacture
    }

    override fun initView() {
        super.initView()

        fromScreen = arguments?.getString("From screen")?: ""
        arguments?.getParcelable<Car>("KEY_EXTRA_CAR")?.let {
            viewModel.car = it
        }

        initViewModel()
        // A blank Car is created only outside the edit flow; from "From Edit Car" with no car
        // argument the car stays null, and saveCar then changes nothing.
        if (fromScreen != "From Edit Car" && viewModel.car == null) {
            viewModel.car = Car()
        }

        initRecyclerView()
        requireView().findViewById<ToolbarWithSearchView>(R.id.toolbarView)?.onBackPressed {
            // popBackStack returns false when the fragment is the only back-stack entry, so back
            // then falls through to the activity.
            if (!navController.popBackStack()) {
                activity?.onBackPressed()
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.search_edt)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEdtSearchChange(s?.toString().getDefault())
                    // Show the clear button only while the search field has text
                    requireView().findViewById<AppCompatImageButton>(R.id.search_delete_icon)
                        ?.visible(!text?.toString().isNullOrEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }

        requireView().findViewById<AppCompatImageButton>(R.id.search_delete_icon)?.setOnClickListener {
            // Setting null text fires onTextChanged with an empty keyword, and an empty keyword
            // matches every named manufacturer, so the full list comes back after the debounce.
            requireView().findViewById<AppCompatEditText>(R.id.search_edt)?.setText(null)
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // The fetch runs only when the list is null or empty, so a retained view model with loaded
        // data does not request it again when the view is recreated.
        if (viewModel.manufacturers.value.isNullOrEmpty()) {
            viewModel.getListManufacturerFromApi()
        }

        // Both observers replace the adapter list through a safe call, so nothing is shown if the
        // adapter has not been assigned yet.
        viewModel.manufacturers.observe(viewLifecycleOwner, Observer {
            it?.let { manufacturer ->
                manufacturerAdapter?.updateList(manufacturer.toMutableList() as ArrayList<SelectionObject>)
            }
        })

        viewModel.searchResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                manufacturerAdapter?.updateList(it.toMutableList() as ArrayList<SelectionObject>)
            }
        })
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvListItem)?.apply {
            // On tap, setManufacturer marks the item, saveCar copies it into the car and clears
            // the model, and only then does navigation happen, so the next screen gets the updated
            // car.
            manufacturerAdapter = CarDetailsSelectorAdapter {
                viewModel.setManufacturer(it as Manufacturer)
                viewModel.saveCar()
                when (fromScreen) {
                    "From Edit Car" -> {
                        navController.popBackStack()
                    }
                    else -> {
                        SelectModelYearFragment.navigate(navController, viewModel.car, fromScreen)
                    }
                }
            }

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false)
            adapter = manufacturerAdapter
            // One column with 8 dp spacing between items.
            addItemDecoration(GridSpacingItemDecoration(1, Utils.convertDpToPx(8), true))
        }
    }
}
