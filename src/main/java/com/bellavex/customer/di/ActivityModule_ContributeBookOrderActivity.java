/*
 * Registers how BookOrderActivity gets injected: the binding puts its subcomponent's factory into
 * Dagger's class-keyed map of AndroidInjector factories, and the subcomponent installs
 * BookOrderModule under ActivityScoped, so that module's scoped bindings exist once per activity
 * instance.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.BookOrderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeBookOrderActivity {
  /**
   * Private constructor: the class only holds Dagger declarations and is never instantiated.
   */
  private ActivityModule_ContributeBookOrderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BookOrderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookOrderActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = BookOrderModule.class)
  public interface BookOrderActivitySubcomponent extends AndroidInjector<BookOrderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookOrderActivity> {}
  }
}
