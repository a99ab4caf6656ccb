/*
 * Sets up Dagger Android injection for SubscriptionTopUpDialog. It declares a fragment-scoped
 * subcomponent and binds that subcomponent's factory into a map keyed by the dialog's class, so
 * the injector can look up the right factory when the dialog asks to be injected.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.class)
public abstract class DialogModule_ProvideSubscriptionAddAdditionalDialog {

    /**
     * Private because the module holds only abstract bindings and is never meant to be
     * instantiated.
     */
    private DialogModule_ProvideSubscriptionAddAdditionalDialog() { }

    @Binds
    @IntoMap
    @ClassKey(SubscriptionTopUpDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionTopUpDialogSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface SubscriptionTopUpDialogSubcomponent extends AndroidInjector<SubscriptionTopUpDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionTopUpDialog> { }
    }
}
