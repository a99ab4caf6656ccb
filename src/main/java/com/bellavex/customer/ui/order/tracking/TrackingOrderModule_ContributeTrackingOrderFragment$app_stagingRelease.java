/*
 * Registers a Dagger subcomponent that injects TrackingOrderFragment. The binding puts the
 * subcomponent's factory into a map keyed by the fragment class, and dagger.android looks up that
 * entry to build the subcomponent and inject the fragment.
 */
package com.bellavex.customer.ui.order.tracking;

import com.bellavex.common.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.class,
})
public abstract class TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease {
  private TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(TrackingOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrackingOrderFragmentSubcomponent.Factory builder);

  // FragmentScoped bindings live as long as one subcomponent, so each injected fragment gets its
  // own scoped instances.
  @Subcomponent
  @FragmentScoped
  public interface TrackingOrderFragmentSubcomponent extends AndroidInjector<TrackingOrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingOrderFragment> {}
  }
}
