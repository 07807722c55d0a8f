/*
 * Builds PersonalAdCardViewModel instances by joining per-screen arguments (ad id, history flag,
 * tariff, payment slug) with eleven injected dependencies. The constructor and create store one
 * Dagger Provider per dependency without resolving any of them. get resolves every provider at
 * call time and forwards everything to newInstance, which calls the view model constructor.
 * Because each get call asks the providers afresh, whether two view models share a dependency
 * depends on how those providers are scoped. PersonalAdCardViewModel_Factory_Impl wraps this class
 * to expose it through the PersonalAdCardViewModel.Factory interface.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

import com.syverix.repository.locationfilter.LocationFilterRepository;
import com.syverix.repository.statistics.PersonalStatisticsRepository;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({"inject_field_method", "InjectedFieldAccess", "OnObjectInit"})
public final class PersonalAdCardViewModel_Factory {
  // Providers are kept unresolved; nothing is fetched until get is called for a view model.
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<LocationFilterRepository> locationFilterRepositoryProvider;

  public final Provider<PersonalStatisticsRepository> personalStatisticsRepositoryProvider;

  public final Provider<SellerCabinetRepository> sellerCabinetRepositoryProvider;

  // Supplies the DispatcherProvider, which is passed last to the view model.
  public final Provider<DispatcherProvider> dispatchersProvider;

  // Only stores the providers; it neither calls them nor checks them for null.
  public PersonalAdCardViewModel_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<PersonalStatisticsRepository> personalStatisticsRepositoryProvider,
      Provider<SellerCabinetRepository> sellerCabinetRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.locationFilterRepositoryProvider = locationFilterRepositoryProvider;
    this.personalStatisticsRepositoryProvider = personalStatisticsRepositoryProvider;
    this.sellerCabinetRepositoryProvider = sellerCabinetRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // The runtime arguments come first, then each provider's get() in field order. For example,
  // get(42, true, null, null) yields a view model for ad 42 with history shown and no tariff or
  // slug.
  public PersonalAdCardViewModel get(int adId, boolean needShowHistory, TariffEntity tariff,
      String paymentSlug) {
    return newInstance(adId, needShowHistory, tariff, paymentSlug, profileInteractorProvider.get(), paymentInteractorProvider.get(), settingsInteractorProvider.get(), categoryInteractorProvider.get(), advertInteractorProvider.get(), cityInteractorProvider.get(), eventTrackerProvider.get(), locationFilterRepositoryProvider.get(), personalStatisticsRepositoryProvider.get(), sellerCabinetRepositoryProvider.get(), dispatchersProvider.get());
  }

  // A static alternative to the constructor that takes the providers in the same order.
  public static PersonalAdCardViewModel_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<PersonalStatisticsRepository> personalStatisticsRepositoryProvider,
      Provider<SellerCabinetRepository> sellerCabinetRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PersonalAdCardViewModel_Factory(profileInteractorProvider, paymentInteractorProvider, settingsInteractorProvider, categoryInteractorProvider, advertInteractorProvider, cityInteractorProvider, eventTrackerProvider, locationFilterRepositoryProvider, personalStatisticsRepositoryProvider, sellerCabinetRepositoryProvider, dispatchersProvider);
  }

  // Takes dependencies that are already resolved, so it can build a view model without any
  // providers. The parameter order mirrors the PersonalAdCardViewModel constructor.
  public static PersonalAdCardViewModel newInstance(int adId, boolean needShowHistory,
      TariffEntity tariff, String paymentSlug, ProfileInteractor profileInteractor,
      PaymentInteractor paymentInteractor, SettingsInteractor settingsInteractor,
      CategoryInteractor categoryInteractor, AdvertInteractor advertInteractor,
      CityInteractor cityInteractor, EventTracker eventTracker,
      LocationFilterRepository locationFilterRepository,
      PersonalStatisticsRepository personalStatisticsRepository,
      SellerCabinetRepository sellerCabinetRepository, DispatcherProvider dispatchers) {
    return new PersonalAdCardViewModel(adId, needShowHistory, tariff, paymentSlug, profileInteractor, paymentInteractor, settingsInteractor, categoryInteractor, advertInteractor, cityInteractor, eventTracker, locationFilterRepository, personalStatisticsRepository, sellerCabinetRepository, dispatchers);
  }
}
