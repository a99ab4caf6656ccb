/*
 * Lets the user pick a car's model, year and color, then sends the edited car on. It reads a Car
 * from its arguments and gives it to the view model, then asks the view model to load models,
 * years and colors. Observers pass these lists to two dialogs and a five-column color grid. Each
 * pick updates the view model and runs checkInputData, which sends it the two shown labels and
 * whether a color is selected. When the view model reports true, Next is enabled; Next either pops
 * back when editing or opens the plate code step.
 */
package com.bellavex.common.feature.car.model_year

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment
import com.bellavex.common.model.Car
import com.bellavex.common.model.Color
import com.bellavex.common.model.Model
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.GridSpacingItemDecoration

class SelectModelYearFragment :
    BaseFragment<SelectModelYearViewModel>(),
    ModelDialog.ModelClickListener, YearDialog.YearClickListener {
    companion object {
        /**
         * The keys "From screen" and "KEY_EXTRA_CAR" must match what initView and initViewModel
         * read back; a null car leaves the view model's car unset by this screen.
         */
        fun navigate(navController: NavController, car: Car?, fromScreen: String) {
            navController.navigate(
                R.id.action_selectManufacturerFragment_to_selectModelYearFragment,
                Bundle().apply {
                    putString("From screen", fromScreen)
                    putParcelable("KEY_EXTRA_CAR", car)
                }
            )
        }
    }

    private var mColorAdapter: ColorAdapter? = null
    private var modelDialog: ModelDialog? = null
    /**
     * Built on first use; if context is null at that moment, the lazy value stays null and the
     * year row never opens a dialog.
     */
    private val yearDialog: YearDialog? by lazy {
        context?.let {
            YearDialog(it, this)
        }
    }
    private var fromScreen = ""

    /**
     * Besides giving the layout, this clears the no-limits window flag and keeps the layout in the
     * screen, but only while an activity is attached.
     */
    override fun getLayoutId(): Int {
        activity?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            it.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
        return R.layout.fragment_select_model
    }

    override fun initView() {
        super.initView()

        // Next starts disabled; only the modelAndYearSelectedObs observer turns it on.
        requireView().findViewById<Button>(R.id.btNext)?.isEnabled = false

        // A missing argument gives an empty string, which takes the else branch at Next and so the
        // plate code route.
        fromScreen = arguments?.getString("From screen") ?: ""

        // It takes viewLifecycleOwner, which exists only once the view is created, so the dialog
        // is built here.
        modelDialog = context?.let {
            ModelDialog(
                it,
                viewLifecycleOwner,
                this
            )
        }

        if (fromScreen == "From Edit Car") {
            requireView().findViewById<Button>(R.id.btNext)?.text = getString(R.string.text_done)
        }

        initViewModel()
        initRecyclerView()

        requireView().findViewById<ToolbarView>(R.id.toolbarView)?.onBackPressed {
            navController.popBackStack()
        }

        requireView().findViewById<View>(R.id.itemModel)?.findViewById<TextView>(R.id.tvTitle)?.text =
            context?.getString(R.string.text_model)

        requireView().findViewById<View>(R.id.itemYear)?.findViewById<TextView>(R.id.tvTitle)?.text =
            context?.getString(R.string.text_year)

        requireView().findViewById<View>(R.id.itemModel)?.setOnDelayClickListener {
            modelDialog?.show()
        }

        requireView().findViewById<View>(R.id.itemYear)?.setOnDelayClickListener {
            yearDialog?.show()
        }

        requireView().findViewById<Button>(R.id.btNext)?.setOnClickListener {
            // The car is only passed on in the plate code branch.
            val car = viewModel.getUpdatedCar()
            // Editing an existing car returns to the previous screen; otherwise continue to the plate code step
            when (fromScreen) {
                "From Edit Car" -> navController.popBackStack()
                else -> {
                    PlateCodeFragment.navigate(navController, car, fromScreen)
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        arguments?.let {
            val car = it.getParcelable<Car>("KEY_EXTRA_CAR")
            if (car != null) {
                // Both the received car and a copyObject result are stored; the labels below are
                // filled from the stored copy.
                viewModel.originalCarObj = car
                viewModel.car = car.copyObject(Car::class.java)
            }
        }

        // Captured by the models observer, so the matching model can be marked when the list
        // arrives; with no car it stays empty and nothing is marked.
        var carModel = ""
        viewModel.car?.let {
            carModel = it.model.getDefault()
            requireView().findViewById<View>(R.id.itemModel).findViewById<TextView>(R.id.tvValue).text = carModel
            requireView().findViewById<View>(R.id.itemYear).findViewById<TextView>(R.id.tvValue).text = it.year
        }
        viewModel.getModels2()
        viewModel.getYears()
        viewModel.getColors2()
        viewModel.models.observe(viewLifecycleOwner) {
            if (carModel.isNotEmpty()) {
                // find takes the first name match, so later duplicates stay unmarked and no match
                // marks none.
                val selectedModel = it.find { it.name == carModel }
                selectedModel?.isSelected = true
            }
            modelDialog?.setData(it)
        }

        viewModel.yearsObs.observe(viewLifecycleOwner) {
            yearDialog?.setData(it)
        }

        viewModel.colors.observe(viewLifecycleOwner) {
            mColorAdapter?.updateData(it.toCollection(ArrayList()))
            // After the adapter gets a new list, the car's color is set again through setColor.
            viewModel.car?.let {
                viewModel.setColor(it.color)
            }
        }

        // Only true changes the button; false leaves it as it is, so once enabled it stays
        // enabled.
        viewModel.modelAndYearSelectedObs.observe(viewLifecycleOwner) { enable ->
            if (enable) {
                requireView().findViewById<Button>(R.id.btNext).isEnabled = true
                context?.let {
                    requireView().findViewById<Button>(R.id.btNext).background = ContextCompat.getDrawable(
                        it,
                        R.drawable.bg_button_blue_corner_4dp
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        mColorAdapter = ColorAdapter { color ->
            viewModel.setColor(color)
            checkInputData()
        }
        // Five colors per row, with a 0 dp gap from the decoration below.
        requireView().findViewById<RecyclerView>(R.id.rvColors)?.layoutManager =
            GridLayoutManager(context, 5)
        requireView().findViewById<RecyclerView>(R.id.rvColors)?.addItemDecoration(
            GridSpacingItemDecoration(
                5,
                Utils.convertDpToPx(0),
                false
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvColors)?.adapter = mColorAdapter
    }

    override fun onModelClick(model: Model) {
        requireView().findViewById<View>(R.id.itemModel).findViewById<TextView>(R.id.tvValue).text = model.name
        viewModel.setModel(model.name)
        checkInputData()
    }

    override fun onYearClick(year: YearModelView) {
        // The label shows selectionName while the view model gets year.year, so the two can
        // differ.
        requireView().findViewById<View>(R.id.itemYear).findViewById<TextView>(R.id.tvValue).text = year.selectionName
        viewModel.setYear(year.year)
        checkInputData()
    }

    /**
     * Uses the label texts, not view model fields: after a model pick with no year chosen, the
     * year text is whatever initViewModel or the layout set.
     */
    private fun checkInputData() {
        viewModel.obsModelAndYearSelected(
            requireView().findViewById<View>(R.id.itemModel).findViewById<TextView>(R.id.tvValue).text.toString(),
            requireView().findViewById<View>(R.id.itemYear).findViewById<TextView>(R.id.tvValue).text.toString(),
            mColorAdapter?.mColors?.find { it.isSelected } != null
        )
    }

    override fun onResume() {
        super.onResume()
        // Until the models list has a value, color is cleared on each resume; after it loads,
        // resuming leaves color alone.
        if (viewModel.models.value == null) {
            viewModel.setColor(null)
        }
    }
}
