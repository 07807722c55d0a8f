/*
 * Assigns the survey view model factory and the PrefManager to a ListingSurveySheetFragment's
 * fields. There is one method per field, with no required call order.
 */
package tj.somon.somontj.ui.listing.survey;

import tj.somon.somontj.model.system.PrefManager;

public final class ListingSurveySheetFragment_MembersInjector {
  public static void injectFactory(ListingSurveySheetFragment instance,
      ListingSurveyViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectPrefManager(ListingSurveySheetFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
