/*
 * Lets dagger.android inject SelectServicesFragment by declaring a subcomponent for it and adding
 * that subcomponent's Factory to the class-keyed injector map. Each injection creates a new
 * subcomponent from the factory.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease() {
  }

  /**
   * Within one component, the ClassKey must be unique among the map entries, so a second module
   * binding SelectServicesFragment.class there makes Dagger report a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectServicesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SelectServicesFragmentSubcomponent extends
      AndroidInjector<SelectServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectServicesFragment> {
    }
  }
}
