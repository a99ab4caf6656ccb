/*
 * Lets RecoveryActivity be injected through a class-keyed map entry whose factory makes one child
 * component per injected activity, adding map and recovery bindings to the parent's.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.map.MapModule;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.recovery.RecoveryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRecoveryActivity {
    private ActivityModule_ContributeRecoveryActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RecoveryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RecoveryActivitySubcomponent.Factory builder);

    /**
     * MapModule and RecoveryModule are installed only in this subcomponent, so their bindings
     * reach this activity's graph and not the parent; bindings scoped as activity-scoped live once
     * per subcomponent.
     */
    @Subcomponent(modules = {
            MapModule.class, RecoveryModule.class
    })
    @ActivityScoped
    public interface RecoveryActivitySubcomponent extends AndroidInjector<RecoveryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecoveryActivity> { }
    }
}
