/*
 * Follows the same pattern as the top-up dialog module, but for TimeScheduleDialog. Its
 * subcomponent factory goes into the injector map under the dialog's class key, and each
 * subcomponent it creates is fragment scoped.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.class)
public abstract class DialogModule_ProvideTimeScheduleDialog {

    private DialogModule_ProvideTimeScheduleDialog() { }

    @Binds
    @IntoMap
    @ClassKey(TimeScheduleDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TimeScheduleDialogSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface TimeScheduleDialogSubcomponent extends AndroidInjector<TimeScheduleDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimeScheduleDialog> { }
    }
}
