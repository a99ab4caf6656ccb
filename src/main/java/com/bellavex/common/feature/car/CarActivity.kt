/*
 * Hosts the car add and edit flows in one navigation graph and picks the first screen from an
 * intent extra. Callers start it through startEditCar or startAddNewCar, which write
 * KEY_START_FRAGMENT along with that flow's data. initView reads the extra back, sets the graph's
 * start destination and passes an edited car as start arguments.
 */
package com.bellavex.common.feature.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.model.Car

class CarActivity : TemplateActivity<EmptyViewModel>() {

    companion object {
        const val ORDER_ID = "order_id"
        const val CUSTOMER_ID = "CUSTOMER_ID"
        const val KEY_EXTRA_CAR = "KEY_EXTRA_CAR"

        /**
         * Does nothing when activity is null; otherwise opens the edit flow with car stored under
         * KEY_EXTRA_CAR, which initView forwards to editVehicleFragment.
         */
        fun startEditCar(activity: Activity?, car: Car?) {
            activity?.apply {
                val intent = Intent(this, CarActivity::class.java)
                intent.putExtra(KEY_START_FRAGMENT, START_EDIT_CAR)
                intent.putExtra(KEY_EXTRA_CAR, car)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Only a TemplateActivity caller can launch; any other activity, or null, is ignored. The
         * launch runs inside the block given to onAuthenticationClickListener, so it happens only
         * when that block is invoked.
         */
        fun startAddNewCar(activity: Activity?, bucketId: String? = null, customerId: String? = null) {
            if (activity is TemplateActivity<*>) {
                activity.onAuthenticationClickListener {
                    val intent = Intent(activity, CarActivity::class.java)
                    intent.putExtra(KEY_START_FRAGMENT, START_ADD_CAR)
                    intent.putExtra(ORDER_ID, bucketId)
                    intent.putExtra(CUSTOMER_ID, customerId)
                    // Request code for the add-car result
                    activity.startActivityForResult(intent, 111)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

        const val KEY_START_FRAGMENT = "key_start_fragment"
        private const val START_ADD_CAR = "add_car"
        private const val START_EDIT_CAR = "edit_car"
    }

    override fun getLayoutRes(): Int {
        // Window flags change as a side effect of returning the layout, so they apply whenever the
        // base class requests it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        return R.layout.activity_add_car
    }

    override fun initView() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_graph_car)

        val bundle = Bundle()

        // A missing or unknown value keeps the graph's own start destination and an empty bundle;
        // only the edit branch adds arguments.
        intent?.getStringExtra(KEY_START_FRAGMENT)?.let {
            when (it) {
                START_EDIT_CAR -> {
                    bundle.putParcelable(KEY_EXTRA_CAR, intent.getParcelableExtra<Parcelable>(KEY_EXTRA_CAR))
                    bundle.putString("From screen", "From Edit Car")
                    graph.setStartDestination(R.id.editVehicleFragment)
                }

                START_ADD_CAR -> {
                    graph.setStartDestination(R.id.selectManufacturerFragment)
                }
            }
        }
        // The bundle becomes the start destination's arguments, so the graph must be fully set up
        // before this call; initViewModel runs only afterwards.
        navHostFragment.navController.setGraph(graph, bundle)
        initViewModel()
    }
}
