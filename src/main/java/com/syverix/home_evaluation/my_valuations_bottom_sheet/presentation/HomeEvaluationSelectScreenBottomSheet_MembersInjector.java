/*
 * Sets the select-screen bottom sheet's factory field to the factory that builds its view model.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation;

public final class HomeEvaluationSelectScreenBottomSheet_MembersInjector {
  public static void injectFactory(HomeEvaluationSelectScreenBottomSheet instance,
      HomeEvaluationSelectScreenViewModel.Factory factory) {
    instance.factory = factory;
  }
}
