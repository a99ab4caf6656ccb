/*
 * Adds an entry to Dagger's multibound injector map. The key is TutorialThreeFragment's class, and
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
    subcomponents = TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.class
)
public abstract class TutorialModule_ContributeTutorialThreeFragment {
  private TutorialModule_ContributeTutorialThreeFragment() {}

  /**
   * The class key must match the fragment's runtime class exactly, because that class is what the
   * dispatching injector uses to look up the entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TutorialThreeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TutorialThreeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TutorialThreeFragmentSubcomponent extends AndroidInjector<TutorialThreeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialThreeFragment> {}
  }
}
