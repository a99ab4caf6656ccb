/*
 * Sets up injection for TopUpsPaymentActivity: a child component that includes TopUpsModule, plus
 * a map entry keyed by TopUpsPaymentActivity's class that points at the child's factory.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.subscription.topups.TopUpsModule;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTopUpsActivity {
    private ActivityModule_ContributeTopUpsActivity() {}

    /**
     * Keep this key and the subcomponent's type argument in step: the factory stored here is
     * handed whatever instance was looked up under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(TopUpsPaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TopUpsPaymentActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            TopUpsModule.class
    })
    @ActivityScoped
    public interface TopUpsPaymentActivitySubcomponent extends AndroidInjector<TopUpsPaymentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TopUpsPaymentActivity> { }
    }
}
