/*
 * Creates HomeEvaluationTrustedExpertViewModel instances from two injected dependencies plus an
 * Analytics.Page chosen by the caller. Providers for the repository and the event tracker are
 * stored at construction. On every call, get resolves both and passes them, together with the
 * page, through newInstance to the view model constructor.
 */
package com.syverix.home_evaluation.trusted_experts.presentation;

import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepository;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.Analytics;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeEvaluationTrustedExpertViewModel_Factory {
  public final Provider<HomeEvaluationTrustedExpertsRepository> homeEvaluationTrustedExpertsRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public HomeEvaluationTrustedExpertViewModel_Factory(
      Provider<HomeEvaluationTrustedExpertsRepository> homeEvaluationTrustedExpertsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.homeEvaluationTrustedExpertsRepositoryProvider = homeEvaluationTrustedExpertsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  // The page is neither injected nor checked. It goes last, after the repository and the tracker,
  // matching the constructor order used in newInstance.
  public HomeEvaluationTrustedExpertViewModel get(Analytics.Page page) {
    return newInstance(homeEvaluationTrustedExpertsRepositoryProvider.get(), eventTrackerProvider.get(), page);
  }

  // Static equivalent of the constructor, used when wiring providers together.
  public static HomeEvaluationTrustedExpertViewModel_Factory create(
      Provider<HomeEvaluationTrustedExpertsRepository> homeEvaluationTrustedExpertsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new HomeEvaluationTrustedExpertViewModel_Factory(homeEvaluationTrustedExpertsRepositoryProvider, eventTrackerProvider);
  }

  // Can be called directly with concrete dependencies, bypassing the providers.
  public static HomeEvaluationTrustedExpertViewModel newInstance(
      HomeEvaluationTrustedExpertsRepository homeEvaluationTrustedExpertsRepository,
      EventTracker eventTracker, Analytics.Page page) {
    return new HomeEvaluationTrustedExpertViewModel(homeEvaluationTrustedExpertsRepository, eventTracker, page);
  }
}
