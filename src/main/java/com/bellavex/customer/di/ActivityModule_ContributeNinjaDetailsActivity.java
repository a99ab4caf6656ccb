/*
 * Contributes the YourNinjaDetailsActivity injector factory to the class-keyed map used by
 * dagger-android; its ActivityScoped subcomponent declares no modules of its own.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeNinjaDetailsActivity {
  private ActivityModule_ContributeNinjaDetailsActivity() {}

  /**
   * Returning the wildcard AndroidInjector.Factory type lets factories for different activity
   * types share one map; the class key, not the value type, selects the entry.
   */
  @Binds
  @IntoMap
  @ClassKey(YourNinjaDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YourNinjaDetailsActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface YourNinjaDetailsActivitySubcomponent extends AndroidInjector<YourNinjaDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YourNinjaDetailsActivity> {}
  }
}
