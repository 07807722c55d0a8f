/*
 * Declares one method that accepts an AdCategoryFragment for member injection.
 */
package tj.somon.somontj.presentation.createadvert.category;

public interface AdCategoryFragment_GeneratedInjector {
  void injectAdCategoryFragment(AdCategoryFragment adCategoryFragment);
}
