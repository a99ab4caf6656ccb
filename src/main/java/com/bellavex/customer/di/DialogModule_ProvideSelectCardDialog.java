/*
 * Makes SelectCardFragmentDialog injectable by mapping its class to the factory of a child
 * component created per dialog instance and scoped to it.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.class)
public abstract class DialogModule_ProvideSelectCardDialog {
    private DialogModule_ProvideSelectCardDialog() {}

    /**
     * Returning the wider factory type lets entries for different classes share one map; the
     * parameter's type fixes what this entry injects.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectCardFragmentDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectCardFragmentDialogSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScoped
    public interface SelectCardFragmentDialogSubcomponent extends AndroidInjector<SelectCardFragmentDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectCardFragmentDialog> { }
    }
}
