/*
 * First tutorial page: it observes the tutorials data on the hosting activity's view model and
 * loads the first image of the first entry into the squircle view. Tapping that view moves to the
 * second page. The view model is reached by casting the activity and then its viewModel, so this
 * fragment must be hosted by TutorialActivity with a TutorialViewModel, or the casts throw.
 */
package com.bellavex.customer.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.customer.R
import com.bellavex.customer.model.Tutorial
import com.bellavex.customer.view.CustomSquircleImageView
import com.bellavex.customer.view.SquircleView

class TutorialOneFragment : BaseFragment<EmptyViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_one
    }

    override fun initView() {
        super.initView()
        // Because view is nullable here, no click listener is set when there is no view.
        val vehicleImage = view?.findViewById<CustomSquircleImageView>(R.id.siv_vehicle)
        vehicleImage?.setOnClickListener {
            navController.navigate(R.id.action_tutorialFragmentOne_to_tutorialFragmentTwo)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((activity as TutorialActivity).viewModel as TutorialViewModel).let {
            it.tutorials.observe(viewLifecycleOwner, Observer {
                it.data?.run {
                    // This page shows the first entry; without one it shows the placeholder.
                    setData(getOrNull(0))

                }

            })
        }
    }

    private fun setData(data: Tutorial.TutorialData?) {
        // The target is the sqImage child inside siv_vehicle, and nothing loads if either lookup
        // fails.
        val image = view?.findViewById<CustomSquircleImageView>(R.id.siv_vehicle)?.findViewById<SquircleView>(R.id.sqImage)
        if (image != null) {
            // A null entry, images list or first image gives Glide a null model, which shows the
            // error drawable, here the same placeholder.
            Glide.with(this)
                .load(data?.images?.getOrNull(0)?.image)
                .placeholder(R.drawable.img_place_holder_image)
                .error(R.drawable.img_place_holder_image)
                .into(image)
        }
    }
}
