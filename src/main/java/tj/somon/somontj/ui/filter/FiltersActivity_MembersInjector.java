/*
 * Fills the dependency fields of an existing FiltersActivity from seven providers held since
 * construction. Callers get an injector through create and then call injectMembers on an activity.
 * Each injectMembers call asks every provider for one value and writes it into a field. The first
 * EventTracker goes into the base activity's field through BaseActivity_MembersInjector, and the
 * second goes into FiltersActivity's own eventTracker field, so both receive a tracker. The static
 * inject methods set one field each and can also be called on their own.
 */
package tj.somon.somontj.ui.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;

public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  /**
   * Supplies the tracker written into the field declared by the base activity, not the one on
   * FiltersActivity.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<AdsInteractor> adsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Second EventTracker source, which feeds the eventTracker field that FiltersActivity itself
   * declares. Whether it yields the same object as eventTrackerProvider depends on how the two
   * providers were bound.
   */
  private final Provider<EventTracker> eventTrackerProvider2;

  /**
   * Two parameters share the type Provider<EventTracker>, so swapping the first and last arguments
   * would still compile but would route each tracker to the other field.
   */
  public FiltersActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider2) {

    this.eventTrackerProvider = eventTrackerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider2 = eventTrackerProvider2;
  }

  public static MembersInjector<FiltersActivity> create(Provider<EventTracker> eventTrackerProvider, 
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider2) {
    return new FiltersActivity_MembersInjector(eventTrackerProvider, categoryInteractorProvider, cityInteractorProvider, settingsInteractorProvider, adsInteractorProvider, schedulersProvider, eventTrackerProvider2);
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    // The base class field is written first, then the subclass fields in constructor parameter
    // order. A null instance throws NullPointerException at this first assignment.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectCityInteractor(instance, cityInteractorProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectAdsInteractor(instance, adsInteractorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectEventTracker(instance, eventTrackerProvider2.get());
  }

  /**
   * Plain field assignment, so the activity's field must be visible to this package. A null value
   * from the provider is stored as given.
   */
  public static void injectCategoryInteractor(FiltersActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectCityInteractor(FiltersActivity instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(FiltersActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectAdsInteractor(FiltersActivity instance, AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  public static void injectSchedulers(FiltersActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(FiltersActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
