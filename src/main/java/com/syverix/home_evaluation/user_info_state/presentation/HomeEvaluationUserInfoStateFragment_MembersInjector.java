/*
 * Stores the given HomeEvaluationUserInfoStateViewModel.Factory in the fragment's factory field by
 * direct assignment, so the field must be reachable from this package.
 */
package com.syverix.home_evaluation.user_info_state.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeEvaluationUserInfoStateFragment_MembersInjector {
  public static void injectFactory(HomeEvaluationUserInfoStateFragment instance,
      HomeEvaluationUserInfoStateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
