/*
 * Makes AddVehicleDialog injectable: its class keys a map entry pointing at a factory for a
 * fragment-scoped child component, created once for each dialog instance injected.
 */
package com.bellavex.customer.di;

import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.class)
public abstract class DialogModule_ProvideAddVehicleDialog {
    private DialogModule_ProvideAddVehicleDialog() {}

    @Binds
    @IntoMap
    @ClassKey(AddVehicleDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddVehicleDialogSubcomponent.Factory builder);

    /**
     * With the fragment scope, fragment-scoped bindings resolve to one instance per subcomponent,
     * so per injected dialog.
     */
    @Subcomponent
    @FragmentScoped
    public interface AddVehicleDialogSubcomponent extends AndroidInjector<AddVehicleDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddVehicleDialog> { }
    }
}
