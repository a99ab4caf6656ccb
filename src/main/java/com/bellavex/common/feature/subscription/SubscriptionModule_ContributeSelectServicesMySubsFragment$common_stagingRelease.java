/*
 * Wires SelectServicesMySubsFragment into dagger.android. A fragment-scoped subcomponent is
 * declared, and its Factory is bound into the map keyed by the fragment class, from which the
 * injector picks the factory for a given fragment instance.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelectServicesMySubsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectServicesMySubsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SelectServicesMySubsFragmentSubcomponent extends
      AndroidInjector<SelectServicesMySubsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectServicesMySubsFragment> {
    }
  }
}
