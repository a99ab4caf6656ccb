/*
 * Makes LastUserDialog injectable by filing its child component's factory under the dialog class
 * in the injector map shared by the installing component.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.login.login.LastUserDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.class)
public abstract class DialogModule_ProvideLastUserDialog {
    /**
     * The private constructor keeps the class from being instantiated; only its declarations are
     * used for wiring.
     */
    private DialogModule_ProvideLastUserDialog() {}

    @Binds
    @IntoMap
    @ClassKey(LastUserDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LastUserDialogSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScoped
    public interface LastUserDialogSubcomponent extends AndroidInjector<LastUserDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LastUserDialog> { }
    }
}
