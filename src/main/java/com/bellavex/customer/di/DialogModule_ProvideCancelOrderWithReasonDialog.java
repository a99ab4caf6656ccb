/*
 * Lets CancelOrderWithReasonDialog be injected: the dialog's class maps to a factory whose child
 * component, created per dialog instance, supplies its injected members from the parent's
 * bindings.
 */
package com.bellavex.customer.di;

import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.class)
public abstract class DialogModule_ProvideCancelOrderWithReasonDialog {
    private DialogModule_ProvideCancelOrderWithReasonDialog() {}

    @Binds
    @IntoMap
    @ClassKey(CancelOrderWithReasonDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CancelOrderWithReasonDialogSubcomponent.Factory builder);

    /**
     * Only the parent's bindings and fragment-scoped injectable types are reachable here, since
     * the subcomponent lists no modules.
     */
    @Subcomponent
    @FragmentScoped
    public interface CancelOrderWithReasonDialogSubcomponent extends AndroidInjector<CancelOrderWithReasonDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CancelOrderWithReasonDialog> { }
    }
}
