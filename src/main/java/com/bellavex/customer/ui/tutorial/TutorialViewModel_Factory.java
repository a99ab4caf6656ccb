/*
 * Builds TutorialViewModel instances in two steps. get() passes a context and two repositories to
 * the constructor, then sets the configuration prefs field inherited from the template view model.
 * The factory keeps no instance between calls. newInstance skips the field step, so the caller
 * must inject config prefs itself.
 */
package com.bellavex.customer.ui.tutorial;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.LanguageRepository;
import com.bellavex.customer.repository.TutorialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TutorialRepository> tutorialRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  /**
   * Not passed to the constructor; it is used only after construction to set the inherited config
   * prefs field.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TutorialViewModel_Factory(Provider<Context> contextProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public TutorialViewModel get() {
    // The config prefs field is assigned only after the constructor returns, so code that runs
    // inside the TutorialViewModel constructor sees it unset.
    TutorialViewModel instance = newInstance(contextProvider.get(), tutorialRepositoryProvider.get(), languageRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static TutorialViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TutorialViewModel_Factory(contextProvider, tutorialRepositoryProvider, languageRepositoryProvider, configPrefsProvider);
  }

  /**
   * Returns an instance with no config prefs; TutorialViewModel_MembersInjector or
   * injectConfigPrefs must be applied before anything reads that field.
   */
  public static TutorialViewModel newInstance(Context context,
      TutorialRepository tutorialRepository, LanguageRepository languageRepository) {
    return new TutorialViewModel(context, tutorialRepository, languageRepository);
  }
}
