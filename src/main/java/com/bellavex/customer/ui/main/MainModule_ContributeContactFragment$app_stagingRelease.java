/*
 * Makes ContactFragment injectable through dagger.android by registering a per-fragment
 * subcomponent. That subcomponent's factory goes into the class-keyed map that
 * DispatchingAndroidInjector searches.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.settings.contact.ContactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.class)
public abstract class MainModule_ContributeContactFragment$app_stagingRelease {
  private MainModule_ContributeContactFragment$app_stagingRelease() {}

  /**
   * Puts the factory into that map under the ContactFragment key; Dagger rejects a second entry
   * with the same key as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactFragment> {
    }
  }
}
