/*
 * Registers MainActivity with dagger.android. The binding puts the subcomponent factory into the
 * injector-factory map under MainActivity's class, so injecting that activity builds a
 * subcomponent with MainModule's bindings in activity scope.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.main.MainModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeMainActivity {
  /**
   * The private constructor means only the annotations and the abstract binding are ever used.
   */
  private ActivityModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = MainModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
