/*
 * Dagger factory that assembles RemoteSettingsRepositoryImpl from six providers: two API services,
 * an Android Context, preferences, a currency mapper and a coroutine scope. The constructor and
 * create only keep the providers; get resolves all six on each call and hands them to newInstance,
 * which calls the constructor. The parameter order is identical at every step, so adding a
 * dependency means changing the fields, the constructor, create, get and newInstance together and
 * in the same position.
 */
package tj.somon.somontj.domain.settings.repository.remote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.ApiCurrencyService;
import tj.somon.somontj.retrofit.ApiService;

public final class RemoteSettingsRepositoryImpl_Factory
  implements Factory<RemoteSettingsRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<ApiCurrencyService> apiCurrencyServiceProvider;

  /**
   * The Context is passed through as given; which kind of context the repository receives is
   * decided by the binding, not here.
   */
  public final Provider<Context> contextProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<CurrencyMapper> currencyMapperProvider;

  /**
   * Supplies the CoroutineScope passed last to the repository; its lifetime is whatever the
   * binding behind this provider gives it.
   */
  public final Provider<CoroutineScope> repositoryScopeProvider;

  public RemoteSettingsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
                                              Provider<ApiCurrencyService> apiCurrencyServiceProvider,
                                              Provider<Context> contextProvider,
                                              Provider<PrefManager> prefManagerProvider,
                                              Provider<CurrencyMapper> currencyMapperProvider,
                                              Provider<CoroutineScope> repositoryScopeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCurrencyServiceProvider = apiCurrencyServiceProvider;
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.repositoryScopeProvider = repositoryScopeProvider;
  }

  @Override
  public RemoteSettingsRepositoryImpl get() {
    // Six provider reads per call, left to right; if any provider throws, no repository is built
    // and the exception reaches the caller of get.
    return newInstance(apiServiceProvider.get(), apiCurrencyServiceProvider.get(), contextProvider.get(), prefManagerProvider.get(), currencyMapperProvider.get(), repositoryScopeProvider.get());
  }

  public static RemoteSettingsRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<ApiCurrencyService> apiCurrencyServiceProvider, Provider<Context> contextProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CurrencyMapper> currencyMapperProvider,
      Provider<CoroutineScope> repositoryScopeProvider) {
    return new RemoteSettingsRepositoryImpl_Factory(apiServiceProvider, apiCurrencyServiceProvider, contextProvider, prefManagerProvider, currencyMapperProvider, repositoryScopeProvider);
  }

  public static RemoteSettingsRepositoryImpl newInstance(ApiService apiService,
      ApiCurrencyService apiCurrencyService, Context context, PrefManager prefManager,
      CurrencyMapper currencyMapper, CoroutineScope repositoryScope) {
    return new RemoteSettingsRepositoryImpl(apiService, apiCurrencyService, context, prefManager, currencyMapper, repositoryScope);
  }
}
