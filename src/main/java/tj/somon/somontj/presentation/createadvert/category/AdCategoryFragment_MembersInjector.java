/*
 * A static helper that assigns a given AdCategoryPresenter to the fragment's ignorePresenter
 * field, overwriting any earlier value.
 */
package tj.somon.somontj.presentation.createadvert.category;

public final class AdCategoryFragment_MembersInjector {
  public static void injectIgnorePresenter(AdCategoryFragment instance,
      AdCategoryPresenter ignorePresenter) {
    instance.ignorePresenter = ignorePresenter;
  }
}
