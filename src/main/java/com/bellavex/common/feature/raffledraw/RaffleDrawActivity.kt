/*
 * Hosts a raffle draw screen with a main navigation graph and a second graph inside a bottom sheet
 * whose peek height is zero, so the collapsed sheet is fully off screen. showBottomSheet and
 * hideBottomSheet keep three things in step: the sheet state, the dim overlay v_transparent and
 * the status bar color. Overlay taps, back presses and the sheet's own collapse or hide callbacks
 * all end in hideBottomSheet. Two tabs in the sheet move the bottom graph between prize detail and
 * subscription info. initView must run first, since it creates the behavior and gesture detector
 * that later methods dereference with !!.
 */
package com.bellavex.common.feature.raffledraw

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.model.Address
import com.bellavex.common.model.Subscription

import kotlinx.android.synthetic.main.activity_raffle_draw.*

class RaffleDrawActivity : TemplateActivity<RaffleDrawViewModel>() {

    lateinit var navController: NavController
    // Drives only the graph inside the bottom sheet and is changed by the tab clicks.
    private lateinit var navBottomController: NavController

    // Assigned in initBottomSheet. showBottomSheet and the tap handlers use !! on it and throw if
    // that has not run.
    var mBottomSheetBehavior: BottomSheetBehavior<*>? = null
    // onTouchEvent dereferences this with !!, so it must be created in initBottomSheet before any
    // touch arrives.
    var mGestureDetector: GestureDetector? = null

    // Every emission from viewModel.subscriptions is appended here and never cleared.
    private var mSubscriptions: ArrayList<Subscription> = arrayListOf()

    override fun getLayoutRes(): Int {
        return R.layout.activity_raffle_draw
    }

    override fun initView() {
        super.initView()
        toolbar.onSpecialClicked {
            onBackPressed()
        }
        // findNavController throws IllegalStateException if no NavController is attached to the
        // given view id.
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        navBottomController = Navigation.findNavController(this, R.id.bottom_navHostFragment)
        v_transparent?.setOnClickListener {
            hideBottomSheet()
        }
        bottom_viewpager?.let {
            // Navigates in the main graph, not the sheet's graph, then closes the sheet.
            btn_buy_now?.setOnClickListener {
                navController.navigate(R.id.action_subscriptionFragment_to_subscriptionPaymentFragment)
                hideBottomSheet()
            }
            // The pending tab starts selected, which matches onChangePage(true).
            tv_pending_tab?.isSelected = true
        }
        initBottomSheet()

        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.subscriptions.observe(this, Observer {
            mSubscriptions.addAll(it)
        })
        viewModel.dummyData()
    }

    private fun initBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child with a BottomSheetBehavior.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_viewpager)

        // A peek height of 0 makes COLLAPSED invisible, so COLLAPSED serves as the closed state
        // that showBottomSheet expects.
        mBottomSheetBehavior?.peekHeight = 0

        initGestureDetector()

        bottom_viewpager?.let {vp->
            tv_pending_tab?.setOnClickListener {
                onChangePage(true)
            }

            tv_zone_tab?.setOnClickListener {
                onChangePage(false)
            }

            // capture single tap when mBottomSheetBehavior is expanded
            vp.setOnClickListener {
                // The listener makes the pager clickable, so taps on it are consumed; the
                // assignment only re-applies EXPANDED.
                if (mBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // HIDDEN and COLLAPSED both route to hideBottomSheet, so a sheet dragged away still clears
        // the overlay and status bar tint.
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        hideBottomSheet()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        hideBottomSheet()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    // consumes single taps while the bottom sheet is expanded
    private fun initGestureDetector() {
        mGestureDetector = GestureDetector(this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Returns true only while the sheet is expanded; otherwise the default result
                    // is used.
                    return if (mBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                        mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                        true
                    } else {
                        super.onSingleTapConfirmed(e)
                    }
                }
            })
    }

    fun showBottomSheet() {
        // This does nothing unless the sheet is COLLAPSED, so a call while it is dragging or
        // settling is ignored.
        if (mBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            // Window.statusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window?.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.color_transparent_dark
                )
            }
            // Shows the dim overlay, whose click listener closes the sheet.
            v_transparent?.visible()
        }
    }

    fun hideBottomSheet() {
        // Unlike showBottomSheet, this runs whatever the current state is.
        mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        v_transparent.gone()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.statusBarColor = ContextCompat.getColor(
                this,
                R.color.color_transparent
            )
        }
    }

    override fun onBackPressed() {
        // Back first closes an expanded sheet, and only otherwise leaves the screen with the
        // reverse slide.
        if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideBottomSheet()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is fed to the detector, but its result is dropped and the superclass result
        // is returned.
        mGestureDetector!!.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    // true means the pending (prize detail) tab. On SubscriptionInfoFragment with true, the graph
    // pops back to prizeDetailFragment and keeps it. On PrizeDetailFragment with false, it
    // navigates forward. Tapping the tab for the page already shown changes nothing.
    private fun onChangePage(isPrizeDetail: Boolean) {
        when (getCurrentFragment(R.id.bottom_navHostFragment)){
            is PrizeDetailFragment -> {
                if (isPrizeDetail.not()){
                    navBottomController.navigate(R.id.action_prizeDetailFragment_to_subscriptionPaymentFragment)
                }
            }
            is SubscriptionInfoFragment -> {
                if (isPrizeDetail){
                    navBottomController.popBackStack(R.id.prizeDetailFragment, false)
                }
            }
        }

        // The tab highlight updates whether or not navigation happened.
        bottom_viewpager?.let {
            tv_pending_tab?.isSelected = isPrizeDetail
            tv_zone_tab?.isSelected = !isPrizeDetail
        }
    }

    // Opens AddressActivity with the current address. Request code 112 is matched in
    // onActivityResult.
    fun onChangeLocation() {
        val intent = Intent(this, AddressActivity::class.java)
        intent.putExtra("address_type", AddressActivity.Type.ORDER_CONFIRM_LOCATION.value)
        intent.putExtra("address_data", viewModel.address)
        startActivityForResult(intent, 112)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that were cancelled or that belong to other requests are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            if (data != null) {
                val addressData: Address? = data.getParcelableExtra("address_data")
                if (addressData != null) {
                    // A non-null returned address replaces the one on the view model.
                    viewModel.address = addressData
                    getCurrentFragment(R.id.navHostFragment)
                }
            }
        }
    }

}
