/*
 * Registers a Dagger subcomponent able to inject NotificationListFragment. The binding places its
 * factory in the AndroidInjector factory map under NotificationListFragment.class, where
 * dagger.android finds it when the fragment asks to be injected.
 */
package com.bellavex.common.feature.notification;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.class)
public abstract class NotificationModule_ContributeNotificationListFragment$common_stagingRelease {
  /**
   * Private, since the class serves only as a module declaration.
   */
  private NotificationModule_ContributeNotificationListFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationListFragmentSubcomponent.Factory builder);

  /**
   * Has no scope annotation, so this subcomponent cannot own scoped bindings of its own.
   */
  @Subcomponent
  public interface NotificationListFragmentSubcomponent extends AndroidInjector<NotificationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationListFragment> {}
  }
}
