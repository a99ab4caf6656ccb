/*
 * Registers NotificationDetailsActivity for dagger-android injection through an ActivityScoped
 * subcomponent that installs no modules.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeNotificationActivity {
  /**
   * Private constructor keeps this module holder from being created.
   */
  private ActivityModule_ContributeNotificationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationDetailsActivitySubcomponent.Factory builder);

  /**
   * Without modules, anything injected into NotificationDetailsActivity must come from ancestor
   * components or the activity instance itself; a missing binding fails at Dagger compile time.
   */
  @ActivityScoped
  @Subcomponent
  public interface NotificationDetailsActivitySubcomponent extends AndroidInjector<NotificationDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationDetailsActivity> {}
  }
}
