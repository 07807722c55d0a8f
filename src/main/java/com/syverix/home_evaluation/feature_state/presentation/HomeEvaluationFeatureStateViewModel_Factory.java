/*
 * Builds HomeEvaluationFeatureStateViewModel objects from two kinds of input: the question and
 * analytics info passed at call time, and the repository, event tracker and PrefManager drawn from
 * providers. It does not implement Dagger's Factory, because its get needs arguments.
 * HomeEvaluationFeatureStateViewModel_Factory_Impl exposes it through the view model's own Factory
 * interface.
 */
package com.syverix.home_evaluation.feature_state.presentation;

import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.HomeEvaluationRepository;
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class HomeEvaluationFeatureStateViewModel_Factory {
  public final Provider<HomeEvaluationRepository> repositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public HomeEvaluationFeatureStateViewModel_Factory(
      Provider<HomeEvaluationRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public HomeEvaluationFeatureStateViewModel get(HomeEvaluationQuestion feature,
      HomeEvaluationAnalyticsInfo analyticsInfo) {
    // The call-time arguments come first, then one value from each provider, matching the order of
    // the view model constructor's parameters.
    return newInstance(feature, analyticsInfo, repositoryProvider.get(), eventTrackerProvider.get(), prefManagerProvider.get());
  }

  public static HomeEvaluationFeatureStateViewModel_Factory create(
      Provider<HomeEvaluationRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider) {
    return new HomeEvaluationFeatureStateViewModel_Factory(repositoryProvider, eventTrackerProvider, prefManagerProvider);
  }

  /**
   * A plain constructor call that uses no providers, for callers that already hold all five
   * values.
   */
  public static HomeEvaluationFeatureStateViewModel newInstance(HomeEvaluationQuestion feature,
      HomeEvaluationAnalyticsInfo analyticsInfo, HomeEvaluationRepository repository,
      EventTracker eventTracker, PrefManager prefManager) {
    return new HomeEvaluationFeatureStateViewModel(feature, analyticsInfo, repository, eventTracker, prefManager);
  }
}
