/*
 * Maps the SelectDateTimeFragment class to a subcomponent factory in the Android injector map, so
 * each SelectDateTimeFragment handed to the dispatching injector gets its own FragmentScoped
 * subcomponent.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease {
  private BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SelectDateTimeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDateTimeFragmentSubcomponent.Factory builder);

  /**
   * Has no methods of its own: injecting SelectDateTimeFragment comes entirely from
   * AndroidInjector, and Factory creates the subcomponent from the fragment instance.
   */
  @Subcomponent
  @FragmentScoped
  public interface SelectDateTimeFragmentSubcomponent extends AndroidInjector<SelectDateTimeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectDateTimeFragment> {}
  }
}
