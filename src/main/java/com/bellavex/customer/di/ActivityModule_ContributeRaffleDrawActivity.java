/*
 * Registers RaffleDrawActivity, which comes from the common feature package, with dagger.android.
 * The binding keys the subcomponent factory by that activity's class in the injector-factory map,
 * so its injection builds an activity-scoped subcomponent holding RaffleDrawModule's bindings.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.raffledraw.RaffleDrawActivity;
import com.bellavex.common.feature.raffledraw.RaffleDrawModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRaffleDrawActivity {
    /**
     * The private constructor means only the annotations and the abstract binding are ever used.
     */
    private ActivityModule_ContributeRaffleDrawActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RaffleDrawActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RaffleDrawActivitySubcomponent.Factory builder);

    @Subcomponent(modules = RaffleDrawModule.class)
    @ActivityScoped
    public interface RaffleDrawActivitySubcomponent extends AndroidInjector<RaffleDrawActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RaffleDrawActivity> { }
    }
}
