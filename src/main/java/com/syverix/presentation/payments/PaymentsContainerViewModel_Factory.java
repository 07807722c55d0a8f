/*
 * Builds PaymentsContainerViewModel instances entirely from held providers, with no
 * caller-supplied values. get reads the repository, mapper and dispatcher providers at call time
 * and passes them to newInstance, the only place the constructor is called.
 */
package com.syverix.presentation.payments;

import com.syverix.repository.payments.PaymentsRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class PaymentsContainerViewModel_Factory {
  public final Provider<PaymentsRepository> repositoryProvider;

  public final Provider<PaymentsUIMapper> mapperProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public PaymentsContainerViewModel_Factory(Provider<PaymentsRepository> repositoryProvider,
      Provider<PaymentsUIMapper> mapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Takes no arguments, so view models built here can differ only in what the three providers
   * return on each call.
   */
  public PaymentsContainerViewModel get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static PaymentsContainerViewModel_Factory create(
      Provider<PaymentsRepository> repositoryProvider, Provider<PaymentsUIMapper> mapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PaymentsContainerViewModel_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  /**
   * Being static, this builds a view model directly from dependencies that have already been
   * obtained.
   */
  public static PaymentsContainerViewModel newInstance(PaymentsRepository repository,
      PaymentsUIMapper mapper, DispatcherProvider dispatchers) {
    return new PaymentsContainerViewModel(repository, mapper, dispatchers);
  }
}
