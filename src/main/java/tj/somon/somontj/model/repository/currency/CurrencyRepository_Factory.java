/*
 * Builds CurrencyRepository objects from an ApiCurrencyService and a CurrencyMapper, both supplied
 * through providers kept in the final fields. Each get() resolves the API service first, then the
 * mapper. newInstance passes them to the CurrencyRepository constructor, creating a new repository
 * per call.
 */
package tj.somon.somontj.model.repository.currency;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.retrofit.ApiCurrencyService;

public final class CurrencyRepository_Factory implements Factory<CurrencyRepository> {
  public final Provider<ApiCurrencyService> apiProvider;

  public final Provider<CurrencyMapper> currencyMapperProvider;

  public CurrencyRepository_Factory(Provider<ApiCurrencyService> apiProvider,
      Provider<CurrencyMapper> currencyMapperProvider) {
    this.apiProvider = apiProvider;
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public CurrencyRepository get() {
    return newInstance(apiProvider.get(), currencyMapperProvider.get());
  }

  public static CurrencyRepository_Factory create(Provider<ApiCurrencyService> apiProvider,
      Provider<CurrencyMapper> currencyMapperProvider) {
    return new CurrencyRepository_Factory(apiProvider, currencyMapperProvider);
  }

  /**
   * Static, so a repository can be built from ready values without going through any provider.
   */
  public static CurrencyRepository newInstance(ApiCurrencyService api,
      CurrencyMapper currencyMapper) {
    return new CurrencyRepository(api, currencyMapper);
  }
}
