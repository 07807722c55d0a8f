/*
 * Declares the one method through which a SavedSearchFragment receives its injected dependencies.
 */
package tj.somon.somontj.ui.favorites.search;

public interface SavedSearchFragment_GeneratedInjector {
  void injectSavedSearchFragment(SavedSearchFragment savedSearchFragment);
}
