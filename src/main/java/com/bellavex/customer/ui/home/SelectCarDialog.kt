/*
 * Shows a dimmed popup at the given window offsets that lists the cars in MyRideViewModel and lets
 * the user pick one or go to adding a car. The constructor sizes and places the window, and
 * onCreate wires the RecyclerView and the add-car button. onStart and onStop attach and detach
 * carsObserver, which refreshes, resizes and scrolls the list. Picking a car marks it selected in
 * the shared list, reports it through onSelected and to the view model, then dismisses the dialog.
 */
package com.bellavex.customer.ui.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.customize.bubblelayout.BubbleLayout
import com.bellavex.common.model.Car
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.ui.home.my_rides.MyRideViewModel

class SelectCarDialog(
    context: Context,
    private val locationX: Int,
    private val locationY: Int,
    private val myRideViewModel: MyRideViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onSelected: (Car) -> Unit,
    private val onAddCar: () -> Unit
) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_select_car_layout)
        setCancelable(true)
        window?.run {
            // A fully transparent background leaves only the bubble layout visible over the dimmed
            // screen; with Gravity.TOP, attributes.y is measured down from the top edge.
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            attributes.x = locationX
            attributes.y = locationY
            attributes.dimAmount = 0.5f
            attributes.gravity = Gravity.TOP
            // Posted so the arrow is placed once the bubble has been laid out, at locationX minus
            // Utils.convertDpToPx(6).
            findViewById<BubbleLayout>(R.id.bubbleLayout)?.post {
                findViewById<BubbleLayout>(R.id.bubbleLayout)?.setArrowPosition(locationX - Utils.convertDpToPx(6).toFloat())
            }
        }
    }

    /**
     * Created in onCreate; carsObserver uses it, which works only because onStart, where the
     * observer is attached, runs after onCreate.
     */
    private lateinit var mAdapter: SelectCarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        findViewById<RecyclerView>(R.id.rvListCar)?.run {
            layoutManager = LinearLayoutManager(this@SelectCarDialog.context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        findViewById<AppCompatTextView>(R.id.tvAddCar)?.setOnClickListener {
            onAddCar()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        initViewModel()
    }

    override fun onStop() {
        myRideViewModel.data.removeObserver(carsObserver)
        super.onStop()
    }

    private fun initAdapter() {
        // The click gives a row index, and the bounds check ignores any index past the current
        // list. Every car is cleared first, so exactly one car carries isSelected when onSelected
        // and selectCar run.
        mAdapter = SelectCarAdapter(myRideViewModel.data) {
            val cars = myRideViewModel.data.value
            if (cars != null && it < cars.size) {
                cars.forEach { car ->
                    car.isSelected = false
                }
                val car = cars[it]
                car.isSelected = true
                mAdapter.notifyItemChanged(it)
                onSelected(car)
                myRideViewModel.selectCar(car)
                dismiss()
            }
        }
    }

    private fun initViewModel() {
        // The observer follows lifecycleOwner's lifecycle and is removed when the dialog stops.
        myRideViewModel.data.observe(lifecycleOwner, carsObserver)
    }

    /**
     * Runs on each list change while attached. notifyDataSetChanged redraws every row because only
     * the whole list is received; then the height is adjusted and the selected car is scrolled
     * into view.
     */
    private val carsObserver = Observer<List<Car>> { cars ->
            mAdapter.notifyDataSetChanged()
            checkSizeList(cars)
            val carSelected = cars.firstOrNull { car ->
                car.isSelected
            }
            if (carSelected != null) {
                // indexOf returns the first element equal to the car found just above, which gives
                // the row to scroll to.
                val position = cars.indexOf(carSelected)
                findViewById<RecyclerView>(R.id.rvListCar)?.run {
                    smoothScrollToPosition(position)
                }
            }
    }

    private fun checkSizeList(cars: List<Car>) {
        // With four or more cars the list height is fixed at Utils.convertDpToPx(72 * 3), which is
        // 216 converted, and the rest scroll; with three or fewer it wraps its content.
        if (cars.size > 3) {
            findViewById<RecyclerView>(R.id.rvListCar)?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.convertDpToPx(72 * 3)
            )
        } else {
            findViewById<RecyclerView>(R.id.rvListCar)?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
