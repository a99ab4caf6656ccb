/*
 * Registers how FAQsQuestionFragment is injected. The module declares a subcomponent for the
 * fragment and binds that subcomponent's factory into a class-keyed map. The Android injector
 * reads that map when it injects the fragment.
 */
package com.bellavex.customer.ui.settings.faqs;

import com.bellavex.customer.ui.settings.faqs.question.FAQsQuestionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent.class)
public abstract class FAQsModule_ContributeQuestionFragment$app_stagingRelease {
  private FAQsModule_ContributeQuestionFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FAQsQuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FAQsQuestionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FAQsQuestionFragmentSubcomponent extends AndroidInjector<FAQsQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FAQsQuestionFragment> {
    }
  }
}
