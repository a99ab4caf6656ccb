/*
 * Registers NotificationFragment, from the common feature package, for injection inside this main
 * graph. Its class key maps to a factory for a subcomponent that also installs NotificationModule.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.notification.NotificationFragment;
import com.bellavex.common.feature.notification.NotificationModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.class)
public abstract class MainModule_ContributeNotificationFragment$app_stagingRelease {
  private MainModule_ContributeNotificationFragment$app_stagingRelease() {}

  /**
   * Places the NotificationFragment factory in the class-keyed map that dispatching injection
   * reads.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationFragmentSubcomponent.Factory builder);

  /**
   * NotificationModule's bindings exist only inside this subcomponent. They are recreated for each
   * injected fragment whenever they are scoped to FragmentScoped.
   */
  @Subcomponent(
      modules = NotificationModule.class
  )
  @FragmentScoped
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationFragment> {
    }
  }
}
