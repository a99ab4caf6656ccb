/*
 * Registers how FAQsAnswerFragment is injected. The module declares a subcomponent for the
 * fragment and binds that subcomponent's factory into a map keyed by the fragment class. The
 * Android injector looks the factory up in that map by class when it injects the fragment.
 */
package com.bellavex.customer.ui.settings.faqs;

import com.bellavex.customer.ui.settings.faqs.answer.FAQsAnswerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent.class)
public abstract class FAQsModule_ContributeAnswerFragment$app_stagingRelease {
  /**
   * The private constructor blocks instantiation, because the module only carries declarations.
   */
  private FAQsModule_ContributeAnswerFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FAQsAnswerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FAQsAnswerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FAQsAnswerFragmentSubcomponent extends AndroidInjector<FAQsAnswerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FAQsAnswerFragment> {
    }
  }
}
