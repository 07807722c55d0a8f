/*
 * Writes eight dependencies into the fields of a ListingPresenter that already exists. create
 * wraps the eight providers in an injector. Each injectMembers call then asks every provider for
 * one value and assigns it through the matching static setter, in the order saved searches,
 * categories, adverts, ads, lite ads, cities, schedulers and tracker. The fields are filled by
 * assignment after construction, not through constructor arguments, so the presenter only has all
 * of them once injectMembers returns. Each static setter can also be called alone to replace a
 * single field.
 */
package tj.somon.somontj.ui.listing;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class ListingPresenter_MembersInjector implements MembersInjector<ListingPresenter> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches a result again.
   * Whether that result is a new object depends on each provider's binding.
   */
  private final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  private final Provider<CategoryInteractor> mCategoryInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<AdsInteractor> adsInteractorProvider;

  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * All eight provider types differ, so a misplaced argument here or in create fails to compile
   * instead of silently crossing wires.
   */
  public ListingPresenter_MembersInjector(
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<CategoryInteractor> mCategoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {

    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.mCategoryInteractorProvider = mCategoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ListingPresenter> create(
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<CategoryInteractor> mCategoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ListingPresenter_MembersInjector(
        savedSearchInteractorProvider,
        mCategoryInteractorProvider,
        advertInteractorProvider,
        adsInteractorProvider,
        liteAdInteractorProvider,
        cityInteractorProvider,
        schedulersProvider,
        eventTrackerProvider);
  }

  /**
   * No null checks happen here: a provider that returns null leaves the matching field null, and a
   * null instance throws NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(ListingPresenter instance) {
    // Each get is evaluated just before its own assignment. If a provider throws, the fields set
    // earlier in this method keep their new values and the later ones keep their old values.
    injectSavedSearchInteractor(instance, savedSearchInteractorProvider.get());
    injectMCategoryInteractor(instance, mCategoryInteractorProvider.get());
    injectAdvertInteractor(instance, advertInteractorProvider.get());
    injectAdsInteractor(instance, adsInteractorProvider.get());
    injectLiteAdInteractor(instance, liteAdInteractorProvider.get());
    injectCityInteractor(instance, cityInteractorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * The static setters assign package-visible fields directly, which is why this class sits in the
   * presenter's own package.
   */
  public static void injectSavedSearchInteractor(
      ListingPresenter instance, SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }

  public static void injectMCategoryInteractor(
      ListingPresenter instance, CategoryInteractor mCategoryInteractor) {
    instance.mCategoryInteractor = mCategoryInteractor;
  }

  public static void injectAdvertInteractor(
      ListingPresenter instance, AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }

  public static void injectAdsInteractor(ListingPresenter instance, AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  public static void injectLiteAdInteractor(
      ListingPresenter instance, LiteAdInteractor liteAdInteractor) {
    instance.liteAdInteractor = liteAdInteractor;
  }

  public static void injectCityInteractor(
      ListingPresenter instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  /**
   * The field receives the SchedulersProvider object itself, from which the presenter picks its
   * schedulers.
   */
  public static void injectSchedulers(ListingPresenter instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(ListingPresenter instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
