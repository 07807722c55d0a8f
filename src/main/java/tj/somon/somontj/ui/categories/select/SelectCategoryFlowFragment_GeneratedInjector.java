/*
 * Declares the one hook through which a Hilt component fills SelectCategoryFlowFragment's fields.
 */
package tj.somon.somontj.ui.categories.select;

public interface SelectCategoryFlowFragment_GeneratedInjector {
  void injectSelectCategoryFlowFragment(SelectCategoryFlowFragment selectCategoryFlowFragment);
}
