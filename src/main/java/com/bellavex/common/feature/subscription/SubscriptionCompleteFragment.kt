/*
 * Last screen of the subscription flow. It is entered through the payment fragment's navigation
 * action, shows a congratulation line built from the shared subscription's name, and closes the
 * whole activity on continue.
 */
package com.bellavex.common.feature.subscription

import android.text.Html
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.extension.firstTextUpperCase

class SubscriptionCompleteFragment : BaseSubscriptionFragment<EmptyViewModel>() {

    companion object {
        /**
         * The action id belongs to the payment fragment, so this only works while that fragment is
         * the current destination; otherwise NavController throws.
         */
        fun navigate(navController: NavController) {
            navController.navigate(R.id.action_subscriptionPaymentFragment_to_subscriptionCompleteFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_subscription_complete

    override fun initView() {
        super.initView()

        requireView().findViewById<AppCompatButton>(R.id.iv_button_continue)?.setOnClickListener {
            // Finishes the host activity, leaving the entire flow instead of going back a step.
            requireActivity().finish()
        }

        initViewModel()

    }

    override fun initViewModel() {
        super.initViewModel()

        // Scoped to the view lifecycle, so updates stop when the view is destroyed; each emission
        // rebuilds the text with the name's first letter upper-cased.
        baseViewModel.subscriptionObs.observe(viewLifecycleOwner) { subscription ->

            requireView().findViewById<AppCompatTextView>(R.id.tv_congratulation_subscription).text =
                Html.fromHtml(getString(R.string.txt_congratulation_subscription, subscription.name.firstTextUpperCase()))
        }
    }
}
