/*
 * Registers SplashActivity for injection: the class keys a map entry whose factory builds a child
 * component, and that component's injector supplies the activity's injected members.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.class)
public abstract class ActivityModule_LauncherActivity$app_stagingRelease {
    private ActivityModule_LauncherActivity$app_stagingRelease() {}

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashActivitySubcomponent.Factory builder);

    /**
     * The child component adds no modules; with the scope set, activity-scoped injectable types
     * get one instance per injected SplashActivity.
     */
    @Subcomponent
    @ActivityScoped
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> { }
    }
}
