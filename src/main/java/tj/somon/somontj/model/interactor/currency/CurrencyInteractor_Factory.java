package tj.somon.somontj.model.interactor.currency;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * These providers are public, mutable and set by no constructor here. All three must be assigned
 * before get(), which dereferences each one.
 */
public final class CurrencyInteractor_Factory implements Factory<CurrencyInteractor> {
  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<PrefManager> prefManagerProvider;

  @Override
  public CurrencyInteractor get() {
    return newInstance(schedulersProvider.get(), currencyRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static CurrencyInteractor newInstance(SchedulersProvider schedulers,
      CurrencyRepository currencyRepository, PrefManager prefManager) {
    return new CurrencyInteractor(schedulers, currencyRepository, prefManager);
  }
}
