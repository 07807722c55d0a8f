/*
 * Supplies CurrencyInteractor instances to Dagger from providers for schedulers, the currency
 * repository and preferences. The constructor and create only store these providers. Building the
 * interactor is deferred to get(), which delegates to newInstance and so to the CurrencyInteractor
 * constructor.
 */
package tj.somon.somontj.model.interactor.currency;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Builds a new CurrencyInteractor on every get(), reading all three providers each time.
 */
public final class CurrencyInteractor_Factory implements Factory<CurrencyInteractor> {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public CurrencyInteractor_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public CurrencyInteractor get() {
    // Arguments go schedulers, repository, preferences, matching the CurrencyInteractor
    // constructor. The category and city factories in this package tree take schedulers last
    // instead.
    return newInstance(schedulersProvider.get(), currencyRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static CurrencyInteractor_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new CurrencyInteractor_Factory(schedulersProvider, currencyRepositoryProvider, prefManagerProvider);
  }

  /**
   * Static, so it works with ready instances and reads none of the provider fields.
   */
  public static CurrencyInteractor newInstance(SchedulersProvider schedulers,
      CurrencyRepository currencyRepository, PrefManager prefManager) {
    return new CurrencyInteractor(schedulers, currencyRepository, prefManager);
  }
}
