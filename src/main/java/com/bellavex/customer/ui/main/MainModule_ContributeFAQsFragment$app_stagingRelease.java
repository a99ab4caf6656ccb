/*
 * Lets FAQsFragment be injected through dagger.android. The fragment's class is mapped to a
 * factory that builds a fresh subcomponent for each fragment it injects.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.settings.faqs.FAQsFragment;
import com.bellavex.customer.ui.settings.faqs.FAQsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.class)
public abstract class MainModule_ContributeFAQsFragment$app_stagingRelease {
  private MainModule_ContributeFAQsFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FAQsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FAQsFragmentSubcomponent.Factory builder);

  /**
   * FAQsModule is installed only in this subcomponent, so its bindings serve FAQsFragment
   * injection and nothing outside it. FragmentScoped objects live as long as one such
   * subcomponent.
   */
  @Subcomponent(
      modules = FAQsModule.class
  )
  @FragmentScoped
  public interface FAQsFragmentSubcomponent extends AndroidInjector<FAQsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FAQsFragment> {
    }
  }
}
