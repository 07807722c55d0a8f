/*
 * Writes the given SearchPresenter.Factory into a SavedSearchFragment's presenterFactory field,
 * without checking or wrapping it.
 */
package tj.somon.somontj.ui.favorites.search;

import tj.somon.somontj.presentation.favorites.search.SearchPresenter;

public final class SavedSearchFragment_MembersInjector {
  public static void injectPresenterFactory(SavedSearchFragment instance,
      SearchPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
