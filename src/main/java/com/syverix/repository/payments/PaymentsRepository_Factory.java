/*
 * Creates PaymentsRepository from a PaymentsApiService provider. The provider is held unresolved
 * until get() asks it for the service and passes that service to newInstance.
 */
package com.syverix.repository.payments;

import com.syverix.network.payments.PaymentsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  public final Provider<PaymentsApiService> paymentsApiServiceProvider;

  public PaymentsRepository_Factory(Provider<PaymentsApiService> paymentsApiServiceProvider) {
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
  }

  @Override
  public PaymentsRepository get() {
    // A new repository is built on each call around the service the provider returns at that time.
    return newInstance(paymentsApiServiceProvider.get());
  }

  public static PaymentsRepository_Factory create(
      Provider<PaymentsApiService> paymentsApiServiceProvider) {
    return new PaymentsRepository_Factory(paymentsApiServiceProvider);
  }

  /**
   * Allows direct construction from an already-resolved payments API service.
   */
  public static PaymentsRepository newInstance(PaymentsApiService paymentsApiService) {
    return new PaymentsRepository(paymentsApiService);
  }
}
