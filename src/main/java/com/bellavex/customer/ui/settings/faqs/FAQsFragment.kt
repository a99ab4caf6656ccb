/*
 * Hosts an FAQ screen that only inflates fragment_faqs and uses the empty view model.
 */
package com.bellavex.customer.ui.settings.faqs

import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.customer.R

class FAQsFragment : BaseFragment<EmptyViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_faqs
}
