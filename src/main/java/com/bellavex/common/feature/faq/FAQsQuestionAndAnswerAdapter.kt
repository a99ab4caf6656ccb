/*
 * Lists FAQ entries as expandable rows and shows each question as HTML. When an answer exists,
 * tapping the row shows or hides the answer with an animation, bolds or unbolds the question and
 * rotates the indicator icon. Rows whose answer is null or empty get no answer text and no click
 * handler. updateAdapter swaps the whole list and redraws every row. Whether a row is open is kept
 * only in its view's visibility, not in the data.
 */
package com.bellavex.common.feature.faq

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.customize.ClickableHtmlTextView
import com.bellavex.common.extension.animationHideView
import com.bellavex.common.extension.animationShowUpView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.FAQQuestionAndAnswer
import com.bellavex.common.utils.Utils

class FAQsQuestionAndAnswerAdapter : BaseAdapter() {
    private val faqs = mutableListOf<FAQQuestionAndAnswer>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View =
        parent.inflateLayout(R.layout.item_faq_expandable)

    /**
     * Rows are recycled, so the empty-answer branch clears any text, visibility, listener, bold
     * style and animation an earlier item may have left on this view.
     */
    override fun bindViewHolder(view: View, position: Int) {
        val question = faqs[position]
        view.findViewById<AppCompatTextView>(R.id.tvQuestion)?.setHtmlText(Utils.makeHtmlText(question.question.getDefault()))
        // When the answer is null or empty, the row is reset with no answer text or click handler.
        if (question.answer.isNullOrEmpty().not()) {
            view.findViewById<ClickableHtmlTextView>(R.id.tvAnswer)?.setHtml(Utils.makeHtmlText(question.answer.getDefault()))
            // Tapping the item toggles the answer and rotates the indicator
            view.setOnDelayClickListener() {
                view.findViewById<ClickableHtmlTextView>(R.id.tvAnswer)?.let { answer ->
                    answer.post {
                        // A visible answer means the row is expanded. Hiding it returns the
                        // question to normal weight and rotates the icon with true; showing it
                        // bolds the question and rotates with false.
                        if (answer.isVisible) {
                            answer.animationHideView()
                            view.findViewById<AppCompatTextView>(R.id.tvQuestion)?.setTypeface(null, Typeface.NORMAL)
                            view.findViewById<AppCompatImageView>(R.id.ic_checked)
                                    ?.startAnimation(Utils.animateRotate90Clockwise(true, answer.context))
                        } else {
                            answer.animationShowUpView()
                            view.findViewById<AppCompatTextView>(R.id.tvQuestion)?.setTypeface(null, Typeface.BOLD)
                            view.findViewById<AppCompatImageView>(R.id.ic_checked)
                                    ?.startAnimation(Utils.animateRotate90Clockwise(false, answer.context))
                        }
                    }
                }
            }
        } else {
            view.findViewById<ClickableHtmlTextView>(R.id.tvAnswer)?.let { answer ->
                answer.setHtml(Utils.makeHtmlText(""))
                answer.isVisible = false
            }
            view.setOnClickListener(null)
            view.findViewById<AppCompatTextView>(R.id.tvQuestion)?.setTypeface(null, Typeface.NORMAL)
            view.findViewById<AppCompatImageView>(R.id.ic_checked)?.clearAnimation()
        }
    }

    fun updateAdapter(faqQuestionsAndAnswer: List<FAQQuestionAndAnswer>) {
        this.faqs.clear()
        this.faqs.addAll(faqQuestionsAndAnswer)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = faqs.size
}
