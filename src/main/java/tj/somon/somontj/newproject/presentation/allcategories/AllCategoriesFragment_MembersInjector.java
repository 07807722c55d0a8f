/*
 * Sets the view-model factory field on an AllCategoriesFragment by direct assignment. That field
 * must therefore stay visible to this package.
 */
package tj.somon.somontj.newproject.presentation.allcategories;

public final class AllCategoriesFragment_MembersInjector {
  public static void injectFactory(AllCategoriesFragment instance,
      AllCategoriesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
