/*
 * Dagger factory for MainPresenter, wired with a schedulers provider and three interactors
 * covering currency, city and translation. Every get call resolves the four providers and hands
 * their values positionally to the presenter's constructor. No instance is cached, so the scope of
 * each dependency is decided entirely by its binding. create wraps providers without resolving
 * them, while newInstance takes ready values.
 */
package tj.somon.somontj.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.interactor.translate.TranslateInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * SchedulersProvider is itself a dependency type here, wrapped in a javax Provider like the
   * others. get calls this provider's get to obtain one SchedulersProvider instance.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CurrencyInteractor> currencyInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<TranslateInteractor> translateInteractorProvider;

  public MainPresenter_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<TranslateInteractor> translateInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.translateInteractorProvider = translateInteractorProvider;
  }

  @Override
  public MainPresenter get() {
    // Resolution order is schedulers, currency, city, translate. Any provider that throws aborts
    // the build before the presenter is created.
    return newInstance(
        schedulersProvider.get(),
        currencyInteractorProvider.get(),
        cityInteractorProvider.get(),
        translateInteractorProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<TranslateInteractor> translateInteractorProvider) {
    return new MainPresenter_Factory(
        schedulersProvider,
        currencyInteractorProvider,
        cityInteractorProvider,
        translateInteractorProvider);
  }

  /**
   * Forwards its arguments straight to the constructor, so it can be used without any Provider
   * wrappers.
   */
  public static MainPresenter newInstance(SchedulersProvider schedulersProvider,
      CurrencyInteractor currencyInteractor, CityInteractor cityInteractor,
      TranslateInteractor translateInteractor) {
    return new MainPresenter(schedulersProvider, currencyInteractor, cityInteractor, translateInteractor);
  }
}
