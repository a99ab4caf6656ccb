/*
 * Wires UpdateInfoActivity into class-keyed injection, with a child component that brings in
 * UpdateInfoModule and is created anew for each activity instance being injected.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.user_info.UpdateInfoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.class)
public abstract class ActivityModule_ContributeUpdateInfoActivity {
    /**
     * The private constructor blocks instantiation; the class only carries declarations read when
     * the component graph is built.
     */
    private ActivityModule_ContributeUpdateInfoActivity() {}

    @Binds
    @IntoMap
    @ClassKey(UpdateInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UpdateInfoActivitySubcomponent.Factory builder);

    /**
     * UpdateInfoModule's bindings join the parent's here, and any of them marked activity-scoped
     * resolve to one instance per subcomponent.
     */
    @Subcomponent(modules = {
            UpdateInfoModule.class
    })
    @ActivityScoped
    public interface UpdateInfoActivitySubcomponent extends AndroidInjector<UpdateInfoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateInfoActivity> { }
    }
}
