/*
 * Lets SendReviewFragmentDialog be injected: a class-keyed map entry holds the factory of a
 * fragment-scoped child component that fills the dialog's injected fields.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.class)
public abstract class DialogModule_ProvideSendReviewDialog {
    private DialogModule_ProvideSendReviewDialog() {}

    @Binds
    @IntoMap
    @ClassKey(SendReviewFragmentDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SendReviewFragmentDialogSubcomponent.Factory builder);

    /**
     * No modules are installed, so injected members must come from the parent's bindings or from
     * types with injectable constructors.
     */
    @Subcomponent
    @FragmentScoped
    public interface SendReviewFragmentDialogSubcomponent extends AndroidInjector<SendReviewFragmentDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SendReviewFragmentDialog> { }
    }
}
