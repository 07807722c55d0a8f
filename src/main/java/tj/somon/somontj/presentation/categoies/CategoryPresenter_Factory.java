/*
 * Dagger factory that builds a CategoryPresenter from ten dependencies: interactors for lite ads,
 * ads, settings, currency, categories and cities, plus the system message notifier, schedulers,
 * preferences and resources. create stores one provider per dependency, get resolves every
 * provider and passes the values to newInstance, and newInstance calls the presenter constructor.
 * The factory keeps no state besides the providers and caches no presenter.
 */
package tj.somon.somontj.presentation.categoies;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  /**
   * Providers are held rather than values, so each presenter gets dependencies resolved when get
   * runs, not when the factory is created.
   */
  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<AdsInteractor> adsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<CurrencyInteractor> currencyInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  /**
   * Despite its name, this field is the provider for the SchedulersProvider dependency, which
   * newInstance receives as schedulers.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Supplies the ResourceManager that reaches the presenter's last constructor parameter as
   * resources.
   */
  private final Provider<ResourceManager> resourcesProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public CategoryPresenter_Factory(
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ResourceManager> resourcesProvider) {
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CategoryPresenter get() {
    // All ten providers are resolved in constructor order before the presenter is built, so an
    // exception from any provider ends creation before a presenter exists.
    return newInstance(liteAdInteractorProvider.get(), adsInteractorProvider.get(), settingsInteractorProvider.get(), currencyInteractorProvider.get(), categoryInteractorProvider.get(), cityInteractorProvider.get(), systemMessageNotifierProvider.get(), schedulersProvider.get(), prefManagerProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point that generated components use to obtain the factory; it forwards to the
   * constructor.
   */
  public static CategoryPresenter_Factory create(
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ResourceManager> resourcesProvider) {
    return new CategoryPresenter_Factory(liteAdInteractorProvider, adsInteractorProvider, settingsInteractorProvider, currencyInteractorProvider, categoryInteractorProvider, cityInteractorProvider, systemMessageNotifierProvider, schedulersProvider, prefManagerProvider, resourcesProvider);
  }

  /**
   * Lets callers build a presenter from ready values without providers, for example when a
   * component already holds the dependencies.
   */
  public static CategoryPresenter newInstance(LiteAdInteractor liteAdInteractor,
      AdsInteractor adsInteractor, SettingsInteractor settingsInteractor,
      CurrencyInteractor currencyInteractor, CategoryInteractor categoryInteractor,
      CityInteractor cityInteractor, SystemMessageNotifier systemMessageNotifier,
      SchedulersProvider schedulers, PrefManager prefManager, ResourceManager resources) {
    return new CategoryPresenter(liteAdInteractor, adsInteractor, settingsInteractor, currencyInteractor, categoryInteractor, cityInteractor, systemMessageNotifier, schedulers, prefManager, resources);
  }
}
