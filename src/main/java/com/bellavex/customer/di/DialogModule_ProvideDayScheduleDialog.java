/*
 * Registers DayScheduleDialog for injection through a class-keyed map entry pointing at the
 * factory of a fragment-scoped child component.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.schedule.DayScheduleDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.class)
public abstract class DialogModule_ProvideDayScheduleDialog {
    private DialogModule_ProvideDayScheduleDialog() {}

    @Binds
    @IntoMap
    @ClassKey(DayScheduleDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DayScheduleDialogSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScoped
    public interface DayScheduleDialogSubcomponent extends AndroidInjector<DayScheduleDialog> {
        /**
         * The factory's create takes the dialog instance and returns the injector for it; a new
         * injector is made each time a dialog is injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DayScheduleDialog> { }
    }
}
