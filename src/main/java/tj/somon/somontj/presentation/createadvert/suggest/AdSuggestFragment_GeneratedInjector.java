/*
 * Declares the one method that fills an AdSuggestFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

public interface AdSuggestFragment_GeneratedInjector {
  void injectAdSuggestFragment(AdSuggestFragment adSuggestFragment);
}
