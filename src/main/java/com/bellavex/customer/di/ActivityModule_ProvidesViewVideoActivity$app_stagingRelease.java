/*
 * Makes ViewVideoActivity injectable: its class maps to the factory of a child component that
 * inherits every binding of the component installing this module.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.class)
public abstract class ActivityModule_ProvidesViewVideoActivity$app_stagingRelease {
    private ActivityModule_ProvidesViewVideoActivity$app_stagingRelease() {}

    @Binds
    @IntoMap
    @ClassKey(ViewVideoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ViewVideoActivitySubcomponent.Factory builder);

    @Subcomponent
    @ActivityScoped
    public interface ViewVideoActivitySubcomponent extends AndroidInjector<ViewVideoActivity> {
        /**
         * Calling create with the activity yields the injector for that one instance, whose inject
         * call fills its injected fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ViewVideoActivity> { }
    }
}
