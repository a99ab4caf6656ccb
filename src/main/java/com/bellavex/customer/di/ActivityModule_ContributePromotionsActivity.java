/*
 * Gives PromotionsActivity its own child component and files that component's factory under the
 * activity's class, so each injection builds a fresh component and fills the activity's fields.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.promotions.PromotionsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.class)
public abstract class ActivityModule_ContributePromotionsActivity {
    private ActivityModule_ContributePromotionsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PromotionsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PromotionsActivitySubcomponent.Factory builder);

    /**
     * No modules are listed, so the activity can draw only on the parent's bindings plus types
     * that have injectable constructors, activity-scoped ones included.
     */
    @Subcomponent
    @ActivityScoped
    public interface PromotionsActivitySubcomponent extends AndroidInjector<PromotionsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromotionsActivity> { }
    }
}
