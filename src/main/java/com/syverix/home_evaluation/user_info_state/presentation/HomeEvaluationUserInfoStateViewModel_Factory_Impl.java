/*
 * Exposes the user-info-state view model factory through the
 * HomeEvaluationUserInfoStateViewModel.Factory interface by forwarding create to
 * delegateFactory.get with the same question and analytics info. createFactoryProvider wraps a
 * single adapter in an InstanceFactory, so each lookup of the Factory returns that adapter rather
 * than a new one.
 */
package com.syverix.home_evaluation.user_info_state.presentation;

import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeEvaluationUserInfoStateViewModel_Factory_Impl implements HomeEvaluationUserInfoStateViewModel.Factory {
  public final HomeEvaluationUserInfoStateViewModel_Factory delegateFactory;

  public HomeEvaluationUserInfoStateViewModel_Factory_Impl(
      HomeEvaluationUserInfoStateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Passes both arguments in the same order and adds no checks; every call yields a newly built
  // view model.
  @Override
  public HomeEvaluationUserInfoStateViewModel create(HomeEvaluationQuestion userInfo,
      HomeEvaluationAnalyticsInfo analyticsInfo) {
    return delegateFactory.get(userInfo, analyticsInfo);
  }

  public static Provider<HomeEvaluationUserInfoStateViewModel.Factory> createFactoryProvider(
      HomeEvaluationUserInfoStateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeEvaluationUserInfoStateViewModel_Factory_Impl(delegateFactory));
  }
}
