/*
 * Lists FAQ questions in a vertical RecyclerView and opens the answer screen for a tapped
 * question. initView wires the adapter and starts a shimmer placeholder. The questionsObs observer
 * fills the adapter and stops the shimmer. onResume requests questions only while none are held,
 * and sets MainActivity's isShowingSpecialView to false, which the answer screen sets back to
 * true.
 */
package com.bellavex.customer.ui.settings.faqs.question

import androidx.recyclerview.widget.LinearLayoutManager
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.feature.faq.FAQsQuestionAdapter
import com.bellavex.common.model.FAQQuestion
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.GridSpacingItemDecoration
import com.bellavex.customer.R
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.settings.faqs.FAQsViewModel
import com.bellavex.customer.ui.settings.faqs.answer.FAQsAnswerFragment
import kotlinx.android.synthetic.main.fragment_faq_question.*

class FAQsQuestionFragment : BaseFragment<FAQsViewModel>(), FAQsQuestionAdapter.OnFAQsQuestionClickListener {

    // Created on first access, with this fragment passed as its click listener.
    private val mAdapter by lazy { FAQsQuestionAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_faq_question

    override fun initView() {
        super.initView()
        toolbar?.onBackPressed { activity?.onBackPressed() }
        rvFaqQuestion?.apply {
            layoutManager = LinearLayoutManager(context)
            // Uses one column with 18dp spacing converted to pixels.
            addItemDecoration(GridSpacingItemDecoration(1, Utils.convertDpToPx(18), true))
            adapter = mAdapter
        }
        viewModel.questionsObs.observe(viewLifecycleOwner) {
            mAdapter.updateAdapter(it)
            shimmerLayout.hideShimmer()
        }
        shimmerLayout.startShimmer()
    }

    override fun onResume() {
        super.onResume()
        // Only load the questions when nothing has been loaded yet
        if (viewModel.questionsObs.value.isNullOrEmpty()) {
            viewModel.getQuestions()
        }
        (activity as? MainActivity)?.isShowingSpecialView = false
    }

    override fun onFaqClick(faqQuestion: FAQQuestion) {
        // Navigates with the question's id, which the answer fragment reads back as its faqId
        // argument.
        FAQsAnswerFragment.navigate(navController, faqId = faqQuestion.id)
    }
}
