/*
 * Registers AddressListDialog for injection by mapping its class to the factory of a child
 * component that adds no modules and relies on the parent's bindings.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.address.AddressListDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.class)
public abstract class DialogModule_ProvideAddressListDialog {
    private DialogModule_ProvideAddressListDialog() {}

    /**
     * A second binding with this same class key in one component is rejected at build time, so
     * each dialog class is registered once.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressListDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddressListDialogSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScoped
    public interface AddressListDialogSubcomponent extends AndroidInjector<AddressListDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressListDialog> { }
    }
}
