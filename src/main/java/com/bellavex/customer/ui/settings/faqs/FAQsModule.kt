/*
 * Dagger module whose contributed injectors let the FAQ question and answer fragments receive
 * injected dependencies.
 */
package com.bellavex.customer.ui.settings.faqs

import com.bellavex.customer.ui.settings.faqs.answer.FAQsAnswerFragment
import com.bellavex.customer.ui.settings.faqs.question.FAQsQuestionFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FAQsModule {

    /**
     * Each annotated method makes Dagger generate an injector for the fragment type it returns.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeQuestionFragment(): FAQsQuestionFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAnswerFragment(): FAQsAnswerFragment
}
