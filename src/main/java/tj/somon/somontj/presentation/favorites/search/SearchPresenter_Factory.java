/*
 * Builds SearchPresenter instances that combine five injected services with three values supplied
 * at call time: a FlowRouter, a SavedSearchModel and a showSearchOnExit flag. It implements no
 * Factory interface. Instead, SearchPresenter_Factory_Impl wraps it and forwards its create calls
 * to get(). The providers are resolved again on each call, and the caller's values are appended
 * after them in the constructor call.
 */
package tj.somon.somontj.presentation.favorites.search;

import android.content.Context;

import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class SearchPresenter_Factory {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<AuthorNavigator> authorNavigatorProvider;

  public SearchPresenter_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<Context> contextProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AuthorNavigator> authorNavigatorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authorNavigatorProvider = authorNavigatorProvider;
  }

  /**
   * The router, saved search and flag come from the caller rather than from the graph. Each call
   * resolves all five providers afresh, then newInstance passes all eight values on in constructor
   * order.
   */
  public SearchPresenter get(FlowRouter router, SavedSearchModel savedSearchModel,
      boolean showSearchOnExit) {
    return newInstance(schedulersProvider.get(), contextProvider.get(), savedSearchInteractorProvider.get(), eventTrackerProvider.get(), authorNavigatorProvider.get(), router, savedSearchModel, showSearchOnExit);
  }

  public static SearchPresenter_Factory create(
      Provider<SchedulersProvider> schedulersProvider, Provider<Context> contextProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AuthorNavigator> authorNavigatorProvider) {
    return new SearchPresenter_Factory(schedulersProvider, contextProvider, savedSearchInteractorProvider, eventTrackerProvider, authorNavigatorProvider);
  }

  /**
   * The injected services come first and the three caller-supplied values come last. This order
   * must match the SearchPresenter constructor.
   */
  public static SearchPresenter newInstance(SchedulersProvider schedulersProvider, Context context,
      SavedSearchInteractor savedSearchInteractor, EventTracker eventTracker,
      AuthorNavigator authorNavigator, FlowRouter router, SavedSearchModel savedSearchModel,
      boolean showSearchOnExit) {
    return new SearchPresenter(schedulersProvider, context, savedSearchInteractor, eventTracker, authorNavigator, router, savedSearchModel, showSearchOnExit);
  }
}
