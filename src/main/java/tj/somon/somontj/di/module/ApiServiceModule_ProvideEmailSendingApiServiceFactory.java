/*
 * Supplies an EmailSendingApiService by reading a base URL string and a RetrofitClient from their
 * providers and handing both to the module. The URL comes entirely from the string provider wired
 * in through create(); nothing here picks it. Each get() reads both providers again.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvideEmailSendingApiServiceFactory implements Factory<EmailSendingApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideEmailSendingApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public EmailSendingApiService get() {
    // URL and client are read at call time, so providers that return different values between
    // calls give services built on different bases or clients.
    return provideEmailSendingApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideEmailSendingApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvideEmailSendingApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static EmailSendingApiService provideEmailSendingApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // A null service from the module fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailSendingApiService(url, client));
  }
}
