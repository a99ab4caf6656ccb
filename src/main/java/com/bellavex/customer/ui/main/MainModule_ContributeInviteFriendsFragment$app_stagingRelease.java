/*
 * Registers InviteFriendsFragment for dagger.android injection with a dedicated subcomponent,
 * reached by looking up the fragment's class in the injector factory map.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.class)
public abstract class MainModule_ContributeInviteFriendsFragment$app_stagingRelease {
  /**
   * The class is abstract and its constructor private, so it is never instantiated; Dagger reads
   * only its annotations.
   */
  private MainModule_ContributeInviteFriendsFragment$app_stagingRelease() {}

  /**
   * The ClassKey must match the runtime class of the fragment being injected exactly, or the
   * lookup finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(InviteFriendsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteFriendsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface InviteFriendsFragmentSubcomponent extends AndroidInjector<InviteFriendsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteFriendsFragment> {
    }
  }
}
