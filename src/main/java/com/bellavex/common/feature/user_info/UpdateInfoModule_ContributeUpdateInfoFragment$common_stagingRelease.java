/*
 * Registers a child injector for UpdateInfoFragment. The nested subcomponent's factory is bound
 * into the class-keyed map of injector factories, so the dispatching injector can inject fragments
 * of that exact class.
 */
package com.bellavex.common.feature.user_info;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.class
)
public abstract class UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease {
  /**
   * Private because the module only supplies annotations.
   */
  private UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease() {
  }

  /**
   * The ClassKey must match the runtime class of the fragment, or no injector is found for it.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UpdateInfoFragmentSubcomponent extends AndroidInjector<UpdateInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateInfoFragment> {}
  }
}
