/*
 * Sets up injection for SubscriptionActivity: the component installing this module gets a child
 * component for it, and the activity class maps to that child's factory, which the injector calls
 * per activity instance.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSubscriptionActivity {
    private ActivityModule_ContributeSubscriptionActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SubscriptionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionActivitySubcomponent.Factory builder);

    /**
     * SubscriptionModule is visible only inside this child graph, so other activities in the
     * parent cannot depend on its bindings unless they install it themselves.
     */
    @Subcomponent(modules = {
            SubscriptionModule.class
    })
    @ActivityScoped
    public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionActivity> { }
    }
}
