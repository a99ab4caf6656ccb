/*
 * Fills a BaseFragmentDialog's Android injector and view model from two providers when
 * injectMembers runs. It is generic over the view model type T, so one injector class serves every
 * ITemplateViewModel subtype, with the provider supplying the matching instance.
 */
package com.bellavex.common.base;

import com.bellavex.common.base.viewmodel.ITemplateViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentDialog_MembersInjector<T extends ITemplateViewModel> implements MembersInjector<BaseFragmentDialog<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<T> viewModelProvider;

  public BaseFragmentDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends ITemplateViewModel> MembersInjector<BaseFragmentDialog<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider) {
    return new BaseFragmentDialog_MembersInjector<T>(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragmentDialog<T> instance) {
    // The Android injector comes first, through the library's DaggerDialogFragment helper, because
    // that field is declared in the dialog fragment base class.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <T extends ITemplateViewModel> void injectViewModel(BaseFragmentDialog<T> instance,
      T viewModel) {
    // Direct assignment, so the viewModel field in BaseFragmentDialog must stay non-private.
    instance.viewModel = viewModel;
  }
}
