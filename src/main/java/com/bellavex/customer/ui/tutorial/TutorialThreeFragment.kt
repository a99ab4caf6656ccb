/*
 * Third and last tutorial page: when its view is created it calls AppPrefs.saveFirstUser. It then
 * observes the tutorials data on the host's TutorialViewModel and shows the first image of the
 * third entry. Unlike the first page, it sets no click handler. It needs the same TutorialActivity
 * host for its casts.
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
import com.bellavex.customer.utils.AppPrefs
import com.bellavex.customer.view.CustomSquircleImageView
import com.bellavex.customer.view.SquircleView

class TutorialThreeFragment : BaseFragment<EmptyViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_three
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call is made each time the view is created, including recreation, and before the
        // observer is registered.
        AppPrefs(view.context).saveFirstUser()

        ((activity as TutorialActivity).viewModel as TutorialViewModel).let {
            it.tutorials.observe(viewLifecycleOwner, Observer {
                it.data?.run {
                    // This page shows the third entry; without one it shows the placeholder.
                    setData(getOrNull(2))
                }
            })
        }

    }

    private fun setData(data: Tutorial.TutorialData?) {
        val image = view?.findViewById<CustomSquircleImageView>(R.id.siv_vehicle)?.findViewById<SquircleView>(R.id.sqImage)

        if (image != null) {
            // Glide is given the context rather than the fragment, so the load follows the
            // context's lifecycle rather than this fragment's.
            Glide.with(requireContext())
                .load(data?.images?.getOrNull(0)?.image)
                .placeholder(R.drawable.img_place_holder_image)
                .error(R.drawable.img_place_holder_image)
                .into(image)
        }
    }
}
