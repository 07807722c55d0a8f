/*
 * Builds HomeEvaluationUserInfoStateViewModel instances from a question and analytics info
 * supplied on each call, together with three injected dependencies. Providers for the event
 * tracker, the profile interactor and the repository are stored once. On each call, get resolves
 * all three and passes everything to newInstance, which invokes the view model constructor.
 */
package com.syverix.home_evaluation.user_info_state.presentation;

import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.HomeEvaluationRepository;
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeEvaluationUserInfoStateViewModel_Factory {
  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<HomeEvaluationRepository> repositoryProvider;

  public HomeEvaluationUserInfoStateViewModel_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<HomeEvaluationRepository> repositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Unlike the other factories, the caller-supplied userInfo and analyticsInfo come first in the
  // argument list, ahead of the resolved dependencies, which mirrors the constructor's order.
  // Neither argument is null-checked here.
  public HomeEvaluationUserInfoStateViewModel get(HomeEvaluationQuestion userInfo,
      HomeEvaluationAnalyticsInfo analyticsInfo) {
    return newInstance(userInfo, analyticsInfo, eventTrackerProvider.get(), profileInteractorProvider.get(), repositoryProvider.get());
  }

  // Static counterpart of the constructor, used for wiring providers together.
  public static HomeEvaluationUserInfoStateViewModel_Factory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<HomeEvaluationRepository> repositoryProvider) {
    return new HomeEvaluationUserInfoStateViewModel_Factory(eventTrackerProvider, profileInteractorProvider, repositoryProvider);
  }

  // Direct construction path that takes every argument explicitly, with no provider lookup.
  public static HomeEvaluationUserInfoStateViewModel newInstance(HomeEvaluationQuestion userInfo,
      HomeEvaluationAnalyticsInfo analyticsInfo, EventTracker eventTracker,
      ProfileInteractor profileInteractor, HomeEvaluationRepository repository) {
    return new HomeEvaluationUserInfoStateViewModel(userInfo, analyticsInfo, eventTracker, profileInteractor, repository);
  }
}
