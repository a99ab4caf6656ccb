/*
 * Registers ListCarDialogFragment for injection: its class keys a factory for a fragment-scoped
 * child component that draws every binding from its parent.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.class)
public abstract class DialogModule_ProvideListVehicleDialog {
    private DialogModule_ProvideListVehicleDialog() {}

    /**
     * The key is ListCarDialogFragment, so the entry is found for that class; keep it matched with
     * the subcomponent's type argument.
     */
    @Binds
    @IntoMap
    @ClassKey(ListCarDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ListCarDialogFragmentSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScoped
    public interface ListCarDialogFragmentSubcomponent extends AndroidInjector<ListCarDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ListCarDialogFragment> { }
    }
}
