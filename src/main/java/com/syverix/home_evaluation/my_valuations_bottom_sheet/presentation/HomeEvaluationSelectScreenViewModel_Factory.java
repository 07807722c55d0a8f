/*
 * Builds HomeEvaluationSelectScreenViewModel from a report repository and a settings repository,
 * both taken from providers when the view model is built rather than when the factory is
 * constructed. create wires in the providers, get resolves them, and newInstance calls the
 * constructor.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation;

import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class HomeEvaluationSelectScreenViewModel_Factory {
  public final Provider<HomeEvaluationReportRepository> repositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public HomeEvaluationSelectScreenViewModel_Factory(
      Provider<HomeEvaluationReportRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public HomeEvaluationSelectScreenViewModel get() {
    // Each call asks both providers anew, so whether view models share repositories depends on how
    // those bindings are scoped.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static HomeEvaluationSelectScreenViewModel_Factory create(
      Provider<HomeEvaluationReportRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HomeEvaluationSelectScreenViewModel_Factory(repositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved; the argument order mirrors the view model
   * constructor.
   */
  public static HomeEvaluationSelectScreenViewModel newInstance(
      HomeEvaluationReportRepository repository, SettingsRepository settingsRepository) {
    return new HomeEvaluationSelectScreenViewModel(repository, settingsRepository);
  }
}
