/*
 * Adds an entry to Dagger's multibound injector map. The key is TutorialTwoFragment's class, and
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
    subcomponents = TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.class
)
public abstract class TutorialModule_ContributeTutorialTwoFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated; its binding
   * methods are abstract, so Dagger never needs an instance.
   */
  private TutorialModule_ContributeTutorialTwoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TutorialTwoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TutorialTwoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TutorialTwoFragmentSubcomponent extends AndroidInjector<TutorialTwoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialTwoFragment> {}
  }
}
