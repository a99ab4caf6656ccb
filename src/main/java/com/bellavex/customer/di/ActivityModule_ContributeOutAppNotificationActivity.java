/*
 * Registers OutAppNotificationActivity for map-based injection: the activity's class keys an entry
 * holding the factory of a child component, and that component's injector fills the activity's
 * injected fields.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOutAppNotificationActivity {
    private ActivityModule_ContributeOutAppNotificationActivity() {}

    /**
     * Binding the factory into the map under this class is how the injector finds it; a second
     * entry with the same key in one component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(OutAppNotificationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OutAppNotificationActivitySubcomponent.Factory builder);

    @Subcomponent
    @ActivityScoped
    public interface OutAppNotificationActivitySubcomponent extends AndroidInjector<OutAppNotificationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OutAppNotificationActivity> { }
    }
}
