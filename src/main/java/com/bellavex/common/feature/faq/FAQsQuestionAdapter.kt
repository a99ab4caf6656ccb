/*
 * Lists FAQ question titles in a RecyclerView and passes a tapped question to the listener given
 * at construction. updateAdapter replaces the whole backing list and redraws every row. Each bind
 * sets the title and a delayed-click handler for that row's question.
 */
package com.bellavex.common.feature.faq

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.FAQQuestion

class FAQsQuestionAdapter(private val listener: OnFAQsQuestionClickListener) : BaseAdapter() {

    private val faqs = mutableListOf<FAQQuestion>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View =
        parent.inflateLayout(R.layout.item_faq)

    override fun bindViewHolder(view: View, position: Int) {
        val question = faqs[position]

        view.findViewById<AppCompatTextView>(R.id.tvQuestion).apply {
            text = question.question
        }

        // The question is captured when the row is bound, so each rebind sets a handler for the
        // row's current item.
        view.setOnDelayClickListener {
            listener.onFaqClick(question)
        }
    }

    fun updateAdapter(faqQuestions: List<FAQQuestion>) {
        this.faqs.clear()
        this.faqs.addAll(faqQuestions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = faqs.size

    interface OnFAQsQuestionClickListener {
        fun onFaqClick(faqQuestion: FAQQuestion)
    }
}
