/*
 * Shows the HTML answer for one FAQ. The id arrives as a navigation argument, and initView
 * registers the answerObs observer before requesting the detail, so the posted result reaches it.
 * The toolbar's back action pops the navigation stack, and onResume marks MainActivity as showing
 * a special view.
 */
package com.bellavex.customer.ui.settings.faqs.answer

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.bellavex.common.base.BaseFragment
import com.bellavex.customer.R
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.settings.faqs.FAQsViewModel
import kotlinx.android.synthetic.main.fragment_faq_answer.*

class FAQsAnswerFragment : BaseFragment<FAQsViewModel>() {

    private val args: FAQsAnswerFragmentArgs by navArgs()

    companion object {
        fun navigate(navController: NavController, faqId: String) {
            // The key faqId must match the argument name that the generated args class reads back
            // in args.
            navController.navigate(R.id.action_FAQsQuestionFragment_to_FAQsAnswerFragment, Bundle().apply {
                putString("faqId", faqId)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_faq_answer

    override fun initView() {
        super.initView()
        toolbar.onBackPressed {
            navController.popBackStack()
        }
        viewModel.answerObs.observe(viewLifecycleOwner) {
            // A null answer renders as empty text.
            tvFaqAnswer.setHtml(it.answer ?: "")
        }
        // If no id was passed, it returns early without fetching, but the observer stays
        // registered.
        viewModel.getFaqDetail(faqId = args.faqId ?: return)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.isShowingSpecialView = true
    }
}
