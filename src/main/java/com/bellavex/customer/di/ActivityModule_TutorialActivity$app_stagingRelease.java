/*
 * Registers TutorialActivity for injection through a class-keyed map entry whose factory builds a
 * child component holding TutorialModule's bindings alongside the parent's.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.ui.tutorial.TutorialModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.class)
public abstract class ActivityModule_TutorialActivity$app_stagingRelease {
    private ActivityModule_TutorialActivity$app_stagingRelease() {}

    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TutorialActivitySubcomponent.Factory builder);

    /**
     * TutorialModule is installed only here, so its bindings serve this activity's graph; those
     * marked activity-scoped are created once per subcomponent instance.
     */
    @Subcomponent(modules = { TutorialModule.class })
    @ActivityScoped
    public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialActivity> { }
    }
}
