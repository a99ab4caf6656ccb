/*
 * Adds FAQsActivity to the dagger-android injector map through a module-less, ActivityScoped
 * subcomponent.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.faq.FAQsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeFAQsActivity {
  private ActivityModule_ContributeFAQsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FAQsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FAQsActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface FAQsActivitySubcomponent extends AndroidInjector<FAQsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FAQsActivity> {}
  }
}
