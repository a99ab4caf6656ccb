/*
 * Puts the factory of a FragmentScoped subcomponent for TintingFragment into the Android injector
 * map, keyed by the TintingFragment class, so the dispatching injector can inject each
 * TintingFragment through its own subcomponent.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeTintingFragment$common_stagingRelease {
  /**
   * Never instantiated; the abstract bind method is read only as a declaration.
   */
  private BookOrderModule_ContributeTintingFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(TintingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TintingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface TintingFragmentSubcomponent extends AndroidInjector<TintingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TintingFragment> {}
  }
}
