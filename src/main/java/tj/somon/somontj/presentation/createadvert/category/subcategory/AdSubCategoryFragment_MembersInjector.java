/*
 * A static helper that writes a given AdSubCategoryPresenter into the fragment's ignorePresenter
 * field, replacing whatever it held before.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

public final class AdSubCategoryFragment_MembersInjector {
  public static void injectIgnorePresenter(AdSubCategoryFragment instance,
      AdSubCategoryPresenter ignorePresenter) {
    instance.ignorePresenter = ignorePresenter;
  }
}
