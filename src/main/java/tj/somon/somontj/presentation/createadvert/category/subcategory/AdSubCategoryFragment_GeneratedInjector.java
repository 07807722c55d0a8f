/*
 * Declares one method that accepts an AdSubCategoryFragment for member injection.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

public interface AdSubCategoryFragment_GeneratedInjector {
  void injectAdSubCategoryFragment(AdSubCategoryFragment adSubCategoryFragment);
}
