/*
 * Registers TopUpsPaymentFragment with dagger.android. The module declares a subcomponent for that
 * fragment and binds the subcomponent's factory into a map keyed by the fragment's class. An
 * AndroidInjector can then find the right factory when that fragment asks to be injected.
 */
package com.bellavex.common.feature.subscription.topups;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.class)
public abstract class TopUpsModule_ContributeTopUpsFragment$common_stagingRelease {
  private TopUpsModule_ContributeTopUpsFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(TopUpsPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TopUpsPaymentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TopUpsPaymentFragmentSubcomponent extends AndroidInjector<TopUpsPaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopUpsPaymentFragment> {}
  }
}
