package tj.somon.somontj.newproject.presentation.allcategories;

/**
 * Declares the single method through which the dependency graph injects members into a given
 * AllCategoriesFragment.
 */
public interface AllCategoriesFragment_GeneratedInjector {
  void injectAllCategoriesFragment(AllCategoriesFragment allCategoriesFragment);
}
