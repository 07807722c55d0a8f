/*
 * Declares the one hook through which a Hilt component fills MainSearchFragment's fields.
 */
package tj.somon.somontj.ui.categories;

public interface MainSearchFragment_GeneratedInjector {
  void injectMainSearchFragment(MainSearchFragment mainSearchFragment);
}
