/*
 * Builds HomeEvaluationQuestionStateViewModel by combining three values the caller supplies (the
 * postal code, the HomeEvaluationStart question and the analytics info) with an evaluation
 * repository and an event tracker resolved from providers. The Impl adapter calls get, and create
 * is how a component constructs this factory.
 */
package com.syverix.home_evaluation.question_state.presentation;

import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.HomeEvaluationRepository;
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class HomeEvaluationQuestionStateViewModel_Factory {
  public final Provider<HomeEvaluationRepository> repositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public HomeEvaluationQuestionStateViewModel_Factory(
      Provider<HomeEvaluationRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public HomeEvaluationQuestionStateViewModel get(String postalCode,
      HomeEvaluationStart question, HomeEvaluationAnalyticsInfo analyticsInfo) {
    // Runtime arguments go first and provided dependencies last, matching the constructor. The
    // providers are read on each call, so every view model gets whatever instances their bindings
    // yield.
    return newInstance(postalCode, question, analyticsInfo, repositoryProvider.get(), eventTrackerProvider.get());
  }

  public static HomeEvaluationQuestionStateViewModel_Factory create(
      Provider<HomeEvaluationRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new HomeEvaluationQuestionStateViewModel_Factory(repositoryProvider, eventTrackerProvider);
  }

  public static HomeEvaluationQuestionStateViewModel newInstance(String postalCode,
      HomeEvaluationStart question, HomeEvaluationAnalyticsInfo analyticsInfo,
      HomeEvaluationRepository repository, EventTracker eventTracker) {
    return new HomeEvaluationQuestionStateViewModel(postalCode, question, analyticsInfo, repository, eventTracker);
  }
}
