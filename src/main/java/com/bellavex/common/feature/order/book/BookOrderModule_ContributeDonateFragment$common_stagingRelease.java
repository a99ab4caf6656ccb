/*
 * Maps the DonateFragment class to the factory of a fragment-scoped subcomponent, so a dispatching
 * Android injector can build that subcomponent for each DonateFragment it is asked to inject.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.service.donate.DonateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeDonateFragment$common_stagingRelease {
  private BookOrderModule_ContributeDonateFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DonateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DonateFragmentSubcomponent.Factory builder);

  /**
   * Its only job is injecting DonateFragment members; scoped bindings inside it live as long as
   * this subcomponent.
   */
  @Subcomponent
  @FragmentScoped
  public interface DonateFragmentSubcomponent extends AndroidInjector<DonateFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DonateFragment> {}
  }
}
