/*
 * Builds FilterLocationViewModel instances from seven dependency providers that the factory keeps
 * for its whole lifetime. create wraps the providers in a factory. get pulls one value from each
 * provider at call time and passes them, in constructor order, to newInstance, which calls the
 * view model constructor directly. Because providers are resolved on every get call, each view
 * model receives whatever its providers return at that moment, not values captured when the
 * factory was built. newInstance can also be called with ready-made dependencies, which skips the
 * providers entirely.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import com.syverix.core.UIStateManager;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.filter.FilterLocationState;

public final class FilterLocationViewModel_Factory {
  public final Provider<AdsInteractor> adsInteractorProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The type argument ties the supplied state manager to FilterLocationState values.
   */
  public final Provider<UIStateManager<FilterLocationState>> uiStateMProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public FilterLocationViewModel_Factory(Provider<AdsInteractor> adsInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<UIStateManager<FilterLocationState>> uiStateMProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.adsInteractorProvider = adsInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.uiStateMProvider = uiStateMProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls each provider's get once per invocation, in the same order as the constructor
   * parameters. If the view model constructor's parameter order changes, this call and newInstance
   * must change with it.
   */
  public FilterLocationViewModel get() {
    return newInstance(adsInteractorProvider.get(), cityInteractorProvider.get(), settingsRepositoryProvider.get(), resourcesProvider.get(), uiStateMProvider.get(), prefManagerProvider.get(), dispatchersProvider.get());
  }

  public static FilterLocationViewModel_Factory create(
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<UIStateManager<FilterLocationState>> uiStateMProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new FilterLocationViewModel_Factory(adsInteractorProvider, cityInteractorProvider, settingsRepositoryProvider, resourcesProvider, uiStateMProvider, prefManagerProvider, dispatchersProvider);
  }

  /**
   * Direct construction path with no provider lookup. Each call creates a new view model, with
   * parameters in the view model constructor's order.
   */
  public static FilterLocationViewModel newInstance(AdsInteractor adsInteractor,
      CityInteractor cityInteractor, SettingsRepository settingsRepository,
      ResourcesProvider resources,
      UIStateManager<FilterLocationState> uiStateM, PrefManager prefManager,
      DispatcherProvider dispatchers) {
    return new FilterLocationViewModel(adsInteractor, cityInteractor, settingsRepository, resources, uiStateM, prefManager, dispatchers);
  }
}
