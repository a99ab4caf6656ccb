/*
 * Wires CarActivity into dagger-android injection through a CarActivitySubcomponent that installs
 * CarModule and is ActivityScoped.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.car.CarModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeCarActivity.CarActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeCarActivity {
  private ActivityModule_ContributeCarActivity() {}

  /**
   * A ClassKey of CarActivity.class lets the dispatching injector pick this factory for
   * CarActivity; two entries under one key fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CarActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = CarModule.class)
  public interface CarActivitySubcomponent extends AndroidInjector<CarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarActivity> {}
  }
}
