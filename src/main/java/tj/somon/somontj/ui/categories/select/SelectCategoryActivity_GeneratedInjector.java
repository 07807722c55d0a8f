/*
 * Declares the one hook through which a Hilt component fills SelectCategoryActivity's fields.
 */
package tj.somon.somontj.ui.categories.select;

public interface SelectCategoryActivity_GeneratedInjector {
  void injectSelectCategoryActivity(SelectCategoryActivity selectCategoryActivity);
}
