/*
 * Registers ShopActivity for injection: its class keys a map entry holding the factory of a child
 * component that adds ShopModule's bindings on top of the parent's.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.shop.ShopModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.class)
public abstract class ActivityModule_ContributeShopActivity {
    private ActivityModule_ContributeShopActivity() {}

    /**
     * The parameter type is a subtype of the return type, which is what lets this bodiless
     * abstract method alias the factory into the map.
     */
    @Binds
    @IntoMap
    @ClassKey(ShopActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ShopActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ShopModule.class })
    @ActivityScoped
    public interface ShopActivitySubcomponent extends AndroidInjector<ShopActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShopActivity> { }
    }
}
