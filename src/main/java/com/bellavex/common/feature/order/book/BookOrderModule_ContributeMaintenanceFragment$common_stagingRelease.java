/*
 * Routes injection of a MaintenanceFragment. The subcomponent factory nested here is put into the
 * class-keyed Android injector map under MaintenanceFragment, and the dispatching injector uses
 * that entry to create a subcomponent per fragment.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease {
  /**
   * Private, so the module is never instantiated; its methods are abstract declarations only.
   */
  private BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MaintenanceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MaintenanceFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface MaintenanceFragmentSubcomponent extends AndroidInjector<MaintenanceFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MaintenanceFragment> {}
  }
}
