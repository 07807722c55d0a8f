/*
 * Declares the one hook through which a Hilt component fills CategoriesFlowFragment's fields.
 */
package tj.somon.somontj.ui.categories;

public interface CategoriesFlowFragment_GeneratedInjector {
  void injectCategoriesFlowFragment(CategoriesFlowFragment categoriesFlowFragment);
}
