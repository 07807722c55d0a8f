/*
 * Declares the callback through which a component fills a ListingSurveySheetFragment's injected
 * fields.
 */
package tj.somon.somontj.ui.listing.survey;

public interface ListingSurveySheetFragment_GeneratedInjector {
  void injectListingSurveySheetFragment(ListingSurveySheetFragment listingSurveySheetFragment);
}
