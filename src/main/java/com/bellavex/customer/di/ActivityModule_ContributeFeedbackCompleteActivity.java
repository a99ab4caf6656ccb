/*
 * Lets FeedbackCompleteActivity be injected by dagger-android: the factory of an ActivityScoped
 * subcomponent with no modules is bound into the map keyed by activity class.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeFeedbackCompleteActivity {
  private ActivityModule_ContributeFeedbackCompleteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackCompleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackCompleteActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface FeedbackCompleteActivitySubcomponent extends AndroidInjector<FeedbackCompleteActivity> {
    /**
     * The factory's create takes the FeedbackCompleteActivity being injected, so that instance
     * itself is available as a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackCompleteActivity> {}
  }
}
