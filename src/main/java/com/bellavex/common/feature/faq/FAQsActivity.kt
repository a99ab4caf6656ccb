/*
 * Shows the answer to one FAQ question. startAnswerScreen puts the question id into the launching
 * intent. On setup the activity reads that id back and asks the view model to load the answer,
 * then renders the answer's HTML each time answerObs emits. The toolbar back action closes the
 * screen.
 */
package com.bellavex.common.feature.faq

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.ClickableHtmlTextView
import com.bellavex.common.customize.ToolbarView

class FAQsActivity : TemplateActivity<FAQsViewModel>() {

    companion object {
        const val KEY_QUESTION_ID = "KEY_QUESTION_ID"

        /**
         * A null activity is ignored and nothing is started.
         */
        fun startAnswerScreen(activity: Activity?, questionId: String) {
            activity?.let {
                val intent = Intent(it, FAQsActivity::class.java)
                intent.putExtra(KEY_QUESTION_ID, questionId)
                it.startActivity(intent)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_faq_answer

    override fun initView() {
        super.initView()
        initViewModel()
        findViewById<ToolbarView>(R.id.toolbar).onBackPressed {
            finish()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        intent?.extras?.let {
            // If the extra is missing, no request is made and the answer view keeps its layout
            // text.
            it.getString(KEY_QUESTION_ID)?.let { questionId ->
                viewModel.getFaqDetail(questionId)
            }
        }

        viewModel.answerObs.observe(this, Observer {
            findViewById<ClickableHtmlTextView>(R.id.tvFaqAnswer).setHtml(it.answer.orEmpty())
        })
    }
}
