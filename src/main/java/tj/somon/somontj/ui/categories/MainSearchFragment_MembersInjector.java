/*
 * Static setters that put MainSearchFragment's dependencies into its fields: a lazily resolved
 * view-model factory, preferences, event tracking and saved-search logic. Each setter is one
 * assignment with no checks.
 */
package tj.somon.somontj.ui.categories;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class MainSearchFragment_MembersInjector {
  /**
   * The factory is stored as a Dagger Lazy, so it is resolved only when the fragment first calls
   * get on it, and that result is reused afterwards.
   */
  public static void injectFactory(MainSearchFragment instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  public static void injectPrefManager(MainSearchFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectEventTracker(MainSearchFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSavedSearchInteractor(MainSearchFragment instance,
      SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }
}
