/*
 * Binds the factory of a fragment-scoped subcomponent for BookOrderDetailsFragment into the
 * Android injector map, keyed by that fragment's class, so dispatching injection of a
 * BookOrderDetailsFragment is routed to it.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeListServiceFragment$common_stagingRelease {
  private BookOrderModule_ContributeListServiceFragment$common_stagingRelease() {}

  /**
   * Binds rather than provides: no code runs here, and the map entry is just an alias for the
   * subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BookOrderDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookOrderDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface BookOrderDetailsFragmentSubcomponent extends AndroidInjector<BookOrderDetailsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BookOrderDetailsFragment> {}
  }
}
