/*
 * Registers ServiceInfoFragmentDialog for injection by mapping its class to the factory of a
 * fragment-scoped child component, built anew for each dialog instance.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.class)
public abstract class DialogModule_ProvideServiceInfoDialog {
    private DialogModule_ProvideServiceInfoDialog() {}

    /**
     * Without this map entry, injecting a ServiceInfoFragmentDialog finds no factory for its
     * class, because the subcomponent is reachable only through it.
     */
    @Binds
    @IntoMap
    @ClassKey(ServiceInfoFragmentDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ServiceInfoFragmentDialogSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScoped
    public interface ServiceInfoFragmentDialogSubcomponent extends AndroidInjector<ServiceInfoFragmentDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceInfoFragmentDialog> { }
    }
}
