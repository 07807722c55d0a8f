/*
 * Builds HomeEvaluationReportViewModel instances by combining five injected dependencies with a
 * uuid that is known only at call time. The constructor and create store Provider handles for the
 * repository, settings, event tracker, dispatchers and feature toggles. On every call, get pulls a
 * value from each provider in a fixed order and passes them, with the uuid, to newInstance, which
 * calls the view model constructor. Nothing is cached in this class, so whether repeated calls
 * share dependencies depends on the providers supplied.
 */
package com.syverix.home_evaluation.report.presentation;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeEvaluationReportViewModel_Factory {
  // Each provider field is final and public and is read only by get.
  public final Provider<HomeEvaluationReportRepository> homeEvaluationReportRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public HomeEvaluationReportViewModel_Factory(
      Provider<HomeEvaluationReportRepository> homeEvaluationReportRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.homeEvaluationReportRepositoryProvider = homeEvaluationReportRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  // Resolves the providers in declaration order (repository, settings, event tracker, dispatchers,
  // feature toggles) and appends uuid last, matching the view model constructor's parameter order.
  // The uuid is passed through unchecked, so a null or empty value reaches the view model
  // unchanged.
  public HomeEvaluationReportViewModel get(String uuid) {
    return newInstance(homeEvaluationReportRepositoryProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get(), dispatchersProvider.get(), featureToggleProvider.get(), uuid);
  }

  // Static equivalent of the constructor, used when wiring providers together.
  public static HomeEvaluationReportViewModel_Factory create(
      Provider<HomeEvaluationReportRepository> homeEvaluationReportRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new HomeEvaluationReportViewModel_Factory(homeEvaluationReportRepositoryProvider, settingsRepositoryProvider, eventTrackerProvider, dispatchersProvider, featureToggleProvider);
  }

  // Static path that skips providers entirely, letting callers build a view model from instances
  // they already hold.
  public static HomeEvaluationReportViewModel newInstance(
      HomeEvaluationReportRepository homeEvaluationReportRepository,
      SettingsRepository settingsRepository, EventTracker eventTracker,
      DispatcherProvider dispatchers, FeatureToggleProvider featureToggleProvider, String uuid) {
    return new HomeEvaluationReportViewModel(homeEvaluationReportRepository, settingsRepository, eventTracker, dispatchers, featureToggleProvider, uuid);
  }
}
