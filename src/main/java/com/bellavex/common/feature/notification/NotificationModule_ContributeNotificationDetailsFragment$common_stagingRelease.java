/*
 * Registers a Dagger subcomponent able to inject NotificationDetailsFragment. Its factory is bound
 * into the AndroidInjector factory map under NotificationDetailsFragment.class, which
 * dagger.android uses to find the right injector when the fragment requests injection.
 */
package com.bellavex.common.feature.notification;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.class)
public abstract class NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease {
  /**
   * Private, because the class exists only as a module declaration.
   */
  private NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationDetailsFragmentSubcomponent.Factory builder);

  /**
   * Unlike the map fragment's subcomponent, this one has no scope annotation, so it cannot own
   * scoped bindings of its own.
   */
  @Subcomponent
  public interface NotificationDetailsFragmentSubcomponent extends AndroidInjector<NotificationDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationDetailsFragment> {}
  }
}
