/*
 * Assigns the supplied HomeEvaluationTrustedExpertViewModel.Factory directly to the bottom sheet's
 * factory field, so that field must be accessible from this package.
 */
package com.syverix.home_evaluation.trusted_experts.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeEvaluationTrustedExpertBottomSheet_MembersInjector {
  public static void injectFactory(HomeEvaluationTrustedExpertBottomSheet instance,
      HomeEvaluationTrustedExpertViewModel.Factory factory) {
    instance.factory = factory;
  }
}
