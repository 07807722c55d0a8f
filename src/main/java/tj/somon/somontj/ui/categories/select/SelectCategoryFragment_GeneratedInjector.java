/*
 * Declares the one hook through which a Hilt component fills SelectCategoryFragment's fields.
 */
package tj.somon.somontj.ui.categories.select;

public interface SelectCategoryFragment_GeneratedInjector {
  void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment);
}
