/*
 * Adds an entry to Dagger's multibound injector map. The key is TutorialOneFragment's class, and
 * the value is the factory of a subcomponent that can inject that fragment. Dagger Android looks
 * up this entry when the fragment asks to be injected.
 */
package com.bellavex.customer.ui.tutorial;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.class
)
public abstract class TutorialModule_ContributeTutorialOneFragment {
  private TutorialModule_ContributeTutorialOneFragment() {}

  /**
   * Binds the subcomponent factory under the fragment's class key; a second binding under the same
   * key in one component would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(TutorialOneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TutorialOneFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TutorialOneFragmentSubcomponent extends AndroidInjector<TutorialOneFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialOneFragment> {}
  }
}
