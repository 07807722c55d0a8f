/*
 * Builds ListingPresenter objects by joining thirteen providers, fixed when the factory is made,
 * with nine per-screen values passed to get. get asks every provider for its value at call time
 * and hands all twenty-two arguments to newInstance, which calls the ListingPresenter constructor.
 * Whether two presenters share an interactor therefore depends on how each provider is bound, not
 * on this class. ListingPresenter_Factory_Impl forwards its create calls to get.
 */
package tj.somon.somontj.ui.listing;

import android.content.Context;
import android.content.res.Resources;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Provider;

import java.util.ArrayList;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.location.LocationInteractor;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.search.SearchSessionHolder;
import tj.somon.somontj.ui.filter.AdFilter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListingPresenter_Factory {
  // Providers are stored instead of their values, so nothing is resolved until a presenter is
  // actually built.
  public final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<AdsInteractor> adsInteractorProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<LocationInteractor> locationInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<SearchSessionHolder> searchSessionHolderProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  // Supplies the Context passed to the presenter alongside the per-screen Resources argument.
  public final Provider<Context> aContextProvider;

  public ListingPresenter_Factory(Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<PrefManager> prefManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SearchSessionHolder> searchSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<Context> aContextProvider) {
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.searchSessionHolderProvider = searchSessionHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.aContextProvider = aContextProvider;
  }

  // Calls each provider's get on every invocation, then appends the per-screen arguments in the
  // order the constructor expects.
  public ListingPresenter get(FlowRouter router, AdFilter startFilter, String title, boolean fromSavedSearch,
      int savedSearchId, String listIdentifier, ViewType viewType, ArrayList<Integer> newAds,
      Resources resources) {
    return newInstance(savedSearchInteractorProvider.get(), categoryInteractorProvider.get(), adsInteractorProvider.get(), liteAdInteractorProvider.get(), cityInteractorProvider.get(), locationInteractorProvider.get(), schedulersProvider.get(), prefManagerProvider.get(), eventTrackerProvider.get(), searchSessionHolderProvider.get(), featureToggleProvider.get(), settingsInteractorProvider.get(), aContextProvider.get(), router, startFilter, title, fromSavedSearch, savedSearchId, listIdentifier, viewType, newAds, resources);
  }

  // Only wraps the given providers; no provider is asked for a value here.
  public static ListingPresenter_Factory create(
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<PrefManager> prefManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SearchSessionHolder> searchSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<Context> aContextProvider) {
    return new ListingPresenter_Factory(savedSearchInteractorProvider, categoryInteractorProvider, adsInteractorProvider, liteAdInteractorProvider, cityInteractorProvider, locationInteractorProvider, schedulersProvider, prefManagerProvider, eventTrackerProvider, searchSessionHolderProvider, featureToggleProvider, settingsInteractorProvider, aContextProvider);
  }

  // Argument order must match the ListingPresenter constructor exactly; title and listIdentifier
  // are both Strings, so swapping them would still compile yet give each other's values.
  public static ListingPresenter newInstance(SavedSearchInteractor savedSearchInteractor,
      CategoryInteractor categoryInteractor, AdsInteractor adsInteractor,
      LiteAdInteractor liteAdInteractor, CityInteractor cityInteractor,
      LocationInteractor locationInteractor, SchedulersProvider schedulersProvider,
      PrefManager prefManager, EventTracker eventTracker,
      SearchSessionHolder searchSessionHolder, FeatureToggleProvider featureToggleProvider,
      SettingsInteractor settingsInteractor, Context aContext, FlowRouter router,
      AdFilter startFilter, String title, boolean fromSavedSearch, int savedSearchId,
      String listIdentifier, ViewType viewType, ArrayList<Integer> newAds, Resources resources) {
    return new ListingPresenter(savedSearchInteractor, categoryInteractor, adsInteractor, liteAdInteractor, cityInteractor, locationInteractor, schedulersProvider, prefManager, eventTracker, searchSessionHolder, featureToggleProvider, settingsInteractor, aContext, router, startFilter, title, fromSavedSearch, savedSearchId, listIdentifier, viewType, newAds, resources);
  }
}
